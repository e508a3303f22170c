/*
 * Publishes the position of the furthest visible list item on distancePositionSubject while
 * distance mode is on. init attaches a scroll listener to the list, and updateRecyclerView caches
 * whichever grid layout manager the list currently uses. On each scroll, computeDistance reads
 * from that cached manager. updateRecyclerView must therefore run after the list's layout manager
 * is set, or scrolling emits nothing.
 */
package com.zenlalia.gui.gmm.fragments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView

import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class ListDistanceHelper @Inject constructor() {
    private var gridLayoutManager: GridLayoutManager? = null
    private var staggeredGridLayoutManager: StaggeredGridLayoutManager? = null

    /**
     * A BehaviorSubject replays the latest position to each new subscriber.
     */
    val distancePositionSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    private val onDistanceScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isDistanceModeActive) {
                computeDistance()
            }
        }
    }

    var isDistanceModeActive: Boolean = false

    fun init(epoxyList: EpoxyRecyclerView) {
        // Removing the listener before adding it keeps a single registration when init is called
        // more than once.
        epoxyList.removeOnScrollListener(onDistanceScrollListener)
        epoxyList.addOnScrollListener(onDistanceScrollListener)
    }

    fun updateRecyclerView(epoxyList: EpoxyRecyclerView) {
        // GridLayoutManager and StaggeredGridLayoutManager are unrelated classes, so at most one
        // of these two fields is non-null.
        gridLayoutManager = epoxyList.layoutManager as? GridLayoutManager
        staggeredGridLayoutManager = epoxyList.layoutManager as? StaggeredGridLayoutManager
    }

    private fun computeDistance() {
        gridLayoutManager?.let {
            val lastPosition = it.findLastCompletelyVisibleItemPosition()
            // A value of -1 means no item is completely visible, and then nothing is emitted.
            if (lastPosition > -1)
                distancePositionSubject.onNext(lastPosition)
        }

        staggeredGridLayoutManager?.let {
                // One slot is filled per span, and the largest value is emitted; for example,
                // spans ending at 7, 9 and 8 emit 9.
                val spanCount = 3
                val positions = IntArray(spanCount)
            it.findLastVisibleItemPositions(positions)
                positions.let { positionList ->
                    if (positionList.isNotEmpty())
                        distancePositionSubject.onNext(positionList.maxOrNull() ?: 0)
                }
        }
    }
}
