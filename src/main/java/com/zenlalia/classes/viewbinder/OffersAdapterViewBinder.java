/*
 * Fills a recycled list cell for an Offer. bind first branches on isAbAuctionItem: those items
 * show an auction image or a bundled logo and a label, while the others show short stats,
 * parameters and the firm name. After that branch, the shared helpers set VAT options, price, the
 * open-question icon, discount, the top badge, the video indicator, title and image. The helpers
 * are public, so each can also be applied on its own. The short stats are built as HTML text by
 * the labeled addIfSet overload.
 */
package com.zenlalia.classes.viewbinder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import at.norvatix.a3utilities.A3Device;

import com.bumptech.glide.Glide;
import com.zenlalia.R;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.entities.Image;
import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.extensionfunctions.Offer_extKt;
import com.zenlalia.extensionfunctions.TextView_extKt;
import com.zenlalia.gui.all.listener.SingleClickListener;
import com.zenlalia.gui.gmm.adapter.GmmListAdapter;
import com.zenlalia.gui.gmm.adapter.views.OffersAdapterViews;

public final class OffersAdapterViewBinder {

    private static final String TAG = OffersAdapterViewBinder.class.getSimpleName();

    private OffersAdapterViewBinder() {
    }

    /**
     * Binds one offer row; the position is used only for the image's transition name.
     */
    public static void bind(OffersAdapterViews views, final int position, final Offer item, final GmmListAdapter.OnItemClickListener onItemClickListener, boolean isMyOffer) {

        // A null offer leaves the row as it was.
        if (item == null) {
            return;
        }

        // Stores the offer as the row view's tag so code holding only the view can read it back.
        views.itemView.setTag(item);
        views.rlContent.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClicked(View view) {
                GmmListAdapter.OnItemClickListener listener = onItemClickListener;
                if (listener != null) {
                    listener.onItemClick(views, item);
                }
            }
        });

        // The premium icon is applied in both branches, even though the auction branch then hides
        // the subtitle.
        TextView_extKt.addPremiumIcon(views.tvSubtitle, Offer_extKt.getPremiumLevel(item));
        // Hidden by default; only online auctions show the start price again below.
        views.tvAuctionStartPrice.setVisibility(View.GONE);

        if (item.isAbAuctionItem()) {
            views.tvAuctionText.setVisibility(View.VISIBLE);
            views.ivAbAuction.setVisibility(View.VISIBLE);
            views.tvSubtitle.setVisibility(View.GONE);
            // INVISIBLE, not GONE, so the stats row keeps its space in the layout.
            views.tvShortStats.setVisibility(View.INVISIBLE);
            final Context context = views.ivAbAuction.getContext();
            // An empty URL, used when the external data has no image, falls through to the bundled
            // auction logo.
            final String imgUrl = item.getExternalData().getImage() != null ? item.getExternalData().getImage().getThumbUrl() : "";
            if (!TextUtils.isEmpty(imgUrl)) {
                Glide.with(context)
                        .load(imgUrl)
                        .into(views.ivAbAuction);
            } else {
                Glide.with(context)
                        .load(R.drawable.logo_ab_auction)
                        .into(views.ivAbAuction);
            }
            // An online auction gets its label plus the start price; any other auction-platform
            // item gets the fixed-price label.
            if (item.isAuction()) {
                views.tvAuctionText.setText(R.string.ab_online_auction);
                views.tvAuctionStartPrice.setVisibility(View.VISIBLE);
            } else {
                views.tvAuctionText.setText(R.string.ab_action_fix);
            }
        } else {
            views.tvAuctionText.setVisibility(View.GONE);
            views.ivAbAuction.setVisibility(View.GONE);
            // setShortStats and setProperties both write tvShortStats: when parameters exist they
            // replace the stats text, and the visibility stays as setShortStats left it.
            setShortStats(views, item);
            setProperties(views, item);
            views.tvSubtitle.setText(item.getFirmname());
            views.tvSubtitle.setVisibility(View.VISIBLE);
        }

        setVatOptions(views, item);
        views.tvPrice.setText(item.getPrice());
        setOpenQuestions(views, item);
        setDiscount(views, item);
        setTop(views, item);
        setVideoIndicator(views, item);
        views.tvTitle.setText(item.getTitle());
        if (item.getImages().isEmpty()) {
            views.ivItemImage.setViewIsEmpty();
            if (views.flImage != null) {
                views.flImage.setVisibility(View.GONE);
            }
        } else {
            views.ivItemImage.loadImage(item.getImages().get(0).getBigUrl());
            if (views.flImage != null) {
                views.flImage.setVisibility(View.VISIBLE);
            }
            // setTransitionName exists only on Lollipop and above, so it is guarded by this check.
            if (A3Device.isLollipopOrAbove()) {
                views.ivItemImage.getImageView().setTransitionName("transition" + position);
            }
        }
        // The delete callback and the alpha are set only for the user's own offers; nothing here
        // changes them otherwise.
        if (isMyOffer) {
            views.btDelete.setVisibility(View.VISIBLE);
            views.btDelete.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(views, item);
                }
            });
            if (item.isInactive()) {
                views.rlContent.setAlpha(AppConstants.ALPHA_INACTIVE);
            } else {
                views.rlContent.setAlpha(AppConstants.ALPHA_ACTIVE);
            }

        }

    }

    public static void setVideoIndicator(OffersAdapterViews views, Offer offer) {
        // A null or empty video list hides the indicator.
        if (offer.getGmmVideos() == null || offer.getGmmVideos().isEmpty()) {
            views.ivVideoIndicator.setVisibility(View.GONE);
        } else {
            views.ivVideoIndicator.setVisibility(View.VISIBLE);
        }
    }

    public static void setTop(OffersAdapterViews views, Offer offer) {
        if (offer.isTop()) {
            views.tvOfferTop.setVisibility(View.VISIBLE);
        } else {
            views.tvOfferTop.setVisibility(View.GONE);
        }
    }

    public static void setOpenQuestions(OffersAdapterViews views, Offer offer) {
        if (offer.getOpenQuestions() > 0) {
            views.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_red, 0);
        } else {
            views.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public static void setDiscount(OffersAdapterViews views, Offer offer) {
        if (TextUtils.isEmpty(offer.getDiscountRate())) {
            // INVISIBLE keeps the discount's space in the layout, unlike the VAT view, which uses
            // GONE.
            views.tvDiscount.setVisibility(View.INVISIBLE);
        } else {
            views.tvDiscount.setText(offer.getDiscountRate());
            views.tvDiscount.setVisibility(View.VISIBLE);
        }
    }

    public static void setVatOptions(OffersAdapterViews views, Offer offer) {
        if (TextUtils.isEmpty(offer.getVatOptions())) {
            // The text is cleared as well, so a recycled cell drops a previous item's VAT text.
            views.tvVatOptions.setText("");
            views.tvVatOptions.setVisibility(View.GONE);
        } else {
            views.tvVatOptions.setText(offer.getVatOptions());
            views.tvVatOptions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins the parameters as plain text separated by single spaces, skipping null or empty ones;
     * for example ["a", "", "b"] gives "a b". A null or empty list leaves the view's text and
     * visibility unchanged.
     */
    public static void setProperties(OffersAdapterViews views, Offer offer) {
        if (offer.getParameters() != null && !offer.getParameters().isEmpty()) {
            StringBuilder contents = new StringBuilder();
            for (String prop : offer.getParameters()) {
                addIfSet(prop, contents);
            }
            views.tvShortStats.setText(contents.toString());
        }
    }

    /**
     * Builds HTML with bold labels, for example "<b>label</b> 2010 <b>label</b> 3500", and hides
     * the view when nothing was added. Performance is written as ps + "/" + kw, for example
     * "120/88", when both values are set, and as the single value when only one is set.
     */
    public static void setShortStats(OffersAdapterViews views, Offer offer) {
        // This context is used only to resolve the label strings.
        Context context = views.tvAuctionText.getContext();
        StringBuilder contents = new StringBuilder();
        if (!TextUtils.isEmpty(offer.getPs()) || !TextUtils.isEmpty(offer.getKw())) {
            String performance = TextUtils.isEmpty(offer.getPs()) ? offer.getKw()
                    : TextUtils.isEmpty(offer.getKw()) ? offer.getPs()
                    : offer.getPs() + "/" + offer.getKw();
            addIfSet(performance, context.getString(R.string.gmm_detail_performance), contents);
        }
        addIfSet(offer.getYearOfBuild(), context.getString(R.string.gmm_detail_year_of_build), contents);
        addIfSet(offer.getHoursOfOperation(), context.getString(R.string.gmm_detail_hours_operation), contents);
        addIfSet(offer.getCapacity(), context.getString(R.string.gmm_detail_capacity), contents);
        addIfSet(offer.getVolume(), context.getString(R.string.gmm_detail_volume), contents);
        addIfSet(offer.getWidth(), context.getString(R.string.gmm_detail_width), contents);
        views.tvShortStats.setText(Html.fromHtml(contents.toString()));
        // When no stats were added the view is hidden, so the row does not show an empty line.
        if (contents.toString().length() == 0) {
            views.tvShortStats.setVisibility(View.GONE);
        } else{
            views.tvShortStats.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adds a space only between entries, so the result has no leading space.
     */
    private static void addIfSet(String value, StringBuilder contents) {
        if (value == null || value.isEmpty()) {
            return;
        }

        if (contents.length() == 0) {
            contents.append(value);
        } else {
            contents.append(' ').append(value);
        }
    }

    /**
     * Same separator rule as the overload above, with the label added in bold before each value.
     */
    private static void addIfSet(String value, String label, StringBuilder contents) {
        if (value == null || value.isEmpty()) {
            return;
        }

        if (contents.length() == 0) {
            contents.append("<b>").append(label).append("</b> ").append(value);
        } else {
            contents.append(' ').append("<b>").append(label).append("</b> ").append(value);
        }
    }
}
