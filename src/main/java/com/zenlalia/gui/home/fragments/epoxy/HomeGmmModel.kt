/*
 * Binds an offer to a home card: Glide loads its first media picture, the video, top and discount
 * flags show or hide their badges, and text views take the title, firm name, price and VAT option.
 * The click listener set in bind is removed in unbind, so the two calls must pair on each reused
 * view.
 */
package com.zenlalia.gui.home.fragments.epoxy

import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.ItemHomeGmmBinding
import com.zenlalia.extensionfunctions.addPremiumIcon
import at.norvatix.networking.entities.result.Offer

@EpoxyModelClass
abstract class HomeGmmModel :
    ViewBindingEpoxyModelWithHolder<ItemHomeGmmBinding>() {
    @EpoxyAttribute
    lateinit var item: Offer

    @EpoxyAttribute
    lateinit var action: (View) -> Unit

    override fun bind(binding: ItemHomeGmmBinding) {
        Glide.with(binding.root.context).load(item.firstMediaUrl).into(binding.ivImage)
        // The play badge depends only on the video list, so an offer with images but no videos
        // shows its picture without the badge.
        binding.ivPlay.isVisible = item.videos.isNotEmpty()
        binding.tvTop.isVisible = item.isTop
        // An empty discount string hides the badge, but the text is still assigned, so a reused
        // view never keeps an earlier offer's percentage.
        binding.tvDiscountPercent.isVisible = item.price.discount.isNotEmpty()
        binding.tvDiscountPercent.text = item.price.discount
        binding.tvText.addPremiumIcon(item.firm.premiumLevel)
        binding.tvTitle.text = item.title
        binding.tvText.text = item.firm.name
        binding.tvPrice.text = item.price.price
        binding.tvVat.text = item.price.vatOption
        binding.root.setOnClickListener { action(it) }
    }

    override fun unbind(binding: ItemHomeGmmBinding) {
        binding.root.setOnClickListener(null)
    }

}

// Prefers the first video's thumbnail, falling back to the first image.
private val Offer.firstMediaUrl: String?
    get() = videos.firstOrNull()?.thumbURL ?: images.firstOrNull()?.bigURL
