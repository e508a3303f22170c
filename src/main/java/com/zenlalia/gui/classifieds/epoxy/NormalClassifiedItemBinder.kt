/*
 * Fills a normal classified list row from a Classified: a click opens the detail screen, the first
 * image or an empty state is shown, and the title, description, price, creation date and VIP and
 * top markers are set. Each view is set in both branches because rows are recycled and would
 * otherwise keep the previous item's state.
 */
package com.zenlalia.gui.classifieds.epoxy

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zenlalia.R
import com.zenlalia.classes.epoxy.BaseViewHolder
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsNormalListAdapterViews
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity

object NormalClassifiedItemBinder {

    fun bindValuesToLayout(holder: BaseViewHolder, item: Classified) {
        val context: Context = holder.itemView.context
        val views = ClassifiedsNormalListAdapterViews(holder.itemView)

        // The listener is set again on each bind, so a recycled row opens the classified it now
        // shows rather than an earlier one.
        views.rlContent.setOnClickListener {
            ActivityCompat.startActivity(
                context,
                ClassifiedDetailActivity.newIntent(context, item, true),
                null
            )
        }

        // The bitmap is cleared before loading, so the old item's picture does not stay in place
        // while the new one loads or when there are no images.
        views.ivItemImage.imageView.setImageBitmap(null)
        if (item.images.isNullOrEmpty()) {
            views.ivItemImage.setViewIsEmpty()
            // flImage is checked before use because it can be null; with no images its frame is
            // hidden.
            if (views.flImage != null) views.flImage.visibility = View.GONE
        } else {
            views.ivItemImage.loadImage(item.images!![0].getBigUrl())
            if (views.flImage != null) views.flImage.visibility = View.VISIBLE
        }

        // An open question count above zero, for example 1, puts the red info icon at the end of
        // the title; zero or less clears all of the title's drawables.
        if (item.openQuestions > 0) {
            views.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_info_red,
                0
            )
        } else {
            views.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        views.tvTitle.text = item.title
        views.tvSubtitle.text = item.description
        views.tvPrice.text = item.price
        if (TextUtils.isEmpty(item.price)) {
            views.tvPrice.visibility = View.GONE
            // With no price, the image view's transition name is also set to empty.
            ViewCompat.setTransitionName(views.ivItemImage.imageView, "")
        } else {
            views.tvPrice.visibility = View.VISIBLE
        }

        views.tvCreated?.text = item.created

        val vgItemContent = views.vgItemContent
        setVipBackground(vgItemContent, item)
        setTipVipViews(item, views.tvTop, views.tvVip)


        // The views counter is hidden whenever the layout has one.
        if (views.tvViews != null) {
            views.tvViews.visibility = View.GONE
        }

    }

    /**
     * Rows that are not VIP get a transparent background, so a recycled VIP row loses its colour.
     */
    private fun setVipBackground(contentView: View, item: Classified) {
        if (item.isVip) {
            contentView.setBackgroundColor(
                ContextCompat.getColor(contentView.context, R.color.VIP_BACKGROUND)
            )
        } else {
            contentView.setBackgroundColor(
                ContextCompat.getColor(
                    contentView.context,
                    android.R.color.transparent
                )
            )
        }
    }

    /**
     * Each marker is visible only when its flag is exactly true, and a missing view is skipped.
     */
    private fun setTipVipViews(item: Classified, tvTop: TextView?, tvVip: TextView?) {
        tvTop?.apply {
            visibility =
                if (item.isTop == true) View.VISIBLE else View.GONE
        }

        tvVip?.apply {
            visibility =
                if (item.isVip == true) View.VISIBLE else View.GONE
        }
    }
}
