/*
 * Looks up each view of the video detail screen once from the given activity and keeps it in a
 * public final field, so callers reach the widgets without repeating findViewById.
 */
package com.zenlalia.gui.videos.activities.vh;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import at.norvatix.views.A3FixedAspectRatioLayout;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class VideoDetailActivityViewHolder {
    public final LinearLayout vgRoot;
    public final Toolbar toolbar;
    public final NestedScrollView vgContent;
    public final LinearLayout llContent;
    public final A3FixedAspectRatioLayout flVideo;
    public final FrameLayout cvDetails;
    public final FrameLayout customViewContainer;
    public final LinearLayout llDetails;
    public final TextView tvTitle;
    public final TextView tvCategory;
    public final View divTitle;
    public final TextView tvDescription;
    public final LinearLayout vgDetailLoadingError;
    public final Button btRetry;
    public final FrameLayout cvRelatedVideos;
    public final LinearLayout llRelated;
    public final ProgressWheel progressRelated;
    public final TextView tvNoRelatedItems;
    public final RecyclerView listRelatedVideos;
    public final WebView webView;
    public final Button btOpenInYoutube;
    public final ProgressWheel progress;

    /**
     * The activity's layout must already be set. Otherwise findViewById returns null for every ID,
     * and a view whose type differs from its cast throws ClassCastException here.
     */
    public VideoDetailActivityViewHolder(Activity activity) {
        vgRoot = (LinearLayout) activity.findViewById(R.id.vgRoot);
        toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        vgContent = (NestedScrollView) activity.findViewById(R.id.vgContent);
        llContent = (LinearLayout) activity.findViewById(R.id.llContent);
        flVideo = (A3FixedAspectRatioLayout) activity.findViewById(R.id.flVideo);
        cvDetails = (FrameLayout) activity.findViewById(R.id.cvDetails);
        customViewContainer = (FrameLayout) activity.findViewById(R.id.customViewContainer);
        llDetails = (LinearLayout) activity.findViewById(R.id.llDetails);
        tvTitle = (TextView) activity.findViewById(R.id.tvTitle);
        tvCategory = (TextView) activity.findViewById(R.id.tvCategory);
        // Kept as a plain View with no cast, so the layout may use any view type for this ID.
        divTitle = activity.findViewById(R.id.divTitle);
        tvDescription = (TextView) activity.findViewById(R.id.tvDescription);
        vgDetailLoadingError = (LinearLayout) activity.findViewById(R.id.vgDetailLoadingError);
        // Found here, but no click handling is set up in this class; whoever owns the holder must
        // attach it.
        btRetry = (Button) activity.findViewById(R.id.btRetry);
        cvRelatedVideos = (FrameLayout) activity.findViewById(R.id.cvRelatedVideos);
        llRelated = (LinearLayout) activity.findViewById(R.id.llRelated);
        progressRelated = (ProgressWheel) activity.findViewById(R.id.progressRelated);
        tvNoRelatedItems = (TextView) activity.findViewById(R.id.tvNoRelatedItems);
        listRelatedVideos = (RecyclerView) activity.findViewById(R.id.listRelatedVideos);
        webView = (WebView) activity.findViewById(R.id.webView);
        btOpenInYoutube = (Button) activity.findViewById(R.id.btOpenInYoutube);
        progress = (ProgressWheel) activity.findViewById(R.id.progress);
    }
}
