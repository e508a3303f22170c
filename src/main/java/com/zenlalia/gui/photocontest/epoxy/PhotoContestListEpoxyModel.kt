/*
 * Epoxy model for one contest entry whose layout and span come from attributes. bind hands the
 * staggered image-text layout to the staggered binder and every other layout to the normal binder.
 */
package com.zenlalia.gui.photocontest.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zenlalia.R
import com.zenlalia.classes.epoxy.BaseViewHolder
import com.zenlalia.entities.photocontestentities.PhotoContestEntry

@EpoxyModelClass(layout = R.layout.item_photocontest_normal_list)
abstract class PhotoContestListEpoxyModel : EpoxyModelWithHolder<BaseViewHolder>() {

    @EpoxyAttribute
    lateinit var item: PhotoContestEntry

    @EpoxyAttribute
    var spanSize: Int = 2

    @EpoxyAttribute
    var layoutID: Int = R.layout.item_photocontest_normal_list

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return spanSize
    }

    /**
     * Returning layoutID instead of the annotation's layout lets the controller choose which
     * layout is inflated.
     */
    override fun getDefaultLayout(): Int {
        return layoutID
    }

    override fun bind(holder: BaseViewHolder) {
        super.bind(holder)
        if (layoutID == R.layout.item_staggered_image_text) {
            StaggeredPhotoContestItemBinder.bindValuesToLayout(holder, item)
        } else {
            PhotoContestItemBinder.bindValuesToLayout(holder, item)
        }
    }
}
