/*
 * Looks up the watchlist screen's root layout, toolbar, tab bar and view pager once, from the
 * activity's content view.
 */
package com.zenlalia.gui.watchlist.watchlist.vh;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.HackyViewPager;

public class MyWatchListActivityViewHolder {

    public final LinearLayout vgRoot;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final HackyViewPager viewPager;

    /**
     * Must be built after the activity's content view is set; before that each findViewById
     * returns null.
     */
    public MyWatchListActivityViewHolder(Activity activity) {
        vgRoot = activity.findViewById(R.id.vgRoot);
        toolbar = activity.findViewById(R.id.toolbar);
        tabLayout = activity.findViewById(R.id.tabLayout);
        viewPager = activity.findViewById(R.id.viewPager);
    }
}
