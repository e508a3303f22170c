/*
 * Wraps the item_list_error_footer layout, whose only bound view is its FrameLayout root. inflate
 * produces that root, and bind casts it without looking up any child.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlalia.R;

public final class ItemListErrorFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemListErrorFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListErrorFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListErrorFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root unattached. parent must be non-null if attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_list_error_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListErrorFooterBinding bind(@NonNull View rootView) {
    // The check is explicit despite the annotation, so a null root fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout throws ClassCastException.
    return new ItemListErrorFooterBinding((FrameLayout) rootView);
  }
}
