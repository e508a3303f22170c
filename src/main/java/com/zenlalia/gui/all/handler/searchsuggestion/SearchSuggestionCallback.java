/*
 * Receives a loaded suggestion list, and is called only when the list's suggestions are non-null.
 */
package com.zenlalia.gui.all.handler.searchsuggestion;

import com.zenlalia.entities.gmm.SearchSuggestionList;

@FunctionalInterface
public interface SearchSuggestionCallback {

    void onSearchSuggestionLoaded(final SearchSuggestionList suggestionsList);
}
