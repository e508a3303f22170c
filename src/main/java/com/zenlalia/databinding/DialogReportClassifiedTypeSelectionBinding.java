/*
 * Binds the dialog_report_classified_type_selection layout: a LinearLayout root with a title
 * TextView and two LinearLayout groups, vgAgb and vgDouble. bind finds the three children in order
 * and throws, naming the first one absent. Both inflate overloads end in bind, so any instance
 * holds three non-null views.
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

public final class DialogReportClassifiedTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgAgb;

  @NonNull
  public final LinearLayout vgDouble;

  private DialogReportClassifiedTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull LinearLayout vgAgb, @NonNull LinearLayout vgDouble) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vgAgb = vgAgb;
    this.vgDouble = vgDouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportClassifiedTypeSelectionBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportClassifiedTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned view as the layout root; attaching happens
    // below.
    View root = inflater.inflate(R.layout.dialog_report_classified_type_selection, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportClassifiedTypeSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: with vgDouble missing, tvTitle and vgAgb resolve, id becomes R.id.vgDouble, the
    // null triggers the break, and the message names that ID.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vgAgb;
      LinearLayout vgAgb = ViewBindings.findChildViewById(rootView, id);
      if (vgAgb == null) {
        break missingId;
      }

      id = R.id.vgDouble;
      LinearLayout vgDouble = ViewBindings.findChildViewById(rootView, id);
      if (vgDouble == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogReportClassifiedTypeSelectionBinding((LinearLayout) rootView, tvTitle, vgAgb,
          vgDouble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
