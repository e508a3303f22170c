/*
 * Wraps custom_message_question, a LinearLayout root with two ImageViews, a BezelImageView and a
 * TextView. It has the same shape as the answer binding plus btReportQuestion. inflate loads the
 * layout detached and optionally adds it to the parent. bind then resolves the children in field
 * order and returns only when all four are found.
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

public final class CustomMessageQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the view under this ID must be an ImageView or a subclass. Any other
   * type throws ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ImageView btReportQuestion;

  @NonNull
  public final ImageView ivPrivateMessage;

  @NonNull
  public final BezelImageView ivUserImage;

  @NonNull
  public final TextView tvText;

  private CustomMessageQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btReportQuestion, @NonNull ImageView ivPrivateMessage,
      @NonNull BezelImageView ivUserImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btReportQuestion = btReportQuestion;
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
  public static CustomMessageQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_message_question, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if an ID is missing the exception is thrown after the root
      // has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with btReportQuestion present and ivPrivateMessage absent, id equals
    // R.id.ivPrivateMessage at the break. ivUserImage and tvText are never looked up, and the
    // message names ivPrivateMessage.
    missingId: {
      id = R.id.btReportQuestion;
      ImageView btReportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btReportQuestion == null) {
        break missingId;
      }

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

      return new CustomMessageQuestionBinding((LinearLayout) rootView, btReportQuestion,
          ivPrivateMessage, ivUserImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
