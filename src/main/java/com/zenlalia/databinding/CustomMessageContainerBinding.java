/*
 * Wraps custom_message_container, a LinearLayout root with a TextView and a nested LinearLayout
 * found by ID; the root itself is also exposed a second time as vgQuestionDetail. bind builds the
 * binding only when both looked-up children exist. Otherwise it throws with the resource name of
 * the first one missing.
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

public final class CustomMessageContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTransportTitle;

  /**
   * Refers to the same object as rootView (see bind), so changes made through it, such as
   * visibility or added children, act on the whole inflated layout.
   */
  @NonNull
  public final LinearLayout vgQuestionDetail;

  @NonNull
  public final LinearLayout vgQuestionsMain;

  private CustomMessageContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTransportTitle, @NonNull LinearLayout vgQuestionDetail,
      @NonNull LinearLayout vgQuestionsMain) {
    this.rootView = rootView;
    this.tvTransportTitle = tvTransportTitle;
    this.vgQuestionDetail = vgQuestionDetail;
    this.vgQuestionsMain = vgQuestionsMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_message_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvTransportTitle;
      TextView tvTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportTitle == null) {
        break missingId;
      }

      // No lookup here: vgQuestionDetail is the root view itself, so it can never be reported
      // missing. A root of another type fails this cast with ClassCastException instead of the
      // missing-ID exception.
      LinearLayout vgQuestionDetail = (LinearLayout) rootView;

      id = R.id.vgQuestionsMain;
      LinearLayout vgQuestionsMain = ViewBindings.findChildViewById(rootView, id);
      if (vgQuestionsMain == null) {
        break missingId;
      }

      return new CustomMessageContainerBinding((LinearLayout) rootView, tvTransportTitle,
          vgQuestionDetail, vgQuestionsMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
