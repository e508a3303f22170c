/*
 * Binds a single tappable text row: the label comes from item, and a tap calls action with the
 * tapped view.
 */
package com.zenlalia.gui.home.fragments.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.zenlalia.R
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.ItemHomeActionBinding

@EpoxyModelClass(layout = R.layout.item_home_action)
abstract class HomeActionModel : ViewBindingEpoxyModelWithHolder<ItemHomeActionBinding>() {

    @EpoxyAttribute
    lateinit var item: String

    /**
     * Excluded from hashing, so a fresh lambda on each build does not make Epoxy treat the model
     * as changed.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var action: (View) -> Unit

    override fun bind(binding: ItemHomeActionBinding): Unit = with(binding) {
        tvAction.text = item
        tvAction.setOnClickListener { action(it) }
    }
}
