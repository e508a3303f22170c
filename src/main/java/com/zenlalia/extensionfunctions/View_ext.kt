/*
 * Shorthand setters for View visibility. GONE frees the layout space, while INVISIBLE keeps it.
 */
package com.zenlalia.extensionfunctions

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibilityByBoolean(visible: Boolean) {
    if (visible) this.visible()
    else this.gone()
}
