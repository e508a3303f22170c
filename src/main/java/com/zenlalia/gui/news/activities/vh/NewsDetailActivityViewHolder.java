/*
 * Looks up the news detail screen's views once from the activity's content view and keeps them in
 * final fields for NewsDetailActivity to use. The constructor must run after setContentView, since
 * findViewById finds nothing before the layout is inflated, and each cast fails if the layout uses
 * a different view type for that id.
 */
package com.zenlalia.gui.news.activities.vh;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.NestedWebView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class NewsDetailActivityViewHolder {

    public final AppBarLayout appbar;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final ProgressWheel progressBar;
    public final NestedWebView web;
    public final FrameLayout vgError;
    public final LinearLayout vgDetailLoadingError;
    public final Button btRetry;

    /**
     * Pass the activity whose layout holds all eight ids; an id it lacks leaves the matching field
     * null.
     */
    public NewsDetailActivityViewHolder(Activity activity) {
        appbar = (AppBarLayout) activity.findViewById(R.id.appbar);
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        tvTitle = (TextView) activity.findViewById(R.id.tvTitle);
        progressBar = (ProgressWheel) activity.findViewById(R.id.progressBar);
        web = (NestedWebView) activity.findViewById(R.id.web);
        vgError = (FrameLayout) activity.findViewById(R.id.vgError);
        vgDetailLoadingError = (LinearLayout) activity.findViewById(R.id.vgDetailLoadingError);
        btRetry = (Button) activity.findViewById(R.id.btRetry);
    }
}
