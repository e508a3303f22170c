/*
 * Looks up the views of the photo contest detail screen once from an Activity and keeps them in
 * public final fields, so screen code can use them without repeated findViewById calls. The
 * constructor reads the activity's current view hierarchy, so it must run after the activity's
 * content view is set.
 */
package com.zenlalia.gui.photocontest.detail.vh;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;
import com.zenlalia.gui.all.custom.PicassoImageView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class PhotoContestDetailActivityViewHolder {
    public final FrameLayout vgRoot;
    public final NestedScrollView vgContent;
    public final FrameLayout vgImage;
    public final FrameLayout vgEmptyHeader;
    public final PicassoImageView ivItemImage;
    public final ProgressWheel progressDetail;
    public final LinearLayout llPrices;
    public final LinearLayout llUserData;
    public final BezelImageView profileIcon;
    public final TextView tvUsername;
    public final TextView tvVoteCount;
    public final FrameLayout cvDetails;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final LinearLayout vgDetailLoadingError;
    public final Button btRetry;
    public final FrameLayout cvRelatedPhotos;
    public final ProgressWheel progressRelated;
    public final TextView tvNoRelatedItems;
    public final RecyclerView listRelated;
    public final LinearLayout vgReport;
    public final TextView tvReportTitle;
    public final Toolbar toolbar;
    /**
     * This is the floating action button class from the com.github.clans.fab library, so the
     * layout must declare that class under this id or the cast fails.
     */
    public final FloatingActionButton fabVote;
    public final AppBarLayout appBarLayout;

    /**
     * Each lookup searches the activity's view hierarchy as it is at construction time. A field is
     * null if its id is not in that hierarchy, and a view inflated later is never picked up
     * because the fields are final. Each found view is cast to its field's type, so a view of
     * another class under the same id throws ClassCastException here.
     */
    public PhotoContestDetailActivityViewHolder(Activity view) {
        vgRoot = view.findViewById(R.id.vgRoot);
        vgContent = view.findViewById(R.id.vgContent);
        vgImage = view.findViewById(R.id.vgImage);
        vgEmptyHeader = view.findViewById(R.id.vgEmptyHeader);
        ivItemImage = view.findViewById(R.id.ivItemImage);
        progressDetail = view.findViewById(R.id.progressDetail);
        llPrices = view.findViewById(R.id.llPrices);
        llUserData = view.findViewById(R.id.llUserData);
        profileIcon = view.findViewById(R.id.profileIcon);
        tvUsername = view.findViewById(R.id.tvUsername);
        tvVoteCount = view.findViewById(R.id.tvVoteCount);
        cvDetails = view.findViewById(R.id.cvDetails);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvDescription = view.findViewById(R.id.tvDescription);
        vgDetailLoadingError = view.findViewById(R.id.vgDetailLoadingError);
        btRetry = view.findViewById(R.id.btRetry);
        cvRelatedPhotos = view.findViewById(R.id.cvRelatedPhotos);
        progressRelated = view.findViewById(R.id.progressRelated);
        tvNoRelatedItems = view.findViewById(R.id.tvNoRelatedItems);
        listRelated = view.findViewById(R.id.listRelated);
        vgReport = view.findViewById(R.id.vgReport);
        tvReportTitle = view.findViewById(R.id.tvReportTitle);
        toolbar = view.findViewById(R.id.toolbar);
        fabVote = view.findViewById(R.id.fabVote);
        // The field name and the resource id differ here, so renaming the id in the layout means
        // changing this lookup by hand.
        appBarLayout = view.findViewById(R.id.appbar);
    }
}
