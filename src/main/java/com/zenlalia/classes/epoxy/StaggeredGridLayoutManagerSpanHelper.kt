package com.zenlalia.classes.epoxy

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object StaggeredGridLayoutManagerSpanHelper {

    /**
     * Lets the item view span all columns when its list uses a StaggeredGridLayoutManager; in any
     * other list it changes nothing.
     */
    fun setFullSpan(view: View) {
        val layoutParams = view.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams && !layoutParams.isFullSpan) {
            layoutParams.isFullSpan = true
            view.layoutParams = layoutParams
        }
    }
}
