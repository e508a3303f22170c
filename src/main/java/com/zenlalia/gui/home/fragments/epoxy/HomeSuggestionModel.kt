/*
 * Shows a content suggestion's image through Glide, together with its title. Tapping the root
 * passes the bound suggestion to the action, so the receiver knows which entry was chosen without
 * looking up a position.
 */
package com.zenlalia.gui.home.fragments.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.ItemHomeSuggestionBinding
import at.norvatix.networking.entities.result.ContentSuggestion

@EpoxyModelClass
abstract class HomeSuggestionModel : ViewBindingEpoxyModelWithHolder<ItemHomeSuggestionBinding>() {
    @EpoxyAttribute
    lateinit var suggestion: ContentSuggestion

    @EpoxyAttribute
    lateinit var action: (ContentSuggestion) -> Unit

    override fun bind(binding: ItemHomeSuggestionBinding) {
        Glide.with(binding.root.context).load(suggestion.imageURL).into(binding.ivImage)
        binding.tvTitle.text = suggestion.title
        binding.root.setOnClickListener {
            action(suggestion)
        }
    }

    /**
     * Clearing the listener drops the closure that holds this model's suggestion, so a recycled
     * view cannot report a stale entry.
     */
    override fun unbind(binding: ItemHomeSuggestionBinding) {
        binding.root.setOnClickListener(null)
    }
}
