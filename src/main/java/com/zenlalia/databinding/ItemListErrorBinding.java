/*
 * Holds typed references to the views of item_list_error: a LinearLayout root, a Button and a
 * TextView. bind finds the button and the text by id, reuses the root as llBaseError, and calls
 * the private constructor only when both are found. Otherwise it throws a NullPointerException
 * that names the absent id.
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

public final class ItemListErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final LinearLayout llBaseError;

  @NonNull
  public final TextView tvBaseError;

  private ItemListErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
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
  public static ItemListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root unattached. When attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_list_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btRetry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      // llBaseError and rootView are one object. It is taken by a cast because findChildViewById
      // searches only children, so this step sets no id and cannot fail as missing.
      LinearLayout llBaseError = (LinearLayout) rootView;

      id = R.id.tvBaseError;
      TextView tvBaseError = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseError == null) {
        break missingId;
      }

      return new ItemListErrorBinding((LinearLayout) rootView, btRetry, llBaseError, tvBaseError);
    }
    // id still holds the lookup that failed, which can only be R.id.btRetry or R.id.tvBaseError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
