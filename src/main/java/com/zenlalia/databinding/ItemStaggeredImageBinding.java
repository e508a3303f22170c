/*
 * Holds the item_staggered_image layout: a CardView root with two FrameLayouts, an ImageView and a
 * TextView exposed as fields. inflate builds the tree and calls bind. bind looks up flContent,
 * ivItemImage, tvTitle and vgItemContent in that order and constructs the binding only when all
 * four are found. Otherwise the first missing id is reported by resource name in a
 * NullPointerException.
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

public final class ItemStaggeredImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vgItemContent;

  private ItemStaggeredImageBinding(@NonNull CardView rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivItemImage, @NonNull TextView tvTitle,
      @NonNull FrameLayout vgItemContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivItemImage = ivItemImage;
    this.tvTitle = tvTitle;
    this.vgItemContent = vgItemContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaggeredImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaggeredImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false defers attaching to the addView below. That
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_staggered_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaggeredImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Suppose flContent exists but ivItemImage does not. Then id is R.id.ivItemImage when the
    // break fires, and the name of ivItemImage ends up in the message, not flContent or any later
    // id.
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
      return new ItemStaggeredImageBinding((CardView) rootView, flContent, ivItemImage, tvTitle,
          vgItemContent);
    }
    // id keeps the value of the failed lookup, so this resolves the name of exactly that missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
