/*
 * Binds the item_ad_video_small_image layout, a CardView root with one NativeAdView descendant, in
 * the same way as ItemAdStaggeredBinding. inflate creates the layout and calls bind, which finds
 * the NativeAdView by id and throws naming it if it is absent.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlalia.R;

public final class ItemAdVideoSmallImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NativeAdView nativeAdView;

  private ItemAdVideoSmallImageBinding(@NonNull CardView rootView,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdVideoSmallImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdVideoSmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ad_video_small_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdVideoSmallImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only lookup, so when the block is left id is always R.id.nativeAdView.
      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The NativeAdView is a descendant, not the root; the cast requires the layout root to be a
      // CardView.
      return new ItemAdVideoSmallImageBinding((CardView) rootView, nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
