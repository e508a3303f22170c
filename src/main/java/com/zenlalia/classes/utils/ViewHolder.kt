/*
 * Epoxy holder that keeps the bound item view for models to use later.
 */
package com.zenlalia.classes.utils

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

class ViewHolder : EpoxyHolder() {
    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }
}
