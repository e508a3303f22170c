/*
 * Binds the big-image classified card layout: a CardView root holding an image frame, a
 * PicassoImageView, a content RelativeLayout, four text views and a content frame. The inflate
 * overloads inflate without attaching, optionally add the result to parent, and pass the root to
 * bind. bind resolves each child by ID in a fixed order and builds the binding only if all are
 * found. The first missing ID ends the search and is reported by its resource name in a
 * NullPointerException.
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

public final class ItemClassifiedBigImageBinding implements ViewBinding {
  /**
   * Same object as cvClassified; it is stored separately so getRoot can return it typed as a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvClassified;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final PicassoImageView ivItemImage;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vgItemContent;

  private ItemClassifiedBigImageBinding(@NonNull CardView rootView,
      @NonNull CardView cvClassified, @NonNull FrameLayout flImage,
      @NonNull PicassoImageView ivItemImage, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvCreated, @NonNull TextView tvPrice, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull FrameLayout vgItemContent) {
    this.rootView = rootView;
    this.cvClassified = cvClassified;
    this.flImage = flImage;
    this.ivItemImage = ivItemImage;
    this.rlContent = rlContent;
    this.tvCreated = tvCreated;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vgItemContent = vgItemContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifiedBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifiedBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than parent, and bind needs that root;
    // parent still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.item_classified_big_image, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifiedBigImageBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path, with id holding the ID of the lookup
    // that failed. Lookups run in the order below, so if both flImage and tvTitle are missing,
    // only flImage is reported.
    missingId: {
      // The card itself is cvClassified, so no lookup is needed; a root that is not a CardView
      // fails here with ClassCastException before any ID is checked.
      CardView cvClassified = (CardView) rootView;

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

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // Here vgItemContent is a separate descendant found by ID, whereas the normal list binding
      // takes it from the root.
      id = R.id.vgItemContent;
      FrameLayout vgItemContent = ViewBindings.findChildViewById(rootView, id);
      if (vgItemContent == null) {
        break missingId;
      }

      return new ItemClassifiedBigImageBinding((CardView) rootView, cvClassified, flImage,
          ivItemImage, rlContent, tvCreated, tvPrice, tvSubtitle, tvTitle, vgItemContent);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
