/*
 * Holds typed references to the views of the item_in_app layout: a CardView root with a Button,
 * five TextViews and a FrameLayout. Either inflate overload creates the root and passes it to
 * bind. bind finds each child by id in a fixed order and calls the private constructor only when
 * all are found, so every field of an instance is set. A missing child makes bind throw a
 * NullPointerException that names its id, and a root that is not a CardView fails the cast
 * instead.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class ItemInAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btPurchase;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvPricePerDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvVip;

  /**
   * This is the same object as rootView, because bind takes it from the root by a cast rather than
   * by looking up an id.
   */
  @NonNull
  public final CardView vgPurchaseItem;

  @NonNull
  public final FrameLayout vgTopVip;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes.
   */
  private ItemInAppBinding(@NonNull CardView rootView, @NonNull Button btPurchase,
      @NonNull TextView tvDays, @NonNull TextView tvPricePerDay, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull TextView tvVip, @NonNull CardView vgPurchaseItem,
      @NonNull FrameLayout vgTopVip) {
    this.rootView = rootView;
    this.btPurchase = btPurchase;
    this.tvDays = tvDays;
    this.tvPricePerDay = tvPricePerDay;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvVip = tvVip;
    this.vgPurchaseItem = vgPurchaseItem;
    this.vgTopVip = vgTopVip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout params from a parent, and nothing
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself, which is what
    // bind needs. The parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.item_in_app, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btPurchase;
      Button btPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btPurchase == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvPricePerDay;
      TextView tvPricePerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerDay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the descendants of rootView, so the root
      // itself is taken by a cast. This step never changes id and can never be reported as
      // missing.
      CardView vgPurchaseItem = (CardView) rootView;

      id = R.id.vgTopVip;
      FrameLayout vgTopVip = ViewBindings.findChildViewById(rootView, id);
      if (vgTopVip == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a CardView.
      return new ItemInAppBinding((CardView) rootView, btPurchase, tvDays, tvPricePerDay, tvTitle,
          tvTop, tvVip, vgPurchaseItem, vgTopVip);
    }
    // getResourceName yields the package:type/entry form, e.g. "com.zenlalia:id/tvDays".
    String missingId = rootView.getResources().getResourceName(id);
    // id is set before each lookup, so it names the one that failed. For example, with btPurchase
    // present and tvDays absent, id is R.id.tvDays and no later view is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
