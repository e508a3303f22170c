/*
 * Wraps the include_distance_textview layout, whose entire content is one TextView; that view is
 * both the root and the tvDistance field. bind does no child lookups, so it never reports a
 * missing id.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlalia.R;

public final class IncludeDistanceTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDistance;

  private IncludeDistanceTextviewBinding(@NonNull TextView rootView, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDistanceTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDistanceTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_distance_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDistanceTextviewBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException naming rootView;
    // without it, the cast would pass null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given root is not a TextView.
    TextView tvDistance = (TextView) rootView;

    return new IncludeDistanceTextviewBinding((TextView) rootView, tvDistance);
  }
}
