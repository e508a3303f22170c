/*
 * Shows the user's watchlist as tabs, using a view pager whose pages come from
 * WatchListPagerAdapter and a tab layout bound to it. A page view is tracked once at creation, and
 * the Firebase current screen is set again on every resume.
 */
package com.zenlalia.gui.watchlist.watchlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.watchlist.watchlist.adapter.WatchListPagerAdapter;
import com.zenlalia.gui.watchlist.watchlist.vh.MyWatchListActivityViewHolder;

public class MyWatchListActivity extends ZenlaliaBaseActivityNew {
    private MyWatchListActivityViewHolder mViewHolder;
    private WatchListPagerAdapter mPagerAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyWatchListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_watchlist);
        mViewHolder = new MyWatchListActivityViewHolder(this);

        ZenlaliaApplication zenlaliaApp = ZenlaliaApplication.get();
        zenlaliaApp.getAnalyticsManager().trackPageEvent("/Mein Zenlalia - Meine Merkliste", "Service/Rubrikenmaerkte/Sonstiges");

        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on each resume, not in onCreate, so the screen is reported again whenever the
        // activity comes back to the front.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, AppConstants.Firebase.Screens.MY_ZENLALIA_WATCH_LIST, null);
    }

    private void setup() {
        enableHomeAsUp(mViewHolder.toolbar);
        mPagerAdapter = new WatchListPagerAdapter(getSupportFragmentManager(), this);
        mViewHolder.viewPager.setAdapter(mPagerAdapter);
        // Binding the tab layout to the pager builds the tabs from the pager adapter's pages and
        // keeps the selected tab and page in step.
        mViewHolder.tabLayout.setupWithViewPager(mViewHolder.viewPager);
    }
}
