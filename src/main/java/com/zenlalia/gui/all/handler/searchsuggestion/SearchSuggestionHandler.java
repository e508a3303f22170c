/*
 * Debounces search-term input and hands the final term to a subclass that queries a suggestion
 * endpoint. onSearchTermChanged stores the term and reposts a single delayed message. When that
 * message fires, the Handler calls loadSearchSuggestion, which each subclass implements by calling
 * initRequestItem to fill the shared request and then subscribing the shared subscriber. That
 * subscriber forwards results to the registered SearchSuggestionCallback and only logs failures.
 * cancel drops a pending load but not a request already sent.
 */
package com.zenlalia.gui.all.handler.searchsuggestion;

import android.os.Handler;
import android.os.Message;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.gmm.SearchSuggestionList;
import com.zenlalia.entities.request.SearchSuggestionRequest;

import timber.log.Timber;

public abstract class SearchSuggestionHandler {

    private static final String TAG = "SearchSuggestionHandler";
    private static final int MESSAGE_LOAD_SUGGESTION = 1;
    private static final long MESSAGE_DELAY_MS = 500;

    private ApiMethods mApiRequest;
    private Handler mHandler;
    private String mSearchTerm;
    private SearchSuggestionRequest mSearchSuggestionRequest;
    private MySingleSubscriber<SearchSuggestionList> mSearchSuggestionRequestCallback = new MySingleSubscriber<SearchSuggestionList>() {
        @Override
        public void success(final SearchSuggestionList suggestionsList) {
            // A missing callback or a null suggestions list drops the result without notice.
            if (suggestionsList.getSuggestions() != null && getSearchSuggestionCallback() != null) {
                getSearchSuggestionCallback().onSearchSuggestionLoaded(suggestionsList);
            }
        }

        @Override
        public void error(Throwable error) {
            Timber.e(error);
        }

        @Override
        public void backendError(BaseResult errorResponse) {
            Timber.e("backend error: " + errorResponse.getErrorCode());
        }
    };
    private SearchSuggestionCallback mSearchSuggestionCallback;

    public SearchSuggestionHandler(final ApiMethods apiMethods) {
        mApiRequest = apiMethods;
        // The no-argument Handler binds to the looper of the constructing thread, so this handler
        // must be built on a thread that has a looper, usually the main thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                loadSearchSuggestion();
            }
        };
    }

    // Debounces input: only the last term within the delay triggers a request
    public void onSearchTermChanged(final String searchTerm) {
        mSearchTerm = searchTerm;
        mHandler.removeMessages(MESSAGE_LOAD_SUGGESTION);
        // For example, terms set at 0 ms and 300 ms leave one message, which fires at 800 ms and
        // loads the second term.
        mHandler.sendEmptyMessageDelayed(MESSAGE_LOAD_SUGGESTION, MESSAGE_DELAY_MS);
    }

    public void cancel() {
        mHandler.removeMessages(MESSAGE_LOAD_SUGGESTION);
    }

    public abstract void loadSearchSuggestion();

    public abstract void initRequestItem();

    public String getSearchTerm() {
        // Null becomes an empty string, so subclasses never put null into the request.
        return mSearchTerm == null ? "" : mSearchTerm;
    }

    public SearchSuggestionRequest getSearchSuggestionRequest() {
        // Created on first use and then reused, so values set by initRequestItem carry over
        // between loads.
        if (mSearchSuggestionRequest == null) {
            mSearchSuggestionRequest = new SearchSuggestionRequest();
        }
        return mSearchSuggestionRequest;
    }

    public MySingleSubscriber<SearchSuggestionList> getSearchSuggestionRequestCallback() {
        return mSearchSuggestionRequestCallback;
    }

    public ApiMethods getApiRequest() {
        return mApiRequest;
    }

    public SearchSuggestionCallback getSearchSuggestionCallback() {
        return mSearchSuggestionCallback;
    }

    public void setSearchSuggestionCallback(SearchSuggestionCallback searchSuggestionCallback) {
        mSearchSuggestionCallback = searchSuggestionCallback;
    }
}
