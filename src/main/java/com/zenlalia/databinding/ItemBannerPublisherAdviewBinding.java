/*
 * Wraps the banner layout, whose root FrameLayout is itself the container exposed as bannerParent,
 * so bind does no child lookups. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the given parent, then pass it to bind.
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

public final class ItemBannerPublisherAdviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerParent;

  private ItemBannerPublisherAdviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerParent) {
    this.rootView = rootView;
    this.bannerParent = bannerParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerPublisherAdviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerPublisherAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_publisher_adview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerPublisherAdviewBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check that a root view was supplied.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as bannerParent; a root that is not a FrameLayout fails this cast with
    // ClassCastException.
    FrameLayout bannerParent = (FrameLayout) rootView;

    return new ItemBannerPublisherAdviewBinding((FrameLayout) rootView, bannerParent);
  }
}
