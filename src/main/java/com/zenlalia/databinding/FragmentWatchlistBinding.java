/*
 * Binds the fragment_watchlist layout, whose RelativeLayout root also serves as the rlMain field
 * and whose only looked-up child is the FrameLayout at vgLoadMoreProgress. inflate hands the new
 * view to bind; bind builds the holder once that child is found and otherwise throws with the
 * child's resource name.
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

import com.zenlalia.R;

public final class FragmentWatchlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final FrameLayout vgLoadMoreProgress;

  private FragmentWatchlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMain, @NonNull FrameLayout vgLoadMoreProgress) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.vgLoadMoreProgress = vgLoadMoreProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when vgLoadMoreProgress exists.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.vgLoadMoreProgress;
      FrameLayout vgLoadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (vgLoadMoreProgress == null) {
        break missingId;
      }

      return new FragmentWatchlistBinding((RelativeLayout) rootView, rlMain, vgLoadMoreProgress);
    }
    // Reached only when vgLoadMoreProgress is absent, as it is the one id that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
