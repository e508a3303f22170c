/*
 * Fetches general search suggestions, capped at three results, for the term held by the base
 * handler. Each load sets the limit and the current term on the shared request, sends its params
 * to the general endpoint, and observes the response on the main thread.
 */
package com.zenlalia.gui.all.handler.searchsuggestion;

import com.zenlalia.backend.ApiMethods;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomeScreenSearchSuggestionHandler extends SearchSuggestionHandler {

    public static final int SUGGETSION_LIMIT = 3;

    public HomeScreenSearchSuggestionHandler(final ApiMethods methods) {
        super(methods);
    }

    @Override
    public void initRequestItem() {
        // Set on every load because the request object is created once by the base class and
        // reused between loads.
        getSearchSuggestionRequest().setLimit(SUGGETSION_LIMIT);
        getSearchSuggestionRequest().setSearchTerm(getSearchTerm());
    }

    @Override
    public void loadSearchSuggestion() {
        initRequestItem();
        getApiRequest().getSearchSuggestionsGeneral(getSearchSuggestionRequest().getParams())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(getSearchSuggestionRequestCallback());
    }
}
