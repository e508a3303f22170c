/*
 * Drops any click that comes one second or less after the previous click.
 */
package com.zenlalia.gui.all.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {

    private long lastClickMillis;

    private static final long THRESHOLD_MILLIS = 1_000;

    public abstract void onClicked(final View view);

    @Override
    public void onClick(View view) {
        final long curtTime = SystemClock.elapsedRealtime();

        if (curtTime - lastClickMillis > THRESHOLD_MILLIS) {
            onClicked(view);
        }
        // Updated even for dropped clicks, so taps at 0, 600 and 1200 ms run only the first one.
        lastClickMillis = curtTime;
    }
}
