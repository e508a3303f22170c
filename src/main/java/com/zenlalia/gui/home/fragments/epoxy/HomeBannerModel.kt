/*
 * Hosts a shared ad banner view inside the item's container, moving that one view into whichever
 * holder binds it.
 */
package com.zenlalia.gui.home.fragments.epoxy

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.zenlalia.R
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.CustomHomeBannerBinding

@EpoxyModelClass(layout = R.layout.custom_home_banner)
abstract class HomeBannerModel : ViewBindingEpoxyModelWithHolder<CustomHomeBannerBinding>() {

    @EpoxyAttribute(DoNotHash)
    lateinit var adView: AdManagerAdView

    override fun bind(binding: CustomHomeBannerBinding): Unit = with(binding) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        vgBanner.removeAllViews()
        vgBanner.addView(adView)
    }

    /**
     * Clearing the container on unbind releases the banner from a recycled holder.
     */
    override fun unbind(binding: CustomHomeBannerBinding): Unit = with(binding) {
        vgBanner.removeAllViews()
    }
}
