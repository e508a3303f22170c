/*
 * Holds typed references to the views of item_photocontest_big_image: a CardView root with a
 * FrameLayout, a PicassoImageView, a RelativeLayout and three TextViews. inflate creates the root
 * and passes it to bind. bind looks up the six children by id in order and builds the binding only
 * if all are present. The first missing child ends bind with a NullPointerException carrying its
 * resource name, and a root that is not a CardView fails the cast.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;

public final class ItemPhotocontestBigImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final PicassoImageView ivItemImage;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVotes;

  /**
   * Private, so the non-null arguments are guaranteed by bind's checks.
   */
  private ItemPhotocontestBigImageBinding(@NonNull CardView rootView, @NonNull FrameLayout flImage,
      @NonNull PicassoImageView ivItemImage, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvVotes) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivItemImage = ivItemImage;
    this.rlContent = rlContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvVotes = tvVotes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotocontestBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotocontestBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root unattached so bind can use it directly. When
    // attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.item_photocontest_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotocontestBigImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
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

      id = R.id.tvVotes;
      // tvVotes is the last lookup, so a missing tvVotes is reported only after the five earlier
      // views were all found.
      TextView tvVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvVotes == null) {
        break missingId;
      }

      // At this point all six lookups have returned non-null views.
      return new ItemPhotocontestBigImageBinding((CardView) rootView, flImage, ivItemImage,
          rlContent, tvSubtitle, tvTitle, tvVotes);
    }
    // For example, if tvTitle is absent, id is R.id.tvTitle and tvVotes is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
