/*
 * Binds the item_ad_staggered_content layout: a RelativeLayout root with an
 * A3FixedAspectRatioLayout, a MediaView, images, a title, an action button and two FrameLayouts.
 * Both inflate overloads route into bind, which resolves each required descendant in a fixed order
 * and either builds the binding or throws naming the first view it could not find. The rlContent
 * field is not looked up; it is the root itself.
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

import at.norvatix.views.A3FixedAspectRatioLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.zenlalia.R;

public final class ItemAdStaggeredContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as A3FixedAspectRatioLayout, so the view at R.id.aspectImage must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final A3FixedAspectRatioLayout aspectImage;

  @NonNull
  public final Button btAction;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final MediaView ivMediaView;

  @NonNull
  public final ImageView ivYoutubeButton;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vgImage;

  @NonNull
  public final FrameLayout vgTemplateAdImage;

  /**
   * Private so that only bind creates instances, after every lookup has produced a non-null view.
   */
  private ItemAdStaggeredContentBinding(@NonNull RelativeLayout rootView,
      @NonNull A3FixedAspectRatioLayout aspectImage, @NonNull Button btAction,
      @NonNull ImageView ivItemImage, @NonNull MediaView ivMediaView,
      @NonNull ImageView ivYoutubeButton, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvTitle, @NonNull FrameLayout vgImage,
      @NonNull FrameLayout vgTemplateAdImage) {
    this.rootView = rootView;
    this.aspectImage = aspectImage;
    this.btAction = btAction;
    this.ivItemImage = ivItemImage;
    this.ivMediaView = ivMediaView;
    this.ivYoutubeButton = ivYoutubeButton;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
    this.vgImage = vgImage;
    this.vgTemplateAdImage = vgTemplateAdImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdStaggeredContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdStaggeredContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the root is returned and then added by hand; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ad_staggered_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdStaggeredContentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error path can name the first missing view; if tvTitle
    // is absent, id is R.id.tvTitle when the block is left.
    missingId: {
      id = R.id.aspectImage;
      A3FixedAspectRatioLayout aspectImage = ViewBindings.findChildViewById(rootView, id);
      if (aspectImage == null) {
        break missingId;
      }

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

      // rlContent is the root cast directly, not a search, so it needs no null check and leaves id
      // unchanged; a root that is not a RelativeLayout throws ClassCastException here before
      // tvTitle and later lookups run.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgImage;
      FrameLayout vgImage = ViewBindings.findChildViewById(rootView, id);
      if (vgImage == null) {
        break missingId;
      }

      id = R.id.vgTemplateAdImage;
      FrameLayout vgTemplateAdImage = ViewBindings.findChildViewById(rootView, id);
      if (vgTemplateAdImage == null) {
        break missingId;
      }

      // rootView and rlContent are passed as the same RelativeLayout, so both fields point to one
      // view.
      return new ItemAdStaggeredContentBinding((RelativeLayout) rootView, aspectImage, btAction,
          ivItemImage, ivMediaView, ivYoutubeButton, rlContent, tvTitle, vgImage, vgTemplateAdImage);
    }
    // Reached only through a break; the resource name of the last id tried goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
