/*
 * Wraps the custom_base_error_layout in typed references to a retry button and an error text view,
 * with the root LinearLayout exposed both through getRoot and as llBaseError. inflate builds the
 * tree and hands it to bind, which resolves the children and throws if either one is missing.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class CustomBaseErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llBaseError;

  @NonNull
  public final TextView tvBaseError;

  private CustomBaseErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout llBaseError, @NonNull TextView tvBaseError) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.llBaseError = llBaseError;
    this.tvBaseError = tvBaseError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBaseErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBaseErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root without attaching it.
    // The manual addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.custom_base_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBaseErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: btRetry, then tvBaseError. A break carries the ID of whichever
    // lookup failed first down to the error message.
    missingId: {
      id = R.id.btRetry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      // The error container is the root itself, so it needs no lookup and can never be missing. It
      // does need the root to be a LinearLayout, or the cast fails.
      LinearLayout llBaseError = (LinearLayout) rootView;

      id = R.id.tvBaseError;
      TextView tvBaseError = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseError == null) {
        break missingId;
      }

      return new CustomBaseErrorLayoutBinding((LinearLayout) rootView, btRetry, llBaseError,
          tvBaseError);
    }
    // This line is reached only through a break, with id still holding the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
