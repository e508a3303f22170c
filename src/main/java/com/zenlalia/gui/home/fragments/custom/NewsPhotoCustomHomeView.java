/*
 * Fills a combined tile with one news article and one photo contest preview. setViewData fills
 * both halves and then requests a redraw. The news and photo click listeners are held here and
 * attached during each bind, so they must be set before setViewData to take effect.
 */
package com.zenlalia.gui.home.fragments.custom;

import android.content.Context;

import com.zenlalia.R;
import com.zenlalia.entities.Article;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.entities.startpage.StartValuesPhotoContest;
import com.zenlalia.gui.home.fragments.custom.views.NewsPhotoCustomHomeViewViews;

public class NewsPhotoCustomHomeView extends BaseHomeCustomView<StartValues> {
    private NewsPhotoCustomHomeViewViews mViews;
    private OnClickListener mOnNewsClickListener;
    private OnClickListener mOnPhotoClickListener;

    public NewsPhotoCustomHomeView(Context context) {
        super(context, null);
    }

    @Override
    public void setViewData(StartValues startValues) {
        setNewsItem(startValues);
        setPhotoItem(startValues);
        postInvalidate();
    }

    @Override
    public void initViewHolder() {
        mViews = new NewsPhotoCustomHomeViewViews(this);
    }

    private void setNewsItem(StartValues startValues) {
        // Only the first article is used. A null there returns early, leaving the count and the
        // news preview as they were.
        Article article = startValues.getArticles().get(0);

        if (article == null) {
            return;
        }

        int articlesCount = startValues.getStartValuesGeneral().getArticlesCount();
        mViews.tvNewsCount.setText(
                getResources().getQuantityString(R.plurals.home_article_count,
                        articlesCount, articlesCount));

        mViews.osvNews.setTitle(article.getTitle());
        mViews.osvNews.setOnClickListener(mOnNewsClickListener);
        if (article.getImages() != null && !article.getImages().isEmpty()) {
            mViews.osvNews.setImageUrl(article.getImages().get(0).getBigUrl());
        }
    }

    private void setPhotoItem(StartValues startValues) {
        // The contest object must be non-null, since its name is read without a check.
        StartValuesPhotoContest photoContest = startValues.getStartValuesGeneral().getPhotoContest();
        mViews.osvPhotos.setTitle(photoContest.getName());
        mViews.osvPhotos.setOnClickListener(mOnPhotoClickListener);
        // With an empty entry list, the image is left untouched. A null entry or one without
        // images shows the empty state.
        if (!startValues.getPhotoContestEntries().isEmpty()) {
            PhotoContestEntry entry = startValues.getPhotoContestEntries().get(0);
            if (entry != null && entry.getImages() != null && !entry.getImages().isEmpty()) {
                mViews.osvPhotos.setImageUrl(entry.getImages().get(0).getBigUrl());
            } else {
                mViews.osvPhotos.getImageView().setViewIsEmpty();
            }
        }
    }

    /**
     * Stored only; it is applied to the news preview on the next setViewData.
     */
    public void setOnNewsClickListener(OnClickListener onNewsClickListener) {
        mOnNewsClickListener = onNewsClickListener;
    }

    public void setOnPhotoClickListener(OnClickListener onPhotoClickListener) {
        mOnPhotoClickListener = onPhotoClickListener;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.custom_home_news_photo;
    }
}
