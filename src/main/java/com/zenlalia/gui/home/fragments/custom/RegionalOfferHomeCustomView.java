/*
 * Fills the start-screen regional offers card with the firm's name and logo, two offer slots and
 * an optional ad block, and hides the card when there is no offer data or no firm. Images are
 * loaded with Glide into views from the view holder set up in initViewHolder. The offer slots use
 * the shared click listener, while the ad block uses a separate listener kept in this class. That
 * listener is read only while data is being bound, so setOnAdClickListener must be called before
 * setViewData to take effect.
 */
package com.zenlalia.gui.home.fragments.custom;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zenlalia.R;
import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.entities.startpage.RegionOffersAd;
import com.zenlalia.entities.startpage.RegionalOffersFirm;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.gui.home.fragments.custom.vh.RegionalOfferHomeCustomViewViewHolder;

/**
 * This Custom View is shown on Start Screen, has 2 offers information
 * Used viewholder: {@link RegionalOfferHomeCustomViewViewHolder}
 */

public class RegionalOfferHomeCustomView extends BaseHomeCustomView<StartValues> {

    private RegionalOfferHomeCustomViewViewHolder mViews;

    private View.OnClickListener mOnAdClickListener;

    public RegionalOfferHomeCustomView(Context context) {
        super(context, null);
    }

    @Override
    public void setViewData(StartValues startValues) {
        // The firm is checked here once; setRegionalOfferAd and the steps below read it again
        // without a further check.
        if (startValues.getRegionalOffersData() == null || startValues.getRegionalOffersData().getFirm() == null) {
            setVisibility(GONE);
            return;
        }

        // Without a context the method returns before Glide is used, and the visibility set on
        // earlier calls is kept.
        if (getContext() == null) {
            return;
        }
        setVisibility(VISIBLE);

        RegionalOffersFirm firm = startValues.getRegionalOffersData().getFirm();

        mViews.tvRegionalTitle.setText(firm.getName());
        // The logo view is hidden when the firm has no image URL, leaving the name as the only
        // title content.
        if (firm.getImage() != null && firm.getImage().getBigUrl() != null) {
            Glide.with(getContext())
                    .load(firm.getImage().getBigUrl())
                    .into(mViews.ivRegionalTitle);
            mViews.ivRegionalTitle.setVisibility(VISIBLE);
        } else {
            mViews.ivRegionalTitle.setVisibility(GONE);
        }

        // Two entries are read by position; a null entry is handled below by making its slot
        // invisible.
        Offer offer1 = startValues.getRegionalOffersData().getOffers().get(0);
        Offer offer2 = startValues.getRegionalOffersData().getOffers().get(1);

        // Set the data once it is available on the screen
        if (offer1 == null) {
            // INVISIBLE, unlike GONE, keeps the slot's space, so the other offer stays where it
            // is.
            mViews.osvRegional1.setVisibility(INVISIBLE);
        } else {
            mViews.osvRegional1.setVisibility(VISIBLE);
            mViews.osvRegional1.setData(offer1);
            mViews.osvRegional1.setOnClickListener(getOnClickListener());

            if (offer1.getImages() != null && !offer1.getImages().isEmpty()) {
                mViews.osvRegional1.setImageUrl(offer1.getImages().get(0).getBigUrl());
            }
        }

        // Set the data once it is available on the screen
        if (offer2 == null) {
            mViews.osvRegional2.setVisibility(INVISIBLE);
        } else {
            mViews.osvRegional2.setVisibility(VISIBLE);
            mViews.osvRegional2.setData(offer2);
            mViews.osvRegional2.setOnClickListener(getOnClickListener());

            if (offer2.getImages() != null && !offer2.getImages().isEmpty()) {
                mViews.osvRegional2.setImageUrl(offer2.getImages().get(0).getBigUrl());
            }
        }

        // Set the offer Ad views
        setRegionalOfferAd(startValues);

        postInvalidate();
    }

    @Override
    public void initViewHolder() {
        mViews = new RegionalOfferHomeCustomViewViewHolder(this);
    }

    /**
     * Set the ad views
     *
     * @param startValues value object
     */
    private void setRegionalOfferAd(StartValues startValues) {
        // The ad block is hidden when the firm has no ad; otherwise its image, title, text and
        // click listener are filled.
        if (startValues.getRegionalOffersData().getFirm().getOffersAd() == null) {
            mViews.cvRegionalOffers.setVisibility(GONE);
        } else {
            mViews.cvRegionalOffers.setVisibility(VISIBLE);
            RegionOffersAd offersAd = startValues.getRegionalOffersData().getFirm().getOffersAd();
            if (offersAd.getImage() != null) {
                Glide.with(getContext())
                        .load(offersAd.getImage().getThumbUrl())
                        .into(mViews.ivRegionalAd);
            }

            mViews.tvRegionAdTitle.setText(offersAd.getTitle());
            mViews.tvRegionAdText.setText(offersAd.getText());
            // The ad listener is taken as it is at binding time; a listener set later is not
            // applied until the next setViewData call.
            mViews.vgRegionalAd.setOnClickListener(mOnAdClickListener);
        }
    }

    public OnClickListener getOnAdClickListener() {
        return mOnAdClickListener;
    }

    public void setOnAdClickListener(OnClickListener onAdClickListener) {
        this.mOnAdClickListener = onAdClickListener;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.custom_home_regional_offer;
    }
}
