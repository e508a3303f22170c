/*
 * Fills the used-machine tile from start page data: a pluralized offer count and up to two offer
 * previews with their first big image. A click listener stored on the base class is passed to both
 * previews on each bind.
 */
package com.zenlalia.gui.home.fragments.custom;

import android.content.Context;

import com.zenlalia.R;
import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.gui.home.fragments.custom.views.GmmHomeCustomViewViews;

public class GmmHomeCustomView extends BaseHomeCustomView<StartValues> {
    private GmmHomeCustomViewViews mViews;

    public GmmHomeCustomView(Context context) {
        super(context, null);
    }

    @Override
    public void setViewData(StartValues startValues) {
        int machinesCount = startValues.getStartValuesGeneral().getOffersGmmCount();
        mViews.tvUsedMachinesCount.setText(
                getResources().getQuantityString(R.plurals.home_gmm_count,
                        machinesCount, machinesCount));
        // Positions 0 and 1 are read without a size check, so the list needs two positions. A null
        // at either position skips that preview, which keeps its earlier content.
        Offer offer1 = startValues.getOffers().get(0);
        Offer offer2 = startValues.getOffers().get(1);

        if (offer1 != null) {
            mViews.osvMachine1.setData(offer1);
            if (offer1.getImages() != null && !offer1.getImages().isEmpty()) {
                mViews.osvMachine1.setImageUrl(offer1.getImages().get(0).getBigUrl());
            }
        }
        if (offer2 != null) {
            mViews.osvMachine2.setData(offer2);
            if (offer2.getImages() != null && !offer2.getImages().isEmpty()) {
                mViews.osvMachine2.setImageUrl(offer2.getImages().get(0).getBigUrl());
            }
        }

        // Listeners are attached at bind time, so a listener stored after setViewData only takes
        // effect on the next bind.
        if (getOnClickListener() != null) {
            mViews.osvMachine1.setOnClickListener(getOnClickListener());
            mViews.osvMachine2.setOnClickListener(getOnClickListener());
        }

        postInvalidate();
    }

    @Override
    public void initViewHolder() {
        mViews = new GmmHomeCustomViewViews(this);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.custom_home_gmm;
    }
}
