/*
 * Binds the widget_item_user_notifications layout, whose root FrameLayout holds a button, an
 * image, three text views and three LinearLayouts found below the root. inflate loads the layout
 * and delegates to bind. bind looks up all eight children in a fixed order and returns an instance
 * only if none is missing; otherwise it throws, naming the first absent one. Nothing beyond the
 * final view references is stored.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class WidgetItemUserNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btDetail;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final TextView tvClassifiedQuestions;

  @NonNull
  public final TextView tvOpenClassifieds;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout vgNotLoggedIn;

  @NonNull
  public final LinearLayout vgWidgetContainer;

  @NonNull
  public final LinearLayout vgWidgetContent;

  /**
   * Private, so bind supplies all nine views, each already checked for null.
   */
  private WidgetItemUserNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btDetail, @NonNull ImageView ivUserImage,
      @NonNull TextView tvClassifiedQuestions, @NonNull TextView tvOpenClassifieds,
      @NonNull TextView tvUserName, @NonNull LinearLayout vgNotLoggedIn,
      @NonNull LinearLayout vgWidgetContainer, @NonNull LinearLayout vgWidgetContent) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.ivUserImage = ivUserImage;
    this.tvClassifiedQuestions = tvClassifiedQuestions;
    this.tvOpenClassifieds = tvOpenClassifieds;
    this.tvUserName = tvUserName;
    this.vgNotLoggedIn = vgNotLoggedIn;
    this.vgWidgetContainer = vgWidgetContainer;
    this.vgWidgetContent = vgWidgetContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemUserNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemUserNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, the root is added with addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_item_user_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemUserNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so the error names the one that broke out. With eight
    // lookups in sequence, a tree missing both tvUserName and vgNotLoggedIn reports tvUserName,
    // because it is checked first.
    missingId: {
      id = R.id.btDetail;
      Button btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tvClassifiedQuestions;
      TextView tvClassifiedQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifiedQuestions == null) {
        break missingId;
      }

      id = R.id.tvOpenClassifieds;
      TextView tvOpenClassifieds = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenClassifieds == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The LinearLayouts looked up from here on are required too. A layout that leaves one out
      // fails binding rather than producing a partial binding.
      id = R.id.vgNotLoggedIn;
      LinearLayout vgNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (vgNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.vgWidgetContainer;
      LinearLayout vgWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (vgWidgetContainer == null) {
        break missingId;
      }

      id = R.id.vgWidgetContent;
      LinearLayout vgWidgetContent = ViewBindings.findChildViewById(rootView, id);
      if (vgWidgetContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException.
      return new WidgetItemUserNotificationsBinding((FrameLayout) rootView, btDetail, ivUserImage,
          tvClassifiedQuestions, tvOpenClassifieds, tvUserName, vgNotLoggedIn, vgWidgetContainer,
          vgWidgetContent);
    }
    // getResourceName returns a full name such as package:id/vgWidgetContent for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
