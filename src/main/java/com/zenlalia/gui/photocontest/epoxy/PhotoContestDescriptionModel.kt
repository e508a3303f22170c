/*
 * Epoxy model for a photo contest's header: an optional large image, the title, an HTML
 * description with clickable links, and a toggle that collapses the description or shows it in
 * full. The model never flips its own expand flag. A tap passes the opposite of expand to
 * expandCallback, and the new state only appears once the model is rebuilt with that expand value.
 */
package com.zenlalia.gui.photocontest.epoxy

import android.text.method.LinkMovementMethod
import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.Glide
import com.zenlalia.R
import com.zenlalia.classes.epoxy.StaggeredGridLayoutManagerSpanHelper
import com.zenlalia.classes.epoxy.ViewBindingEpoxyModelWithHolder
import com.zenlalia.databinding.ItemPhotocontestDescriptionBinding
import com.zenlalia.entities.photocontestentities.PhotoContestData

import androidx.core.text.HtmlCompat

@EpoxyModelClass(layout = R.layout.item_photocontest_description)
abstract class PhotoContestDescriptionModel : ViewBindingEpoxyModelWithHolder<ItemPhotocontestDescriptionBinding>() {

    @EpoxyAttribute
    lateinit var data: PhotoContestData

    @EpoxyAttribute
    var expand = false

    @EpoxyAttribute
    var spanSize = 2

    /**
     * The default does nothing, so the toggle has no effect unless a callback is set.
     */
    @EpoxyAttribute
    var expandCallback: (Boolean) -> Unit = { _ ->

    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return spanSize
    }

    override fun bind(binding: ItemPhotocontestDescriptionBinding): Unit = with(binding) {
        StaggeredGridLayoutManagerSpanHelper.setFullSpan(root)
        val context = root.context

        // Clears the last bitmap first so a recycled view does not keep showing another contest's
        // image while Glide loads, or when image is null.
        ivContestImage.setImageBitmap(null)
        data.image?.let {
            Glide.with(context).load(it.bigUrl).into(ivContestImage)
            ivContestImage.visibility = View.VISIBLE
        } ?: run {
            ivContestImage.visibility = View.GONE
        }

        tvContestTitle.text = data.name
        tvContestDescription.movementMethod = LinkMovementMethod.getInstance()
        tvContestDescription.text = HtmlCompat.fromHtml(data.description, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Inside with(binding), this refers to the binding, so the model is captured explicitly
        // for the click listener.
        val model = this@PhotoContestDescriptionModel
        tvExpand.setOnClickListener {
            model.expandCallback(model.expand.not())
        }
        if(model.expand) {
            tvExpand.text = context.getString(R.string.description_collapse)
            tvContestDescription.maxLines = Int.MAX_VALUE
        } else {
            tvExpand.text = context.getString(R.string.description_expand)
            // Collapsed shows at most three lines; the expanded branch uses Int.MAX_VALUE to lift
            // the limit.
            tvContestDescription.maxLines = 3
        }
    }

    override fun unbind(binding: ItemPhotocontestDescriptionBinding): Unit = with(binding) {
        // Drops the listener so a recycled view cannot call this model's callback after unbinding.
        tvExpand.setOnClickListener(null)
    }
}
