/*
 * Wraps the custom_message_answer layout: a LinearLayout root holding an ImageView, a
 * BezelImageView and a TextView, each exposed as a public final field. Inflation goes through
 * bind, which looks up the three children one by one. It either returns a binding with every field
 * set or throws, so no binding with a null field is built.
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
import com.zenlalia.gui.all.custom.BezelImageView;

public final class CustomMessageAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrivateMessage;

  @NonNull
  public final BezelImageView ivUserImage;

  @NonNull
  public final TextView tvText;

  private CustomMessageAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrivateMessage, @NonNull BezelImageView ivUserImage,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivPrivateMessage = ivPrivateMessage;
    this.ivUserImage = ivUserImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_message_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ivPrivateMessage, ivUserImage, tvText, and the first one returning
    // null breaks out with id still set to that ID. For example, if the layout had
    // ivPrivateMessage and ivUserImage but no tvText, the thrown message carries the resource name
    // of tvText.
    missingId: {
      id = R.id.ivPrivateMessage;
      ImageView ivPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateMessage == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      BezelImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CustomMessageAnswerBinding((LinearLayout) rootView, ivPrivateMessage, ivUserImage,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
