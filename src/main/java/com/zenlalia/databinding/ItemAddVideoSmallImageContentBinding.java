/*
 * Binds the item_add_video_small_image_content layout: a RelativeLayout root with an action
 * button, three images, a MediaView, title and subtitle texts and several nested containers. Both
 * inflate overloads create the layout and pass it to bind, which resolves eleven descendants in a
 * fixed order and either builds the binding or throws naming the first view it could not find.
 * rlContent is the root cast to RelativeLayout rather than a searched child, so the twelve public
 * fields include one that aliases rootView.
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

public final class ItemAddVideoSmallImageContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final MediaView ivMediaView;

  @NonNull
  public final ImageView ivYoutubeButton;

  /**
   * Same object as rootView; bind casts the root instead of searching for this view.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as RelativeLayout, so the view at R.id.vgAdContent must be that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout vgAdContent;

  @NonNull
  public final RelativeLayout vgImageTitle;

  @NonNull
  public final FrameLayout vgTemplateAdImage;

  /**
   * Private so that only bind creates instances, and only after every lookup has returned a view.
   */
  private ItemAddVideoSmallImageContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAction, @NonNull FrameLayout flImage, @NonNull ImageView ivIcon,
      @NonNull ImageView ivItemImage, @NonNull MediaView ivMediaView,
      @NonNull ImageView ivYoutubeButton, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull RelativeLayout vgAdContent,
      @NonNull RelativeLayout vgImageTitle, @NonNull FrameLayout vgTemplateAdImage) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.flImage = flImage;
    this.ivIcon = ivIcon;
    this.ivItemImage = ivItemImage;
    this.ivMediaView = ivMediaView;
    this.ivYoutubeButton = ivYoutubeButton;
    this.rlContent = rlContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vgAdContent = vgAdContent;
    this.vgImageTitle = vgImageTitle;
    this.vgTemplateAdImage = vgTemplateAdImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddVideoSmallImageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddVideoSmallImageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; when attachToParent is
    // true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.item_add_video_small_image_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddVideoSmallImageContentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump: a null lookup breaks to the error path after it, while
    // full success returns from inside, so that path runs only on failure.
    missingId: {
      // Each step sets id before searching so the error path can name the missing view; if
      // vgImageTitle is absent, id is R.id.vgImageTitle when the block is left and the views
      // already found are dropped.
      id = R.id.btAction;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.flImage;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // Root cast instead of a search, so there is no null check and id keeps the previous value;
      // a root that is not a RelativeLayout throws ClassCastException before tvSubtitle and later
      // lookups run.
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

      id = R.id.vgAdContent;
      RelativeLayout vgAdContent = ViewBindings.findChildViewById(rootView, id);
      if (vgAdContent == null) {
        break missingId;
      }

      id = R.id.vgImageTitle;
      RelativeLayout vgImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (vgImageTitle == null) {
        break missingId;
      }

      id = R.id.vgTemplateAdImage;
      FrameLayout vgTemplateAdImage = ViewBindings.findChildViewById(rootView, id);
      if (vgTemplateAdImage == null) {
        break missingId;
      }

      // rootView and rlContent are passed as the same RelativeLayout.
      return new ItemAddVideoSmallImageContentBinding((RelativeLayout) rootView, btAction, flImage,
          ivIcon, ivItemImage, ivMediaView, ivYoutubeButton, rlContent, tvSubtitle, tvTitle,
          vgAdContent, vgImageTitle, vgTemplateAdImage);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
