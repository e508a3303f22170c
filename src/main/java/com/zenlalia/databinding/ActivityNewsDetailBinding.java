/*
 * Binds the news detail layout, whose root is a CoordinatorLayout, and exposes its app bar,
 * toolbar, title, progress wheel, error container and web view as typed fields. inflate builds the
 * tree from R.layout.activity_news_detail and passes it to bind. bind finds all six children or
 * throws at the first missing one.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.NestedWebView;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Unlike the other bindings here, this one's root is a CoordinatorLayout, so getRoot returns that
 * type and bind casts to it.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressWheel progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vgError;

  /**
   * A NestedWebView taken from the layout by id. bind fails with a ClassCastException if a view
   * with this id has another class.
   */
  @NonNull
  public final NestedWebView web;

  private ActivityNewsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ProgressWheel progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull FrameLayout vgError, @NonNull NestedWebView web) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vgError = vgError;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's own root. When
    // attachToParent is true, parent is required for the addView call below.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the six ids in order, searching only below rootView. A null result breaks out of the
   * block with id set to the view that was not found.
   */
  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgError;
      FrameLayout vgError = ViewBindings.findChildViewById(rootView, id);
      if (vgError == null) {
        break missingId;
      }

      id = R.id.web;
      NestedWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The inflated root must be a CoordinatorLayout, or
      // this cast fails.
      return new ActivityNewsDetailBinding((CoordinatorLayout) rootView, appbar, progressBar,
          toolbar, tvTitle, vgError, web);
    }
    // Resolves the failing id to its resource name, so the NullPointerException identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
