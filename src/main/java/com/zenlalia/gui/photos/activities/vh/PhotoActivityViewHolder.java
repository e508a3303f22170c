/*
 * Holds the toolbar, pager, page indicator and page-count layout of the photo screen, looked up
 * once by id from the activity's content view. It must be created after setContentView, or every
 * lookup returns null.
 */
package com.zenlalia.gui.photos.activities.vh;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.HackyViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Class for optimized inflator pattern
 */
public class PhotoActivityViewHolder {

    public final Toolbar toolbar;
    public final HackyViewPager pager;
    public final ScrollingPagerIndicator indicator;
    public final RelativeLayout rlPageCount;

    public PhotoActivityViewHolder(Activity activity) {
        this.toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        this.pager = (HackyViewPager) activity.findViewById(R.id.pager);
        this.rlPageCount = (RelativeLayout) activity.findViewById(R.id.rlPageCount);
        this.indicator = (ScrollingPagerIndicator) activity.findViewById(R.id.indicator);
    }
}
