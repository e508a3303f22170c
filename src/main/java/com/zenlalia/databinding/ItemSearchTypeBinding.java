/*
 * Holds the item_search_type layout: a LinearLayout root with one ImageView and one TextView
 * exposed as fields. inflate builds the tree and calls bind. bind finds ivSearchChoiceImage, then
 * tvType, and throws a NullPointerException naming the first id it does not find under the root.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class ItemSearchTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchChoiceImage;

  @NonNull
  public final TextView tvType;

  private ItemSearchTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchChoiceImage, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivSearchChoiceImage = ivSearchChoiceImage;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards gives it the parent's layout params in
    // both cases, but adds it only when asked. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If both views are missing, only ivSearchChoiceImage is reported, because the block is left
    // at the first failed lookup.
    missingId: {
      id = R.id.ivSearchChoiceImage;
      ImageView ivSearchChoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchChoiceImage == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemSearchTypeBinding((LinearLayout) rootView, ivSearchChoiceImage, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
