/*
 * Wraps the custom_filter_values_view layout in typed references to a close button and two text
 * views, a count and a selected category. The root LinearLayout doubles as llFilter. inflate
 * produces the tree and delegates to bind, which resolves the three children in order and stops at
 * the first one missing.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class CustomFilterValuesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvSelectedCategory;

  private CustomFilterValuesViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btClose, @NonNull LinearLayout llFilter,
      @NonNull TextView tvFilterCount, @NonNull TextView tvSelectedCategory) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.llFilter = llFilter;
    this.tvFilterCount = tvFilterCount;
    this.tvSelectedCategory = tvSelectedCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFilterValuesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFilterValuesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout
    // parameters. The explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.custom_filter_values_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFilterValuesViewBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: btClose, tvFilterCount, tvSelectedCategory. If btClose is found but
    // tvFilterCount is not, id holds R.id.tvFilterCount at the break and tvSelectedCategory is
    // never looked up.
    missingId: {
      id = R.id.btClose;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // The root becomes llFilter directly, so this field cannot be missing. A root of any other
      // type than LinearLayout throws ClassCastException here.
      LinearLayout llFilter = (LinearLayout) rootView;

      id = R.id.tvFilterCount;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tvSelectedCategory;
      TextView tvSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      return new CustomFilterValuesViewBinding((LinearLayout) rootView, btClose, llFilter,
          tvFilterCount, tvSelectedCategory);
    }
    // The exception message is built from the resource name of whichever ID was current at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
