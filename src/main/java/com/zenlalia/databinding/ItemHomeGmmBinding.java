/*
 * Wraps the offer tile layout in a typed holder. inflate loads the layout without attaching it,
 * adds it to the parent only if asked, and hands the root to bind. bind resolves the eight
 * children in a fixed order and then either returns a holder with all final fields set once in the
 * private constructor, or throws with the name of the first id it could not resolve.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

/**
 * Holds typed references to the views of R.layout.item_home_gmm, an offer tile on the home screen.
 * Every child is required, and the root must be a CardView.
 */
public final class ItemHomeGmmBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvVat;

  private ItemHomeGmmBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivPlay, @NonNull TextView tvDiscountPercent, @NonNull TextView tvPrice,
      @NonNull TextView tvText, @NonNull TextView tvTitle, @NonNull TextView tvTop,
      @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvPrice = tvPrice;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGmmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater is given false so the single
   * addView here is the only attach.
   */
  @NonNull
  public static ItemHomeGmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attach set to false so the inflater can build layout params
    // that match it.
    View root = inflater.inflate(R.layout.item_home_gmm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The CardView cast happens only in bind's final constructor call, so a missing child is
    // reported before a wrong root type would raise ClassCastException.
    return bind(root);
  }

  @NonNull
  public static ItemHomeGmmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides the message: if both ivPlay and tvVat are missing, ivPlay is
    // checked second, its break skips every later lookup, and the exception names ivPlay.
    missingId: {
      id = R.id.ivImage;
      // A null result here means no view under the root carries this id, which is the only case
      // that leaves the block early.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      return new ItemHomeGmmBinding((CardView) rootView, ivImage, ivPlay, tvDiscountPercent,
          tvPrice, tvText, tvTitle, tvTop, tvVat);
    }
    // id still holds the value assigned just before the break, and getResourceName turns it into a
    // readable package:type/entry name; it throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout fails here at once, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
