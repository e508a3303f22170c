/*
 * Gives typed access to a RelativeLayout root and the FrameLayout inside it; inflate builds
 * R.layout.activity_fragment_container and passes it to bind, which throws NullPointerException if
 * the frame is missing.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final FrameLayout vgContainer;

  private ActivityFragmentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull FrameLayout vgContainer) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.vgContainer = vgContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, and a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // rlContainer is rootView itself, so getRoot and rlContainer return the same object; this cast
    // throws ClassCastException for a non-RelativeLayout root.
    RelativeLayout rlContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.vgContainer;
      FrameLayout vgContainer = ViewBindings.findChildViewById(rootView, id);
      if (vgContainer == null) {
        break missingId;
      }

      return new ActivityFragmentContainerBinding((RelativeLayout) rootView, rlContainer,
          vgContainer);
    }
    // Only vgContainer is looked up, so this message can name only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
