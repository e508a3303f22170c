/*
 * Gives typed access to the layout_list screen. Its children are an app bar, a toolbar, a search
 * box, two floating action buttons, a distance text, a filter-values view, a load-more progress
 * frame and a missing-permission view, all under a RelativeLayout root. inflate creates the layout
 * and delegates to bind, which resolves each child once and throws on the first absent id.
 * vgListLayoutRoot is not looked up; it is the root itself, the same object getRoot returns.
 * ListEpoxyBinding uses the same arrangement but adds an Epoxy list and a swipe-refresh layout and
 * has no progress frame.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.FilterValuesView;
import com.zenlalia.gui.home.fragments.custom.MissingPermissionView;
import com.quinny898.library.persistentsearch.SearchBox;

public final class LayoutListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabSearchAgent;

  @NonNull
  public final SearchBox searchbox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final FilterValuesView vgFilterValues;

  /**
   * This field is the same object as rootView and getRoot(). It is assigned by a cast, not by a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout vgListLayoutRoot;

  @NonNull
  public final FrameLayout vgLoadMoreProgress;

  @NonNull
  public final MissingPermissionView vgMissingPermission;

  private LayoutListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fabSearchAgent,
      @NonNull SearchBox searchbox, @NonNull Toolbar toolbar, @NonNull TextView tvDistance,
      @NonNull FilterValuesView vgFilterValues, @NonNull RelativeLayout vgListLayoutRoot,
      @NonNull FrameLayout vgLoadMoreProgress, @NonNull MissingPermissionView vgMissingPermission) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fab = fab;
    this.fabSearchAgent = fabSearchAgent;
    this.searchbox = searchbox;
    this.toolbar = toolbar;
    this.tvDistance = tvDistance;
    this.vgFilterValues = vgFilterValues;
    this.vgListLayoutRoot = vgListLayoutRoot;
    this.vgLoadMoreProgress = vgLoadMoreProgress;
    this.vgMissingPermission = vgMissingPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps parent's layout params on the root without attaching it;
    // attaching, when requested, happens through addView so that bind always receives the root.
    View root = inflater.inflate(R.layout.layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in field order, and the first null ends the block with id still
    // pointing at it. For example, a layout that lacks both fab and toolbar is reported only for
    // fab.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      // This step has no lookup and no null check, because the root is reused. A root of another
      // type fails this cast with ClassCastException after the seven earlier children were found.
      RelativeLayout vgListLayoutRoot = (RelativeLayout) rootView;

      id = R.id.vgLoadMoreProgress;
      FrameLayout vgLoadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (vgLoadMoreProgress == null) {
        break missingId;
      }

      id = R.id.vgMissingPermission;
      MissingPermissionView vgMissingPermission = ViewBindings.findChildViewById(rootView, id);
      if (vgMissingPermission == null) {
        break missingId;
      }

      // Reached only when all nine looked-up children exist; the root is passed twice, once as
      // rootView and once as vgListLayoutRoot.
      return new LayoutListBinding((RelativeLayout) rootView, appbar, fab, fabSearchAgent, searchbox,
          toolbar, tvDistance, vgFilterValues, vgListLayoutRoot, vgLoadMoreProgress,
          vgMissingPermission);
    }
    // The stored id is turned into its resource name, such as one ending in
    // :id/vgMissingPermission, so the NullPointerException identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
