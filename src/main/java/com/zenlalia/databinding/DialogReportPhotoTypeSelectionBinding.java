/*
 * Binds the dialog_report_photo_type_selection layout, which exposes a single child, the
 * LinearLayout vgAgb, beside its LinearLayout root. inflate builds the tree and calls bind, which
 * looks vgAgb up once and throws with its resource name if it is absent.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class DialogReportPhotoTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vgAgb;

  private DialogReportPhotoTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vgAgb) {
    this.rootView = rootView;
    this.vgAgb = vgAgb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportPhotoTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportPhotoTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_photo_type_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportPhotoTypeSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With only one lookup, the labelled block can exit only with id equal to R.id.vgAgb.
    missingId: {
      id = R.id.vgAgb;
      LinearLayout vgAgb = ViewBindings.findChildViewById(rootView, id);
      if (vgAgb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogReportPhotoTypeSelectionBinding((LinearLayout) rootView, vgAgb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
