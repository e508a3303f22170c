/*
 * Shows one classified as a card. Its first image loads through Glide, the Top and Vip badges
 * follow the item's flags, and title, text and price are copied in. recentCla picks the card
 * background, and taps go to action, which is cleared again on unbind.
 */
package com.zenlalia.gui.home.fragments.epoxy

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import at.norvatix.networking.entities.result.Classified
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.zenlalia.R
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.ItemHomeClassifiedBinding

@EpoxyModelClass(layout = R.layout.item_home_classified)
abstract class HomeClassifiedModel : ViewBindingEpoxyModelWithHolder<ItemHomeClassifiedBinding>() {

    @EpoxyAttribute
    lateinit var item: Classified

    @field:EpoxyAttribute
    var recentCla: Boolean = false

    @EpoxyAttribute(DoNotHash)
    lateinit var action: (View) -> Unit

    override fun bind(binding: ItemHomeClassifiedBinding): Unit = with(binding) {
        val context = root.context

        // firstMediaUrl may return null when the classified has no images or the first image has
        // no bigURL.
        Glide.with(context)
            .load(firstMediaUrl(item))
            .into(ivImage)

        cardView.setCardBackgroundColor(
                ContextCompat.getColor(context, when (recentCla) {
                    true -> R.color.BACKGROUND_RECENT_CLASSIFIEDS
                    false -> R.color.white
                })
        )

        tvTop.isVisible = item.isTop
        tvVip.isVisible = item.isVip

        tvTitle.text = item.title
        tvText.text = item.text
        tvPrice.text = item.price

        root.setOnClickListener { action(it) }
    }

    /**
     * Dropping the listener keeps a recycled view from invoking this model's action.
     */
    override fun unbind(binding: ItemHomeClassifiedBinding): Unit = with(binding) {
        root.setOnClickListener(null)
    }

    private fun firstMediaUrl(item: Classified): String? = item.images?.firstOrNull()?.bigURL

    /**
     * Each card takes one span, whatever the total span count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
}
