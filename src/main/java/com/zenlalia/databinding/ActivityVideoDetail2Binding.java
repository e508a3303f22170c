/*
 * Binds the views of the activity_video_detail2 layout, whose root is a FrameLayout, to twenty
 * typed final fields so callers can reach them without lookups of their own. Callers either use
 * one of the inflate overloads, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up each required id under the root in a fixed order. It builds the
 * object only when all twenty views are present; otherwise it throws a NullPointerException that
 * names the first absent id. The fields are set once by the private constructor, so an instance
 * keeps the references it found at bind time.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.LollipopFixWebView;
import com.zenlalia.gui.all.custom.banner.BannerView;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ActivityVideoDetail2Binding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts its argument to FrameLayout only in
   * the final return, so a root of another class fails with a ClassCastException after all lookups
   * have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final Button btOpenInYoutube;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final FrameLayout cvDetails;

  @NonNull
  public final FrameLayout cvRelatedVideos;

  @NonNull
  public final View divTitle;

  @NonNull
  public final A3FixedAspectRatioLayout flVideo;

  @NonNull
  public final RecyclerView listRelatedVideos;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llRelated;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final ProgressWheel progressRelated;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoRelatedItems;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NestedScrollView vgContent;

  @NonNull
  public final LollipopFixWebView webView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned a view; the argument order must match the call in bind, since several neighbours
   * share a type and a swap would still compile.
   */
  private ActivityVideoDetail2Binding(@NonNull FrameLayout rootView, @NonNull BannerView bannerView,
      @NonNull Button btOpenInYoutube, @NonNull FrameLayout customViewContainer,
      @NonNull FrameLayout cvDetails, @NonNull FrameLayout cvRelatedVideos, @NonNull View divTitle,
      @NonNull A3FixedAspectRatioLayout flVideo, @NonNull RecyclerView listRelatedVideos,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llRelated, @NonNull ProgressWheel progress,
      @NonNull ProgressWheel progressRelated, @NonNull Toolbar toolbar,
      @NonNull TextView tvCategory, @NonNull TextView tvDescription,
      @NonNull TextView tvNoRelatedItems, @NonNull TextView tvTitle,
      @NonNull NestedScrollView vgContent, @NonNull LollipopFixWebView webView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btOpenInYoutube = btOpenInYoutube;
    this.customViewContainer = customViewContainer;
    this.cvDetails = cvDetails;
    this.cvRelatedVideos = cvRelatedVideos;
    this.divTitle = divTitle;
    this.flVideo = flVideo;
    this.listRelatedVideos = listRelatedVideos;
    this.llContent = llContent;
    this.llDetails = llDetails;
    this.llRelated = llRelated;
    this.progress = progress;
    this.progressRelated = progressRelated;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvNoRelatedItems = tvNoRelatedItems;
    this.tvTitle = tvTitle;
    this.vgContent = vgContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
   * and the view is left unattached.
   */
  @NonNull
  public static ActivityVideoDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build LayoutParams for the root from
    // its layout_ attributes, but leaves the adding to the explicit addView below; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetail2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the earliest one here is
      // reported: with both toolbar and webView missing, the exception names toolbar.
      id = R.id.bannerView;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and its result type comes from the assigned variable, so a view of another
      // class under this id fails with a ClassCastException at this assignment.
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btOpenInYoutube;
      Button btOpenInYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btOpenInYoutube == null) {
        break missingId;
      }

      id = R.id.customViewContainer;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.cvDetails;
      FrameLayout cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.cvRelatedVideos;
      FrameLayout cvRelatedVideos = ViewBindings.findChildViewById(rootView, id);
      if (cvRelatedVideos == null) {
        break missingId;
      }

      id = R.id.divTitle;
      View divTitle = ViewBindings.findChildViewById(rootView, id);
      if (divTitle == null) {
        break missingId;
      }

      id = R.id.flVideo;
      A3FixedAspectRatioLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.listRelatedVideos;
      RecyclerView listRelatedVideos = ViewBindings.findChildViewById(rootView, id);
      if (listRelatedVideos == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llRelated;
      LinearLayout llRelated = ViewBindings.findChildViewById(rootView, id);
      if (llRelated == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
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

      id = R.id.webView;
      LollipopFixWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view, so every field of the new object is
      // non-null and callers need no null checks.
      return new ActivityVideoDetail2Binding((FrameLayout) rootView, bannerView, btOpenInYoutube,
          customViewContainer, cvDetails, cvRelatedVideos, divTitle, flVideo, listRelatedVideos,
          llContent, llDetails, llRelated, progress, progressRelated, toolbar, tvCategory,
          tvDescription, tvNoRelatedItems, tvTitle, vgContent, webView);
    }
    // id still holds the value set just before the failed lookup; getResourceName renders it as
    // package:id/entry, for example ending in id/webView, and concat appends that to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
