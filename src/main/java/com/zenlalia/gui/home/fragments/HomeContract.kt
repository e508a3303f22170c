/*
 * Defines the home screen's view and presenter roles: the presenter loads data and drives the
 * view's loading, data and error states.
 */
package com.zenlalia.gui.home.fragments

import at.norvatix.networking.entities.result.HomeScreen

interface HomeContract {
    interface View {
        fun showError()
        fun showLoading()
        fun showData(data: HomeScreen)
        fun trackLoading()
    }

    interface Presenter {
        fun loadHomeData()
        fun onPause()
    }
}
