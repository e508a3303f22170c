/*
 * Binds the firm row layout: a RelativeLayout root that also serves as rlContent, plus a delete
 * button, an image view and three text views for address, name and offers count. The inflate
 * overloads build a detached root, add it to parent only if asked, then pass it to bind. bind
 * checks the five descendants in order and takes rlContent from the root between the image and
 * address lookups. It throws a NullPointerException naming the first missing ID.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class ItemFirmBinding implements ViewBinding {
  /**
   * Same instance as rlContent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btDelete;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvFirmAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffersCount;

  private ItemFirmBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btDelete,
      @NonNull ImageView ivItemImage, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvFirmAddress, @NonNull TextView tvName, @NonNull TextView tvOffersCount) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.ivItemImage = ivItemImage;
    this.rlContent = rlContent;
    this.tvFirmAddress = tvFirmAddress;
    this.tvName = tvName;
    this.tvOffersCount = tvOffersCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row itself for bind, while parent supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.item_firm, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirmBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call and lands on the error path, with id left at the ID of
    // the failed lookup.
    missingId: {
      id = R.id.btDelete;
      ImageButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // rlContent is the root itself, so this step never breaks; id keeps R.id.ivItemImage until
      // the next assignment.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tvFirmAddress;
      TextView tvFirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOffersCount;
      TextView tvOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersCount == null) {
        break missingId;
      }

      return new ItemFirmBinding((RelativeLayout) rootView, btDelete, ivItemImage, rlContent,
          tvFirmAddress, tvName, tvOffersCount);
    }
    // Reached only through a break; the message carries the full resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
