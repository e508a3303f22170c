/*
 * Binds the dialog_detail_contact layout, exposing a phone-number TextView and three LinearLayout
 * groups next to the LinearLayout root. bind checks each required child in turn and throws on the
 * first missing one. inflate only builds the view tree and delegates to bind, so both entry points
 * enforce the same rule.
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

public final class DialogDetailContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final LinearLayout vgCall;

  @NonNull
  public final LinearLayout vgSMS;

  @NonNull
  public final LinearLayout vgWhatsApp;

  private DialogDetailContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPhoneNumber, @NonNull LinearLayout vgCall, @NonNull LinearLayout vgSMS,
      @NonNull LinearLayout vgWhatsApp) {
    this.rootView = rootView;
    this.tvPhoneNumber = tvPhoneNumber;
    this.vgCall = vgCall;
    this.vgSMS = vgSMS;
    this.vgWhatsApp = vgWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a container, and the result is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the layout's own root rather
    // than the parent, which bind requires.
    View root = inflater.inflate(R.layout.dialog_detail_contact, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run tvPhoneNumber, vgCall, vgSMS, then vgWhatsApp; if both vgSMS and vgWhatsApp are
    // absent, only vgSMS is reported.
    missingId: {
      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.vgCall;
      LinearLayout vgCall = ViewBindings.findChildViewById(rootView, id);
      if (vgCall == null) {
        break missingId;
      }

      id = R.id.vgSMS;
      LinearLayout vgSMS = ViewBindings.findChildViewById(rootView, id);
      if (vgSMS == null) {
        break missingId;
      }

      id = R.id.vgWhatsApp;
      LinearLayout vgWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (vgWhatsApp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogDetailContactBinding((LinearLayout) rootView, tvPhoneNumber, vgCall, vgSMS,
          vgWhatsApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
