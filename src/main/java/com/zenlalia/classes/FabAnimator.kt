package com.zenlalia.classes

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.TransitionManager

/**
 * Slides a floating action button in from the bottom edge of its screen root, or out again.
 * Calls for a button that is already in the wanted state do nothing.
 */
object FabAnimator {

    private const val DURATION_MS = 250L

    fun animateFabIn(fab: View, root: ViewGroup) {
        if (fab.visibility == View.VISIBLE) return
        beginSlide(fab, root)
        fab.visibility = View.VISIBLE
    }

    fun animateFabOut(fab: View, root: ViewGroup) {
        if (fab.visibility != View.VISIBLE) return
        beginSlide(fab, root)
        fab.visibility = View.GONE
    }

    private fun beginSlide(fab: View, root: ViewGroup) {
        val slide = Slide(Gravity.BOTTOM)
        slide.duration = DURATION_MS
        slide.addTarget(fab)
        TransitionManager.beginDelayedTransition(root, slide)
    }
}
