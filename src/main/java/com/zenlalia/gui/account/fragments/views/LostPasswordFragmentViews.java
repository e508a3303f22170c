/*
 * Keeps the lost-password screen's root, email field and next button, looked up once by id from
 * the parent view passed in.
 */
package com.zenlalia.gui.account.fragments.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlalia.R;

public class LostPasswordFragmentViews {

  public final LinearLayout vgRoot;
  public final EditText etEmail;
  public final Button btNext;

  public LostPasswordFragmentViews(View parentView) {
    vgRoot = parentView.findViewById(R.id.vgRoot);
    etEmail = parentView.findViewById(R.id.etEmail);
    btNext = parentView.findViewById(R.id.btNext);
  }
}
