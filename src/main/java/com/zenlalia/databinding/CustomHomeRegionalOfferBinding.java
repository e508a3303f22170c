/*
 * Binds the custom_home_regional_offer layout, which has a RelativeLayout root. bind resolves
 * eleven child views by id: a CardView, two ImageViews, two LinearLayouts, two OfferSquareView
 * instances, three TextViews and a nested RelativeLayout. The private constructor stores them with
 * the root as final public fields, so callers reach each view without further lookups. The two
 * inflate factories differ only in whether a parent supplies layout params and receives the root;
 * both end in bind.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.OfferSquareView;

public final class CustomHomeRegionalOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvRegionalOffers;

  @NonNull
  public final ImageView ivRegionalAd;

  @NonNull
  public final ImageView ivRegionalTitle;

  @NonNull
  public final LinearLayout llRegionalOffers;

  @NonNull
  public final LinearLayout llRegionalTitle;

  @NonNull
  public final OfferSquareView osvRegional1;

  @NonNull
  public final OfferSquareView osvRegional2;

  @NonNull
  public final TextView tvRegionAdText;

  @NonNull
  public final TextView tvRegionAdTitle;

  @NonNull
  public final TextView tvRegionalTitle;

  @NonNull
  public final RelativeLayout vgRegionalAd;

  private CustomHomeRegionalOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvRegionalOffers, @NonNull ImageView ivRegionalAd,
      @NonNull ImageView ivRegionalTitle, @NonNull LinearLayout llRegionalOffers,
      @NonNull LinearLayout llRegionalTitle, @NonNull OfferSquareView osvRegional1,
      @NonNull OfferSquareView osvRegional2, @NonNull TextView tvRegionAdText,
      @NonNull TextView tvRegionAdTitle, @NonNull TextView tvRegionalTitle,
      @NonNull RelativeLayout vgRegionalAd) {
    this.rootView = rootView;
    this.cvRegionalOffers = cvRegionalOffers;
    this.ivRegionalAd = ivRegionalAd;
    this.ivRegionalTitle = ivRegionalTitle;
    this.llRegionalOffers = llRegionalOffers;
    this.llRegionalTitle = llRegionalTitle;
    this.osvRegional1 = osvRegional1;
    this.osvRegional2 = osvRegional2;
    this.tvRegionAdText = tvRegionAdText;
    this.tvRegionAdTitle = tvRegionAdTitle;
    this.tvRegionalTitle = tvRegionalTitle;
    this.vgRegionalAd = vgRegionalAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeRegionalOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeRegionalOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params be generated for the
    // root without attaching it. Attachment, if requested, happens through addView, so the method
    // still binds the inflated view and not the parent. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_home_regional_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeRegionalOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eleven lookups run in the declared order, and the first one that returns null ends the
    // block. A layout missing both ivRegionalAd and vgRegionalAd reports only ivRegionalAd; after
    // adding it and rebinding, vgRegionalAd is reported next.
    missingId: {
      id = R.id.cvRegionalOffers;
      CardView cvRegionalOffers = ViewBindings.findChildViewById(rootView, id);
      if (cvRegionalOffers == null) {
        break missingId;
      }

      id = R.id.ivRegionalAd;
      ImageView ivRegionalAd = ViewBindings.findChildViewById(rootView, id);
      if (ivRegionalAd == null) {
        break missingId;
      }

      id = R.id.ivRegionalTitle;
      ImageView ivRegionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRegionalTitle == null) {
        break missingId;
      }

      id = R.id.llRegionalOffers;
      LinearLayout llRegionalOffers = ViewBindings.findChildViewById(rootView, id);
      if (llRegionalOffers == null) {
        break missingId;
      }

      id = R.id.llRegionalTitle;
      LinearLayout llRegionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRegionalTitle == null) {
        break missingId;
      }

      id = R.id.osvRegional1;
      OfferSquareView osvRegional1 = ViewBindings.findChildViewById(rootView, id);
      if (osvRegional1 == null) {
        break missingId;
      }

      id = R.id.osvRegional2;
      OfferSquareView osvRegional2 = ViewBindings.findChildViewById(rootView, id);
      if (osvRegional2 == null) {
        break missingId;
      }

      id = R.id.tvRegionAdText;
      TextView tvRegionAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionAdText == null) {
        break missingId;
      }

      id = R.id.tvRegionAdTitle;
      TextView tvRegionAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionAdTitle == null) {
        break missingId;
      }

      id = R.id.tvRegionalTitle;
      TextView tvRegionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionalTitle == null) {
        break missingId;
      }

      id = R.id.vgRegionalAd;
      RelativeLayout vgRegionalAd = ViewBindings.findChildViewById(rootView, id);
      if (vgRegionalAd == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's top element
      // to be a RelativeLayout.
      return new CustomHomeRegionalOfferBinding((RelativeLayout) rootView, cvRegionalOffers,
          ivRegionalAd, ivRegionalTitle, llRegionalOffers, llRegionalTitle, osvRegional1,
          osvRegional2, tvRegionAdText, tvRegionAdTitle, tvRegionalTitle, vgRegionalAd);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It is evaluated only on the failure path, so successful binds do not pay for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
