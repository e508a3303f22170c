/*
 * Wraps the inflated activity_photo_detail_old layout in typed, final view fields. The inflate
 * overloads build the tree from that layout and pass its root to bind. bind resolves twenty-four
 * descendants by id, in the order written, and throws at the first that is absent, naming it.
 * Nothing else reaches the private constructor, so any instance has every field non-null. The root
 * is never searched for by id: it is cast to FrameLayout as the last step and kept as the value
 * getRoot returns.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.norvatix.views.A3FixedAspectRatioLayout;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;
import com.zenlalia.gui.all.custom.PicassoImageView;
import com.zenlalia.gui.all.custom.banner.BannerView;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ActivityPhotoDetailOldBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view; bind requires it to be a FrameLayout, and it is
   * reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First view bind checks, so a layout lacking it always reports appbar, whatever else is
   * missing.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout cvDetails;

  @NonNull
  public final FrameLayout cvRelatedPhotos;

  @NonNull
  public final FloatingActionButton fabVote;

  @NonNull
  public final PicassoImageView ivItemImage;

  @NonNull
  public final RecyclerView listRelated;

  @NonNull
  public final LinearLayout llPrices;

  @NonNull
  public final LinearLayout llUserData;

  @NonNull
  public final BezelImageView profileIcon;

  @NonNull
  public final ProgressWheel progressDetail;

  @NonNull
  public final ProgressWheel progressRelated;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoRelatedItems;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVoteCount;

  @NonNull
  public final NestedScrollView vgContent;

  @NonNull
  public final FrameLayout vgEmptyHeader;

  /**
   * The lookup in bind returns this exact type. A view carrying this id but of another class fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final A3FixedAspectRatioLayout vgImages;

  @NonNull
  public final LinearLayout vgReport;

  /**
   * Stores each reference as given; bind is the only caller and passes them after every null
   * check.
   */
  private ActivityPhotoDetailOldBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BannerView bannerView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout cvDetails,
      @NonNull FrameLayout cvRelatedPhotos, @NonNull FloatingActionButton fabVote,
      @NonNull PicassoImageView ivItemImage, @NonNull RecyclerView listRelated,
      @NonNull LinearLayout llPrices, @NonNull LinearLayout llUserData,
      @NonNull BezelImageView profileIcon, @NonNull ProgressWheel progressDetail,
      @NonNull ProgressWheel progressRelated, @NonNull Toolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TextView tvNoRelatedItems, @NonNull TextView tvReportTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername, @NonNull TextView tvVoteCount,
      @NonNull NestedScrollView vgContent, @NonNull FrameLayout vgEmptyHeader,
      @NonNull A3FixedAspectRatioLayout vgImages, @NonNull LinearLayout vgReport) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.collapsingToolbar = collapsingToolbar;
    this.cvDetails = cvDetails;
    this.cvRelatedPhotos = cvRelatedPhotos;
    this.fabVote = fabVote;
    this.ivItemImage = ivItemImage;
    this.listRelated = listRelated;
    this.llPrices = llPrices;
    this.llUserData = llUserData;
    this.profileIcon = profileIcon;
    this.progressDetail = progressDetail;
    this.progressRelated = progressRelated;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvNoRelatedItems = tvNoRelatedItems;
    this.tvReportTitle = tvReportTitle;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.tvVoteCount = tvVoteCount;
    this.vgContent = vgContent;
    this.vgEmptyHeader = vgEmptyHeader;
    this.vgImages = vgImages;
    this.vgReport = vgReport;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root is neither attached nor given a container's
   * layout params.
   */
  @NonNull
  public static ActivityPhotoDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because the attach step
   * calls parent.addView without a check.
   */
  @NonNull
  public static ActivityPhotoDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent while still returning the root itself, which bind needs; attaching is then done
    // explicitly.
    View root = inflater.inflate(R.layout.activity_photo_detail_old, parent, false);
    if (attachToParent) {
      // Adds the root before bind runs. If a required view is missing, the root stays in parent
      // even though the exception leaves the caller with no binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the required ids, for example the content view an
   * activity set itself.
   */
  @NonNull
  public static ActivityPhotoDetailOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With both tvUsername and vgReport absent, the message names tvUsername because it is tried
    // first. The order changes which id is reported, not whether binding fails.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cvDetails;
      FrameLayout cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.cvRelatedPhotos;
      FrameLayout cvRelatedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cvRelatedPhotos == null) {
        break missingId;
      }

      id = R.id.fabVote;
      FloatingActionButton fabVote = ViewBindings.findChildViewById(rootView, id);
      if (fabVote == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      PicassoImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.listRelated;
      RecyclerView listRelated = ViewBindings.findChildViewById(rootView, id);
      if (listRelated == null) {
        break missingId;
      }

      id = R.id.llPrices;
      LinearLayout llPrices = ViewBindings.findChildViewById(rootView, id);
      if (llPrices == null) {
        break missingId;
      }

      id = R.id.llUserData;
      LinearLayout llUserData = ViewBindings.findChildViewById(rootView, id);
      if (llUserData == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      BezelImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.progressDetail;
      ProgressWheel progressDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressDetail == null) {
        break missingId;
      }

      id = R.id.progressRelated;
      ProgressWheel progressRelated = ViewBindings.findChildViewById(rootView, id);
      if (progressRelated == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNoRelatedItems;
      TextView tvNoRelatedItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRelatedItems == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvVoteCount;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      id = R.id.vgContent;
      NestedScrollView vgContent = ViewBindings.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.vgEmptyHeader;
      FrameLayout vgEmptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (vgEmptyHeader == null) {
        break missingId;
      }

      id = R.id.vgImages;
      // The declared type of the local makes the generic lookup's result be cast on return. A view
      // with this id but another class throws ClassCastException before the null check.
      A3FixedAspectRatioLayout vgImages = ViewBindings.findChildViewById(rootView, id);
      if (vgImages == null) {
        break missingId;
      }

      id = R.id.vgReport;
      LinearLayout vgReport = ViewBindings.findChildViewById(rootView, id);
      if (vgReport == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-four lookups pass. A non-FrameLayout root holding
      // every id fails here with ClassCastException, while one lacking any id reports the missing
      // view first.
      return new ActivityPhotoDetailOldBinding((FrameLayout) rootView, appbar, bannerView,
          collapsingToolbar, cvDetails, cvRelatedPhotos, fabVote, ivItemImage, listRelated,
          llPrices, llUserData, profileIcon, progressDetail, progressRelated, toolbar, tvDescription,
          tvNoRelatedItems, tvReportTitle, tvTitle, tvUsername, tvVoteCount, vgContent,
          vgEmptyHeader, vgImages, vgReport);
    }
    // Only reached through a break, when id holds the failing lookup's id; getResourceName renders
    // it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the failure at bind or inflate time, so later code can rely on every field being
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
