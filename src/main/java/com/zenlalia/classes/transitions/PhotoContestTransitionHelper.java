/*
 * Launches the photo contest detail screen for one entry and expects a result back from it.
 */
package com.zenlalia.classes.transitions;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.gui.photocontest.detail.PhotoContestDetailActivity;

public final class PhotoContestTransitionHelper {

    private PhotoContestTransitionHelper() {
    }

    public static void openDetail(Activity activity, ImageView ivImage, TextView tvCreator, PhotoContestEntry entry, boolean showReportButton, boolean showFullEntries) {
        Intent i = PhotoContestDetailActivity.newIntent(activity, entry, showReportButton, showFullEntries);
        // When the detail activity cannot build an intent for this entry, nothing is started.
        if (i == null) {
            return;
        }

        // The result returns to the calling activity's onActivityResult with request code 2000, so
        // the caller has to check for that same code.
        ActivityCompat.startActivityForResult(activity, i, 2000, null);
    }
}
