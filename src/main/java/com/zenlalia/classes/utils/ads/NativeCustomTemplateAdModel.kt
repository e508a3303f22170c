/*
 * Epoxy model that shows one custom-format ad in the home layout through view binding. The
 * generated builder sets the span size and the ad before bind runs. Bind fills the title,
 * subtitle, button and image from the ad's asset keys, gives each asset its own click listener,
 * and records an impression. Unbind hides the root again, and bind makes it visible only when the
 * image load started without error.
 */
package com.zenlalia.classes.utils.ads

import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.zenlalia.R
import com.zenlalia.classes.epoxy.StaggeredGridLayoutManagerSpanHelper
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.CustomHomeAdBinding

import timber.log.Timber

@EpoxyModelClass(layout = R.layout.custom_home_ad)
abstract class NativeCustomTemplateAdModel : ViewBindingEpoxyModelWithHolder<CustomHomeAdBinding>() {
    /**
     * getSpanSize returns this value whatever the grid's total span count is; the default is 2.
     */
    @EpoxyAttribute
    var spanSize: Int = 2

    @EpoxyAttribute
    lateinit var contentAd: NativeCustomFormatAd

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return spanSize
    }

    override fun bind(binding: CustomHomeAdBinding): Unit = with(binding) {
        // Lets the item cover all columns when the list uses a staggered grid.
        StaggeredGridLayoutManagerSpanHelper.setFullSpan(root)
        val context = root.context
        val youTubeID = contentAd.getText(GOOGLE_AD_YOUTUBE)?.toString()

        // With no call-to-action text the button is hidden, so a recycled view shows no stale
        // label.
        if (null == contentAd.getText(GOOGLE_AD_BUTTON_TITLE)) {
            btAction.visibility = View.GONE
        } else {
            val sButtonTitle = contentAd.getText(GOOGLE_AD_BUTTON_TITLE).toString()
            btAction.text = sButtonTitle
            btAction.visibility = View.VISIBLE
            btAction.setOnClickListener(NativeContentTemplateClickListener(contentAd, GOOGLE_AD_BUTTON_TITLE))
        }

        val subTitle = contentAd.getText(GOOGLE_AD_TEXT).toString()
        if (tvSubtitle != null) {
            tvSubtitle.text = subTitle
            tvSubtitle.setOnClickListener(NativeContentTemplateClickListener(contentAd, GOOGLE_AD_TEXT))
        }
        ivItemImage.setOnClickListener(NativeContentTemplateClickListener(contentAd, GOOGLE_AD_IMAGE))
        tvTitle.setOnClickListener(NativeContentTemplateClickListener(contentAd, GOOGLE_AD_TITLE))
        val headline = contentAd.getText(GOOGLE_AD_TITLE).toString()
        tvTitle.text = headline

        // Only if there is a youTubeID we enable the video click
        if (!TextUtils.isEmpty(youTubeID)) {
            // The cast requires the view's context to be an AppCompatActivity; any other context
            // type throws ClassCastException.
            ivYoutubeButton.setOnClickListener(
                NativeContentYoutubeClickListener(context as AppCompatActivity, contentAd, GOOGLE_AD_BUTTON_TITLE, youTubeID!!)
            )
            ivYoutubeButton.visibility = View.VISIBLE
        } else {
            ivYoutubeButton.setOnClickListener(null)
            ivYoutubeButton.visibility = View.GONE
        }
        val adImage = contentAd.getImage(GOOGLE_AD_IMAGE)
        if (adImage != null) {
            val imageURI = adImage.uri
            // Clears the recycled view's old picture before Glide loads the new one.
            ivItemImage.setImageBitmap(null)
            try {
                Glide.with(root.context).load(imageURI).into(ivItemImage)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // Returning here leaves the root as unbind left it, and no impression is recorded.
                return@with
            } catch (e: IllegalStateException) {
                Timber.e(e)
                return@with
            }
        }
        root.visibility = View.VISIBLE
        // Reached when the image load started or when there is no image asset, so each such bind
        // counts an impression.
        contentAd.recordImpression()
    }

    override fun unbind(binding: CustomHomeAdBinding): Unit = with(binding) {
        /** hide the ad while it is unbound, keeping its layout space ("INVISIBLE" instead of "GONE") */
        root.visibility = View.INVISIBLE
    }
}
