/*
 * Binds the views of the activity_classified_detail layout to typed fields so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or calls bind on a root inflated elsewhere. bind looks
 * up every required child by id in a fixed order, stops at the first one it cannot find and throws
 * with that id's resource name. Otherwise it hands all views to the private constructor. The
 * resulting object holds only final references, so it keeps the views found at bind time and never
 * queries the tree again.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import at.norvatix.views.A3FixedAspectRatioLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;
import com.zenlalia.gui.all.custom.banner.BannerView;
import com.zenlalia.gui.all.translation.TranslationLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import eu.syrelio.features.map.DisplayMapView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Instances come only from bind, because the constructor is private, so every public field holds a
 * view that was found under the root. errorDetail differs in type: it holds a nested binding
 * instead of a view.
 */
public final class ActivityClassifiedDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout so callers need
   * no cast; bind casts the root to this type when building the object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final Button btOpenMaps;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView cvUpselling;

  /**
   * Nested binding built from the view found under R.id.errorDetail, so the children of that
   * section are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final CustomErrorDetailBinding errorDetail;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final BezelImageView ivUser;

  @NonNull
  public final LinearLayout llContactBottom;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final DisplayMapView mapView;

  @NonNull
  public final ProgressWheel pbDetail;

  @NonNull
  public final ProgressWheel pbRelated;

  @NonNull
  public final A3FixedAspectRatioLayout rlUserDataMap;

  @NonNull
  public final RecyclerView rvRelated;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCommercialUserIndicator;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionMore;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRelatedEmpty;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final NestedScrollView vgContent;

  @NonNull
  public final LinearLayout vgDescription;

  @NonNull
  public final LinearLayout vgDetail;

  @NonNull
  public final A3FixedAspectRatioLayout vgImages;

  @NonNull
  public final LinearLayout vgRelated;

  @NonNull
  public final LinearLayout vgTop;

  @NonNull
  public final TranslationLayout vgTranslation;

  @NonNull
  public final ViewPager vpImage;

  /**
   * Stores the references exactly as bind passes them and checks nothing itself, so the non-null
   * promise on every field rests on bind having rejected each missing view first.
   */
  private ActivityClassifiedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BannerView bannerView, @NonNull Button btOpenMaps,
      @NonNull Button btnCall, @NonNull Button btnInquiry,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CardView cvUpselling,
      @NonNull CustomErrorDetailBinding errorDetail, @NonNull ScrollingPagerIndicator indicator,
      @NonNull BezelImageView ivUser, @NonNull LinearLayout llContactBottom,
      @NonNull LinearLayout llUsername, @NonNull DisplayMapView mapView,
      @NonNull ProgressWheel pbDetail, @NonNull ProgressWheel pbRelated,
      @NonNull A3FixedAspectRatioLayout rlUserDataMap, @NonNull RecyclerView rvRelated,
      @NonNull Toolbar toolbar, @NonNull TextView tvCommercialUserIndicator,
      @NonNull TextView tvCreated, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionMore, @NonNull TextView tvDistance, @NonNull TextView tvPrice,
      @NonNull TextView tvRelatedEmpty, @NonNull TextView tvReport, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull TextView tvUsername, @NonNull TextView tvVip,
      @NonNull NestedScrollView vgContent, @NonNull LinearLayout vgDescription,
      @NonNull LinearLayout vgDetail, @NonNull A3FixedAspectRatioLayout vgImages,
      @NonNull LinearLayout vgRelated, @NonNull LinearLayout vgTop,
      @NonNull TranslationLayout vgTranslation, @NonNull ViewPager vpImage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.btOpenMaps = btOpenMaps;
    this.btnCall = btnCall;
    this.btnInquiry = btnInquiry;
    this.collapsingToolbar = collapsingToolbar;
    this.cvUpselling = cvUpselling;
    this.errorDetail = errorDetail;
    this.indicator = indicator;
    this.ivUser = ivUser;
    this.llContactBottom = llContactBottom;
    this.llUsername = llUsername;
    this.mapView = mapView;
    this.pbDetail = pbDetail;
    this.pbRelated = pbRelated;
    this.rlUserDataMap = rlUserDataMap;
    this.rvRelated = rvRelated;
    this.toolbar = toolbar;
    this.tvCommercialUserIndicator = tvCommercialUserIndicator;
    this.tvCreated = tvCreated;
    this.tvDescription = tvDescription;
    this.tvDescriptionMore = tvDescriptionMore;
    this.tvDistance = tvDistance;
    this.tvPrice = tvPrice;
    this.tvRelatedEmpty = tvRelatedEmpty;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvUsername = tvUsername;
    this.tvVip = tvVip;
    this.vgContent = vgContent;
    this.vgDescription = vgDescription;
    this.vgDetail = vgDetail;
    this.vgImages = vgImages;
    this.vgRelated = vgRelated;
    this.vgTop = vgTop;
    this.vgTranslation = vgTranslation;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifiedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container and the view stays detached. Use the three-argument form when the
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifiedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent while leaving the attach step to the check below. The returned root is
    // therefore always the layout's own top view, never the parent.
    View root = inflater.inflate(R.layout.activity_classified_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; a null parent with true fails here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must receive the layout's top view, because every lookup searches downward from rootView.
   */
  @NonNull
  public static ActivityClassifiedDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break, while
    // the success path returns from inside the block. Code after the block therefore runs only
    // when some view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both tvPrice and vpImage
      // were absent, id would hold R.id.tvPrice when the block exits, and the message would name
      // tvPrice only.
      id = R.id.appbar;
      // findChildViewById searches beneath rootView and returns null when no view with the id is
      // there. Its generic result takes the variable's type, so a view of another class under this
      // id fails with a ClassCastException at the assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btOpenMaps;
      Button btOpenMaps = ViewBindings.findChildViewById(rootView, id);
      if (btOpenMaps == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnInquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cvUpselling;
      CardView cvUpselling = ViewBindings.findChildViewById(rootView, id);
      if (cvUpselling == null) {
        break missingId;
      }

      id = R.id.errorDetail;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View errorDetail = ViewBindings.findChildViewById(rootView, id);
      if (errorDetail == null) {
        break missingId;
      }
      // Any exception thrown by CustomErrorDetailBinding.bind propagates out of this method
      // unchanged, before indicator and the views after it are checked.
      CustomErrorDetailBinding errorDetailBinding = CustomErrorDetailBinding.bind(errorDetail);

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivUser;
      BezelImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llContactBottom;
      LinearLayout llContactBottom = ViewBindings.findChildViewById(rootView, id);
      if (llContactBottom == null) {
        break missingId;
      }

      id = R.id.llUsername;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.mapView;
      DisplayMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pbDetail;
      ProgressWheel pbDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbDetail == null) {
        break missingId;
      }

      id = R.id.pbRelated;
      ProgressWheel pbRelated = ViewBindings.findChildViewById(rootView, id);
      if (pbRelated == null) {
        break missingId;
      }

      id = R.id.rlUserDataMap;
      A3FixedAspectRatioLayout rlUserDataMap = ViewBindings.findChildViewById(rootView, id);
      if (rlUserDataMap == null) {
        break missingId;
      }

      id = R.id.rvRelated;
      RecyclerView rvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvRelated == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCommercialUserIndicator;
      TextView tvCommercialUserIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialUserIndicator == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMore;
      TextView tvDescriptionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMore == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRelatedEmpty;
      TextView tvRelatedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedEmpty == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.vgContent;
      NestedScrollView vgContent = ViewBindings.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.vgDescription;
      LinearLayout vgDescription = ViewBindings.findChildViewById(rootView, id);
      if (vgDescription == null) {
        break missingId;
      }

      id = R.id.vgDetail;
      LinearLayout vgDetail = ViewBindings.findChildViewById(rootView, id);
      if (vgDetail == null) {
        break missingId;
      }

      id = R.id.vgImages;
      A3FixedAspectRatioLayout vgImages = ViewBindings.findChildViewById(rootView, id);
      if (vgImages == null) {
        break missingId;
      }

      id = R.id.vgRelated;
      LinearLayout vgRelated = ViewBindings.findChildViewById(rootView, id);
      if (vgRelated == null) {
        break missingId;
      }

      id = R.id.vgTop;
      LinearLayout vgTop = ViewBindings.findChildViewById(rootView, id);
      if (vgTop == null) {
        break missingId;
      }

      id = R.id.vgTranslation;
      TranslationLayout vgTranslation = ViewBindings.findChildViewById(rootView, id);
      if (vgTranslation == null) {
        break missingId;
      }

      // Last lookup; getting past its check means all 38 lookups, including the one for
      // errorDetail, found a view.
      id = R.id.vpImage;
      ViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. A root of any other class would
      // throw ClassCastException here, after every lookup has passed.
      return new ActivityClassifiedDetailBinding((LinearLayout) rootView, appbar, bannerView,
          btOpenMaps, btnCall, btnInquiry, collapsingToolbar, cvUpselling, errorDetailBinding,
          indicator, ivUser, llContactBottom, llUsername, mapView, pbDetail, pbRelated,
          rlUserDataMap, rvRelated, toolbar, tvCommercialUserIndicator, tvCreated, tvDescription,
          tvDescriptionMore, tvDistance, tvPrice, tvRelatedEmpty, tvReport, tvTitle, tvTop,
          tvUsername, tvVip, vgContent, vgDescription, vgDetail, vgImages, vgRelated, vgTop,
          vgTranslation, vpImage);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package-qualified form, such as com.zenlalia:id/tvPrice, so the message points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent fields.
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
