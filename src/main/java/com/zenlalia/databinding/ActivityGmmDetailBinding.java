/*
 * Binds the views of the activity_gmm_detail layout to typed, final fields so callers reach each
 * view without lookups of their own. Callers either use inflate, which inflates the layout
 * resource and hands the resulting tree to bind, or call bind directly on a tree that already
 * exists. bind looks up each required ID under the root in a fixed order, stops at the first one
 * it cannot find, and throws a NullPointerException naming that ID. Only when every lookup
 * succeeds does it call the private constructor, which stores each view once, and getRoot then
 * returns the LinearLayout that heads the tree.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import at.norvatix.views.A3FixedAspectRatioLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.banner.BannerView;
import com.zenlalia.gui.all.translation.TranslationLayout;
import com.nex3z.flowlayout.FlowLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import eu.syrelio.features.map.DisplayMapView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Holds one reference per required view of a single inflated tree. The constructor is private, so
 * instances come only from bind, and every field is set and non-null once an instance exists. The
 * fields are final, so a binding always points at the tree it was built from; a new inflation
 * needs a new binding.
 */
public final class ActivityGmmDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final Button btAuctionAction;

  @NonNull
  public final Button btOpenMaps;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView cvAuction;

  @NonNull
  public final CardView cvAwards;

  @NonNull
  public final CardView cvContactData;

  @NonNull
  public final CardView cvDealerData;

  @NonNull
  public final CardView cvDescription;

  @NonNull
  public final CardView cvEquipmentData;

  @NonNull
  public final CardView cvTechnicalData;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final CardView cvTransportData;

  /**
   * Unlike the other fields, this is a nested binding rather than a view: bind finds the included
   * view under R.id.errorLayout and passes it to CustomErrorDetailBinding.bind, so that layout's
   * inner views are reached through this object.
   */
  @NonNull
  public final CustomErrorDetailBinding errorLayout;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivAbAuction;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivDealerImage;

  @NonNull
  public final ImageView ivDealerWatchlist;

  @NonNull
  public final LinearLayout llContactBottom;

  @NonNull
  public final LinearLayout llContactData;

  @NonNull
  public final LinearLayout llDealerData;

  @NonNull
  public final LinearLayout llEquipmentData;

  @NonNull
  public final LinearLayout llTechnicalData;

  @NonNull
  public final LinearLayout llTransportData;

  @NonNull
  public final DisplayMapView mapView;

  @NonNull
  public final ProgressWheel pbDetail;

  @NonNull
  public final ProgressWheel pbRelated;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final A3FixedAspectRatioLayout rlDealerMap;

  @NonNull
  public final RecyclerView rvRelated;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuctionEnd;

  @NonNull
  public final TextView tvAuctionStart;

  @NonNull
  public final TextView tvAuctionStartPrice;

  @NonNull
  public final TextView tvAwardsTitle;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvDealerAddress;

  @NonNull
  public final TextView tvDealerHeader;

  @NonNull
  public final TextView tvDealerMail;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvDealerPhone;

  @NonNull
  public final TextView tvDealerPlace;

  @NonNull
  public final TextView tvDealerTitle;

  @NonNull
  public final TextView tvDealerWeb;

  @NonNull
  public final TextView tvDealerZip;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionMore;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEquipmentTitle;

  @NonNull
  public final TextView tvNoRating;

  @NonNull
  public final TextView tvOfferTop;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceFormer;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvRelatedEmpty;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShowTransport;

  @NonNull
  public final TextView tvSubheadDescription;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTechnicalDataTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransportTitle;

  @NonNull
  public final TextView tvVatOptions;

  @NonNull
  public final LinearLayout vgAwards;

  @NonNull
  public final FlowLayout vgAwardsList;

  @NonNull
  public final NestedScrollView vgContent;

  @NonNull
  public final LinearLayout vgDescription;

  @NonNull
  public final LinearLayout vgDetail;

  @NonNull
  public final A3FixedAspectRatioLayout vgImages;

  @NonNull
  public final CoordinatorLayout vgMainContent;

  @NonNull
  public final LinearLayout vgRatings;

  @NonNull
  public final LinearLayout vgRelated;

  @NonNull
  public final LinearLayout vgTop;

  @NonNull
  public final TranslationLayout vgTranslation;

  @NonNull
  public final ViewPager vpImage;

  private ActivityGmmDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BannerView bannerView, @NonNull Button btAuctionAction,
      @NonNull Button btOpenMaps, @NonNull Button btnCall, @NonNull Button btnInquiry,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CardView cvAuction,
      @NonNull CardView cvAwards, @NonNull CardView cvContactData, @NonNull CardView cvDealerData,
      @NonNull CardView cvDescription, @NonNull CardView cvEquipmentData,
      @NonNull CardView cvTechnicalData, @NonNull CardView cvTitle,
      @NonNull CardView cvTransportData, @NonNull CustomErrorDetailBinding errorLayout,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView ivAbAuction,
      @NonNull ImageView ivContact, @NonNull ImageView ivDealerImage,
      @NonNull ImageView ivDealerWatchlist, @NonNull LinearLayout llContactBottom,
      @NonNull LinearLayout llContactData, @NonNull LinearLayout llDealerData,
      @NonNull LinearLayout llEquipmentData, @NonNull LinearLayout llTechnicalData,
      @NonNull LinearLayout llTransportData, @NonNull DisplayMapView mapView,
      @NonNull ProgressWheel pbDetail, @NonNull ProgressWheel pbRelated,
      @NonNull RatingBar rating, @NonNull A3FixedAspectRatioLayout rlDealerMap,
      @NonNull RecyclerView rvRelated, @NonNull Toolbar toolbar, @NonNull TextView tvAuctionEnd,
      @NonNull TextView tvAuctionStart, @NonNull TextView tvAuctionStartPrice,
      @NonNull TextView tvAwardsTitle, @NonNull TextView tvContactEmail,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhone,
      @NonNull TextView tvContactTitle, @NonNull TextView tvDealerAddress,
      @NonNull TextView tvDealerHeader, @NonNull TextView tvDealerMail,
      @NonNull TextView tvDealerName, @NonNull TextView tvDealerPhone,
      @NonNull TextView tvDealerPlace, @NonNull TextView tvDealerTitle,
      @NonNull TextView tvDealerWeb, @NonNull TextView tvDealerZip, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionMore, @NonNull TextView tvDiscountPercent,
      @NonNull TextView tvDistance, @NonNull TextView tvEquipmentTitle,
      @NonNull TextView tvNoRating, @NonNull TextView tvOfferTop, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceFormer, @NonNull TextView tvRating, @NonNull TextView tvRatingCount,
      @NonNull TextView tvRelatedEmpty, @NonNull TextView tvReport,
      @NonNull TextView tvShowTransport, @NonNull TextView tvSubheadDescription,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTechnicalDataTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTransportTitle, @NonNull TextView tvVatOptions,
      @NonNull LinearLayout vgAwards, @NonNull FlowLayout vgAwardsList,
      @NonNull NestedScrollView vgContent, @NonNull LinearLayout vgDescription,
      @NonNull LinearLayout vgDetail, @NonNull A3FixedAspectRatioLayout vgImages,
      @NonNull CoordinatorLayout vgMainContent, @NonNull LinearLayout vgRatings,
      @NonNull LinearLayout vgRelated, @NonNull LinearLayout vgTop,
      @NonNull TranslationLayout vgTranslation, @NonNull ViewPager vpImage) {
    // The root is stored as given; bind has already cast it, so a root that is not a LinearLayout
    // fails there, before this constructor runs.
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.btAuctionAction = btAuctionAction;
    this.btOpenMaps = btOpenMaps;
    this.btnCall = btnCall;
    this.btnInquiry = btnInquiry;
    this.collapsingToolbar = collapsingToolbar;
    this.cvAuction = cvAuction;
    this.cvAwards = cvAwards;
    this.cvContactData = cvContactData;
    this.cvDealerData = cvDealerData;
    this.cvDescription = cvDescription;
    this.cvEquipmentData = cvEquipmentData;
    this.cvTechnicalData = cvTechnicalData;
    this.cvTitle = cvTitle;
    this.cvTransportData = cvTransportData;
    // Stores the nested binding, not the raw included view; the included layout's root is reached
    // through that binding.
    this.errorLayout = errorLayout;
    this.indicator = indicator;
    this.ivAbAuction = ivAbAuction;
    this.ivContact = ivContact;
    this.ivDealerImage = ivDealerImage;
    this.ivDealerWatchlist = ivDealerWatchlist;
    this.llContactBottom = llContactBottom;
    this.llContactData = llContactData;
    this.llDealerData = llDealerData;
    this.llEquipmentData = llEquipmentData;
    this.llTechnicalData = llTechnicalData;
    this.llTransportData = llTransportData;
    this.mapView = mapView;
    this.pbDetail = pbDetail;
    this.pbRelated = pbRelated;
    this.rating = rating;
    this.rlDealerMap = rlDealerMap;
    this.rvRelated = rvRelated;
    this.toolbar = toolbar;
    this.tvAuctionEnd = tvAuctionEnd;
    this.tvAuctionStart = tvAuctionStart;
    this.tvAuctionStartPrice = tvAuctionStartPrice;
    this.tvAwardsTitle = tvAwardsTitle;
    this.tvContactEmail = tvContactEmail;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvContactTitle = tvContactTitle;
    this.tvDealerAddress = tvDealerAddress;
    this.tvDealerHeader = tvDealerHeader;
    this.tvDealerMail = tvDealerMail;
    this.tvDealerName = tvDealerName;
    this.tvDealerPhone = tvDealerPhone;
    this.tvDealerPlace = tvDealerPlace;
    this.tvDealerTitle = tvDealerTitle;
    this.tvDealerWeb = tvDealerWeb;
    this.tvDealerZip = tvDealerZip;
    this.tvDescription = tvDescription;
    this.tvDescriptionMore = tvDescriptionMore;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvDistance = tvDistance;
    this.tvEquipmentTitle = tvEquipmentTitle;
    this.tvNoRating = tvNoRating;
    this.tvOfferTop = tvOfferTop;
    this.tvPrice = tvPrice;
    this.tvPriceFormer = tvPriceFormer;
    this.tvRating = tvRating;
    this.tvRatingCount = tvRatingCount;
    this.tvRelatedEmpty = tvRelatedEmpty;
    this.tvReport = tvReport;
    this.tvShowTransport = tvShowTransport;
    this.tvSubheadDescription = tvSubheadDescription;
    this.tvSubtitle = tvSubtitle;
    this.tvTechnicalDataTitle = tvTechnicalDataTitle;
    this.tvTitle = tvTitle;
    this.tvTransportTitle = tvTransportTitle;
    this.tvVatOptions = tvVatOptions;
    this.vgAwards = vgAwards;
    this.vgAwardsList = vgAwardsList;
    this.vgContent = vgContent;
    this.vgDescription = vgDescription;
    this.vgDetail = vgDetail;
    this.vgImages = vgImages;
    this.vgMainContent = vgMainContent;
    this.vgRatings = vgRatings;
    this.vgRelated = vgRelated;
    this.vgTop = vgTop;
    this.vgTranslation = vgTranslation;
    this.vpImage = vpImage;
  }

  /**
   * Satisfies ViewBinding by returning the same view that was handed to bind, or produced by
   * inflate, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent the inflater has nothing to build layout
   * parameters from, so the root's layout width and height attributes are not turned into
   * parent-specific params, and the view is returned detached.
   */
  @NonNull
  public static ActivityGmmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); because attachToParent is false, the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null because
   * it is dereferenced to add the root; a null parent with attachToParent true ends in a
   * NullPointerException.
   */
  @NonNull
  public static ActivityGmmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true. The inflater then uses parent
    // only to create matching layout parameters for the root and returns the inflated root itself
    // rather than the parent, which is the view bind needs. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_gmm_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, carrying the layout parameters set during
      // inflation.
      parent.addView(root);
    }
    // Binding happens after attachment, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a LinearLayout and contains every required
   * ID below it; it does no inflation and attaches nothing. Each lookup uses
   * ViewBindings.findChildViewById, which searches the root's children and their descendants but
   * not the root itself, so an ID placed on the root would count as missing.
   */
  @NonNull
  public static ActivityGmmDetailBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress; when a lookup fails, the break leaves this value
    // behind for the error message after the block.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with a plain break,
    // instead of repeating the throw after each check. Only the return at the end of the block
    // leaves the method normally.
    missingId: {
      // Lookups run in alphabetical order of ID name, and the first missing one ends the block. If
      // both appbar and vpImage were absent, only appbar would be reported.
      id = R.id.appbar;
      // findChildViewById is generic in its return type, so the cast to AppBarLayout happens at
      // this assignment. A view of another class under this ID throws ClassCastException here
      // rather than yielding null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // btAuctionAction and btOpenMaps use a bt prefix while btnCall and btnInquiry use btn.
      // Lookups are keyed by the exact ID names, so renaming an ID in the layout requires the
      // matching R.id reference here to change too.
      id = R.id.btAuctionAction;
      Button btAuctionAction = ViewBindings.findChildViewById(rootView, id);
      if (btAuctionAction == null) {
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

      // Visibility plays no part in the lookup, so a card that is gone or invisible still counts
      // as found; only its absence from the tree triggers the error.
      id = R.id.cvAuction;
      CardView cvAuction = ViewBindings.findChildViewById(rootView, id);
      if (cvAuction == null) {
        break missingId;
      }

      id = R.id.cvAwards;
      CardView cvAwards = ViewBindings.findChildViewById(rootView, id);
      if (cvAwards == null) {
        break missingId;
      }

      id = R.id.cvContactData;
      CardView cvContactData = ViewBindings.findChildViewById(rootView, id);
      if (cvContactData == null) {
        break missingId;
      }

      id = R.id.cvDealerData;
      CardView cvDealerData = ViewBindings.findChildViewById(rootView, id);
      if (cvDealerData == null) {
        break missingId;
      }

      id = R.id.cvDescription;
      CardView cvDescription = ViewBindings.findChildViewById(rootView, id);
      if (cvDescription == null) {
        break missingId;
      }

      id = R.id.cvEquipmentData;
      CardView cvEquipmentData = ViewBindings.findChildViewById(rootView, id);
      if (cvEquipmentData == null) {
        break missingId;
      }

      id = R.id.cvTechnicalData;
      CardView cvTechnicalData = ViewBindings.findChildViewById(rootView, id);
      if (cvTechnicalData == null) {
        break missingId;
      }

      id = R.id.cvTitle;
      CardView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.cvTransportData;
      CardView cvTransportData = ViewBindings.findChildViewById(rootView, id);
      if (cvTransportData == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View because only its presence is checked here;
      // its own children are resolved by CustomErrorDetailBinding.bind.
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Delegates to the nested binding right after the presence check, so any failure inside it
      // surfaces before any of the lookups after this one run.
      CustomErrorDetailBinding binding_errorLayout = CustomErrorDetailBinding.bind(errorLayout);

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivAbAuction;
      ImageView ivAbAuction = ViewBindings.findChildViewById(rootView, id);
      if (ivAbAuction == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivDealerImage;
      ImageView ivDealerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDealerImage == null) {
        break missingId;
      }

      id = R.id.ivDealerWatchlist;
      ImageView ivDealerWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (ivDealerWatchlist == null) {
        break missingId;
      }

      id = R.id.llContactBottom;
      LinearLayout llContactBottom = ViewBindings.findChildViewById(rootView, id);
      if (llContactBottom == null) {
        break missingId;
      }

      id = R.id.llContactData;
      LinearLayout llContactData = ViewBindings.findChildViewById(rootView, id);
      if (llContactData == null) {
        break missingId;
      }

      id = R.id.llDealerData;
      LinearLayout llDealerData = ViewBindings.findChildViewById(rootView, id);
      if (llDealerData == null) {
        break missingId;
      }

      id = R.id.llEquipmentData;
      LinearLayout llEquipmentData = ViewBindings.findChildViewById(rootView, id);
      if (llEquipmentData == null) {
        break missingId;
      }

      id = R.id.llTechnicalData;
      LinearLayout llTechnicalData = ViewBindings.findChildViewById(rootView, id);
      if (llTechnicalData == null) {
        break missingId;
      }

      id = R.id.llTransportData;
      LinearLayout llTransportData = ViewBindings.findChildViewById(rootView, id);
      if (llTransportData == null) {
        break missingId;
      }

      // Found like any other view; the lookup only locates the object and calls none of its own
      // methods.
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

      // Any subclass of RatingBar under this ID passes the cast at the assignment; a plain View or
      // another widget would throw ClassCastException.
      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // rlDealerMap and vgImages share the same layout class but are two separate IDs, each
      // checked on its own.
      id = R.id.rlDealerMap;
      A3FixedAspectRatioLayout rlDealerMap = ViewBindings.findChildViewById(rootView, id);
      if (rlDealerMap == null) {
        break missingId;
      }

      id = R.id.rvRelated;
      RecyclerView rvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvRelated == null) {
        break missingId;
      }

      // This is the AppCompat Toolbar, so a platform android.widget.Toolbar under this ID would
      // fail the cast at the assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAuctionEnd;
      TextView tvAuctionEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionEnd == null) {
        break missingId;
      }

      id = R.id.tvAuctionStart;
      TextView tvAuctionStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionStart == null) {
        break missingId;
      }

      id = R.id.tvAuctionStartPrice;
      TextView tvAuctionStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionStartPrice == null) {
        break missingId;
      }

      id = R.id.tvAwardsTitle;
      TextView tvAwardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardsTitle == null) {
        break missingId;
      }

      id = R.id.tvContactEmail;
      TextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvContactTitle;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvDealerAddress;
      TextView tvDealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerAddress == null) {
        break missingId;
      }

      id = R.id.tvDealerHeader;
      TextView tvDealerHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerHeader == null) {
        break missingId;
      }

      id = R.id.tvDealerMail;
      TextView tvDealerMail = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerMail == null) {
        break missingId;
      }

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tvDealerPhone;
      TextView tvDealerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerPhone == null) {
        break missingId;
      }

      id = R.id.tvDealerPlace;
      TextView tvDealerPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerPlace == null) {
        break missingId;
      }

      id = R.id.tvDealerTitle;
      TextView tvDealerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerTitle == null) {
        break missingId;
      }

      id = R.id.tvDealerWeb;
      TextView tvDealerWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerWeb == null) {
        break missingId;
      }

      id = R.id.tvDealerZip;
      TextView tvDealerZip = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerZip == null) {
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

      id = R.id.tvDiscountPercent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEquipmentTitle;
      TextView tvEquipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentTitle == null) {
        break missingId;
      }

      id = R.id.tvNoRating;
      TextView tvNoRating = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRating == null) {
        break missingId;
      }

      id = R.id.tvOfferTop;
      TextView tvOfferTop = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTop == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceFormer;
      TextView tvPriceFormer = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFormer == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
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

      id = R.id.tvShowTransport;
      TextView tvShowTransport = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTransport == null) {
        break missingId;
      }

      id = R.id.tvSubheadDescription;
      TextView tvSubheadDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubheadDescription == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTechnicalDataTitle;
      TextView tvTechnicalDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalDataTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransportTitle;
      TextView tvTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportTitle == null) {
        break missingId;
      }

      id = R.id.tvVatOptions;
      TextView tvVatOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvVatOptions == null) {
        break missingId;
      }

      // vgAwards and vgAwardsList are distinct IDs, each searched from the root. This code does
      // not require one to be nested inside the other.
      id = R.id.vgAwards;
      LinearLayout vgAwards = ViewBindings.findChildViewById(rootView, id);
      if (vgAwards == null) {
        break missingId;
      }

      id = R.id.vgAwardsList;
      FlowLayout vgAwardsList = ViewBindings.findChildViewById(rootView, id);
      if (vgAwardsList == null) {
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

      // This CoordinatorLayout is looked up as a descendant, not used as the root; the root passed
      // to bind must still be a LinearLayout.
      id = R.id.vgMainContent;
      CoordinatorLayout vgMainContent = ViewBindings.findChildViewById(rootView, id);
      if (vgMainContent == null) {
        break missingId;
      }

      id = R.id.vgRatings;
      LinearLayout vgRatings = ViewBindings.findChildViewById(rootView, id);
      if (vgRatings == null) {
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

      // The last required lookup. Getting past this check means every ID above was found, so all
      // locals passed to the constructor are non-null.
      id = R.id.vpImage;
      ViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked until here: a root of another class passes every
      // lookup and then throws ClassCastException at this line instead of the missing-ID error.
      // Arguments follow the constructor's parameter order exactly, with binding_errorLayout
      // passed in place of the raw errorLayout view.
      return new ActivityGmmDetailBinding((LinearLayout) rootView, appbar, bannerView,
          btAuctionAction, btOpenMaps, btnCall, btnInquiry, collapsingToolbar, cvAuction, cvAwards,
          cvContactData, cvDealerData, cvDescription, cvEquipmentData, cvTechnicalData, cvTitle,
          cvTransportData, binding_errorLayout, indicator, ivAbAuction, ivContact, ivDealerImage,
          ivDealerWatchlist, llContactBottom, llContactData, llDealerData, llEquipmentData,
          llTechnicalData, llTransportData, mapView, pbDetail, pbRelated, rating, rlDealerMap,
          rvRelated, toolbar, tvAuctionEnd, tvAuctionStart, tvAuctionStartPrice, tvAwardsTitle,
          tvContactEmail, tvContactName, tvContactPhone, tvContactTitle, tvDealerAddress,
          tvDealerHeader, tvDealerMail, tvDealerName, tvDealerPhone, tvDealerPlace, tvDealerTitle,
          tvDealerWeb, tvDealerZip, tvDescription, tvDescriptionMore, tvDiscountPercent, tvDistance,
          tvEquipmentTitle, tvNoRating, tvOfferTop, tvPrice, tvPriceFormer, tvRating, tvRatingCount,
          tvRelatedEmpty, tvReport, tvShowTransport, tvSubheadDescription, tvSubtitle,
          tvTechnicalDataTitle, tvTitle, tvTransportTitle, tvVatOptions, vgAwards, vgAwardsList,
          vgContent, vgDescription, vgDetail, vgImages, vgMainContent, vgRatings, vgRelated, vgTop,
          vgTranslation, vpImage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry, so a layout lacking tvPrice yields a message ending in :id/tvPrice. If the
    // ID had no name in the resources, getResourceName would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind. No partial
    // binding can be recovered, because none of the views already found are kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
