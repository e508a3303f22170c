/*
 * Sends clicks on the card view to a no-argument action. Unbind clears that listener, so a reused
 * card keeps no reference to an old model's lambda.
 */
package com.zenlalia.gui.home.fragments.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.ItemHomeUpsellingClassifiedBinding

@EpoxyModelClass
abstract class HomeUpsellingClassifiedModel :
    ViewBindingEpoxyModelWithHolder<ItemHomeUpsellingClassifiedBinding>() {
    @EpoxyAttribute
    lateinit var action: () -> Unit
    override fun bind(binding: ItemHomeUpsellingClassifiedBinding) {
        // The wrapper drops the clicked View, because the action takes no argument.
        binding.cardView.setOnClickListener { action() }
    }

    override fun unbind(binding: ItemHomeUpsellingClassifiedBinding) {
        binding.cardView.setOnClickListener(null)
    }
}
