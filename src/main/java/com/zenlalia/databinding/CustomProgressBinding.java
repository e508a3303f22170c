/*
 * Wraps custom_progress, whose root is itself a ProgressWheel. The binding has no children to look
 * up and exposes the same view through both getRoot and progressBar.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class CustomProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressWheel rootView;

  @NonNull
  public final ProgressWheel progressBar;

  private CustomProgressBinding(@NonNull ProgressWheel rootView,
      @NonNull ProgressWheel progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressWheel getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard in bind: a null
    // view throws NullPointerException naming rootView straight away.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a ProgressWheel throws ClassCastException here.
    ProgressWheel progressBar = (ProgressWheel) rootView;

    return new CustomProgressBinding((ProgressWheel) rootView, progressBar);
  }
}
