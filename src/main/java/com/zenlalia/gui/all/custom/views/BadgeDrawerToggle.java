/*
 * Replaces the toggle's hamburger/arrow drawable with a subclass that can paint a filled red dot
 * in its top-right corner. The toggle creates one such drawable in its constructor, installs it,
 * and passes badge on/off calls and queries through to it. The drawable redraws itself only when
 * the flag actually changes.
 */
package com.zenlalia.gui.all.custom.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer toggle of the main screen; it can show a red dot on the menu icon, e.g. for unread
 * chat messages.
 */
public class BadgeDrawerToggle extends ActionBarDrawerToggle {

    private final BadgeDrawerArrowDrawable mBadgeDrawable;

    public BadgeDrawerToggle(Activity activity, DrawerLayout drawerLayout,
                             @StringRes int openDrawerContentDescRes,
                             @StringRes int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        mBadgeDrawable = new BadgeDrawerArrowDrawable(activity);
        // Installing the subclass replaces the default arrow drawable, so the dot appears wherever
        // the toggle's icon is shown, and setBadgeEnabled acts on this same instance.
        setDrawerArrowDrawable(mBadgeDrawable);
    }

    public void setBadgeEnabled(boolean enabled) {
        mBadgeDrawable.setBadgeEnabled(enabled);
    }

    public boolean isBadgeEnabled() {
        return mBadgeDrawable.isBadgeEnabled();
    }

    private static class BadgeDrawerArrowDrawable extends DrawerArrowDrawable {

        private static final float BADGE_SIZE_FACTOR = 0.3f;

        private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean mBadgeEnabled;

        BadgeDrawerArrowDrawable(Context context) {
            super(context);
            mBadgePaint.setColor(Color.RED);
            mBadgePaint.setStyle(Paint.Style.FILL);
        }

        void setBadgeEnabled(boolean enabled) {
            // Equal values are skipped, so setting the badge repeatedly causes no extra redraws.
            if (mBadgeEnabled != enabled) {
                mBadgeEnabled = enabled;
                invalidateSelf();
            }
        }

        boolean isBadgeEnabled() {
            return mBadgeEnabled;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // The arrow is drawn first so that the dot sits on top of it.
            super.draw(canvas);
            if (!mBadgeEnabled) {
                return;
            }
            Rect bounds = getBounds();
            // The diameter is 30% of the shorter side of the bounds; for 48x48 bounds the radius
            // is 48 * 0.3 / 2 = 7.2 px.
            float radius = Math.min(bounds.width(), bounds.height()) * BADGE_SIZE_FACTOR / 2f;
            // Placing the centre one radius in from the right and top edges makes the circle touch
            // the top-right corner of the bounds.
            canvas.drawCircle(bounds.right - radius, bounds.top + radius, radius, mBadgePaint);
        }
    }
}
