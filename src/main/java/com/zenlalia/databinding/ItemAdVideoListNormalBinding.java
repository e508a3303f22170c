/*
 * Binds the item_ad_video_list_normal layout, whose root is itself a NativeAdView, so no
 * descendants are searched. bind checks for null and casts, and both rootView and nativeAdView end
 * up as the same object.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlalia.R;

public final class ItemAdVideoListNormalBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final NativeAdView nativeAdView;

  private ItemAdVideoListNormalBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdVideoListNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdVideoListNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_video_list_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdVideoListNormalBinding bind(@NonNull View rootView) {
    // With no child ids to search, the only failures are a null rootView, reported with the
    // message rootView, and a root of the wrong class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Field and root are one object; a root that is not a NativeAdView throws ClassCastException
    // here.
    NativeAdView nativeAdView = (NativeAdView) rootView;

    return new ItemAdVideoListNormalBinding((NativeAdView) rootView, nativeAdView);
  }
}
