/*
 * Fills a normal list row for a contest entry. It looks up the row's views by id, opens the
 * entry's detail screen on tap, loads the first image or marks the image as empty, and sets title,
 * description and vote count text.
 */
package com.zenlalia.gui.photocontest.epoxy

import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenlalia.R
import com.zenlalia.classes.epoxy.BaseViewHolder
import com.zenlalia.entities.photocontestentities.PhotoContestEntry
import com.zenlalia.gui.all.custom.PicassoImageView
import com.zenlalia.gui.photocontest.detail.PhotoContestDetailActivity

object PhotoContestItemBinder {
    fun bindValuesToLayout(holder: BaseViewHolder, item: PhotoContestEntry) {
        // find views
        val layout = holder.itemView.findViewById<RelativeLayout>(R.id.rlContent)
        val imageView = holder.itemView.findViewById<PicassoImageView>(R.id.ivItemImage)
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tvTitle)
        val tvSubtitle = holder.itemView.findViewById<TextView>(R.id.tvSubtitle)
        val tvVotes = holder.itemView.findViewById<TextView>(R.id.tvVotes)
        val context = layout.context
        // The listener captures this item, so every bind replaces it with the entry now shown.
        layout.setOnClickListener {
            val intent = PhotoContestDetailActivity.newIntent(context, item, false, false)
            ContextCompat.startActivity(context, intent, null)
        }

        // set values
        imageView.doNotShowProgress()
        // Clears the old bitmap before loading so a recycled row does not briefly show the
        // previous entry's image.
        imageView.imageView.setImageBitmap(null)
        // Only the first image is used; a null or empty list marks the view as empty instead.
        if (item.images != null && !item.images.isEmpty()) {
            imageView.loadImage(item.images[0].getBigUrl())
        } else {
            imageView.setViewIsEmpty()
        }

        tvTitle.text = item.title
        tvSubtitle.text = item.description

        tvVotes.text = item.getVotesCount(context)
    }
}
