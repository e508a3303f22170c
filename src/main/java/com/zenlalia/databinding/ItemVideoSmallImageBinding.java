/*
 * Holds typed references to the CardView root and seven children of the item_video_small_image
 * layout: an image frame, an image view, a content RelativeLayout and four text views. inflate
 * creates the layout and delegates to bind, which resolves each child once so that row-filling
 * code avoids repeated findViewById calls. Its fields, their order and the failure path match the
 * big-image holder; only the layout resource differs. A holder built once keeps the same view
 * references for its lifetime.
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

public final class ItemVideoSmallImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final PicassoImageView ivItemImage;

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

  private ItemVideoSmallImageBinding(@NonNull CardView rootView, @NonNull FrameLayout flImage,
      @NonNull PicassoImageView ivItemImage, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvCategory, @NonNull TextView tvLength, @NonNull TextView tvTitle,
      @NonNull TextView tvViews) {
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSmallImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the card root directly. When attachToParent is
    // true, the root is added to parent afterwards, so in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_video_small_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSmallImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Each step writes id first,
    // so if ivItemImage is absent, the break leaves id equal to R.id.ivItemImage and the message
    // below names it.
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

      // Runs only when every one of the seven lookups returned a view. The root must be a
      // CardView; a different root type fails this cast with ClassCastException.
      return new ItemVideoSmallImageBinding((CardView) rootView, flImage, ivItemImage, rlContent,
          tvCategory, tvLength, tvTitle, tvViews);
    }
    // The integer id is turned into a readable package:type/entry name, such as one ending in
    // :id/tvLength, before the exception is thrown, so a layout missing a view reports which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
