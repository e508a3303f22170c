/*
 * Opens PhotoActivity with the given images and optional videos on click, then logs a page event
 * under the analytics label and calls trackScreen when the context implements ScreenTracking. A
 * null context or a null or empty image list only logs an error.
 */
package com.zenlalia.gui.photos.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.entities.Image;
import com.zenlalia.entities.gmm.GmmVideo;
import com.zenlalia.gui.photos.activities.PhotoActivity;

import java.util.List;

import timber.log.Timber;

public class OpenPhotosDetailClickListener implements View.OnClickListener {
    private static final String TAG = OpenPhotosDetailClickListener.class.getSimpleName();

    private Context mContext;
    private List<Image> mImages;
    private List<GmmVideo> mVideos;
    /**
     * Null until setAnalyticsLabel runs; onClick passes it to trackPageEvent unchanged.
     */
    private String mAnalyticsLabel;

    public interface ScreenTracking {
        void trackScreen();
    }

    public OpenPhotosDetailClickListener(final Context context, final List<GmmVideo> videos, final List<Image> images) {
        mContext = context;
        mImages = images;
        mVideos = videos;
    }

    /**
     * mVideos stays null here and is passed to PhotoActivity.newIntent as is.
     */
    public OpenPhotosDetailClickListener(final Context context, final List<Image> images) {
        mContext = context;
        mImages = images;
    }


    @Override
    public void onClick(View v) {
        if (mContext != null && mImages != null && !mImages.isEmpty()) {
            final Intent intent = PhotoActivity.newIntent(mContext, mVideos, mImages);
            mContext.startActivity(intent);
            ZenlaliaApplication.get().getAnalyticsManager().trackPageEvent(mAnalyticsLabel, null);

            // Runs after startActivity, so the caller's screen is tracked once the detail screen
            // has been launched.
            if (mContext instanceof ScreenTracking) {
                ((ScreenTracking) mContext).trackScreen();
            }
        } else {
            Timber.e("incorrect params");
        }
    }

    public void setAnalyticsLabel(final String analyticsLabel) {
        this.mAnalyticsLabel = analyticsLabel;
    }
}
