/*
 * Looks up the three views of the settings layout once, so callers use fields instead of repeated
 * findViewById calls.
 */
package com.zenlalia.gui.home.activities.vh;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.zenlalia.R;

public class SettingsActivityViewHolder {
    public final RelativeLayout rlContainer;
    public final Toolbar toolbar;
    public final FrameLayout vgContainer;

    /**
     * Call only after setContentView; before that, every lookup returns null.
     */
    public SettingsActivityViewHolder(Activity activity) {
        rlContainer = activity.findViewById(R.id.rlContainer);
        toolbar = activity.findViewById(R.id.toolbar);
        vgContainer = activity.findViewById(R.id.vgContainer);
    }
}
