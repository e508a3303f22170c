/*
 * Holds the views of the item_photocontest_description layout, a CardView root with one ImageView
 * and three TextViews exposed as final fields. Callers either pass a LayoutInflater to inflate,
 * which creates the view tree and hands its root to bind, or pass a root they already hold
 * straight to bind. bind looks up the four children by id in a fixed order and builds the instance
 * only when all of them are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id it could not find.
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

public final class ItemPhotocontestDescriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivContestImage;

  @NonNull
  public final TextView tvContestDescription;

  @NonNull
  public final TextView tvContestTitle;

  @NonNull
  public final TextView tvExpand;

  private ItemPhotocontestDescriptionBinding(@NonNull CardView rootView,
      @NonNull ImageView ivContestImage, @NonNull TextView tvContestDescription,
      @NonNull TextView tvContestTitle, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.ivContestImage = ivContestImage;
    this.tvContestDescription = tvContestDescription;
    this.tvContestTitle = tvContestTitle;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotocontestDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotocontestDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while false
    // keeps the root detached. Attaching happens in the addView below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photocontest_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotocontestDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run ivContestImage, tvContestDescription, tvContestTitle, then tvExpand, and id
    // is overwritten before each one. If tvContestTitle is absent, for example, id holds
    // R.id.tvContestTitle when the break fires, and that is the only name reported, even though
    // the two earlier lookups succeeded.
    missingId: {
      id = R.id.ivContestImage;
      ImageView ivContestImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContestImage == null) {
        break missingId;
      }

      id = R.id.tvContestDescription;
      TextView tvContestDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvContestDescription == null) {
        break missingId;
      }

      id = R.id.tvContestTitle;
      TextView tvContestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContestTitle == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a CardView.
      return new ItemPhotocontestDescriptionBinding((CardView) rootView, ivContestImage,
          tvContestDescription, tvContestTitle, tvExpand);
    }
    // getResourceName turns the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
