/*
 * Wraps the custom_home_classifieds layout, a RelativeLayout holding a floating action button, two
 * OfferSquareView tiles, a count text and a title row. inflate builds the tree and passes its root
 * to bind. bind resolves the five children by ID in a fixed order and throws with the first
 * missing one's resource name. The root is stored twice, as rootView and as llClassifieds.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.OfferSquareView;

public final class CustomHomeClassifiedsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabNewClassified;

  /**
   * Despite the prefix, this is typed RelativeLayout and is the same object as the root.
   */
  @NonNull
  public final RelativeLayout llClassifieds;

  @NonNull
  public final OfferSquareView osvClassifieds1;

  @NonNull
  public final OfferSquareView osvClassifieds2;

  @NonNull
  public final TextView tvClassifiedsCount;

  @NonNull
  public final LinearLayout vgTitle;

  private CustomHomeClassifiedsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabNewClassified, @NonNull RelativeLayout llClassifieds,
      @NonNull OfferSquareView osvClassifieds1, @NonNull OfferSquareView osvClassifieds2,
      @NonNull TextView tvClassifiedsCount, @NonNull LinearLayout vgTitle) {
    this.rootView = rootView;
    this.fabNewClassified = fabNewClassified;
    this.llClassifieds = llClassifieds;
    this.osvClassifieds1 = osvClassifieds1;
    this.osvClassifieds2 = osvClassifieds2;
    this.tvClassifiedsCount = tvClassifiedsCount;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeClassifiedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeClassifiedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields layout parameters suited to parent. The root
    // is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_home_classifieds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeClassifiedsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order: fabNewClassified, osvClassifieds1, osvClassifieds2, tvClassifiedsCount,
    // vgTitle. If the first tile is found but the second is not, id is R.id.osvClassifieds2 at the
    // break, and the count and title are not searched.
    missingId: {
      id = R.id.fabNewClassified;
      FloatingActionButton fabNewClassified = ViewBindings.findChildViewById(rootView, id);
      if (fabNewClassified == null) {
        break missingId;
      }

      // The root is taken as llClassifieds without a lookup. The cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llClassifieds = (RelativeLayout) rootView;

      id = R.id.osvClassifieds1;
      OfferSquareView osvClassifieds1 = ViewBindings.findChildViewById(rootView, id);
      if (osvClassifieds1 == null) {
        break missingId;
      }

      id = R.id.osvClassifieds2;
      OfferSquareView osvClassifieds2 = ViewBindings.findChildViewById(rootView, id);
      if (osvClassifieds2 == null) {
        break missingId;
      }

      id = R.id.tvClassifiedsCount;
      TextView tvClassifiedsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifiedsCount == null) {
        break missingId;
      }

      id = R.id.vgTitle;
      LinearLayout vgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vgTitle == null) {
        break missingId;
      }

      // Constructed only when all five lookups succeeded, so no field of the returned object is
      // null.
      return new CustomHomeClassifiedsBinding((RelativeLayout) rootView, fabNewClassified,
          llClassifieds, osvClassifieds1, osvClassifieds2, tvClassifiedsCount, vgTitle);
    }
    // id still holds the failed lookup's ID, which is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
