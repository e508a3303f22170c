/*
 * Holds the login screen's widgets, each looked up once by id in the constructor, so callers can
 * read input and attach listeners without searching the view tree again.
 */
package com.zenlalia.gui.account.fragments.vh;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.SignInButton;
import com.zenlalia.R;

public class LoginFragmentViewHolder {

  public final LinearLayout vgRoot;
  public final Toolbar toolbar;
  public final EditText etEmail;
  public final EditText etPassword;
  public final Button btLogin;
  public final SignInButton loginGoogle;
  public final TextView tvAgbs;
  public final TextView googleOrLabel;
  public final Button btCreateAccount;
  public final Button btLostPassword;

  /**
   * The given view must contain every id used here, because findViewById returns null for an id it
   * cannot find and that null stays in the final field.
   */
  public LoginFragmentViewHolder(View view) {
    toolbar = view.findViewById(R.id.toolbar);
    vgRoot = view.findViewById(R.id.vgRoot);
    etEmail = view.findViewById(R.id.etEmail);
    etPassword = view.findViewById(R.id.etPassword);
    btLogin = view.findViewById(R.id.btLogin);
    loginGoogle = view.findViewById(R.id.loginGoogle);
    tvAgbs = view.findViewById(R.id.tvAgbs);
    googleOrLabel = view.findViewById(R.id.googleOrLabel);
    btCreateAccount = view.findViewById(R.id.btCreateAccount);
    btLostPassword = view.findViewById(R.id.btLostPassword);
  }
}
