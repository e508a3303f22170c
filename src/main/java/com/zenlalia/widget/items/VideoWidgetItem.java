/*
 * Builds a widget card for a single video, made of its thumbnail, title and short text. Each call
 * to getRemoteViews reuses one RemoteViews, asks the API for one video from the start of the list,
 * and returns at once. mVideoListSubscriber keeps the first video it gets and fills in the views
 * through buildRemoteViews. A failed request redraws from the video kept earlier, if there is one.
 */
package com.zenlalia.widget.items;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.Image;
import com.zenlalia.entities.request.VideoListRequest;
import com.zenlalia.entities.video.Video;
import com.zenlalia.entities.video.VideoListResult;
import com.zenlalia.widget.WidgetUiManager;

public class VideoWidgetItem implements WidgetItem {

    private final Context mContext;
    private final WidgetUiManager mWidgetUiManager;
    private RemoteViews mRemoteViews;
    /**
     * Holds the last video received, and stays null until a success returns at least one video.
     */
    private Video mVideo;
    private MySingleSubscriber<VideoListResult> mVideoListSubscriber = new MySingleSubscriber<VideoListResult>() {
        @Override
        public void success(VideoListResult result) {
            // Without videos the card stays as it was.
            if (result.getVideos().isEmpty()) return;
            // Only the first entry is used, which fits the limit of 1 set in getRemoteViews.
            mVideo = (Video) result.getVideos().get(0);
            buildRemoteViews();
        }

        @Override
        public void error(Throwable e) {
            if (mVideo != null) {
                buildRemoteViews();
            }
        }

        @Override
        public void backendError(BaseResult result) {
            if (mVideo != null) {
                buildRemoteViews();
            }
        }
    };


    public VideoWidgetItem(Context context) {
        this.mContext = context;
        mWidgetUiManager = new WidgetUiManager();
    }

    @Override
    public RemoteViews getRemoteViews() {
        if (mRemoteViews == null) {
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget_item_video);
        }
        VideoListRequest request = new VideoListRequest();
        // Start 0 and limit 1 ask for a single video from the top of the list.
        request.setStart(0);
        request.setLimit(1);
        mWidgetUiManager.load(ApiHelper.getZenlaliaApi().getVideos(request.getParams()), mVideoListSubscriber);
        return mRemoteViews;
    }

    private void buildRemoteViews() {
        // With no images, the image view is cleared with a null bitmap. Otherwise the thumb URL of
        // the first image is loaded.
        if (mVideo.getImages().isEmpty()) {
            mRemoteViews.setImageViewBitmap(R.id.ivVideoImage, null);
        } else {
            mWidgetUiManager.setImage(((Image) mVideo.getImages().get(0)).getThumbUrl(), mRemoteViews, R.id.ivVideoImage);
        }
        mRemoteViews.setTextViewText(R.id.tvTitle, mVideo.getTitle());
        mRemoteViews.setTextViewText(R.id.tvText,mVideo.getShortText());
        // An ArrayIndexOutOfBoundsException thrown while wiring the clicks is ignored, so the
        // image, title and text set above stay in place.
        try {
            setAreaClickIntent();
            setDetailClickIntent(mVideo);
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }

    }

    /**
     * The container's click carries the detail value plus the video's ID under
     * "extra_widget_video_detail_id".
     */
    private void setDetailClickIntent(Video video) {
        Bundle extras = new Bundle();
        extras.putString("extra_widget", "extra_widget_video_detail");
        extras.putLong("extra_widget_video_detail_id", video.getID());
        Intent intent = new Intent();
        intent.putExtras(extras);
        mRemoteViews.setOnClickFillInIntent(R.id.vgWidgetContainer, intent);
    }

    /**
     * Despite the method name, this wires only the btDetail button, and gives it the list value
     * instead of the detail value. A click on the button and a click on the card therefore carry
     * different targets.
     */
    private void setAreaClickIntent() {
        Bundle extras = new Bundle();
        extras.putString("extra_widget", "extra_widget_video_list");
        Intent intent = new Intent();
        intent.putExtras(extras);
        try {
            mRemoteViews.setOnClickFillInIntent(R.id.btDetail, intent);
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }
}
