/*
 * Fills a recycled video list row from a Video. It looks up the row's views and writes the title,
 * short text, formatted view count and duration. It loads the first image as the thumbnail and
 * attaches a click listener that opens the video detail screen.
 */
package com.zenlalia.gui.videos.epoxy

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenlalia.R
import com.zenlalia.classes.epoxy.BaseViewHolder
import com.zenlalia.classes.transitions.VideoTransitionHelper
import com.zenlalia.entities.video.Video
import com.zenlalia.gui.all.custom.PicassoImageView
import com.zenlalia.gui.all.listener.SingleClickListener
import java.text.NumberFormat

object VideoItemBinder {
    fun bindValuesToLayout(holder: BaseViewHolder, item: Video) {
        val view = holder.itemView
        val context = view.context
        val tvTitle = view.findViewById(R.id.tvTitle) as TextView
        val tvCategory = view.findViewById(R.id.tvCategory) as TextView
        val tvViews = view.findViewById(R.id.tvViews) as TextView
        val tvDuration = view.findViewById(R.id.tvLength) as TextView
        val rlContent = view.findViewById(R.id.rlContent) as RelativeLayout
        val ivThumbnail = view.findViewById(R.id.ivItemImage) as PicassoImageView

        holder.itemView.tag = item
        tvTitle.text = item.title
        tvCategory.text = item.shortText

        // The view count picks the plural form, and the same count is formatted with the default
        // locale's digit grouping, so 1500 shows as "1,500" in English.
        tvViews.text = context.resources.getQuantityString(
                R.plurals.video_list_viewcount,
                item.viewCount,
                NumberFormat.getNumberInstance().format(item.viewCount))
        rlContent.setOnClickListener(object : SingleClickListener() {
            override fun onClicked(view: View) {
                VideoTransitionHelper.openVideoDetail(context, item)
            }
        })

        tvDuration.text = item.duration
        tvDuration.visibility = View.VISIBLE
        // Uses the first entry of images, so the video needs at least one image.
        ivThumbnail.loadImage(item.images[0].bigUrl)
    }
}
