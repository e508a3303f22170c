/*
 * Binds the dialog_incentive_sharing layout: a RelativeLayout root with an OK button, headline,
 * description and share texts, and a FrameLayout share container. The two inflate overloads create
 * the view tree and hand its root to bind. bind resolves the five children in a fixed order and
 * sets id before each lookup. On the first null it jumps past the constructor and throws with that
 * ID's resource name.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class DialogIncentiveSharingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final FrameLayout vgShare;

  private DialogIncentiveSharingBinding(@NonNull RelativeLayout rootView, @NonNull Button btOk,
      @NonNull TextView tvDescription, @NonNull TextView tvHeadline, @NonNull TextView tvShare,
      @NonNull FrameLayout vgShare) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.tvDescription = tvDescription;
    this.tvHeadline = tvHeadline;
    this.tvShare = tvShare;
    this.vgShare = vgShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncentiveSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncentiveSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent; bind casts it as
    // such.
    View root = inflater.inflate(R.layout.dialog_incentive_sharing, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncentiveSharingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: if btOk is found but tvDescription is missing, the block breaks after the second
    // lookup with id equal to R.id.tvDescription, and tvHeadline is never looked up.
    missingId: {
      id = R.id.btOk;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.vgShare;
      FrameLayout vgShare = ViewBindings.findChildViewById(rootView, id);
      if (vgShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogIncentiveSharingBinding((RelativeLayout) rootView, btOk, tvDescription,
          tvHeadline, tvShare, vgShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
