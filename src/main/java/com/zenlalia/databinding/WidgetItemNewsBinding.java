/*
 * Holds the views of the widget_item_news layout: a root FrameLayout, a button, an image, date and
 * title text views and a LinearLayout container. Both inflate overloads end in bind, the one place
 * instances are created. bind may also be called on a root inflated by other means, and it rejects
 * any tree lacking one of the five children.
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

public final class WidgetItemNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btDetail;

  @NonNull
  public final ImageView ivNewsImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgWidgetContainer;

  /**
   * Every argument comes from a successful lookup in bind, so the fields are never null.
   */
  private WidgetItemNewsBinding(@NonNull FrameLayout rootView, @NonNull Button btDetail,
      @NonNull ImageView ivNewsImage, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgWidgetContainer) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.ivNewsImage = ivNewsImage;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.vgWidgetContainer = vgWidgetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one so the error below names
    // the first view not found. For example, tvDate is reported when the button and image exist
    // but the date view does not.
    missingId: {
      id = R.id.btDetail;
      Button btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.ivNewsImage;
      ImageView ivNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      return new WidgetItemNewsBinding((FrameLayout) rootView, btDetail, ivNewsImage, tvDate,
          tvTitle, vgWidgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
