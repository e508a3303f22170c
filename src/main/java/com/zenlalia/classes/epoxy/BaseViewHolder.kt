package com.zenlalia.classes.epoxy

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

/**
 * Holder of the list item models: it only keeps the item view, which the item binders read.
 */
class BaseViewHolder : EpoxyHolder() {
    /**
     * Set in bindView; reading it earlier throws.
     */
    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }
}
