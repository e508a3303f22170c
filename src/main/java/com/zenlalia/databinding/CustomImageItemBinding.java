/*
 * Binds the custom_image_item layout: a FrameLayout root holding an ImageButton, a
 * RoundedImageView and a ProgressBar, each resolved by id in bind. The inflate factories create
 * the tree and optionally attach it, then defer to bind. bind throws a NullPointerException naming
 * the first missing id, or builds the binding through the private constructor.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CustomImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btDelete;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ProgressBar progress;

  private CustomImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btDelete,
      @NonNull RoundedImageView ivImage, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.ivImage = ivImage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params at inflation. Attaching goes through
    // addView, so bind always receives the item's own FrameLayout. With attachToParent true, a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run btDelete, ivImage, then progress, and the first null breaks to the throw. A
    // layout lacking both ivImage and progress reports ivImage.
    missingId: {
      id = R.id.btDelete;
      ImageButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root. The three children are handed over in the same order
      // as the constructor's parameters.
      return new CustomImageItemBinding((FrameLayout) rootView, btDelete, ivImage, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
