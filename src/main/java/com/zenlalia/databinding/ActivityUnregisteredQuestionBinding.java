/*
 * Builds the binding either from a fresh inflation or from an existing root view. inflate always
 * ends in bind, which looks up seven views in a fixed order. bind stops at the first missing view
 * and throws with that view's resource name; otherwise the constructor stores all seven views with
 * the root.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

/**
 * Typed references to the views of activity_unregistered_question, the inquiry form for users
 * without an account. An instance only exists if all of them were found.
 */
public final class ActivityUnregisteredQuestionBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSend;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTermsText;

  private ActivityUnregisteredQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSend, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etText, @NonNull Toolbar toolbar,
      @NonNull TextView tvTermsText) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etText = etText;
    this.toolbar = toolbar;
    this.tvTermsText = tvTermsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisteredQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes get no LayoutParams and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater is given false so the single
   * addView here is the only attach.
   */
  @NonNull
  public static ActivityUnregisteredQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from the parent type even
    // though it does not attach.
    View root = inflater.inflate(R.layout.activity_unregistered_question, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisteredQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves the failing id; if etName is
    // missing after btSend and etEmail were found, id is R.id.etName.
    missingId: {
      id = R.id.btSend;
      Button btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTermsText;
      TextView tvTermsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityUnregisteredQuestionBinding((LinearLayout) rootView, btSend, etEmail,
          etName, etPhone, etText, toolbar, tvTermsText);
    }
    // Turns the id into its full name, such as com.zenlalia:id/etName, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, the type callers of bind see for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
