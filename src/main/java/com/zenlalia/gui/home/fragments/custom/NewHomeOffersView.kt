/*
 * Shows the recent offers of each HomescreenData pushed into homescreenData as a vertical column
 * of text rows, one per offer, each holding its price text.
 */
package com.zenlalia.gui.home.fragments.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import at.norvatix.networking.entities.result.HomescreenData
import com.rd.draw.data.Orientation
import io.reactivex.subjects.PublishSubject

class NewHomeOffersView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr){
    val homescreenData: PublishSubject<HomescreenData> = PublishSubject.create()

    init {
        orientation = Orientation.VERTICAL.ordinal
        homescreenData.subscribe {
            updateViews(it)
        }
    }

    private fun updateViews(data: HomescreenData) {
        // Every emission rebuilds the rows from scratch, so they never accumulate across updates.
        removeAllViews()
        data.recentOffers
            .forEach {
                val testTextView = TextView(context)
                testTextView.text = it.price.price
                addView(testTextView)
            }
    }
}
