/*
 * Binds the list_epoxy screen layout to typed fields under its RelativeLayout root. The fields
 * cover an app bar, a toolbar, a search box, two floating action buttons, an Epoxy recycler list,
 * a swipe-refresh layout, a distance text, a filter-values view and a missing-permission view.
 * inflate creates the layout and passes it to bind, which finds each child once in field order and
 * throws naming the first one it cannot find. vgListLayoutRoot is the root itself, not a looked-up
 * child, so it and getRoot() return the same object. Apart from the list and swipe-refresh views,
 * and having no load-more progress frame, the field set matches LayoutListBinding.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.FilterValuesView;
import com.zenlalia.gui.home.fragments.custom.MissingPermissionView;
import com.quinny898.library.persistentsearch.SearchBox;

public final class ListEpoxyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabSearchAgent;

  @NonNull
  public final SearchBox searchbox;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final FilterValuesView vgFilterValues;

  /**
   * This field is the same RelativeLayout as rootView. Code that changes it, for example its
   * visibility or padding, affects the whole screen rather than one child.
   */
  @NonNull
  public final RelativeLayout vgListLayoutRoot;

  @NonNull
  public final MissingPermissionView vgMissingPermission;

  private ListEpoxyBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull FloatingActionButton fab,
      @NonNull FloatingActionButton fabSearchAgent, @NonNull SearchBox searchbox,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvDistance, @NonNull FilterValuesView vgFilterValues,
      @NonNull RelativeLayout vgListLayoutRoot, @NonNull MissingPermissionView vgMissingPermission) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.epoxyList = epoxyList;
    this.fab = fab;
    this.fabSearchAgent = fabSearchAgent;
    this.searchbox = searchbox;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvDistance = tvDistance;
    this.vgFilterValues = vgFilterValues;
    this.vgListLayoutRoot = vgListLayoutRoot;
    this.vgMissingPermission = vgMissingPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEpoxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEpoxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that layout params come from parent while the attach
    // decision stays with the caller; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_epoxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEpoxyBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so the break carries out the id of the first missing
    // view. If epoxyList and swipeRefresh are both absent, only epoxyList is reported, since its
    // lookup comes first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.epoxyList;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabSearchAgent;
      FloatingActionButton fabSearchAgent = ViewBindings.findChildViewById(rootView, id);
      if (fabSearchAgent == null) {
        break missingId;
      }

      id = R.id.searchbox;
      SearchBox searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.vgFilterValues;
      FilterValuesView vgFilterValues = ViewBindings.findChildViewById(rootView, id);
      if (vgFilterValues == null) {
        break missingId;
      }

      // This step performs no lookup, so it can never cause the missing-view error. A root that is
      // not a RelativeLayout throws ClassCastException here, after the nine children before it
      // were found.
      RelativeLayout vgListLayoutRoot = (RelativeLayout) rootView;

      id = R.id.vgMissingPermission;
      MissingPermissionView vgMissingPermission = ViewBindings.findChildViewById(rootView, id);
      if (vgMissingPermission == null) {
        break missingId;
      }

      // Reached only after all ten looked-up children exist. The same root object fills both the
      // rootView and the vgListLayoutRoot arguments.
      return new ListEpoxyBinding((RelativeLayout) rootView, appbar, epoxyList, fab, fabSearchAgent,
          searchbox, swipeRefresh, toolbar, tvDistance, vgFilterValues, vgListLayoutRoot,
          vgMissingPermission);
    }
    // Converts the failing integer id to its package:type/entry resource name, such as one ending
    // in :id/swipeRefresh, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
