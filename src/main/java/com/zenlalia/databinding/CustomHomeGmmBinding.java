/*
 * Wraps the custom_home_gmm layout in references to two OfferSquareView tiles, a used-machines
 * count text and a title row under a root LinearLayout. inflate builds the tree and hands it to
 * bind, which looks up all four children in order and throws on the first missing one. Here the
 * root has no second field name and is reachable only through getRoot.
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
import com.zenlalia.gui.all.custom.OfferSquareView;

public final class CustomHomeGmmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OfferSquareView osvMachine1;

  @NonNull
  public final OfferSquareView osvMachine2;

  @NonNull
  public final TextView tvUsedMachinesCount;

  /**
   * The title row is a child view found by ID, not the root.
   */
  @NonNull
  public final LinearLayout vgTitle;

  private CustomHomeGmmBinding(@NonNull LinearLayout rootView,
      @NonNull OfferSquareView osvMachine1, @NonNull OfferSquareView osvMachine2,
      @NonNull TextView tvUsedMachinesCount, @NonNull LinearLayout vgTitle) {
    this.rootView = rootView;
    this.osvMachine1 = osvMachine1;
    this.osvMachine2 = osvMachine2;
    this.tvUsedMachinesCount = tvUsedMachinesCount;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeGmmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeGmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout parameters only. The root is added to it below when
    // requested.
    View root = inflater.inflate(R.layout.custom_home_gmm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeGmmBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: osvMachine1, osvMachine2, tvUsedMachinesCount, vgTitle. If osvMachine1 is
    // absent, the break happens at once with id set to R.id.osvMachine1, and none of the others is
    // searched.
    missingId: {
      id = R.id.osvMachine1;
      OfferSquareView osvMachine1 = ViewBindings.findChildViewById(rootView, id);
      if (osvMachine1 == null) {
        break missingId;
      }

      id = R.id.osvMachine2;
      OfferSquareView osvMachine2 = ViewBindings.findChildViewById(rootView, id);
      if (osvMachine2 == null) {
        break missingId;
      }

      id = R.id.tvUsedMachinesCount;
      TextView tvUsedMachinesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedMachinesCount == null) {
        break missingId;
      }

      id = R.id.vgTitle;
      LinearLayout vgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vgTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all four children have been
      // found.
      return new CustomHomeGmmBinding((LinearLayout) rootView, osvMachine1, osvMachine2,
          tvUsedMachinesCount, vgTitle);
    }
    // Only a failed lookup leads here. The resource name of the last assigned id identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
