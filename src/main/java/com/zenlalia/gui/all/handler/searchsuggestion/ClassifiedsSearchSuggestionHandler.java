/*
 * Fetches classifieds search suggestions for the debounced term held by the base handler. The
 * shared request object gets the current term, its params go to the classifieds endpoint, and the
 * response is observed on the main thread by the shared subscriber.
 */
package com.zenlalia.gui.all.handler.searchsuggestion;

import com.zenlalia.backend.ApiMethods;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ClassifiedsSearchSuggestionHandler extends SearchSuggestionHandler {

    public ClassifiedsSearchSuggestionHandler(final ApiMethods methods) {
        super(methods);
    }

    @Override
    public void initRequestItem() {
        getSearchSuggestionRequest().setSearchTerm(getSearchTerm());
    }

    @Override
    public void loadSearchSuggestion() {
        initRequestItem();
        getApiRequest().getSearchSuggestionsClassifieds(getSearchSuggestionRequest().getParams())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(getSearchSuggestionRequestCallback());
    }
}
