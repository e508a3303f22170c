/*
 * Binds the widget_item_gmm layout: a root FrameLayout plus a button, an image, two text views and
 * a LinearLayout, each held in a final field. inflate loads the layout and delegates to bind, and
 * bind can also be called directly on an already-inflated root. Every lookup must succeed, checked
 * in declaration order, or no instance is returned.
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

public final class WidgetItemGmmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btDetail;

  @NonNull
  public final ImageView ivGmmImage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgWidgetContainer;

  /**
   * Only reachable through bind, which passes a found view for every parameter.
   */
  private WidgetItemGmmBinding(@NonNull FrameLayout rootView, @NonNull Button btDetail,
      @NonNull ImageView ivGmmImage, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgWidgetContainer) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.ivGmmImage = ivGmmImage;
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
  public static WidgetItemGmmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemGmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the view is added with addView afterwards. For
    // that reason, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_item_gmm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemGmmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the view that was absent, and later
    // views are not searched.
    missingId: {
      id = R.id.btDetail;
      Button btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.ivGmmImage;
      ImageView ivGmmImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGmmImage == null) {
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

      // The root is cast, so a layout whose root is not a FrameLayout throws ClassCastException.
      return new WidgetItemGmmBinding((FrameLayout) rootView, btDetail, ivGmmImage, tvPrice, tvTitle,
          vgWidgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
