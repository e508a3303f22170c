/*
 * Holds the item_small_banner layout, whose FrameLayout root is also its only exposed view,
 * vgContent. inflate builds the view and calls bind. bind rejects a null root, then casts it and
 * stores it in both fields.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlalia.R;

public final class ItemSmallBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout vgContent;

  private ItemSmallBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout vgContent) {
    this.rootView = rootView;
    this.vgContent = vgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and attaching is left to the addView below. That
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_small_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallBannerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from yielding a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vgContent and getRoot() return the same FrameLayout. A root of another type throws
    // ClassCastException here.
    FrameLayout vgContent = (FrameLayout) rootView;

    return new ItemSmallBannerBinding((FrameLayout) rootView, vgContent);
  }
}
