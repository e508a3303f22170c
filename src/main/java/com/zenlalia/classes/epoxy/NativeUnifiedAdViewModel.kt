/*
 * Fills the item view from a NativeAd each time Epoxy binds it. bind looks up the views and hides
 * the custom-format image and video controls. It then writes each asset or hides its view, hands
 * every asset view to the NativeAdView, and attaches the ad last. The width comes from two places:
 * getSpanSize for grid layouts and setFullSpan for staggered ones.
 */
package com.zenlalia.classes.epoxy

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenlalia.R
import com.zenlalia.classes.utils.ViewHolder

/**
 * A loaded native ad as a big-image list item. Assets the ad lacks are hidden, and the asset views
 * are registered with the NativeAdView so it can report clicks and impressions.
 */
@EpoxyModelClass(layout = R.layout.item_ad_list_big_image)
abstract class NativeUnifiedAdViewModel : EpoxyModelWithHolder<ViewHolder>() {

    /**
     * Returned unchanged by getSpanSize, whatever totalSpanCount is; with the default 2 in a
     * two-column grid the ad takes a whole row.
     */
    @EpoxyAttribute
    var spanSize: Int = 2

    /**
     * Must be set before the first bind, since bind reads it and an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var contentAd: NativeAd

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = spanSize

    override fun bind(holder: ViewHolder) {
        val itemView = holder.itemView
        StaggeredGridLayoutManagerSpanHelper.setFullSpan(itemView)
        // Only this lookup is required and throws if the id is absent; the other views are
        // nullable, so a layout without one of them just skips its steps.
        val nativeAdView = ViewCompat.requireViewById<NativeAdView>(itemView, R.id.nativeAdView)
        val ivMediaView = itemView.findViewById<MediaView>(R.id.ivMediaView)
        val tvSubtitle = itemView.findViewById<TextView>(R.id.tvSubtitle)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
        val ivAppIcon = itemView.findViewById<ImageView>(R.id.ivAppIcon)
        val btAction = itemView.findViewById<Button>(R.id.btAction)
        val ratingBar = itemView.findViewById<RatingBar>(R.id.ratingApp)
        // The image container belongs to custom-format ads; native ads show their media view.
        itemView.findViewById<View>(R.id.vgTemplateAdImage)?.visibility = View.GONE
        itemView.findViewById<View>(R.id.ivYoutubeButton)?.visibility = View.GONE
        // Set on every bind, since the item view may be reused from an earlier item.
        ivMediaView?.visibility = View.VISIBLE

        val icon = contentAd.icon
        ivAppIcon?.let {
            if (icon == null) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                Glide.with(it.context).load(icon.uri).into(it)
            }
        }
        // The store name goes in the subtitle slot, which is also registered as the body view
        // below.
        tvSubtitle?.showTextOrHide(contentAd.store)
        tvTitle?.text = contentAd.headline
        tvPrice?.showTextOrHide(contentAd.price)
        ratingBar?.let {
            val rating = contentAd.starRating
            // A rating of 0.0 is treated like no rating.
            if (rating == null || rating == 0.0) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                // starRating is a Double; for example 4.5 becomes 4.5f for the RatingBar.
                it.rating = rating.toFloat()
            }
        }
        btAction?.text = contentAd.callToAction

        nativeAdView.iconView = ivAppIcon
        nativeAdView.priceView = tvPrice
        nativeAdView.headlineView = tvTitle
        nativeAdView.bodyView = tvSubtitle
        nativeAdView.mediaView = ivMediaView
        nativeAdView.starRatingView = ratingBar
        nativeAdView.callToActionView = btAction
        // Comes after all the view assignments so the ad view has every asset view when the ad is
        // attached.
        nativeAdView.setNativeAd(contentAd)
    }

    /**
     * Sets visibility in both branches, so a view hidden for an earlier ad shows again; null and
     * "" both hide it.
     */
    private fun TextView.showTextOrHide(value: String?) {
        if (value.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            text = value
        }
    }
}
