/*
 * Wraps the inflated activity_public_user_profile layout, whose root must be a CoordinatorLayout,
 * in typed final fields. Both inflate overloads inflate that layout and call bind. bind resolves
 * ten descendants by id and throws, naming the first one missing; otherwise it calls the private
 * constructor, so every instance carries all its views.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;

public final class ActivityPublicUserProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared with the material components FloatingActionButton type. The view under fabShare must
   * be that class, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final ImageView ivUserBackground;

  @NonNull
  public final RecyclerView listClassifieds;

  /**
   * Looked up under main_appbar rather than an id matching the field name, so a missing-view
   * message shows that underscored resource name; mainCollapsing likewise uses main_collapsing.
   */
  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final BezelImageView profileIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClassifiedsCount;

  @NonNull
  public final TextView tvCommercialUserIndicator;

  @NonNull
  public final TextView tvCurrentClassifiedsCount;

  /**
   * Plain assignment; bind supplies every argument only after its null checks.
   */
  private ActivityPublicUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabShare, @NonNull ImageView ivUserBackground,
      @NonNull RecyclerView listClassifieds, @NonNull AppBarLayout mainAppbar,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull BezelImageView profileIcon,
      @NonNull Toolbar toolbar, @NonNull TextView tvClassifiedsCount,
      @NonNull TextView tvCommercialUserIndicator, @NonNull TextView tvCurrentClassifiedsCount) {
    this.rootView = rootView;
    this.fabShare = fabShare;
    this.ivUserBackground = ivUserBackground;
    this.listClassifieds = listClassifieds;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.profileIcon = profileIcon;
    this.toolbar = toolbar;
    this.tvClassifiedsCount = tvClassifiedsCount;
    this.tvCommercialUserIndicator = tvCommercialUserIndicator;
    this.tvCurrentClassifiedsCount = tvCurrentClassifiedsCount;
  }

  /**
   * Returns the root narrowed to CoordinatorLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the attach step uses it
   * unchecked.
   */
  @NonNull
  public static ActivityPublicUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_public_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried from fabShare through tvCurrentClassifiedsCount. With ivUserBackground and
    // toolbar both absent, only ivUserBackground is reported.
    missingId: {
      id = R.id.fabShare;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.ivUserBackground;
      ImageView ivUserBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBackground == null) {
        break missingId;
      }

      id = R.id.listClassifieds;
      RecyclerView listClassifieds = ViewBindings.findChildViewById(rootView, id);
      if (listClassifieds == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      BezelImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClassifiedsCount;
      TextView tvClassifiedsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifiedsCount == null) {
        break missingId;
      }

      id = R.id.tvCommercialUserIndicator;
      TextView tvCommercialUserIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialUserIndicator == null) {
        break missingId;
      }

      id = R.id.tvCurrentClassifiedsCount;
      TextView tvCurrentClassifiedsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentClassifiedsCount == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after all ten lookups, so a root of another class that
      // holds every id fails here with ClassCastException.
      return new ActivityPublicUserProfileBinding((CoordinatorLayout) rootView, fabShare,
          ivUserBackground, listClassifieds, mainAppbar, mainCollapsing, profileIcon, toolbar,
          tvClassifiedsCount, tvCommercialUserIndicator, tvCurrentClassifiedsCount);
    }
    // Reached only by a break, with id set to the failed lookup. getResourceName gives its
    // package:type/entry form, for example the main_appbar entry when mainAppbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
