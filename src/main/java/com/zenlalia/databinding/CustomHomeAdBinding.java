/*
 * Wraps the custom_home_ad layout in references to the pieces of a native ad card: the action
 * button, an image frame with its item image, a video-play icon, the NativeAdView container, title
 * and subtitle texts, and the enclosing CardView. inflate builds the tree and hands its root to
 * bind. bind resolves all eight children by ID and fails on the first one absent. Unlike several
 * sibling layouts, no field aliases the root; the root LinearLayout is reachable only through
 * getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlalia.R;

public final class CustomHomeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivYoutubeButton;

  /**
   * The ad container view from the Google Mobile Ads SDK. The other ad views are found by
   * searching the whole tree under the root, not under this view.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView vgAd;

  private CustomHomeAdBinding(@NonNull LinearLayout rootView, @NonNull Button btAction,
      @NonNull FrameLayout flImage, @NonNull ImageView ivItemImage,
      @NonNull ImageView ivYoutubeButton, @NonNull NativeAdView nativeAdView,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull CardView vgAd) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.flImage = flImage;
    this.ivItemImage = ivItemImage;
    this.ivYoutubeButton = ivYoutubeButton;
    this.nativeAdView = nativeAdView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vgAd = vgAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment is done by the following addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeAdBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in the order the fields are declared. id is updated before each one, so
    // the break reports the first missing view. For example, with btAction, flImage and
    // ivItemImage present but ivYoutubeButton absent, the message names ivYoutubeButton and the
    // later four are not searched.
    missingId: {
      id = R.id.btAction;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.flImage;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ivYoutubeButton;
      ImageView ivYoutubeButton = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeButton == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      // The lookup is generic over the expected type, so a view with this ID that is not a
      // NativeAdView fails with a ClassCastException rather than the missing-view exception.
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgAd;
      CardView vgAd = ViewBindings.findChildViewById(rootView, id);
      if (vgAd == null) {
        break missingId;
      }

      // The object is built only after every lookup has returned non-null, so each public field
      // holds a real view.
      return new CustomHomeAdBinding((LinearLayout) rootView, btAction, flImage, ivItemImage,
          ivYoutubeButton, nativeAdView, tvSubtitle, tvTitle, vgAd);
    }
    // Reached only by a break, never by falling through, since the block above ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
