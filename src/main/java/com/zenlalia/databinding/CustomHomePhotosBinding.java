/*
 * Binds the custom_home_photos layout: a RelativeLayout root holding two OfferSquareView
 * instances, a TextView and a LinearLayout, each fetched by id in bind and kept as a final public
 * field. Both inflate factories funnel into bind. A layout edit that drops or renames any of the
 * four ids therefore makes every creation path throw a NullPointerException naming that id.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.OfferSquareView;

public final class CustomHomePhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OfferSquareView osvPhotos1;

  @NonNull
  public final OfferSquareView osvPhotos2;

  @NonNull
  public final TextView tvPhotos;

  @NonNull
  public final LinearLayout vgTitle;

  private CustomHomePhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull OfferSquareView osvPhotos1, @NonNull OfferSquareView osvPhotos2,
      @NonNull TextView tvPhotos, @NonNull LinearLayout vgTitle) {
    this.rootView = rootView;
    this.osvPhotos1 = osvPhotos1;
    this.osvPhotos2 = osvPhotos2;
    this.tvPhotos = tvPhotos;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no layout params and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching, because addView below does the attaching.
    // Passing attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.custom_home_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomePhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.osvPhotos1;
      OfferSquareView osvPhotos1 = ViewBindings.findChildViewById(rootView, id);
      if (osvPhotos1 == null) {
        break missingId;
      }

      id = R.id.osvPhotos2;
      OfferSquareView osvPhotos2 = ViewBindings.findChildViewById(rootView, id);
      if (osvPhotos2 == null) {
        break missingId;
      }

      id = R.id.tvPhotos;
      TextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.vgTitle;
      LinearLayout vgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vgTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new CustomHomePhotosBinding((RelativeLayout) rootView, osvPhotos1, osvPhotos2,
          tvPhotos, vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
