/*
 * Binds the widget_stack_view layout: three ImageViews, a TextView and a StackView found below a
 * FrameLayout root, which also serves as the vgWidgetContainer field. inflate loads the layout and
 * calls bind. bind looks up the five children in order and throws, naming the first one absent;
 * otherwise it builds the instance with the root passed twice.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.StackView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class WidgetStackViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivWidgetReload;

  @NonNull
  public final ImageView ivWidgetSettings;

  @NonNull
  public final TextView stackWidgetEmptyView;

  @NonNull
  public final StackView stackWidgetView;

  /**
   * Same object as the root, typed as FrameLayout. It is never looked up, so it cannot be reported
   * missing.
   */
  @NonNull
  public final FrameLayout vgWidgetContainer;

  private WidgetStackViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivWidgetReload, @NonNull ImageView ivWidgetSettings,
      @NonNull TextView stackWidgetEmptyView, @NonNull StackView stackWidgetView,
      @NonNull FrameLayout vgWidgetContainer) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivWidgetReload = ivWidgetReload;
    this.ivWidgetSettings = ivWidgetSettings;
    this.stackWidgetEmptyView = stackWidgetEmptyView;
    this.stackWidgetView = stackWidgetView;
    this.vgWidgetContainer = vgWidgetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so attachToParent true needs a non-null parent. Otherwise the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_stack_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStackViewBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup, so the message names the first missing child, for example
    // ivWidgetReload when only the icon was found.
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivWidgetReload;
      ImageView ivWidgetReload = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetReload == null) {
        break missingId;
      }

      id = R.id.ivWidgetSettings;
      ImageView ivWidgetSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetSettings == null) {
        break missingId;
      }

      id = R.id.stackWidgetEmptyView;
      TextView stackWidgetEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (stackWidgetEmptyView == null) {
        break missingId;
      }

      id = R.id.stackWidgetView;
      StackView stackWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (stackWidgetView == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so the container is
      // taken from the root by casting instead of by lookup.
      FrameLayout vgWidgetContainer = (FrameLayout) rootView;

      // Both rootView and vgWidgetContainer end up referring to the same FrameLayout.
      return new WidgetStackViewBinding((FrameLayout) rootView, ivAppIcon, ivWidgetReload,
          ivWidgetSettings, stackWidgetEmptyView, stackWidgetView, vgWidgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
