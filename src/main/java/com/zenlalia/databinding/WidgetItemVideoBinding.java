/*
 * Keeps references to the views of the widget_item_video layout: a root FrameLayout, a button, an
 * image, title and text views, and a LinearLayout. Creation always goes through bind, either
 * directly on a given root or via inflate, which loads the layout first. bind requires all five
 * children and stops at the first absent one.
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

public final class WidgetItemVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btDetail;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgWidgetContainer;

  /**
   * Reached only from bind after every lookup has returned a view.
   */
  private WidgetItemVideoBinding(@NonNull FrameLayout rootView, @NonNull Button btDetail,
      @NonNull ImageView ivVideoImage, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgWidgetContainer) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.ivVideoImage = ivVideoImage;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.vgWidgetContainer = vgWidgetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the root afterwards and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.widget_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup. So a missing tvText, checked third, is reported
    // even if tvTitle is also absent.
    missingId: {
      id = R.id.btDetail;
      Button btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.ivVideoImage;
      ImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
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

      // Casting the root throws ClassCastException if the layout root is not a FrameLayout.
      return new WidgetItemVideoBinding((FrameLayout) rootView, btDetail, ivVideoImage, tvText,
          tvTitle, vgWidgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
