/*
 * Binds the layout of a list screen: a RecyclerView, a progress wheel, a swipe-refresh container
 * and an empty-state group under a toolbar. inflate loads the layout, and bind looks up eight of
 * the nine views in field order, throwing with the resource name of the first one absent. The
 * ninth, rlContainer, is the root itself and is reached by cast, so rlContainer and getRoot return
 * the same RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ActivityMyClassifiedsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listData;

  @NonNull
  public final FrameLayout llAll;

  /**
   * The view under this id must be a RelativeLayout, since the lookup result is assigned to that
   * type.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final ProgressWheel progressList;

  /**
   * Same object as the private rootView; bind casts the root into it instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RelativeLayout vgEmpty;

  private ActivityMyClassifiedsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listData, @NonNull FrameLayout llAll,
      @NonNull RelativeLayout llContent, @NonNull ProgressWheel progressList,
      @NonNull RelativeLayout rlContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty, @NonNull RelativeLayout vgEmpty) {
    this.rootView = rootView;
    this.listData = listData;
    this.llAll = llAll;
    this.llContent = llContent;
    this.progressList = progressList;
    this.rlContainer = rlContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.vgEmpty = vgEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyClassifiedsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClassifiedsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root rather than parent; attachment,
    // when requested, is done by addView.
    View root = inflater.inflate(R.layout.activity_my_classifieds_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyClassifiedsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // id always holds the id tried last. If tvEmpty is absent, for example, the message names
    // tvEmpty even though listData through toolbar were all found.
    missingId: {
      id = R.id.listData;
      RecyclerView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.llAll;
      FrameLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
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

      // findChildViewById looks only below rootView and so cannot find the root; rlContainer is
      // the root cast instead. If listData, llAll, llContent or progressList is missing, that
      // error is reported before the root's type is ever checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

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

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.vgEmpty;
      RelativeLayout vgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vgEmpty == null) {
        break missingId;
      }

      // rootView goes in twice, as the private root and as rlContainer, so both casts must succeed
      // on the same object.
      return new ActivityMyClassifiedsListBinding((RelativeLayout) rootView, listData, llAll,
          llContent, progressList, rlContainer, swipeRefresh, toolbar, tvEmpty, vgEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
