/*
 * Holds the four views of the lost password screen, found once in the activity's content view, so
 * it must be created after setContentView.
 */
package com.zenlalia.gui.account.activities.vh;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.zenlalia.R;

public class LostPasswordActivityViewHolder {
    public final LinearLayout vgRoot;
    public final Toolbar toolbar;
    public final EditText etEmail;
    public final Button btNext;

    public LostPasswordActivityViewHolder(Activity activity) {
        vgRoot = activity.findViewById(R.id.vgRoot);
        toolbar = activity.findViewById(R.id.toolbar);
        etEmail = activity.findViewById(R.id.etEmail);
        btNext = activity.findViewById(R.id.btNext);
    }
}
