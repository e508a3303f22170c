/*
 * Pairs a presenter that loads one user's classifieds in pages with a view that receives each
 * loaded batch.
 */
package com.zenlalia.gui.profile

import com.zenlalia.entities.classifieds.Classified

interface ClassifiedsListContract {
    interface Presenter {
        fun setUserID(userID: String)
        fun loadClassifieds()
    }

    interface View {
        fun showClassifieds(classifieds: List<Classified>)
    }
}
