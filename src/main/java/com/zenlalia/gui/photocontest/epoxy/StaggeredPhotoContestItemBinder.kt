/*
 * Fills a staggered grid cell for a contest entry. Title, caption and placeholder may be absent
 * from the layout and are handled with null-safe calls, while the content group and image view are
 * used directly. The first image's thumbnail is loaded by Glide, either straight into the image
 * view or, when a placeholder exists, as a bitmap into a ViewBinderGlideTarget given both views.
 */
package com.zenlalia.gui.photocontest.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.zenlalia.R
import com.zenlalia.classes.epoxy.BaseViewHolder
import com.zenlalia.classes.viewbinder.ViewBinderGlideTarget
import com.zenlalia.entities.Image
import com.zenlalia.entities.photocontestentities.PhotoContestEntry
import com.zenlalia.gui.photocontest.detail.PhotoContestDetailActivity

object StaggeredPhotoContestItemBinder {

    fun bindValuesToLayout(holder: BaseViewHolder, item: PhotoContestEntry) {
        // find views
        val context = holder.itemView.context
        val vgItemContent = holder.itemView.findViewById<View>(R.id.vgItemContent)
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tvTitle) // may not be displayed
        val tvCaption = holder.itemView.findViewById<TextView>(R.id.tvCaption) // may not be displayed
        val ivPlaceholder = holder.itemView.findViewById<ImageView>(R.id.ivPlaceholder)
        val ivItemImage = holder.itemView.findViewById<ImageView>(R.id.ivItemImage) // image view

        // set click listener
        vgItemContent.setOnClickListener {
            val intent = PhotoContestDetailActivity.newIntent(context, item, false, false)
            ContextCompat.startActivity(context, intent, null)
        }

        // set displayed fields
        tvTitle?.text = item.title
        // The caption shows the vote count text, not the description.
        tvCaption?.text = item.getVotesCount(context)

        // load image
        ivPlaceholder?.visibility = View.VISIBLE
        if (item.images != null && !item.images.isEmpty()) {
            val images: Image = item.images[0]

            // Hidden first; on the placeholder path this code never shows it again and leaves both
            // views to the target.
            ivItemImage.visibility = View.GONE
            // Without a placeholder view, the image view is shown at once and Glide shows the logo
            // drawable while loading.
            if (ivPlaceholder == null) {                            // -> load directly into image view
                ivItemImage.visibility = View.VISIBLE
                Glide.with(context)
                        .load(images.thumbUrl)
                        .dontAnimate()
                        .fitCenter()
                        .placeholder(R.drawable.logo_trac_white)
                        .into(ivItemImage)

            } else {                                                // -> use target to load into placeholder
                Glide.with(context)
                        .asBitmap()
                        .load(images.thumbUrl)
                        .fitCenter()
                        .dontAnimate()
                        .dontTransform()
                        .into(ViewBinderGlideTarget(ivPlaceholder, ivItemImage))
            }

        } else {
            // Cancels any pending load for this view so an earlier entry's image cannot arrive
            // late, then empties and hides it; the placeholder stays visible.
            Glide.with(context).clear(ivItemImage)
            ivItemImage.setImageDrawable(null)
            ivItemImage.visibility = View.GONE
        }

    }

}
