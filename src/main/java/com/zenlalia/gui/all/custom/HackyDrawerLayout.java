/*
 * Wraps a DrawerLayout so that touch dispatch cannot crash the app. It remembers the last
 * disallow-intercept request from a child. A multi-pointer event that arrives while interception
 * is disallowed is dispatched with interception allowed again, and the disallow is restored
 * afterwards. If dispatch throws an IllegalStateException or IndexOutOfBoundsException, the
 * exception is logged and the event is reported as not handled.
 */
package com.zenlalia.gui.all.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import timber.log.Timber;

public class HackyDrawerLayout extends DrawerLayout {
    private static final String TAG = "HackyDrawerLayout";
    private boolean mIsDisallowIntercept;

    public HackyDrawerLayout(Context context) {
        super(context);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The value is kept so that dispatchTouchEvent can tell whether a child has blocked
        // interception.
        mIsDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsDisallowIntercept && ev.getPointerCount() > 1) {
            requestDisallowInterceptTouchEvent(false);
            try {
                return super.dispatchTouchEvent(ev);
            } catch (IllegalStateException | IndexOutOfBoundsException e) {
                Timber.e(e);
            } finally {
                // The restore runs in finally, so the child's request holds again even when
                // dispatch throws.
                requestDisallowInterceptTouchEvent(true);
            }
        } else {
            try {
                return super.dispatchTouchEvent(ev);
            } catch (IllegalStateException | IndexOutOfBoundsException e) {
                Timber.e(e);
            }
        }
        // This is reached only after a caught exception; the event counts as unconsumed.
        return false;
    }

}
