package com.zenlalia.classes.epoxy

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.zenlalia.R
import com.zenlalia.databinding.ItemBannerPublisherAdviewBinding

/**
 * A loaded Ad Manager banner as a list item. The banner view is moved into the bound item, so it
 * is first taken out of any item it was shown in before.
 */
@EpoxyModelClass(layout = R.layout.item_banner_publisher_adview)
abstract class BannerPublisherAdViewModel : ViewBindingEpoxyModelWithHolder<ItemBannerPublisherAdviewBinding>() {

    @EpoxyAttribute
    var spanSize: Int = 2

    @EpoxyAttribute
    lateinit var publisherAdView: AdManagerAdView

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = spanSize

    override fun bind(binding: ItemBannerPublisherAdviewBinding) {
        StaggeredGridLayoutManagerSpanHelper.setFullSpan(binding.root)
        (publisherAdView.parent as? ViewGroup)?.removeView(publisherAdView)
        binding.bannerParent.removeAllViews()
        binding.bannerParent.addView(publisherAdView)
    }

    override fun unbind(binding: ItemBannerPublisherAdviewBinding) {
        binding.bannerParent.removeAllViews()
    }
}
