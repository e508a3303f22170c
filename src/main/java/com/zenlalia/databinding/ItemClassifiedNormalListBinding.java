/*
 * Binds the list-row classified layout, whose FrameLayout root also serves as vgItemContent. It
 * exposes a delete button, an image frame and a PicassoImageView, a price LinearLayout, a content
 * RelativeLayout and six text views. Callers either use the inflate overloads, which inflate
 * detached, optionally add the row to parent and then bind, or call bind on a row already
 * inflated. bind looks up the eleven child views in a fixed order and stops at the first one that
 * is absent.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;

public final class ItemClassifiedNormalListBinding implements ViewBinding {
  /**
   * Same instance as vgItemContent; both are set from the root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btDelete;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final PicassoImageView ivItemImage;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final FrameLayout vgItemContent;

  private ItemClassifiedNormalListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btDelete, @NonNull FrameLayout flImage,
      @NonNull PicassoImageView ivItemImage, @NonNull LinearLayout llPrice,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCreated,
      @NonNull TextView tvOnlineStatus, @NonNull TextView tvPrice, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvViews, @NonNull FrameLayout vgItemContent) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.flImage = flImage;
    this.ivItemImage = ivItemImage;
    this.llPrice = llPrice;
    this.rlContent = rlContent;
    this.tvCreated = tvCreated;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
    this.vgItemContent = vgItemContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifiedNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifiedNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false turns the root's layout attributes into layout parameters for that
    // parent type without attaching the row yet, and returns the row itself for bind.
    View root = inflater.inflate(R.layout.item_classified_normal_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifiedNormalListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tvPrice is missing, id equals R.id.tvPrice at the break, and the thrown message
    // ends with that ID's full resource name; the views already found are discarded.
    missingId: {
      id = R.id.btDelete;
      ImageButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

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

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvOnlineStatus;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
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

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is vgItemContent; a root that is not a
      // FrameLayout passes every lookup above and fails only at this cast.
      FrameLayout vgItemContent = (FrameLayout) rootView;

      return new ItemClassifiedNormalListBinding((FrameLayout) rootView, btDelete, flImage,
          ivItemImage, llPrice, rlContent, tvCreated, tvOnlineStatus, tvPrice, tvSubtitle, tvTitle,
          tvViews, vgItemContent);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
