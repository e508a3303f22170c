/*
 * Turns typed search text into suggestion lists and routes a submitted search to the right screen.
 * Keystrokes go through onSearchInput into a subject whose pipeline trims, debounces and dedupes
 * them before search requests suggestions and hands them to the view on the main thread. onSearch
 * then either opens classifieds or gmm straight from a chosen suggestion, or applies the stored
 * default search type, falling back to a choice dialog whose callbacks reuse mSearchTerm.
 */
package com.zenlalia.gui.home.fragments

import android.content.Context
import at.norvatix.networking.entities.request.SuggestionsRequestData
import at.norvatix.networking.entities.result.SuggestionData
import at.norvatix.networking.services.ApiService
import com.zenlalia.extensionfunctions.createFilter
import com.zenlalia.extensionfunctions.init
import com.zenlalia.gui.home.fragments.dialogs.SearchChoiceDialogFragment
import com.zenlalia.preferences.AppPreferences
import com.quinny898.library.persistentsearch.SearchResult
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class HomeSearchPresenter(
    private val mContext: Context,
    private val mView: HomeSearchContract.View,
    private val mNewApiService: ApiService
) : HomeSearchContract.Presenter,
    SearchChoiceDialogFragment.SearchChoiceListener {
    /**
     * Last term passed to search or onSearch; the dialog callbacks read it and fall back to an
     * empty string while it is null.
     */
    private var mSearchTerm: String? = null
    private val query = PublishSubject.create<String>()
    /**
     * Holds the running suggestion request so the next search can dispose it; starting as an empty
     * disposable spares search a null check.
     */
    private var subscriber: Disposable = Disposables.empty()

    init {
        // Typing "cat" then "cats" within 250 ms sends only "cats", and a trimmed term equal to
        // the previous one is dropped.
        val observable = query.map { it.trim() }.debounce(250, TimeUnit.MILLISECONDS).distinctUntilChanged()
        observable.filter { it.isNotBlank() }.subscribe {
            search(it)
        }
    }

    override fun onSearchInput(search: String) {
        query.onNext(search)
    }

    private fun search(searchTerm: String) {
        mSearchTerm = searchTerm
        // cancel a suggestion request that is still running
        if (!subscriber.isDisposed) {
            subscriber.dispose()
        }
        // Each suggestion becomes a SearchResult carrying the SuggestionData itself as its last
        // argument, which onSearch later casts back; results reach the view on the main thread.
        subscriber = mNewApiService.loadSuggestions(SuggestionsRequestData(searchTerm).apply { init() })
            .map { it.map { result -> SearchResult(result.title, result.subtitle, null, result) }.toMutableList() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mView.showSearchResults(it) }, { })
    }

    override fun onSearch(searchTerm: String, data: Any?) {
        mSearchTerm = searchTerm
        // item selected from suggestions
        if (data != null && ((data as SuggestionData).isClassified || data.isGmm)) {
            // show classifieds/gmm directly
            // create filter
            val filter = data.createFilter()
            // set search term
            filter.searchTerm = searchTerm
            // save filter
            mView.saveFilterData(filter)
            if (data.isClassified) {
                // show classifieds with this search term
                mView.openClassifieds(searchTerm)
            } else {
                // show gmm with this search term
                mView.openGmm(searchTerm)
            }
        } else {
            // show classifieds/gmm dialog or directly choose option based on app settings
            checkDefaultSearchOptionOrShowDialog(searchTerm)
        }
    }

    private fun checkDefaultSearchOptionOrShowDialog(searchText: String) {
        val defaultSearchType = AppPreferences.getHomeScreenDefaultSearchTypePreference(mContext)
        // -1 means no default is stored, so the user picks through the dialog; values other than 1
        // to 4 open nothing.
        if (defaultSearchType != -1) {
            when (defaultSearchType) {
                2 -> mView.openClassifiedsAndResetFilter(searchText)
                // Unlike the suggestion path, which saved a filter and calls openClassifieds or
                // openGmm, this path resets the filter.
                1 -> mView.openGmmAndResetFilter(searchText)
                3 -> mView.openPhotos(searchText)
                4 -> mView.openVideos(searchText)
            }
        } else {
            mView.showTypeSelectionDialog()
        }
    }

    override fun onClassifiedsSelected() {
        mView.openClassifiedsAndResetFilter(mSearchTerm ?: "")
    }

    override fun onGmmSelected() {
        mView.openGmmAndResetFilter(mSearchTerm ?: "")
    }

    override fun onPhotoContestSelected() {
        mView.openPhotos(mSearchTerm ?: "")
    }

    override fun onVideoSelected() {
        mView.openVideos(mSearchTerm ?: "")
    }
}
