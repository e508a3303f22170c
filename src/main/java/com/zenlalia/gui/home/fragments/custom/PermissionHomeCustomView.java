/*
 * Shows the missing location permission banner on the home screen. Each setViewData checks
 * ACCESS_FINE_LOCATION at that moment, sets the banner text and lets the banner hide itself if the
 * permission is granted or show itself if it is not.
 */
package com.zenlalia.gui.home.fragments.custom;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.zenlalia.R;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.gui.home.fragments.custom.vh.PermissionHomeCustomViewViewHolder;

public class PermissionHomeCustomView extends BaseHomeCustomView<StartValues> {
    private PermissionHomeCustomViewViewHolder mViewHolder;

    public PermissionHomeCustomView(Context context) {
        super(context, null);
    }

    @Override
    public void setViewData(StartValues startValues) {
        // Checked on every bind, so a permission granted in the settings screen hides the banner
        // on the next rebind.
        boolean isLocationPermissionGranted = PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        mViewHolder.vgMissingPermission.setPermissionText(R.string.permission_location_home_text);
        mViewHolder.vgMissingPermission.updatePermissionStatus(isLocationPermissionGranted);
    }

    @Override
    public void initViewHolder() {
        mViewHolder = new PermissionHomeCustomViewViewHolder(this);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.custom_home_permission;
    }
}
