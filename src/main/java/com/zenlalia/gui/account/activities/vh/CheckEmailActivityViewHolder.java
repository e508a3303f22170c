/*
 * Holds the email check screen's views, found once in the activity: toolbar, root layout, email
 * input, next button and the Google Play services SignInButton.
 */
package com.zenlalia.gui.account.activities.vh;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.SignInButton;
import com.zenlalia.R;

public class CheckEmailActivityViewHolder {
    public final Toolbar toolbar;
    public final LinearLayout vgRoot;
    public final EditText etEmail;
    public final Button btNext;
    public final SignInButton loginGoogle;

    /**
     * Call only after setContentView; any id absent from the layout leaves a null field.
     */
    public CheckEmailActivityViewHolder(Activity activity) {
        toolbar = activity.findViewById(R.id.toolbar);
        vgRoot = activity.findViewById(R.id.vgRoot);
        etEmail = activity.findViewById(R.id.etEmail);
        btNext = activity.findViewById(R.id.btNext);
        loginGoogle = activity.findViewById(R.id.loginGoogle);
    }
}
