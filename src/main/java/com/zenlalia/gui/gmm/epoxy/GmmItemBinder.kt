/*
 * Fills one offer list row from an Offer. It wraps the holder's item view in OffersAdapterViews
 * and sets the title, price and first image. It then splits on whether the offer is an auction
 * item, which gets auction branding, or a dealer offer, which gets stats, firm name and ratings,
 * and finishes with the shared OffersAdapterViewBinder helpers. Rows are recycled, so most
 * branches set visibility or content in both directions, and views found only in some layouts are
 * null-checked.
 */
package com.zenlalia.gui.gmm.epoxy

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.zenlalia.R
import com.zenlalia.classes.epoxy.BaseViewHolder
import com.zenlalia.classes.transitions.OfferTransitionHelper
import com.zenlalia.classes.viewbinder.OffersAdapterViewBinder
import com.zenlalia.entities.gmm.Offer
import com.zenlalia.extensionfunctions.addPremiumIcon
import com.zenlalia.extensionfunctions.isPlusOrGold
import com.zenlalia.extensionfunctions.premiumLevel
import com.zenlalia.gui.all.listener.SingleClickListener
import com.zenlalia.gui.gmm.adapter.views.OffersAdapterViews

object GmmItemBinder {

    fun bindValuesToLayout(holder: BaseViewHolder, item: Offer)  {
        // Premium status gates the subtitle here and the dealer logo further down.
        val isPremium = item.isPlusOrGold

        //Create here OffersAdapterViews out of the holder
        val views = OffersAdapterViews(holder.itemView)
        val context = views.itemView.context
        views.tvTitle.text = item.title
        if (item.images.isNotEmpty()) {
            views.ivItemImage.loadImage(item.images[0].bigUrl)
        }
        views.tvPrice.text = item.price
        views.itemView.tag = item
        // The subtitle shows only for premium offers with non-blank text, so a premium subtitle of
        // "  " is set but stays GONE.
        if (isPremium) {
            if (views.tvSubhead != null) {
                views.tvSubhead!!.text = item.subtitle ?: ""
            }
            if (views.tvSubhead != null) {
                views.tvSubhead!!.visibility =
                    if (item.subtitle != null && item.subtitle!!.isNotBlank()) View.VISIBLE else View.GONE
            }
        } else {
            if (views.tvSubhead != null) {
                views.tvSubhead!!.visibility = View.GONE
            }
        }
        // The listener captures this bind's views and item, so a rebind replaces it with one for
        // the new offer.
        views.rlContent.setOnClickListener(object : SingleClickListener() {
            override fun onClicked(v: View) {
                OfferTransitionHelper.openOfferDetail(context, views, item)
            }
        })
        views.tvSubtitle.addPremiumIcon(item.premiumLevel)
        // Reset first so a recycled row never keeps the start price, and only the online auction
        // case below turns it back on.
        views.tvAuctionStartPrice.visibility = View.GONE
        if (item.isAbAuctionItem) {
            views.tvAuctionText.visibility = View.VISIBLE
            views.ivAbAuction.visibility = View.VISIBLE
            views.tvSubtitle.visibility = View.GONE
            views.tvShortStats.visibility = View.INVISIBLE
            views.vgRatings?.visibility = View.GONE
            views.tvNoRating?.visibility = View.GONE

            // Falls back to the bundled auction logo when there is no external image or its
            // thumbUrl is null or empty.
            if (item.externalData.image != null && !TextUtils.isEmpty(
                    item.externalData.image!!.thumbUrl
                )
            ) {
                Glide.with(views.ivAbAuction.context).load(item.externalData.image!!.thumbUrl)
                    .into(views.ivAbAuction)
            } else {
                Glide.with(views.ivAbAuction.context).load(R.drawable.logo_ab_auction)
                    .into(views.ivAbAuction)
            }
            if (item.isAuction) {
                views.tvAuctionText.setText(R.string.ab_online_auction)
                views.tvAuctionStartPrice.visibility = View.VISIBLE
            } else {
                views.tvAuctionText.setText(R.string.ab_action_fix)
            }
        } else {
            views.tvAuctionText.visibility = View.GONE
            views.ivAbAuction.visibility = View.GONE
            OffersAdapterViewBinder.setShortStats(views, item)
            OffersAdapterViewBinder.setProperties(views, item)
            views.tvSubtitle.text = item.firmname
            views.tvSubtitle.visibility = View.VISIBLE
            if (views.vgRatings != null) {
                // With firmRatingCount 3 and firmRatingAverage 4.5, the count shows the plural
                // string for 3 in parentheses and tvRating shows "4.5". A count of 0 shows the
                // no-rating label and hides the ratings group.
                if (item.firmRatingCount > 0) {
                    views.vgRatings.visibility = View.VISIBLE
                    val ratingCountString = context.resources.getQuantityString(
                        R.plurals.gmm_dealer_rating, item.firmRatingCount, item.firmRatingCount
                    )
                    views.rating.rating = item.firmRatingAverage
                    if (views.tvNoRating != null) {
                        views.tvNoRating!!.visibility = View.GONE
                    }
                    views.rating.visibility = View.VISIBLE
                    views.tvRatingCount.visibility = View.VISIBLE
                    views.tvRatingCount.text = "($ratingCountString)"
                    views.tvRating.text = item.firmRatingAverage.toString()
                } else {
                    if (views.tvNoRating != null) {
                        views.tvNoRating!!.visibility = View.VISIBLE
                    }
                    views.vgRatings.visibility = View.GONE
                }
            }
        }
        if (views.ivDealerImage != null && isPremium) {
            // Clearing the Glide load and the bitmap keeps the previous offer's logo off a
            // recycled row. With no logos the image stays empty and its visibility is left
            // unchanged.
            Glide.with(context).clear(views.ivDealerImage!!)
            views.ivDealerImage!!.setImageBitmap(null)
            if (!item.firmLogos.isNullOrEmpty()) {
                if (views.ivDealerImage != null) {
                    views.ivDealerImage!!.visibility = View.VISIBLE
                }
                Glide.with(context).load(item.firmLogos.first().thumbUrl)
                    .into(views.ivDealerImage!!)
            }
        } else {
            if (views.ivDealerImage != null) {
                views.ivDealerImage!!.visibility = View.GONE
            }
        }

        if (views.tvDescription != null) {
            if (item.description != null) {
                // Line breaks become " - ", and "\r\n" is replaced before "\n". So "a\r\nb\nc"
                // turns into "a - b - c" with no stray carriage return.
                views.tvDescription!!.setText(
                    item.description?.replace("\r\n", " - ")?.replace("\n", " - ")
                )
            } else {
                views.tvDescription!!.setText("")
            }
        }
        // These helpers run for auction and dealer offers alike, after the branch-specific views
        // are set.
        OffersAdapterViewBinder.setVatOptions(views, item)

        //price already set above
        views.tvPrice.text = item.price

        OffersAdapterViewBinder.setOpenQuestions(views, item)
        OffersAdapterViewBinder.setDiscount(views, item)
        OffersAdapterViewBinder.setTop(views, item)
        OffersAdapterViewBinder.setVideoIndicator(views, item)
        views.tvTitle.text = item.title

        // Without images, the image view goes into its empty state and its frame is hidden.
        // Otherwise the first image's big URL is loaded again and the frame is shown.
        if (item.images.isEmpty()) {
            views.ivItemImage.setViewIsEmpty()
            if (views.flImage != null) {
                views.flImage!!.visibility = View.GONE
            }
        } else {
            views.ivItemImage.loadImage(if (item.images.isEmpty()) null else item.images[0].bigUrl)
            if (views.flImage != null) {
                views.flImage!!.visibility = View.VISIBLE
            }
        }
    }

}
