/*
 * Binds the include_list_content layout, which has a SwipeRefreshLayout root around a RecyclerView
 * listData, a RelativeLayout llContent, a ProgressWheel progressList, a TextView tvEmpty and a
 * RelativeLayout vgEmpty. Both inflate methods end in bind, which resolves the five child ids in
 * field order and also stores the root as swipeRefresh. A missing child stops bind with that
 * child's resource name, so callers receive a holder only when every child was found.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class IncludeListContentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView listData;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final ProgressWheel progressList;

  /**
   * Same object as the root; it is not looked up by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RelativeLayout vgEmpty;

  private IncludeListContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView listData, @NonNull RelativeLayout llContent,
      @NonNull ProgressWheel progressList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmpty, @NonNull RelativeLayout vgEmpty) {
    this.rootView = rootView;
    this.listData = listData;
    this.llContent = llContent;
    this.progressList = progressList;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
    this.vgEmpty = vgEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; addView then adds the root, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listData;
      RecyclerView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.llContent;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progressList;
      ProgressWheel progressList = ViewBindings.findChildViewById(rootView, id);
      if (progressList == null) {
        break missingId;
      }

      // The cast sits between the lookups: a missing listData, llContent or progressList is
      // reported first, while a non-SwipeRefreshLayout root throws ClassCastException before
      // tvEmpty and vgEmpty are checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Example: a layout with every child but vgEmpty passes the cast and the first four lookups,
      // then leaves the block with id set to R.id.vgEmpty.
      id = R.id.vgEmpty;
      RelativeLayout vgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vgEmpty == null) {
        break missingId;
      }

      return new IncludeListContentBinding((SwipeRefreshLayout) rootView, listData, llContent,
          progressList, swipeRefresh, tvEmpty, vgEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
