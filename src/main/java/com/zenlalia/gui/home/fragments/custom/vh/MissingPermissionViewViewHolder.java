/*
 * Caches the container, message text, close button and app-settings button of the
 * missing-permission layout, each found once under parent, so they can be set up without repeated
 * lookups.
 */
package com.zenlalia.gui.home.fragments.custom.vh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlalia.R;

public class MissingPermissionViewViewHolder {

    public final LinearLayout vgPermissions;
    public final TextView tvPermissionText;
    public final ImageButton btClosePermission;
    public final Button btOpenAppSettings;

    /**
     * A missing id leaves its field null.
     */
    public MissingPermissionViewViewHolder(View parent) {
        vgPermissions = (LinearLayout) parent.findViewById(R.id.vgPermissions);
        tvPermissionText = (TextView) parent.findViewById(R.id.tvPermissionText);
        btClosePermission = (ImageButton) parent.findViewById(R.id.btClosePermission);
        btOpenAppSettings = (Button) parent.findViewById(R.id.btOpenAppSettings);
    }

}
