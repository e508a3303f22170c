/*
 * Declares the callbacks through which list-loading code reports to its screen: loading and
 * load-more starts, filter values, tracking, finish, and error cases, one of which carries a
 * BaseResult.
 */
package com.zenlalia.gui.all.fragment;

import com.zenlalia.entities.BaseResult;

public interface ListLoadingCallback {
    void startLocationLoading();

    void setTargetingParameters(String targetingParameters);

    void showLoadingStarted();

    void showFilterValues(String filterValueString, int filterCount, boolean filterValuesAvailable);

    void showLoadMoreStarted();

    void trackLoading();

    void showLoadingFinished();

    void showLoadingErrorWithData();

    void showBackendError(BaseResult result);

    void showLoadingErrorWithoutData();
}
