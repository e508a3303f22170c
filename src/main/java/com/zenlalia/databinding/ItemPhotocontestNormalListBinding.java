/*
 * Holds the views of the item_photocontest_normal_list layout: a RelativeLayout root, a
 * PicassoImageView and three TextViews. inflate creates the tree from the layout resource and
 * passes its root to bind, which callers that already hold a root can also use directly. bind
 * checks four child ids in order and throws a NullPointerException naming the first one it cannot
 * find. The rlContent field is not looked up by id, because it is the root itself.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;

public final class ItemPhotocontestNormalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ItemPhotocontestNormalListBinding(@NonNull RelativeLayout rootView,
      @NonNull PicassoImageView ivItemImage, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvVotes) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.rlContent = rlContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvVotes = tvVotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotocontestNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotocontestNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and false keeps the root detached until the addView
    // below. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_photocontest_normal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotocontestNormalListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivItemImage;
      PicassoImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // rlContent is the root object itself, so rlContent and getRoot() refer to the same view.
      // This cast runs only after ivItemImage has been found, and it throws ClassCastException
      // when the root is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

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
      TextView tvVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvVotes == null) {
        break missingId;
      }

      return new ItemPhotocontestNormalListBinding((RelativeLayout) rootView, ivItemImage, rlContent,
          tvSubtitle, tvTitle, tvVotes);
    }
    // At this point id still holds the last id tried, which is the one that was missing. Its
    // resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
