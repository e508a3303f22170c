/*
 * Wraps a single lookup of the MissingPermissionView inside parent, so callers reach it through
 * one final field.
 */
package com.zenlalia.gui.home.fragments.custom.vh;

import android.view.View;

import com.zenlalia.R;
import com.zenlalia.gui.home.fragments.custom.MissingPermissionView;

public class PermissionHomeCustomViewViewHolder {

    public final MissingPermissionView vgMissingPermission;

    public PermissionHomeCustomViewViewHolder(View parent) {
        vgMissingPermission = (MissingPermissionView) parent.findViewById(R.id.vgMissingPermission);
    }
}
