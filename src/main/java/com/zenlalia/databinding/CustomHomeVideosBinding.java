/*
 * Binds the custom_home_videos layout by resolving eight child views under a RelativeLayout root:
 * a CardView, an ImageView, three LinearLayouts and three TextViews. They are stored as final
 * public fields. Creation flows one way: either inflate factory builds the tree, optionally
 * attaches it to a parent, and passes its root to bind, which fills the private constructor. bind
 * also works alone on a tree inflated elsewhere, as long as every id is present beneath the root.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class CustomHomeVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvVideos;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVideoButtons;

  @NonNull
  public final TextView tvVideoShortDescription;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideosCount;

  @NonNull
  public final LinearLayout vgTitle;

  private CustomHomeVideosBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvVideos,
      @NonNull ImageView ivVideoImage, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llVideoButtons, @NonNull TextView tvVideoShortDescription,
      @NonNull TextView tvVideoTitle, @NonNull TextView tvVideosCount,
      @NonNull LinearLayout vgTitle) {
    this.rootView = rootView;
    this.cvVideos = cvVideos;
    this.ivVideoImage = ivVideoImage;
    this.llVideo = llVideo;
    this.llVideoButtons = llVideoButtons;
    this.tvVideoShortDescription = tvVideoShortDescription;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideosCount = tvVideosCount;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment. The root's layout
    // params stay unset until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is a separate addView, so the binding always wraps
    // the inflated root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.custom_home_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id holding that view's id and jumps past the constructor call. For
    // example, if only tvVideosCount is absent, the first six lookups succeed, id ends as
    // R.id.tvVideosCount, and that name appears in the exception.
    missingId: {
      id = R.id.cvVideos;
      CardView cvVideos = ViewBindings.findChildViewById(rootView, id);
      if (cvVideos == null) {
        break missingId;
      }

      id = R.id.ivVideoImage;
      ImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.llVideoButtons;
      LinearLayout llVideoButtons = ViewBindings.findChildViewById(rootView, id);
      if (llVideoButtons == null) {
        break missingId;
      }

      id = R.id.tvVideoShortDescription;
      TextView tvVideoShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoShortDescription == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvVideosCount;
      TextView tvVideosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideosCount == null) {
        break missingId;
      }

      id = R.id.vgTitle;
      LinearLayout vgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vgTitle == null) {
        break missingId;
      }

      // Every argument here has been null-checked above, which is what lets the fields carry
      // @NonNull. The root cast expects a RelativeLayout.
      return new CustomHomeVideosBinding((RelativeLayout) rootView, cvVideos, ivVideoImage, llVideo,
          llVideoButtons, tvVideoShortDescription, tvVideoTitle, tvVideosCount, vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
