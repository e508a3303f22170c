/*
 * Opens the video detail screen in two ways: from a list row, with a scene transition that carries
 * the title and category views across, or from any Context with no animation and the report flag
 * fixed to false.
 */
package com.zenlalia.classes.transitions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.zenlalia.entities.video.Video;
import com.zenlalia.gui.videos.activities.VideoDetailActivity;
import com.zenlalia.gui.videos.adapter.views.VideoAdapterViews;

/**
 * Helper to enable transition for Videos.
 */
public final class VideoTransitionHelper {
    private VideoTransitionHelper() {
    }

    public static void openDetail(Activity activity, VideoAdapterViews adapterViews, Video video, boolean showReportButton) {
        Intent i = VideoDetailActivity.newIntent(activity, video, showReportButton);
        // Both pairs use transition names, "sharedElementTitle" and "sharedElementCategory", that
        // the detail layout has to match for these views to animate into place.
        ActivityCompat.startActivity(activity, i,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        Pair.create(adapterViews.tvTitle, "sharedElementTitle"),
                        Pair.create(adapterViews.tvCategory, "sharedElementCategory")
                ).toBundle()
        );
    }

    public static void openVideoDetail(Context context, Video video) {
        // The report flag is always false on this path, unlike openDetail, where the caller
        // chooses it.
        Intent videoDetailIntent = VideoDetailActivity.newIntent(context, video, false);
        ContextCompat.startActivity(context, videoDetailIntent, null);
    }
}
