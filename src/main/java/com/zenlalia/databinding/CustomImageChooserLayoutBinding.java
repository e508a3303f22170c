/*
 * Binds the custom_image_chooser_layout layout: a HorizontalScrollView root with an ImageButton
 * and a LinearLayout found beneath it by id. inflate creates the tree, and bind wraps the two
 * children with the root in final fields. The binding holds only references, so views later added
 * to llImages are held by the view tree and not by this object.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class CustomImageChooserLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageButton btAddPhoto;

  @NonNull
  public final LinearLayout llImages;

  private CustomImageChooserLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageButton btAddPhoto, @NonNull LinearLayout llImages) {
    this.rootView = rootView;
    this.btAddPhoto = btAddPhoto;
    this.llImages = llImages;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageChooserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageChooserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent gives only layout params. addView below
    // attaches on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.custom_image_chooser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageChooserLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // btAddPhoto is checked before llImages, so if both are missing the exception names
    // btAddPhoto.
    missingId: {
      id = R.id.btAddPhoto;
      ImageButton btAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btAddPhoto == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a HorizontalScrollView; otherwise
      // ClassCastException is thrown after both lookups succeed.
      return new CustomImageChooserLayoutBinding((HorizontalScrollView) rootView, btAddPhoto,
          llImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
