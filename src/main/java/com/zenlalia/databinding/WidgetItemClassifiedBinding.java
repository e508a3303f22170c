/*
 * Wraps a view tree inflated from the widget_item_classified layout, keeping final references to
 * its root FrameLayout and five child views so callers skip repeated lookups. Both inflate
 * overloads load the layout and pass the root to bind, which also serves roots inflated elsewhere.
 * bind looks up each child in a fixed order and builds the instance only when all five are found.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class WidgetItemClassifiedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btDetail;

  @NonNull
  public final ImageView ivClassifiedImage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgWidgetContainer;

  /**
   * Private, so every instance comes from bind and each field holds a view that was actually
   * found.
   */
  private WidgetItemClassifiedBinding(@NonNull FrameLayout rootView, @NonNull Button btDetail,
      @NonNull ImageView ivClassifiedImage, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgWidgetContainer) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.ivClassifiedImage = ivClassifiedImage;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.vgWidgetContainer = vgWidgetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemClassifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemClassifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_item_classified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemClassifiedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block reports the first
    // missing view in lookup order.
    missingId: {
      id = R.id.btDetail;
      Button btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.ivClassifiedImage;
      ImageView ivClassifiedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivClassifiedImage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgWidgetContainer;
      LinearLayout vgWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (vgWidgetContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new WidgetItemClassifiedBinding((FrameLayout) rootView, btDetail, ivClassifiedImage,
          tvPrice, tvTitle, vgWidgetContainer);
    }
    // getResourceName gives a full name such as package:id/btDetail, and the failure surfaces as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
