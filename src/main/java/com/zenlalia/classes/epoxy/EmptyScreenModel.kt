/*
 * A view-binding list row holding a span count and a string resource id. bind widens the root for
 * staggered grids and shows the string, while EmptyScreenModel_ adds chainable setters and
 * equality.
 */
package com.zenlalia.classes.epoxy

import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zenlalia.R
import com.zenlalia.databinding.ItemEmptyScreenBinding

/**
 * One line of text in place of a list that has nothing to show.
 */
@EpoxyModelClass(layout = R.layout.item_empty_screen)
abstract class EmptyScreenModel : ViewBindingEpoxyModelWithHolder<ItemEmptyScreenBinding>() {

    @EpoxyAttribute
    var spanSize: Int = 2

    @EpoxyAttribute
    @StringRes
    var textResID: Int = R.string.error_empty

    /**
     * The grid's total is ignored: in a 4-span grid the row still takes 2 unless spanSize was set.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = spanSize

    override fun bind(binding: ItemEmptyScreenBinding) {
        StaggeredGridLayoutManagerSpanHelper.setFullSpan(binding.root)
        binding.tvTitle.setText(textResID)
    }
}
