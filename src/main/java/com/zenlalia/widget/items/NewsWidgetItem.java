/*
 * Fills one widget row with the first news item. getRemoteViews creates the RemoteViews once, asks
 * for a single entry with start 0 and limit 1, and passes the call to a WidgetUiManager with
 * mNewsListSubscriber. No filter or widget id is involved, so every instance requests the same
 * list. The subscriber stores the first item in mNewsItem and draws it, redraws the stored item on
 * a network or backend error, and leaves the views untouched on an empty result.
 */
package com.zenlalia.widget.items;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.utils.DateUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.news.NewsItem;
import com.zenlalia.entities.news.NewsListRequest;
import com.zenlalia.entities.news.NewsListResult;
import com.zenlalia.widget.WidgetUiManager;

import java.util.Date;

public class NewsWidgetItem implements WidgetItem {

    private final WidgetUiManager mWidgetUiManager;
    private final Context mContext;
    private RemoteViews mRemoteViews;
    private final DateUtils mDateUtils;
    private NewsItem mNewsItem;

    public NewsWidgetItem(Context context) {
        mContext = context;
        mWidgetUiManager = new WidgetUiManager();
        mDateUtils = new DateUtils();
    }

    @Override
    public RemoteViews getRemoteViews() {
        if (mRemoteViews == null) {
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget_item_news);
        }

        NewsListRequest request = new NewsListRequest();
        request.setStart(0);
        request.setLimit(1);

        // The subscriber fills the cached views before they are returned.
        mWidgetUiManager.load(ApiHelper.getZenlaliaApi().getNews(request.getParams()), mNewsListSubscriber);

        return mRemoteViews;
    }

    private MySingleSubscriber<NewsListResult> mNewsListSubscriber = new MySingleSubscriber<NewsListResult>() {
        @Override
        public void success(NewsListResult result) {
            // Without news the card stays as it was.
            if (result.getNewsList().isEmpty()) return;
            mNewsItem = result.getNewsList().get(0);
            buildRemoteViews();
        }

        @Override
        public void error(Throwable e) {
            if (mNewsItem != null) {
                buildRemoteViews();
            }
        }

        @Override
        public void backendError(BaseResult result) {
            if (mNewsItem != null) {
                buildRemoteViews();
            }
        }
    };

    private void buildRemoteViews() {
        if(mNewsItem.getImages().isEmpty()){
            mRemoteViews.setImageViewBitmap(R.id.ivNewsImage, null);
        } else {
            mWidgetUiManager.setImage(mNewsItem.getImages().get(0).getThumbUrl(), mRemoteViews, R.id.ivNewsImage);
        }
        mRemoteViews.setTextViewText(R.id.tvTitle, mNewsItem.getTitle());
        // The timestamp is passed to new Date, so it is read as milliseconds since the epoch and
        // shown with only its date part.
        mRemoteViews.setTextViewText(R.id.tvDate, mDateUtils.getDateOnly().format(new Date(mNewsItem.getTimestamp())));
        if (!mNewsItem.getImages().isEmpty()) {
            mWidgetUiManager.setImage(mNewsItem.getImages().get(0).getBigUrl(), mRemoteViews, R.id.ivNewsImage);
        }

        // The area intent targets btDetail and the detail intent targets the whole container;
        // neither carries a widget id.
        setAreaClickIntent();
        setDetailClickIntent(mNewsItem);
    }

    private void setDetailClickIntent(NewsItem newsItem) {
        Bundle extras = new Bundle();
        extras.putString("extra_widget", "extra_widget_NEWS_detail");
        // The detail extras hold only the item's ID, under a key specific to news detail.
        extras.putLong("extra_widget_NEWS_detail_id", newsItem.getID());
        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        mRemoteViews.setOnClickFillInIntent(R.id.vgWidgetContainer, fillInIntent);
    }

    private void setAreaClickIntent() {
        Bundle extras = new Bundle();
        extras.putString("extra_widget", "extra_widget_NEWS_list");

        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        // Unlike the other rows, this row never changes the button's visibility here and catches
        // no exception, so any failure propagates to the subscriber callback.
        mRemoteViews.setOnClickFillInIntent(R.id.btDetail, fillInIntent);
    }
}
