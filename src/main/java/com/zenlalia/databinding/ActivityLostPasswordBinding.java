/*
 * Binds the lost-password layout. inflate loads it, and bind looks up the button, the email field
 * and the toolbar, throwing with the resource name of the first one missing. The root LinearLayout
 * is stored twice: as the private root behind getRoot and as the public vgRoot field.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class ActivityLostPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView, exposed publicly under its own layout id.
   */
  @NonNull
  public final LinearLayout vgRoot;

  private ActivityLostPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btNext,
      @NonNull EditText etEmail, @NonNull Toolbar toolbar, @NonNull LinearLayout vgRoot) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etEmail = etEmail;
    this.toolbar = toolbar;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lost_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btNext;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so it cannot find the root.
      // vgRoot is therefore taken by casting rootView itself, and no missing-view check applies to
      // it.
      LinearLayout vgRoot = (LinearLayout) rootView;

      // The first argument and vgRoot are the same cast of rootView. A root that is not a
      // LinearLayout therefore fails at the cast above before reaching this line.
      return new ActivityLostPasswordBinding((LinearLayout) rootView, btNext, etEmail, toolbar,
          vgRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
