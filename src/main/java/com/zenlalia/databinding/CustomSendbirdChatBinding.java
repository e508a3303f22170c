/*
 * Wraps custom_sendbird_chat, a form whose root is a ScrollView. It contains a Button, two
 * CheckBoxes, six EditTexts, a ProgressBar, a TextView and two LinearLayout groups. The binding
 * does no validation or wiring of these views; it only guarantees that each one exists with its
 * declared type. inflate follows the same detached inflation and optional addView as the other
 * bindings, then bind performs thirteen lookups in a fixed order.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class CustomSendbirdChatBinding implements ViewBinding {
  /**
   * The root is a ScrollView rather than a LinearLayout, so getRoot returns ScrollView and bind
   * casts to it. The other views are found as descendants of this root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btChatSend;

  @NonNull
  public final CheckBox cbChatSendPhone;

  @NonNull
  public final CheckBox cbNewsletter;

  @NonNull
  public final EditText etChatCity;

  @NonNull
  public final EditText etChatEmail;

  @NonNull
  public final EditText etChatName;

  @NonNull
  public final EditText etChatPhoneNumber;

  @NonNull
  public final EditText etChatText;

  @NonNull
  public final EditText etChatZip;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvChatDataProtection;

  @NonNull
  public final LinearLayout vgChatInput;

  @NonNull
  public final LinearLayout vgChatInputUserData;

  private CustomSendbirdChatBinding(@NonNull ScrollView rootView, @NonNull Button btChatSend,
      @NonNull CheckBox cbChatSendPhone, @NonNull CheckBox cbNewsletter,
      @NonNull EditText etChatCity, @NonNull EditText etChatEmail, @NonNull EditText etChatName,
      @NonNull EditText etChatPhoneNumber, @NonNull EditText etChatText,
      @NonNull EditText etChatZip, @NonNull ProgressBar progress,
      @NonNull TextView tvChatDataProtection, @NonNull LinearLayout vgChatInput,
      @NonNull LinearLayout vgChatInputUserData) {
    this.rootView = rootView;
    this.btChatSend = btChatSend;
    this.cbChatSendPhone = cbChatSendPhone;
    this.cbNewsletter = cbNewsletter;
    this.etChatCity = etChatCity;
    this.etChatEmail = etChatEmail;
    this.etChatName = etChatName;
    this.etChatPhoneNumber = etChatPhoneNumber;
    this.etChatText = etChatText;
    this.etChatZip = etChatZip;
    this.progress = progress;
    this.tvChatDataProtection = tvChatDataProtection;
    this.vgChatInput = vgChatInput;
    this.vgChatInputUserData = vgChatInputUserData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSendbirdChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSendbirdChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sendbird_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSendbirdChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow declaration order, so the exception reports only the first missing ID, not
    // all of them. With etChatEmail and etChatZip both absent, id is R.id.etChatEmail at the break
    // and the zip lookup never runs. A layout lacking several IDs therefore surfaces them one per
    // bind call.
    missingId: {
      id = R.id.btChatSend;
      Button btChatSend = ViewBindings.findChildViewById(rootView, id);
      if (btChatSend == null) {
        break missingId;
      }

      id = R.id.cbChatSendPhone;
      CheckBox cbChatSendPhone = ViewBindings.findChildViewById(rootView, id);
      if (cbChatSendPhone == null) {
        break missingId;
      }

      id = R.id.cbNewsletter;
      CheckBox cbNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (cbNewsletter == null) {
        break missingId;
      }

      id = R.id.etChatCity;
      EditText etChatCity = ViewBindings.findChildViewById(rootView, id);
      if (etChatCity == null) {
        break missingId;
      }

      id = R.id.etChatEmail;
      EditText etChatEmail = ViewBindings.findChildViewById(rootView, id);
      if (etChatEmail == null) {
        break missingId;
      }

      id = R.id.etChatName;
      EditText etChatName = ViewBindings.findChildViewById(rootView, id);
      if (etChatName == null) {
        break missingId;
      }

      id = R.id.etChatPhoneNumber;
      EditText etChatPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etChatPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etChatText;
      EditText etChatText = ViewBindings.findChildViewById(rootView, id);
      if (etChatText == null) {
        break missingId;
      }

      id = R.id.etChatZip;
      EditText etChatZip = ViewBindings.findChildViewById(rootView, id);
      if (etChatZip == null) {
        break missingId;
      }

      // This is android.widget.ProgressBar, unlike the ProgressWheel used by the other bindings.
      // The view under R.id.progress must be a ProgressBar or subclass, or the assignment throws
      // ClassCastException.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvChatDataProtection;
      TextView tvChatDataProtection = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDataProtection == null) {
        break missingId;
      }

      id = R.id.vgChatInput;
      LinearLayout vgChatInput = ViewBindings.findChildViewById(rootView, id);
      if (vgChatInput == null) {
        break missingId;
      }

      id = R.id.vgChatInputUserData;
      LinearLayout vgChatInputUserData = ViewBindings.findChildViewById(rootView, id);
      if (vgChatInputUserData == null) {
        break missingId;
      }

      // The thirteen views are passed by position, so this argument order must match the
      // constructor's parameters. Swapping two EditTexts here would still compile and bind the
      // wrong fields.
      return new CustomSendbirdChatBinding((ScrollView) rootView, btChatSend, cbChatSendPhone,
          cbNewsletter, etChatCity, etChatEmail, etChatName, etChatPhoneNumber, etChatText,
          etChatZip, progress, tvChatDataProtection, vgChatInput, vgChatInputUserData);
    }
    // getResourceName turns the numeric id left by the break into its resource name, so the
    // NullPointerException message identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
