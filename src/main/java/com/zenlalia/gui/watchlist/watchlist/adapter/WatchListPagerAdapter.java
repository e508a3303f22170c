/*
 * Supplies the two watchlist tabs: page 0 is the offers list fragment and page 1 the classifieds
 * fragment, each titled from a string resource.
 */
package com.zenlalia.gui.watchlist.watchlist.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenlalia.R;
import com.zenlalia.gui.watchlist.watchlist.WatchlistClassifiedsFragmentNew;
import com.zenlalia.gui.watchlist.watchlist.WatchlistGmmFragmentNew;

public class WatchListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must stay equal to the number of positions handled in getItem and getPageTitle.
     */
    public static final int PAGES_COUNT = 2;

    private Context mContext;

    public WatchListPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // FragmentStatePagerAdapter may ask again for a position after that page's fragment
            // was destroyed, so each call returns a new instance.
            return WatchlistGmmFragmentNew.newInstance();
        } else if (position == 1) {
            return WatchlistClassifiedsFragmentNew.newInstance();
        }

        // Any position other than 0 or 1 yields null.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return mContext.getString(R.string.title_gmm);
        } else if (position == 1) {
            return mContext.getString(R.string.title_classifieds);
        }

        // For other positions the base PagerAdapter returns null.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return PAGES_COUNT;
    }
}
