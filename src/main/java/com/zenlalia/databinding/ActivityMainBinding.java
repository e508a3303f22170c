/*
 * Binds the main screen layout, whose root is a HackyDrawerLayout. inflate loads the layout, and
 * bind fetches the container, llAll, navigationView and rlContainer views beneath the root,
 * throwing with the resource name of the first one not found. The root also serves as the public
 * drawerLayout field, so getRoot and drawerLayout return the same object.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.HackyDrawerLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final HackyDrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as the private rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final HackyDrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout llAll;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout rlContainer;

  private ActivityMainBinding(@NonNull HackyDrawerLayout rootView, @NonNull FrameLayout container,
      @NonNull HackyDrawerLayout drawerLayout, @NonNull FrameLayout llAll,
      @NonNull NavigationView navigationView, @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.llAll = llAll;
    this.navigationView = navigationView;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public HackyDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attach stays false so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // drawerLayout is the root itself, so it is cast instead of searched, because the lookup
      // helper inspects only descendants. This cast sits between lookups: a missing container is
      // reported before the root's type is checked, while a wrong root type fails before llAll is
      // looked up.
      HackyDrawerLayout drawerLayout = (HackyDrawerLayout) rootView;

      id = R.id.llAll;
      FrameLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as drawerLayout, both cast to
      // the same type.
      return new ActivityMainBinding((HackyDrawerLayout) rootView, container, drawerLayout, llAll,
          navigationView, rlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
