/*
 * Binds the item_add_video_list_normal_content layout: a RelativeLayout root holding an action
 * button, two images, a MediaView, an llImage FrameLayout and title and subtitle texts. Both
 * inflate overloads end in bind, which searches for each required descendant in a fixed order and
 * either constructs the binding or throws naming the first view it could not find. rlContent is
 * not searched for but is the root view cast to RelativeLayout, so it and rootView are one object.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.zenlalia.R;

public final class ItemAddVideoListNormalContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final MediaView ivMediaView;

  @NonNull
  public final ImageView ivYoutubeButton;

  /**
   * Declared as a FrameLayout; the view at R.id.llImage must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llImage;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, once every argument has been found.
   */
  private ItemAddVideoListNormalContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAction, @NonNull ImageView ivItemImage, @NonNull MediaView ivMediaView,
      @NonNull ImageView ivYoutubeButton, @NonNull FrameLayout llImage,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.ivItemImage = ivItemImage;
    this.ivMediaView = ivMediaView;
    this.ivYoutubeButton = ivYoutubeButton;
    this.llImage = llImage;
    this.rlContent = rlContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddVideoListNormalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddVideoListNormalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root; a true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_video_list_normal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddVideoListNormalContentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was missing;
    // an absent tvSubtitle leaves id as R.id.tvSubtitle.
    missingId: {
      id = R.id.btAction;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ivMediaView;
      MediaView ivMediaView = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaView == null) {
        break missingId;
      }

      id = R.id.ivYoutubeButton;
      ImageView ivYoutubeButton = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeButton == null) {
        break missingId;
      }

      id = R.id.llImage;
      FrameLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it needs no null check and does not change
      // id; a root that is not a RelativeLayout throws ClassCastException before the text views
      // are looked up.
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

      // rootView and rlContent receive the same object.
      return new ItemAddVideoListNormalContentBinding((RelativeLayout) rootView, btAction,
          ivItemImage, ivMediaView, ivYoutubeButton, llImage, rlContent, tvSubtitle, tvTitle);
    }
    // Runs only after a break; the resource name of the id that failed goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
