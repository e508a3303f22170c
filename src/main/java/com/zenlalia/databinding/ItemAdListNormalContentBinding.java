/*
 * Holds typed references to the views of the item_ad_list_normal_content layout: a FrameLayout
 * root with an AdIndicatorView, a MediaView, two images, a RatingBar, title, subtitle and price
 * texts, an action button and several containers. Both inflate overloads create the layout and
 * then call bind; callers that already have an inflated root call bind directly. bind looks up
 * every required descendant once, in a fixed order, and either builds the binding or throws naming
 * the first view it could not find. All fields are final, so each reference is resolved once per
 * binding instance.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.zenlalia.R;
import com.zenlalia.classes.utils.ads.AdIndicatorView;

public final class ItemAdListNormalContentBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the passed view to FrameLayout,
   * so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AdIndicatorView, so the view at R.id.adIndicator must be that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AdIndicatorView adIndicator;

  @NonNull
  public final Button btAction;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * Typed as the ads library MediaView; like every field it is found by id, and a view of another
   * class at this id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MediaView ivMediaView;

  @NonNull
  public final ImageView ivYoutubeButton;

  @NonNull
  public final FrameLayout llImage;

  @NonNull
  public final RatingBar ratingApp;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgDescription;

  @NonNull
  public final FrameLayout vgTemplateAdImage;

  /**
   * Private so that instances come only from bind, which passes a view for every argument only
   * after each lookup has succeeded.
   */
  private ItemAdListNormalContentBinding(@NonNull FrameLayout rootView,
      @NonNull AdIndicatorView adIndicator, @NonNull Button btAction, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivItemImage, @NonNull MediaView ivMediaView,
      @NonNull ImageView ivYoutubeButton, @NonNull FrameLayout llImage,
      @NonNull RatingBar ratingApp, @NonNull RelativeLayout rlContent, @NonNull TextView tvPrice,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgDescription, @NonNull FrameLayout vgTemplateAdImage) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.btAction = btAction;
    this.ivAppIcon = ivAppIcon;
    this.ivItemImage = ivItemImage;
    this.ivMediaView = ivMediaView;
    this.ivYoutubeButton = ivYoutubeButton;
    this.llImage = llImage;
    this.ratingApp = ratingApp;
    this.rlContent = rlContent;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vgDescription = vgDescription;
    this.vgTemplateAdImage = vgTemplateAdImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams; use
   * the three-argument form when the view will be placed in a ViewGroup.
   */
  @NonNull
  public static ItemAdListNormalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdListNormalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root rather than the parent;
    // the parent is still passed so the root gets LayoutParams that suit it.
    View root = inflater.inflate(R.layout.item_ad_list_normal_content, parent, false);
    // Attaching is done by hand, so when attachToParent is true the parent must not be null, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdListNormalContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was not found; if tvPrice is absent, the block exits with id equal to R.id.tvPrice and the
    // views found before it are dropped.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks to the error path after it,
    // while full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.adIndicator;
      // findChildViewById returns null when no descendant has this id, which is the only condition
      // that triggers the break.
      AdIndicatorView adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.btAction;
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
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

      id = R.id.ratingApp;
      RatingBar ratingApp = ViewBindings.findChildViewById(rootView, id);
      if (ratingApp == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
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

      id = R.id.vgDescription;
      LinearLayout vgDescription = ViewBindings.findChildViewById(rootView, id);
      if (vgDescription == null) {
        break missingId;
      }

      id = R.id.vgTemplateAdImage;
      FrameLayout vgTemplateAdImage = ViewBindings.findChildViewById(rootView, id);
      if (vgTemplateAdImage == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemAdListNormalContentBinding((FrameLayout) rootView, adIndicator, btAction,
          ivAppIcon, ivItemImage, ivMediaView, ivYoutubeButton, llImage, ratingApp, rlContent,
          tvPrice, tvSubtitle, tvTitle, vgDescription, vgTemplateAdImage);
    }
    // Converts the numeric id to its resource name so the message names the missing view instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
