/*
 * Rebuilds the home content for each HomescreenData emitted on homescreenData, adding a
 * NewHomeOffersView only when recentOffers is non-null and non-empty.
 */
package com.zenlalia.gui.home.fragments.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import at.norvatix.networking.entities.result.HomescreenData
import io.reactivex.subjects.PublishSubject

class NewHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Created lazily and reused across updates.
     */
    var newHomeOffersView: NewHomeOffersView? = null
    val homescreenData: PublishSubject<HomescreenData> = PublishSubject.create()

    init {
        homescreenData.subscribe {
            updateScreen(it)
        }
    }

    private fun updateScreen(data: HomescreenData) {
        removeAllViews()

        if (data.recentOffers != null && !data.recentOffers.isEmpty()) {
            setupNewHomeOffersView(data)
        }
    }

    private fun setupNewHomeOffersView(data: HomescreenData) {
        if (newHomeOffersView == null) {
            newHomeOffersView = NewHomeOffersView(context)
        }
        // removeAllViews in updateScreen detached the reused child; adding it while it still had a
        // parent would throw.
        addView(newHomeOffersView)

        // Data is pushed after attaching, and the child then rebuilds its own rows.
        newHomeOffersView?.homescreenData?.onNext(data)
    }
}
