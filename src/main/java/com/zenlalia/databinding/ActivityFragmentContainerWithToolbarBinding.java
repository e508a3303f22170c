/*
 * Gives typed access to a RelativeLayout root, its Toolbar and its FrameLayout. inflate builds
 * R.layout.activity_fragment_container_with_toolbar unattached, optionally adds it to a parent,
 * and calls bind. bind finds both children by id or throws NullPointerException naming the first
 * missing one.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class ActivityFragmentContainerWithToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout vgContainer;

  private ActivityFragmentContainerWithToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull Toolbar toolbar,
      @NonNull FrameLayout vgContainer) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.toolbar = toolbar;
    this.vgContainer = vgContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerWithToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerWithToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes this return the layout root, not parent; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_fragment_container_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerWithToolbarBinding bind(@NonNull View rootView) {
    // rlContainer is rootView itself, so getRoot and rlContainer are the same object; a root of
    // another type throws ClassCastException here.
    RelativeLayout rlContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      // toolbar is checked before vgContainer, so if both are absent the message names toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vgContainer;
      FrameLayout vgContainer = ViewBindings.findChildViewById(rootView, id);
      if (vgContainer == null) {
        break missingId;
      }

      return new ActivityFragmentContainerWithToolbarBinding((RelativeLayout) rootView,
          rlContainer, toolbar, vgContainer);
    }
    // id still holds whichever lookup broke out of the block, giving the resource name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
