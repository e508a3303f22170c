/*
 * Wraps the custom_home_banner layout, whose root FrameLayout is the only view, exposed both
 * through getRoot and as vgBanner. bind performs no child lookups.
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

public final class CustomHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout vgBanner;

  private CustomHomeBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout vgBanner) {
    this.rootView = rootView;
    this.vgBanner = vgBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeBannerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. The only checks are this null test and
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vgBanner and rootView end up as the same FrameLayout instance.
    FrameLayout vgBanner = (FrameLayout) rootView;

    return new CustomHomeBannerBinding((FrameLayout) rootView, vgBanner);
  }
}
