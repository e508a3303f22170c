/*
 * Epoxy model for one classified in a recycler list, carrying the item, its grid span and its
 * layout resource. The layout also picks the binder: the staggered image-text layout goes to
 * StaggeredClassifiedItemBinder, and every other layout goes to NormalClassifiedItemBinder.
 */
package com.zenlalia.gui.classifieds.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zenlalia.R
import com.zenlalia.classes.epoxy.BaseViewHolder
import com.zenlalia.entities.classifieds.Classified

@EpoxyModelClass
abstract class ClassifiedListEpoxyModel : EpoxyModelWithHolder<BaseViewHolder>() {

    @EpoxyAttribute
    lateinit var item: Classified

    @EpoxyAttribute
    var spanSize: Int = 2

    @EpoxyAttribute
    var layoutID: Int = R.layout.item_classified_normal_list

    /**
     * Returns the stored span whatever the grid width or position, so a row takes 2 spans unless
     * the controller sets another value.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return spanSize
    }

    override fun getDefaultLayout(): Int {
        return layoutID
    }

    override fun bind(holder: BaseViewHolder) {
        super.bind(holder)
        if (layoutID == R.layout.item_staggered_image_text) {
            StaggeredClassifiedItemBinder.bindValuesToLayout(holder, item)
        } else {
            NormalClassifiedItemBinder.bindValuesToLayout(holder, item)
        }
    }
}
