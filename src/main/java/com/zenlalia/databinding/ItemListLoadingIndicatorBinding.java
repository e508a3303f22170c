/*
 * Holds the item_list_loading_indicator root, a FrameLayout, together with its single
 * ProgressWheel child. inflate creates the root and bind finds the ProgressWheel by id. If the
 * ProgressWheel is absent, bind throws a NullPointerException naming that id instead of returning.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ItemListLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressWheel progressList;

  private ItemListLoadingIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressWheel progressList) {
    this.rootView = rootView;
    this.progressList = progressList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the root comes back unattached. parent is required when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_list_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLoadingIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressList;
      // Only the descendants of rootView are searched. A view with this id that is not a
      // ProgressWheel throws ClassCastException on assignment.
      ProgressWheel progressList = ViewBindings.findChildViewById(rootView, id);
      if (progressList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new ItemListLoadingIndicatorBinding((FrameLayout) rootView, progressList);
    }
    // With only one lookup, id here is always R.id.progressList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
