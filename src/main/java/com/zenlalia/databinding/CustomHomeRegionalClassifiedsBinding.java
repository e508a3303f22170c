/*
 * Binds the custom_home_regional_classifieds layout, whose root LinearLayout doubles as the
 * llClassifieds field, so getRoot and llClassifieds return the same object. bind casts the root
 * first, then looks up two OfferSquareView instances, a TextView and the vgTitle LinearLayout by
 * id, in that order. inflate builds the tree and hands its root to bind, attaching it to the
 * parent only when asked.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.OfferSquareView;

public final class CustomHomeRegionalClassifiedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClassifieds;

  @NonNull
  public final OfferSquareView osvClassifieds1;

  @NonNull
  public final OfferSquareView osvClassifieds2;

  @NonNull
  public final TextView tvRegionalClassifiedsTitle;

  @NonNull
  public final LinearLayout vgTitle;

  private CustomHomeRegionalClassifiedsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClassifieds, @NonNull OfferSquareView osvClassifieds1,
      @NonNull OfferSquareView osvClassifieds2, @NonNull TextView tvRegionalClassifiedsTitle,
      @NonNull LinearLayout vgTitle) {
    this.rootView = rootView;
    this.llClassifieds = llClassifieds;
    this.osvClassifieds1 = osvClassifieds1;
    this.osvClassifieds2 = osvClassifieds2;
    this.tvRegionalClassifiedsTitle = tvRegionalClassifiedsTitle;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeRegionalClassifiedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeRegionalClassifiedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so a non-null parent only contributes layout params. The explicit
    // addView then attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_home_regional_classifieds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeRegionalClassifiedsBinding bind(@NonNull View rootView) {
    // The root view itself is the llClassifieds container.
    LinearLayout llClassifieds = (LinearLayout) rootView;
    int id;
    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException rather than the missing-view NullPointerException. After the cast, each
    // lookup stores its id first so that the throw below can name whichever view was absent.
    missingId: {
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

      id = R.id.tvRegionalClassifiedsTitle;
      TextView tvRegionalClassifiedsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionalClassifiedsTitle == null) {
        break missingId;
      }

      id = R.id.vgTitle;
      LinearLayout vgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vgTitle == null) {
        break missingId;
      }

      // The root slot and the llClassifieds slot receive the same LinearLayout. Changes made
      // through llClassifieds, such as visibility or padding, therefore apply to the whole
      // inflated tree.
      return new CustomHomeRegionalClassifiedsBinding((LinearLayout) rootView, llClassifieds,
          osvClassifieds1, osvClassifieds2, tvRegionalClassifiedsTitle, vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
