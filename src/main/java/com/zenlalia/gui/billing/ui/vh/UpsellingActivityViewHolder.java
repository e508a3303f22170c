/*
 * Gathers the upselling activity's views in one place. These are the collapsing app bar with its
 * image and toolbar, the header pager with its page indicator, a progress bar and error text, and
 * the tab layout with its purchase pager. Each reference is fixed at construction, so the fields
 * are public and final.
 */
package com.zenlalia.gui.billing.ui.vh;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;
import com.zenlalia.gui.billing.AutoScrollingViewPager;
import com.rd.PageIndicatorView;

public class UpsellingActivityViewHolder {

    public final CoordinatorLayout vgRoot;
    public final AppBarLayout my_appbar_container;
    public final CollapsingToolbarLayout collapsing_container;
    public final PicassoImageView ivItemImage;
    public final PageIndicatorView pageIndicatorView;
    public final AutoScrollingViewPager upsellingHeaderPager;
    public final Toolbar toolbar;
    public final ProgressBar progress;
    public final TextView tvError;
    public final TabLayout tabLayout;
    public final ViewPager purchasePager;

    /**
     * Looks up every view through the activity, so the holder must be built after the activity has
     * set its content view. Before that, or for an id missing from the layout, findViewById
     * returns null and the field stays null for good.
     */
    public UpsellingActivityViewHolder(Activity activity) {
        vgRoot = activity.findViewById(R.id.vgRoot);
        my_appbar_container = activity.findViewById(R.id.my_appbar_container);
        collapsing_container = activity.findViewById(R.id.collapsing_container);
        ivItemImage = activity.findViewById(R.id.ivItemImage);
        pageIndicatorView = activity.findViewById(R.id.pageIndicatorView);
        upsellingHeaderPager = activity.findViewById(R.id.upsellingHeaderPager);
        toolbar = activity.findViewById(R.id.toolbar);
        tvError = activity.findViewById(R.id.tvError);
        tabLayout = activity.findViewById(R.id.tabLayout);
        purchasePager = activity.findViewById(R.id.purchasePager);
        progress = activity.findViewById(R.id.progress);
    }
}
