/*
 * Wraps custom_message_login, a LinearLayout root with two Buttons exposed as public final fields.
 * Both inflate overloads end in bind, which needs both buttons. They are checked in the order
 * btLogin then btWithoutLogin, and the first one absent decides the ID named in the thrown
 * exception.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

public final class CustomMessageLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btWithoutLogin;

  private CustomMessageLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull Button btWithoutLogin) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btWithoutLogin = btWithoutLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessageLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent's layout params still apply. It is added to
    // parent only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_message_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessageLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btLogin;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btWithoutLogin;
      Button btWithoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (btWithoutLogin == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a view of another root type that still has both IDs
      // fails here with ClassCastException after both lookups succeed.
      return new CustomMessageLoginBinding((LinearLayout) rootView, btLogin, btWithoutLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
