/*
 * Pairs a layout resource ID with a span count, compared by value.
 */
package com.zenlalia.gui.all.epoxy

data class EpoxyListType(
        val layoutID: Int,
        val spanCount: Int
)
