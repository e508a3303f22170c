/*
 * Holds the item_staggered_image_text layout: a CardView root with two FrameLayouts, two
 * ImageViews and three TextViews exposed as final fields. inflate creates the tree and hands it to
 * bind, and a caller holding an existing root can call bind directly. bind searches seven ids in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException whose message names the first missing id.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class ItemStaggeredImageTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vgItemContent;

  private ItemStaggeredImageTextBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivItemImage,
      @NonNull ImageView ivPlaceholder, @NonNull TextView tvCaption, @NonNull TextView tvCreated,
      @NonNull TextView tvTitle, @NonNull FrameLayout vgItemContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivItemImage = ivItemImage;
    this.ivPlaceholder = ivPlaceholder;
    this.tvCaption = tvCaption;
    this.tvCreated = tvCreated;
    this.tvTitle = tvTitle;
    this.vgItemContent = vgItemContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaggeredImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaggeredImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params while keeping it
    // detached. The addView below attaches it and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_staggered_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaggeredImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is flContent, ivItemImage, ivPlaceholder, tvCaption, tvCreated, tvTitle,
    // vgItemContent. If tvCaption and tvCreated are both absent, the three earlier lookups pass
    // and id becomes R.id.tvCaption. The break then leaves at once, so tvCreated is never checked
    // and is not named.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      // Each assignment casts the generic result of findChildViewById. A view found with this id
      // but of another type throws ClassCastException instead of reaching the null check.
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgItemContent;
      FrameLayout vgItemContent = ViewBindings.findChildViewById(rootView, id);
      if (vgItemContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a CardView.
      return new ItemStaggeredImageTextBinding((CardView) rootView, flContent, ivItemImage,
          ivPlaceholder, tvCaption, tvCreated, tvTitle, vgItemContent);
    }
    // id holds the id of the failed lookup, and its package:type/entry name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
