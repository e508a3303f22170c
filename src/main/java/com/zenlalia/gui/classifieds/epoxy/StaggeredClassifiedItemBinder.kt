/*
 * Fills a staggered image-and-text classified card: a click opens the detail screen, and
 * ClassifiedsAdapterViewBinder sets the top and VIP markers and the background. The title and
 * price layout then depend on whether a price exists, and the first image's thumbnail is loaded
 * with Glide into a target that receives both the placeholder and the item image view.
 */
package com.zenlalia.gui.classifieds.epoxy

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.zenlalia.classes.epoxy.BaseViewHolder
import com.zenlalia.classes.viewbinder.ClassifiedsAdapterViewBinder
import com.zenlalia.classes.viewbinder.ViewBinderGlideTarget
import com.zenlalia.entities.Image
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsStaggeredAdapterViews
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity

object StaggeredClassifiedItemBinder {

    fun bindValuesToLayout(holder: BaseViewHolder, item: Classified) {
        val context: Context = holder.itemView.context
        val views = ClassifiedsStaggeredAdapterViews(holder.itemView)

        // The bitmap is cleared first, so a recycled card does not show the previous item's image.
        views.ivItemImage.setImageBitmap(null)
        views.flContent.setOnClickListener {
            ActivityCompat.startActivity(
                context,
                ClassifiedDetailActivity.newIntent(context, item, true),
                null
            )
        }

        ClassifiedsAdapterViewBinder.setTipVipViews(
            item,
            views.tvTop,
            views.tvVip
        )
        ClassifiedsAdapterViewBinder.setVipBackground(views.vgItemContent, item)

        views.tvTitle.apply {
            visibility = View.VISIBLE
            text = item.title
        }

        views.tvCreated?.text = item.created


        // Without a price the caption is hidden, and the title ends up as two vertically centred
        // lines, cut off with an ellipsis at the end.
        if (TextUtils.isEmpty(item.price)) {
            views.tvTitle.isSingleLine = true
            views.tvCaption.visibility = View.GONE

            views.tvTitle.isSingleLine = false
            views.tvTitle.gravity = Gravity.CENTER_VERTICAL
            views.tvTitle.setLines(2)
            views.tvTitle.ellipsize = TextUtils.TruncateAt.END
        } else {
            views.tvCaption.text = item.price
            views.tvCaption.visibility = View.VISIBLE

            views.tvTitle.isSingleLine = false
            views.tvTitle.minLines = 0
            views.tvTitle.gravity = Gravity.TOP or Gravity.START
        }

        // With no images, both the image view and the placeholder are hidden.
        if (item.images.isNullOrEmpty()) {
            views.ivItemImage.visibility = View.GONE
            views.ivPlaceholder.visibility = View.GONE
        } else {
            val image: Image = item.images!![0]

            // The item image starts hidden and the placeholder starts shown, and both views are
            // passed to the Glide target.
            views.ivItemImage.visibility = View.GONE
            views.ivPlaceholder.visibility = View.VISIBLE

            // Loads the thumbnail URL as a bitmap, fitted to the centre, with animation and
            // transforms turned off.
            Glide.with(holder.itemView.context)
                .asBitmap()
                .load(image.getThumbUrl())
                .fitCenter()
                .dontAnimate()
                .dontTransform()
                .into(ViewBinderGlideTarget(views.ivPlaceholder, views.ivItemImage))
        }
    }
}
