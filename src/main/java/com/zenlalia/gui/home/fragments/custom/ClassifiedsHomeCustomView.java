/*
 * Fills the classifieds tile from start page data: a pluralized total count, two classified
 * previews with VIP/top badges, titles, descriptions and first images. A floating button opens the
 * new-classified screen with a clip reveal animation. A tile click listener set on the base class
 * is copied to both previews on each bind.
 */
package com.zenlalia.gui.home.fragments.custom;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.zenlalia.R;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.gui.classifieds.newedit.NewEditClassifiedItemActivity;
import com.zenlalia.gui.home.fragments.custom.vh.ClassifiedsHomeCustomViewViewHolder;

public class ClassifiedsHomeCustomView extends BaseHomeCustomView<StartValues> {
    public static final int CLIP_WIDTH = 500;
    public static final int CLIP_HEIGHT = 500;
    private ClassifiedsHomeCustomViewViewHolder mViewHolder;
    /**
     * The reveal starts at the clicked view's top-left corner and covers a 500 by 500 pixel area.
     * The resulting bundle is passed as the activity start options.
     */
    private OnClickListener mOnNewClassifiedClickListener = view -> {
        Bundle bundle = ActivityOptionsCompat.makeClipRevealAnimation(view, 0, 0, CLIP_WIDTH,
                CLIP_HEIGHT)
                .toBundle();

        ActivityCompat.startActivity(getContext(),
                NewEditClassifiedItemActivity.newIntent(getContext(), null, true, true), bundle);
    };

    public ClassifiedsHomeCustomView(Context context) {
        super(context, null);
    }

    @Override
    public void setViewData(StartValues data) {
        int classifiedsCount = data.getStartValuesGeneral().getClassifiedsCount();
        // The count both picks the plural form and fills the format argument. For example, 1 uses
        // the "one" form and 5 uses the "other" form with 5 inserted.
        mViewHolder.tvClassifiedsCount.setText(
                getResources().getQuantityString(R.plurals.home_classifieds_count,
                        classifiedsCount, classifiedsCount));

        // Positions 0 and 1 are read without any size check, so the list must hold at least two
        // classifieds.
        Classified classified1 = data.getClassifieds().get(0);
        Classified classified2 = data.getClassifieds().get(1);

        // Badges from earlier data are cleared first, so a rebound view shows only the current ones.
        mViewHolder.osvClassifieds1.hideBadges();
        mViewHolder.osvClassifieds2.hideBadges();
        if (classified1.isVip()) {
            mViewHolder.osvClassifieds1.showVIP();
        }

        if (classified1.isTop()) {
            mViewHolder.osvClassifieds1.showTop();
        }

        if (classified2.isVip()) {
            mViewHolder.osvClassifieds2.showVIP();
        }

        if (classified2.isTop()) {
            mViewHolder.osvClassifieds2.showTop();
        }

        mViewHolder.osvClassifieds1.setTitle(classified1.getTitle());
        mViewHolder.osvClassifieds1.setSubTitle(classified1.getDescription());

        mViewHolder.osvClassifieds2.setTitle(classified2.getTitle());
        mViewHolder.osvClassifieds2.setSubTitle(classified2.getDescription());

        mViewHolder.fabNewClassified.setOnClickListener(mOnNewClassifiedClickListener);

        // Only the first image is shown, at its big size; with no images, setImageUrl is not
        // called for that preview.
        if (classified1.getImages() != null && !classified1.getImages().isEmpty()) {
            mViewHolder.osvClassifieds1.setImageUrl(classified1.getImages().get(0).getBigUrl());
        }
        if (classified2.getImages() != null && !classified2.getImages().isEmpty()) {
            mViewHolder.osvClassifieds2.setImageUrl(classified2.getImages().get(0).getBigUrl());
        }

        // With no listener stored, the previews keep whatever listener they had before.
        if (getOnClickListener() != null) {
            mViewHolder.osvClassifieds1.setOnClickListener(getOnClickListener());
            mViewHolder.osvClassifieds2.setOnClickListener(getOnClickListener());
        }

        postInvalidate();
    }

    @Override
    public void initViewHolder() {
        mViewHolder = new ClassifiedsHomeCustomViewViewHolder(this);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.custom_home_classifieds;
    }
}
