/*
 * Fetches Gmm search suggestions for the debounced term held by the base handler. The shared
 * request gets the current term, its params go to the Gmm suggestion endpoint, and the response is
 * observed on the main thread by the shared subscriber.
 */
package com.zenlalia.gui.all.handler.searchsuggestion;

import com.zenlalia.backend.ApiMethods;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class GmmSearchSuggestionHandler extends SearchSuggestionHandler {

    public GmmSearchSuggestionHandler(final ApiMethods methods) {
        super(methods);
    }

    @Override
    public void initRequestItem() {
        getSearchSuggestionRequest().setSearchTerm(getSearchTerm());
    }

    @Override
    public void loadSearchSuggestion() {
        initRequestItem();
        getApiRequest().getSearchSuggestionsGmm(getSearchSuggestionRequest().getParams())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(getSearchSuggestionRequestCallback());
    }
}
