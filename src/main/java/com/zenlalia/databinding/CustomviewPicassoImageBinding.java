/*
 * Binds the customview_picasso_image layout: a FrameLayout root holding an ImageView and a
 * ProgressWheel, exposed as final fields. inflate builds the tree and hands its root to bind,
 * which looks up both children and fails fast with the first missing ID rather than returning a
 * partly filled binding.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class CustomviewPicassoImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPicassoImage;

  @NonNull
  public final ProgressWheel progressBar;

  private CustomviewPicassoImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPicassoImage, @NonNull ProgressWheel progressBar) {
    this.rootView = rootView;
    this.ivPicassoImage = ivPicassoImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPicassoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPicassoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview_picasso_image, parent, false);
    if (attachToParent) {
      // The view is added only after inflating with attach false, so a null parent combined with
      // attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPicassoImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivPicassoImage;
      ImageView ivPicassoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPicassoImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup is cast at this assignment, so the view with this ID must really be a
      // ProgressWheel, or a ClassCastException is thrown.
      ProgressWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so bind accepts only a root of that type.
      return new CustomviewPicassoImageBinding((FrameLayout) rootView, ivPicassoImage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
