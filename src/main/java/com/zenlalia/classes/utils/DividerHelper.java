/*
 * Appends a full-width 1 dp line in the SEAM color to a container, using LinearLayout params.
 */
package com.zenlalia.classes.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.zenlalia.R;

public final class DividerHelper {

    private static int mDividerHeight;

    private DividerHelper() {
    }

    public static void addDivider(Context context, ViewGroup containerView) {
        if (context == null) {
            return;
        }
        // 0 means not yet computed; the pixel height is worked out once from the first context and
        // reused for every later call.
        if (mDividerHeight == 0) {
            mDividerHeight = (int) UiUtils.convertDipToPx(context, 1);
        }
        View view = new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                mDividerHeight));
        view.setBackgroundColor(ActivityCompat.getColor(context, R.color.SEAM));
        containerView.addView(view);
    }

}
