/*
 * Binds the cv_contact layout, whose RelativeLayout root holds call and mail buttons, an image,
 * name, phone, mail and sub-line texts, and two nested containers. bind walks the IDs in a fixed
 * order with one findChildViewById call per view. On the first null it leaves the labelled block,
 * so the shared id names the missing view in the thrown exception. The root is exposed twice:
 * privately as rootView for getRoot, and publicly as rlContact. The constructor is private, so
 * instances come only from inflate or bind.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class CvContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContactCall;

  @NonNull
  public final Button btnContactMail;

  @NonNull
  public final ImageView ivContact;

  /**
   * Same object as the root view; bind fills it from rootView by a cast, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlContact;

  /**
   * Typed as LinearLayout, so the view with this ID must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlContactAction;

  @NonNull
  public final TextView tvContactMail;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvSubContact;

  @NonNull
  public final RelativeLayout vgContactData;

  private CvContactBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContactCall,
      @NonNull Button btnContactMail, @NonNull ImageView ivContact,
      @NonNull RelativeLayout rlContact, @NonNull LinearLayout rlContactAction,
      @NonNull TextView tvContactMail, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhone, @NonNull TextView tvSubContact,
      @NonNull RelativeLayout vgContactData) {
    this.rootView = rootView;
    this.btnContactCall = btnContactCall;
    this.btnContactMail = btnContactMail;
    this.ivContact = ivContact;
    this.rlContact = rlContact;
    this.rlContactAction = rlContactAction;
    this.tvContactMail = tvContactMail;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvSubContact = tvSubContact;
    this.vgContactData = vgContactData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cv_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null here; passing null with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order of the checks decides which ID is reported when several are missing: if both
    // ivContact and tvContactName are absent, ivContact is checked first, so its name appears in
    // the message.
    missingId: {
      id = R.id.btnContactCall;
      Button btnContactCall = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCall == null) {
        break missingId;
      }

      id = R.id.btnContactMail;
      Button btnContactMail = ViewBindings.findChildViewById(rootView, id);
      if (btnContactMail == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      // rlContact is taken as the root itself rather than looked up, so id is not updated and
      // still holds R.id.ivContact. The cast throws ClassCastException before the remaining
      // lookups if the root is not a RelativeLayout.
      RelativeLayout rlContact = (RelativeLayout) rootView;

      id = R.id.rlContactAction;
      LinearLayout rlContactAction = ViewBindings.findChildViewById(rootView, id);
      if (rlContactAction == null) {
        break missingId;
      }

      id = R.id.tvContactMail;
      TextView tvContactMail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMail == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvSubContact;
      TextView tvSubContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContact == null) {
        break missingId;
      }

      id = R.id.vgContactData;
      RelativeLayout vgContactData = ViewBindings.findChildViewById(rootView, id);
      if (vgContactData == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once, through rlContact, as a
      // public field.
      return new CvContactBinding((RelativeLayout) rootView, btnContactCall, btnContactMail,
          ivContact, rlContact, rlContactAction, tvContactMail, tvContactName, tvContactPhone,
          tvSubContact, vgContactData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
