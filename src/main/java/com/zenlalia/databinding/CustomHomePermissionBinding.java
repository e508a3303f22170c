/*
 * Binds the custom_home_permission layout, whose views are inflated straight into a caller's
 * parent, so that parent becomes the binding's root. inflate attaches the layout to the parent,
 * then bind searches that parent for the single required MissingPermissionView.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.home.fragments.custom.MissingPermissionView;

public final class CustomHomePermissionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MissingPermissionView vgMissingPermission;

  private CustomHomePermissionBinding(@NonNull View rootView,
      @NonNull MissingPermissionView vgMissingPermission) {
    this.rootView = rootView;
    this.vgMissingPermission = vgMissingPermission;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime. This method relies on the parent both
    // as the attach target and as the tree that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent. That is
    // why bind is given parent and not a separate inflated root.
    inflater.inflate(R.layout.custom_home_permission, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomHomePermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vgMissingPermission;
      MissingPermissionView vgMissingPermission = ViewBindings.findChildViewById(rootView, id);
      if (vgMissingPermission == null) {
        break missingId;
      }

      // getRoot will return the caller's parent itself, not a view owned by this layout.
      return new CustomHomePermissionBinding(rootView, vgMissingPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
