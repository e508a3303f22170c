/*
 * Describes one video row for Epoxy. The generated VideoListEpoxyModel_ adds setters for the three
 * attributes, and bind passes the holder and video on to VideoItemBinder.
 */
package com.zenlalia.gui.videos.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zenlalia.R
import com.zenlalia.classes.epoxy.BaseViewHolder
import com.zenlalia.entities.video.Video

/**
 * Custom Epoxy Model, delegating the binding to [VideoItemBinder]
 */
@EpoxyModelClass(layout = R.layout.item_video_normal_list)
abstract class VideoListEpoxyModel : EpoxyModelWithHolder<BaseViewHolder>() {

    @EpoxyAttribute lateinit var item: Video
    @EpoxyAttribute var spanSize = 2
    @EpoxyAttribute var layoutID = R.layout.item_video_normal_list

    /**
     * Returns the stored spanSize whatever the grid's total span count is, so the default of 2
     * fills two columns.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return spanSize
    }

    override fun getDefaultLayout(): Int {
        return layoutID
    }

    override fun bind(holder: BaseViewHolder) {
        super.bind(holder)
        VideoItemBinder.bindValuesToLayout(holder, item)
    }
}
