/*
 * Puts a plain string into the title view; bind sets no listener, so there is nothing for an
 * unbind override to undo.
 */
package com.zenlalia.gui.home.fragments.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.ItemHomeTitleBinding

@EpoxyModelClass
abstract class HomeTitleModel : ViewBindingEpoxyModelWithHolder<ItemHomeTitleBinding>() {
    @EpoxyAttribute
    lateinit var item: String
    override fun bind(binding: ItemHomeTitleBinding) {
        binding.tvTitle.text = item
    }
}
