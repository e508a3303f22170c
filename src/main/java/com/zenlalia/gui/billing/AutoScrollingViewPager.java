/*
 * View pager that advances one page every DELAY_MILLIS while scrolling is started. Each handled
 * message moves to the next page and posts a new delayed message, forming a loop that
 * stopScrolling breaks by removing pending messages. The host starts and stops it from its own
 * lifecycle.
 */
package com.zenlalia.gui.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class AutoScrollingViewPager extends ViewPager{

    public static final int DELAY_MILLIS = 5000;
    private Handler mHandler;
    private OnPageChangeListener mOnPageChangeListener;


    public AutoScrollingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mOnPageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Any page change, by swipe or by the timer, restarts the wait, so the next automatic
            // move comes a full five seconds later.
            @Override
            public void onPageSelected(int position) {
                stopScrolling();
                startScrolling();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        addOnPageChangeListener(mOnPageChangeListener);

        mHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                nextPage();
                startScrolling();
            }
        };
    }

    public void startScrolling() {
        // The message code 1 must match the one removed in stopScrolling.
        mHandler.sendEmptyMessageDelayed(1, DELAY_MILLIS);
    }

    public void stopScrolling() {
        mHandler.removeMessages(1);
    }

    private void nextPage() {
        int currItem = getCurrentItem();
        int nextItem = currItem + 1;
        int count = getChildCount();
        if(nextItem > count) {
            nextItem = 0;
        }
        setCurrentItem(nextItem, true);
    }
}
