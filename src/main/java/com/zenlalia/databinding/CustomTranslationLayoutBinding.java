/*
 * Wraps the custom_translation_layout view tree, holding its LinearLayout root and two TextViews
 * so callers reach them without doing their own lookups. Both inflate overloads funnel into bind,
 * which resolves each child by ID and builds an instance only when every one of them is found.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class CustomTranslationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShowOriginal;

  @NonNull
  public final TextView tvTranslate;

  private CustomTranslationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShowOriginal, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.tvShowOriginal = tvShowOriginal;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTranslationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTranslationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching yet, so the
    // returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.custom_translation_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTranslationLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view;
    // for example, a missing tvTranslate reports the name of R.id.tvTranslate.
    missingId: {
      id = R.id.tvShowOriginal;
      TextView tvShowOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOriginal == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new CustomTranslationLayoutBinding((LinearLayout) rootView, tvShowOriginal,
          tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
