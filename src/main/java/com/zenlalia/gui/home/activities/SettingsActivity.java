/*
 * onCreate runs in a fixed order. It inflates the shared container-with-toolbar layout, binds its
 * views through a view holder, and hands the toolbar to the base activity for up navigation. Only
 * after that, and only when no state is being restored, does it commit the settings fragment into
 * the container frame.
 */
package com.zenlalia.gui.home.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenlalia.R;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.home.activities.vh.SettingsActivityViewHolder;
import com.zenlalia.gui.home.fragments.SettingsFragment;

/**
 * Activity to show settings fragment. Enables home as up and adds fragment to its container.
 */
public class SettingsActivity extends ZenlaliaBaseActivityNew {
    private SettingsActivityViewHolder mViewHolder;

    /**
     * The intent carries no extras, so the screen needs no input to start.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the view holder, whose lookups find nothing before the layout is set.
        setContentView(R.layout.activity_fragment_container_with_toolbar);
        mViewHolder = new SettingsActivityViewHolder(this);

        enableHomeAsUp(mViewHolder.toolbar);

        if (savedInstanceState == null) {
            addFragment();
        }
    }

    /**
     * Runs only on the first onCreate; on recreation the restored fragment is kept.
     */
    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Uses replace rather than add, so any fragment already in the frame is removed first.
        fragmentTransaction.replace(R.id.vgContainer, SettingsFragment.newInstance());
        fragmentTransaction.commit();
    }
}
