/*
 * Forwards taps on the card view to a no-argument action, and removes the listener in unbind so a
 * recycled card cannot fire the previous model's action.
 */
package com.zenlalia.gui.home.fragments.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.ItemHomeNewClassifiedBinding

@EpoxyModelClass
abstract class HomeNewClassifiedModel :
    ViewBindingEpoxyModelWithHolder<ItemHomeNewClassifiedBinding>() {
    @EpoxyAttribute
    lateinit var action: () -> Unit
    override fun bind(binding: ItemHomeNewClassifiedBinding) {
        // The lambda wraps action() because the listener passes a View, which this action does not
        // take.
        binding.cardView.setOnClickListener { action() }
    }

    override fun unbind(binding: ItemHomeNewClassifiedBinding) {
        binding.cardView.setOnClickListener(null)
    }
}
