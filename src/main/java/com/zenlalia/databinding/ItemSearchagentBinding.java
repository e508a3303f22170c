/*
 * Holds the item_searchagent layout, a RelativeLayout root, through eight fields: an ImageView,
 * four TextViews and three LinearLayouts. inflate creates the view tree and calls bind, and bind
 * can also be called directly on a root obtained elsewhere. bind searches eight ids in a fixed
 * order and constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. The vgRoot field is a child found by id,
 * distinct from the root that getRoot() returns.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class ItemSearchagentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView tvAppNotification;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmailNotification;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgActive;

  @NonNull
  public final LinearLayout vgInactive;

  /**
   * This view is found by id under the root, so it is a different object from the RelativeLayout
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout vgRoot;

  private ItemSearchagentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOptions,
      @NonNull TextView tvAppNotification, @NonNull TextView tvDescription,
      @NonNull TextView tvEmailNotification, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgActive, @NonNull LinearLayout vgInactive,
      @NonNull LinearLayout vgRoot) {
    this.rootView = rootView;
    this.ivOptions = ivOptions;
    this.tvAppNotification = tvAppNotification;
    this.tvDescription = tvDescription;
    this.tvEmailNotification = tvEmailNotification;
    this.tvTitle = tvTitle;
    this.vgActive = vgActive;
    this.vgInactive = vgInactive;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchagentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchagentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the root is attached by addView below when
    // requested. That requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_searchagent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchagentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order is ivOptions, tvAppNotification, tvDescription, tvEmailNotification,
    // tvTitle, vgActive, vgInactive, vgRoot. Take a tree lacking both vgActive and vgRoot: the
    // first five lookups pass, id is set to R.id.vgActive, the break fires, and only vgActive
    // appears in the message.
    missingId: {
      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tvAppNotification;
      TextView tvAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNotification == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEmailNotification;
      TextView tvEmailNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotification == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgActive;
      // findChildViewById is generic, so assigning its result to a LinearLayout casts it. A view
      // with this id but of another type throws ClassCastException instead of reaching the null
      // check.
      LinearLayout vgActive = ViewBindings.findChildViewById(rootView, id);
      if (vgActive == null) {
        break missingId;
      }

      id = R.id.vgInactive;
      LinearLayout vgInactive = ViewBindings.findChildViewById(rootView, id);
      if (vgInactive == null) {
        break missingId;
      }

      id = R.id.vgRoot;
      LinearLayout vgRoot = ViewBindings.findChildViewById(rootView, id);
      if (vgRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ItemSearchagentBinding((RelativeLayout) rootView, ivOptions, tvAppNotification,
          tvDescription, tvEmailNotification, tvTitle, vgActive, vgInactive, vgRoot);
    }
    // id still holds the id of the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
