/*
 * Wraps the custom_home_ad_video layout, whose only looked-up child is the FrameLayout
 * vgYoutubePlayer inside the root LinearLayout. inflate builds the tree and delegates to bind,
 * which throws with the child's resource name if the child is absent.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class CustomHomeAdVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout vgYoutubePlayer;

  private CustomHomeAdVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout vgYoutubePlayer) {
    this.rootView = rootView;
    this.vgYoutubePlayer = vgYoutubePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout parameters only; attaching is done separately below.
    View root = inflater.inflate(R.layout.custom_home_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeAdVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child. A null result is the only path to the exception at the end of
      // the method.
      id = R.id.vgYoutubePlayer;
      FrameLayout vgYoutubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (vgYoutubePlayer == null) {
        break missingId;
      }

      // The root is cast without any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new CustomHomeAdVideoBinding((LinearLayout) rootView, vgYoutubePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
