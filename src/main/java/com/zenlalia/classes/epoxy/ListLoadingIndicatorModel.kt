/*
 * A view-binding row with only a span count; bind marks the root full-span for staggered grids,
 * and ListLoadingIndicatorModel_ supplies setters, listeners and equality.
 */
package com.zenlalia.classes.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zenlalia.R
import com.zenlalia.databinding.ItemListLoadingIndicatorBinding

/**
 * The spinner shown while the first page of a list loads.
 */
@EpoxyModelClass(layout = R.layout.item_list_loading_indicator)
abstract class ListLoadingIndicatorModel : ViewBindingEpoxyModelWithHolder<ItemListLoadingIndicatorBinding>() {

    @EpoxyAttribute
    var spanSize: Int = 2

    /**
     * The default of 2 holds whatever the grid's total span count is.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = spanSize

    override fun bind(binding: ItemListLoadingIndicatorBinding) {
        StaggeredGridLayoutManagerSpanHelper.setFullSpan(binding.root)
    }
}
