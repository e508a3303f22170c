/*
 * Wraps the inflated activity_photo_detail layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up seventeen descendants by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. Only bind calls the private
 * constructor, so every instance holds all its views non-null. The root itself must be a
 * SwipeRefreshLayout, and it is stored twice: as the object getRoot returns and as the
 * swipeRefresh field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ActivityPhotoDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the same object as swipeRefresh, exposed through getRoot rather
   * than as a public field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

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
  public final ProgressWheel progressDetail;

  @NonNull
  public final ProgressWheel progressRelated;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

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
  public final NestedScrollView vgContent;

  @NonNull
  public final FrameLayout vgEmptyHeader;

  @NonNull
  public final FrameLayout vgImage;

  @NonNull
  public final LinearLayout vgReport;

  /**
   * Found by id among the root's descendants, so it is a different view from the
   * SwipeRefreshLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout vgRoot;

  /**
   * Only stores references. It is private because every argument must already have passed bind's
   * null checks, and the constructor checks nothing itself.
   */
  private ActivityPhotoDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout cvDetails, @NonNull FrameLayout cvRelatedPhotos,
      @NonNull FloatingActionButton fabVote, @NonNull PicassoImageView ivItemImage,
      @NonNull RecyclerView listRelated, @NonNull ProgressWheel progressDetail,
      @NonNull ProgressWheel progressRelated, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvNoRelatedItems,
      @NonNull TextView tvReportTitle, @NonNull TextView tvTitle, @NonNull NestedScrollView vgContent,
      @NonNull FrameLayout vgEmptyHeader, @NonNull FrameLayout vgImage,
      @NonNull LinearLayout vgReport, @NonNull FrameLayout vgRoot) {
    this.rootView = rootView;
    this.cvDetails = cvDetails;
    this.cvRelatedPhotos = cvRelatedPhotos;
    this.fabVote = fabVote;
    this.ivItemImage = ivItemImage;
    this.listRelated = listRelated;
    this.progressDetail = progressDetail;
    this.progressRelated = progressRelated;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvNoRelatedItems = tvNoRelatedItems;
    this.tvReportTitle = tvReportTitle;
    this.tvTitle = tvTitle;
    this.vgContent = vgContent;
    this.vgEmptyHeader = vgEmptyHeader;
    this.vgImage = vgImage;
    this.vgReport = vgReport;
    this.vgRoot = vgRoot;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, the type bind cast the root to, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root and returns the root itself, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a layout missing a required view still ends up added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, such as an activity's own content view, and checks it
   * against the required ids.
   */
  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order written: if both cvDetails and toolbar are absent, only cvDetails is
    // reported because it is tried first.
    missingId: {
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

      // The cast comes after seven lookups. A root that is not a SwipeRefreshLayout therefore
      // fails with ClassCastException only when those seven views exist; otherwise the
      // missing-view error is thrown first.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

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

      id = R.id.vgImage;
      FrameLayout vgImage = ViewBindings.findChildViewById(rootView, id);
      if (vgImage == null) {
        break missingId;
      }

      id = R.id.vgReport;
      LinearLayout vgReport = ViewBindings.findChildViewById(rootView, id);
      if (vgReport == null) {
        break missingId;
      }

      id = R.id.vgRoot;
      FrameLayout vgRoot = ViewBindings.findChildViewById(rootView, id);
      if (vgRoot == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root is cast again for the private
      // rootView field.
      return new ActivityPhotoDetailBinding((SwipeRefreshLayout) rootView, cvDetails,
          cvRelatedPhotos, fabVote, ivItemImage, listRelated, progressDetail, progressRelated,
          swipeRefresh, toolbar, tvDescription, tvNoRelatedItems, tvReportTitle, tvTitle,
          vgContent, vgEmptyHeader, vgImage, vgReport, vgRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the failure at bind or inflate time, so later code can use the non-null fields
    // without its own checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
