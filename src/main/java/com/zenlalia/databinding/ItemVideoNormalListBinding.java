/*
 * Binds the item_video_normal_list layout, whose root is a RelativeLayout, to typed fields for its
 * image frame, image view and four text views. It keeps the same field names as the card-rooted
 * big-image and small-image holders. Here, though, rlContent is not a separate child but the root
 * itself. inflate builds the layout and passes it to bind. bind looks each child up once and
 * throws on the first one that is missing.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;

public final class ItemVideoNormalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final PicassoImageView ivItemImage;

  /**
   * This field refers to the same object that getRoot() returns, so changing its padding,
   * background or visibility changes the whole row.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  private ItemVideoNormalListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImage, @NonNull PicassoImageView ivItemImage,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCategory, @NonNull TextView tvLength,
      @NonNull TextView tvTitle, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivItemImage = ivItemImage;
    this.rlContent = rlContent;
    this.tvCategory = tvCategory;
    this.tvLength = tvLength;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind always receives the layout root itself; when
    // attachToParent is true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.item_video_normal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoNormalListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each child lookup, so it names whichever view was missing when the block is
    // left. The content-layout step sets no id, so that step can never be the one reported.
    missingId: {
      id = R.id.flImage;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      PicassoImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // The root view itself is the content layout
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // The root argument and rlContent are one object. A root that is not a RelativeLayout has
      // already failed at the earlier cast, after the frame and image lookups succeeded.
      return new ItemVideoNormalListBinding((RelativeLayout) rootView, flImage, ivItemImage,
          rlContent, tvCategory, tvLength, tvTitle, tvViews);
    }
    // Resolves the failed id to its resource name, such as one ending in :id/tvCategory, and
    // throws it inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
