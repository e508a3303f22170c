/*
 * Loads home screen data from the API, using the last loaded result in HomeDataCompanion as an
 * immediate placeholder. loadHomeData first shows the cached data or a loading state, then
 * subscribes to the request. On success it stores the result in the shared cache before showing
 * it. An error shows the error state only when nothing is cached. onPause disposes the
 * subscription so that no later result reaches the view.
 */
package com.zenlalia.gui.home.fragments


import at.norvatix.networking.entities.request.HomescreenRequestData
import at.norvatix.networking.entities.result.HomeScreen
import at.norvatix.networking.services.ApiService

import com.zenlalia.ZenlaliaApplication
import com.zenlalia.classes.utils.LanguageUtils
import com.zenlalia.extensionfunctions.init
import com.zenlalia.gui.home.HomeDataCompanion

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import timber.log.Timber

class HomePresenter(private val mView: HomeContract.View,
                    private val mNewApiService: ApiService,
                    private val userID: Long?) : HomeContract.Presenter {

    /**
     * Starting with an empty disposable lets onPause run before any load has happened.
     */
    private var disposable: Disposable = Disposables.empty()

    override fun loadHomeData() {
        mView.trackLoading()
        val lastLoadedHomescreenData = HomeDataCompanion.lastLoadedHomescreenData

        if (lastLoadedHomescreenData != null)
            mView.showData(lastLoadedHomescreenData)
        else
            mView.showLoading()

        val observable: Single<HomeScreen> =
            mNewApiService.loadHomescreenValues(createHomescreenRequestData())
                .observeOn(AndroidSchedulers.mainThread())

        disposable = observable.subscribe(
            { screen ->
                HomeDataCompanion.lastLoadedHomescreenData = screen
                mView.showData(screen)
            }, { e ->
            if (HomeDataCompanion.lastLoadedHomescreenData == null)
                mView.showError()

            Timber.e(e)
        })
    }

    private fun createHomescreenRequestData(): HomescreenRequestData {
        val currencyString = LanguageUtils.getCurrencyString()
        // Latitude and longitude are null when there is no application instance or no known
        // location.
        val latitude = ZenlaliaApplication.get()?.lastKnownLocation?.latitude
        val longitude = ZenlaliaApplication.get()?.lastKnownLocation?.longitude
        return HomescreenRequestData(currencyString, userID, latitude, longitude).apply {
            init(ZenlaliaApplication.get())
        }
    }

    override fun onPause() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
