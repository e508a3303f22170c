/*
 * Wraps custom_submit_message, a LinearLayout root holding an EditText, a ProgressWheel, a
 * SwitchCompat and three TextViews, exposed as public final fields. No text, length limit or
 * listener is set here; the class only pairs each ID with its typed view. inflate uses the same
 * detached-then-attach steps as the other bindings. bind either returns all six views or throws
 * naming the first absent ID.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class CustomSubmitMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ProgressWheel submitProgress;

  /**
   * SwitchCompat comes from androidx.appcompat and is not a superclass of the platform Switch. A
   * plain Switch under this ID would therefore throw ClassCastException in bind.
   */
  @NonNull
  public final SwitchCompat toggleReleaseMessage;

  @NonNull
  public final TextView tvMessageCaption;

  @NonNull
  public final TextView tvSumbit;

  @NonNull
  public final TextView tvTextLength;

  private CustomSubmitMessageBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull ProgressWheel submitProgress, @NonNull SwitchCompat toggleReleaseMessage,
      @NonNull TextView tvMessageCaption, @NonNull TextView tvSumbit,
      @NonNull TextView tvTextLength) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.submitProgress = submitProgress;
    this.toggleReleaseMessage = toggleReleaseMessage;
    this.tvMessageCaption = tvMessageCaption;
    this.tvSumbit = tvSumbit;
    this.tvTextLength = tvTextLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSubmitMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no container to resolve against, so
    // the caller that later adds the view supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSubmitMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_submit_message, parent, false);
    if (attachToParent) {
      // addView runs before bind, so a missing ID throws after the root is already attached to
      // parent, leaving it in the hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSubmitMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with etMessage and submitProgress found but toggleReleaseMessage absent, id is
    // R.id.toggleReleaseMessage at the break. The three TextView lookups are skipped, and the
    // message names toggleReleaseMessage.
    missingId: {
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.submitProgress;
      ProgressWheel submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }

      id = R.id.toggleReleaseMessage;
      SwitchCompat toggleReleaseMessage = ViewBindings.findChildViewById(rootView, id);
      if (toggleReleaseMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageCaption;
      TextView tvMessageCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCaption == null) {
        break missingId;
      }

      id = R.id.tvSumbit;
      TextView tvSumbit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumbit == null) {
        break missingId;
      }

      id = R.id.tvTextLength;
      TextView tvTextLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLength == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed; a root that is not a LinearLayout
      // then fails with ClassCastException rather than the missing-ID exception.
      return new CustomSubmitMessageBinding((LinearLayout) rootView, etMessage, submitProgress,
          toggleReleaseMessage, tvMessageCaption, tvSumbit, tvTextLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
