/*
 * Wraps the custom_error_detail layout, whose root LinearLayout is both the result of getRoot and
 * vgDetailLoadingError. Its only looked-up child is the retry button. bind fails with the button's
 * resource name if the button is absent.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class CustomErrorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout vgDetailLoadingError;

  private CustomErrorDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull LinearLayout vgDetailLoadingError) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.vgDetailLoadingError = vgDetailLoadingError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters here. Attaching happens separately
    // through addView.
    View root = inflater.inflate(R.layout.custom_error_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btRetry is the only ID this method searches for, so it is the only name the exception
      // below can report.
      id = R.id.btRetry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      // The root is reused as vgDetailLoadingError, and the same cast is repeated in the
      // constructor call, so both fields refer to one object.
      LinearLayout vgDetailLoadingError = (LinearLayout) rootView;

      return new CustomErrorDetailBinding((LinearLayout) rootView, btRetry, vgDetailLoadingError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
