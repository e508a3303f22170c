/*
 * Epoxy model for one offer row. Epoxy's annotation processor generates GmmListEpoxyModel_ with
 * setters for the annotated fields, span size and layout come from those fields, and bind hands
 * the holder to GmmItemBinder. item is lateinit, so it must be set before binding.
 */
package com.zenlalia.gui.gmm.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zenlalia.R
import com.zenlalia.classes.epoxy.BaseViewHolder
import com.zenlalia.entities.gmm.Offer

@EpoxyModelClass
abstract class GmmListEpoxyModel : EpoxyModelWithHolder<BaseViewHolder>() {
    @EpoxyAttribute
    public lateinit var item: Offer

    @EpoxyAttribute
    var spanSize = 2

    @Suppress("Unused")
    @EpoxyAttribute
    var layoutID = R.layout.item_gmm_normal_list

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return spanSize
    }

    override fun getDefaultLayout(): Int {
        return layoutID
    }

    override fun bind(holder: BaseViewHolder) {
        super.bind(holder)
        GmmItemBinder.bindValuesToLayout(holder, item)
    }

}
