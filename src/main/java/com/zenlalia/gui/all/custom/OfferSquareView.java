/*
 * Shows one offer as a square tile. Each constructor inflates the item layout into this frame and
 * wraps it in a view holder, and every setter then writes straight into the holder's child views.
 * setData copies an Offer's title, price, discount and top flag in one call. The image is loaded
 * separately, through setImageUrl or the image view this class exposes.
 */
package com.zenlalia.gui.all.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlalia.R;
import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.gui.all.custom.vh.OfferSquareViewViewHolder;

public class OfferSquareView extends FrameLayout {

    private OfferSquareViewViewHolder mViews;

    public OfferSquareView(Context context) {
        super(context);
        init();
    }

    public OfferSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OfferSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_gmm_square, this);
        mViews = new OfferSquareViewViewHolder(this);
    }

    public void setImageUrl(String url) {
        mViews.ivItemImage.loadImage(url);
    }

    public PicassoImageView getImageView(){
        return mViews.ivItemImage;
    }

    /**
     * Clicks are attached to the inner content view rather than to this frame, so a listener
     * passed here fires when that child is tapped.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mViews.llContent.setOnClickListener(l);
    }

    public void setData(Offer offer) {
        setTitle(offer.getTitle());
        setSubTitle(offer.getPrice());
        setDiscount(offer.getDiscountRate());
        setTop(offer.isTop());
    }

    /**
     * True shows the offer-top label and false removes it from layout with GONE; this label is
     * separate from the one that showTop and hideBadges toggle.
     */
    private void setTop(boolean isTop) {
        if(isTop) {
            mViews.tvOfferTop.setVisibility(VISIBLE);
        }
        else {
            mViews.tvOfferTop.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        mViews.tvTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        // With no price, the price line is cleared and hidden and the title may wrap over several
        // lines. With a price, the title is held to a single line so both fit in the tile.
        if(TextUtils.isEmpty(subTitle)) {
            mViews.tvPrice.setText("");
            mViews.tvTitle.setSingleLine(false);
            mViews.tvPrice.setVisibility(GONE);
            return;
        }
        mViews.tvTitle.setSingleLine(true);
        mViews.tvPrice.setVisibility(VISIBLE);
        mViews.tvPrice.setText(subTitle);

    }

    public void setDiscount(String discount) {
        if(TextUtils.isEmpty(discount)) {
            mViews.tvDiscount.setVisibility(GONE);
        }
        else {
            mViews.tvDiscount.setText(discount);
            mViews.tvDiscount.setVisibility(VISIBLE);
        }


    }

    public void showVIP() {
        mViews.tvVip.setVisibility(VISIBLE);
    }

    public void showTop() {
        mViews.tvTop.setVisibility(VISIBLE);
    }

    public void hideBadges() {
        mViews.tvVip.setVisibility(GONE);
        mViews.tvTop.setVisibility(GONE);
    }
}
