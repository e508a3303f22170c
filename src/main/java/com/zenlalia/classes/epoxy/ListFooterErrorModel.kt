package com.zenlalia.classes.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zenlalia.R
import com.zenlalia.classes.utils.ViewHolder

/**
 * Last row of a list whose next page failed to load; a tap on it asks the owner to load again.
 */
@EpoxyModelClass(layout = R.layout.item_list_error_footer)
abstract class ListFooterErrorModel : EpoxyModelWithHolder<ViewHolder>() {

    @EpoxyAttribute
    var spanSize: Int = 2

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onRetryClickListener: (() -> Unit)? = null

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = spanSize

    override fun bind(holder: ViewHolder) {
        StaggeredGridLayoutManagerSpanHelper.setFullSpan(holder.itemView)
        val retry = onRetryClickListener
        if (retry != null) {
            holder.itemView.setOnClickListener { retry() }
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun unbind(holder: ViewHolder) {
        holder.itemView.setOnClickListener(null)
    }
}
