/*
 * Opens the news detail screen with a scene transition that carries the date view from the list
 * row into the detail layout.
 */
package com.zenlalia.classes.transitions;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.zenlalia.entities.news.NewsItem;
import com.zenlalia.gui.news.activities.NewsDetailActivity;
import com.zenlalia.gui.news.adapter.views.NewsAdapterViews;

/**
 * Helper to enable transition for News.
 */
public final class NewsTransitionHelper {

    private NewsTransitionHelper() {
    }

    public static void openDetail(Activity activity, NewsAdapterViews adapterViews, NewsItem newsItem) {
        Intent i = NewsDetailActivity.newIntent(activity, newsItem);
        // The date view is paired with the name "sharedElementTitle", and the scene transition
        // only animates if the detail layout gives its target view that same transition name.
        ActivityCompat.startActivity(activity, i, ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        Pair.create(adapterViews.tvDate, "sharedElementTitle")
                ).toBundle()
        );
    }
}
