/*
 * Defines the home search roles: the presenter takes typed input and submitted searches, and the
 * view shows suggestions, saves filter data, asks for a content type or opens a content section
 * with the search text.
 */
package com.zenlalia.gui.home.fragments

import com.zenlalia.entities.FilterData
import com.quinny898.library.persistentsearch.SearchResult

interface HomeSearchContract {
    interface View {
        fun saveFilterData(filterData: FilterData)
        fun showSearchResults(results: MutableList<out SearchResult>)

        fun showTypeSelectionDialog()
        fun openClassifieds(searchText: String)
        fun openClassifiedsAndResetFilter(searchText: String)
        fun openNews(searchText: String)
        fun openVideos(searchText: String)
        fun openPhotos(searchText: String)
        fun openGmm(searchText: String)
        fun openGmmAndResetFilter(searchText: String)
    }

    interface Presenter {
        fun onSearchInput(search: String)
        /**
         * The extra data is untyped and may be null.
         */
        fun onSearch(result: String, data: Any?)
    }
}
