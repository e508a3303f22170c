/*
 * Drives a paged classifieds list by building a request from the filter data, search term,
 * ordering and last known location, calling the backend, appending each page to an in-memory
 * dataset and telling the view what to show. startLoading makes a fresh request starting at 0 and
 * clears the dataset, and loadMore resends that same request after its start has been advanced by
 * the size of the previous page. setFilterData has to be called before setSearchTerm, because
 * setSearchTerm writes into the filter data. Every load gets a new subscriber, and results from an
 * older one are ignored. Ordering by location is refused and the spinner is reset when location
 * services are off or permission is missing.
 */
package com.zenlalia.gui.classifieds.list;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenlalia.R;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.IntentUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.entities.classifieds.ClassifiedsListResult;
import com.zenlalia.entities.request.ClassifiedsListRequest;
import com.zenlalia.gui.gmm.fragments.ExtendedListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ClassifiedsListPresenter implements ExtendedListContract.Presenter {

    private final Context mContext;
    private final ApiMethods mApiMethods;
    private ExtendedListContract.View<Classified> mView;

    /**
     * Holds every item loaded since the last startLoading; whether it is empty decides between the
     * empty view and the two error views.
     */
    private List<Classified> mCurrentDataset;

    /**
     * Replaced on every startLoading, so loadMore relies on startLoading having run first; its
     * start value is the paging cursor.
     */
    private ClassifiedsListRequest mClassifiedsRequest;
    private String mSearchTerm;
    private Location mLastKnownLocation;
    private FilterData mFilterData;
    private String mOrderByItem;
    /**
     * Lets the view put the spinner back after a refused choice, and lets a repeated choice of the
     * same position skip a reload.
     */
    private int mLastOrderBySpinnerPosition;


    public ClassifiedsListPresenter(Context context, ExtendedListContract.View<Classified> view, ApiMethods apiMethods) {
        mContext = context;
        mView = view;
        mApiMethods = apiMethods;

        mOrderByItem = "reduced";
        mLastOrderBySpinnerPosition = 0;

        mCurrentDataset = new ArrayList<>();
    }

    @Override
    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
        mFilterData.setSearchTerm(searchTerm);
    }

    @Override
    public void handleOrderByItemChange(String orderByItem, int orderBySpinnerPosition) {

        // Location ordering needs both the location service and fine-location permission; if
        // either is missing, the spinner goes back to the previous position and nothing reloads.
        if ("location".equals(orderByItem)) {
            if (!IntentUtils.isLocationServiceEnabled(mContext)) {
                mView.showLocationSettingsDialog();
                mView.showOrderBySpinnerPosition(mLastOrderBySpinnerPosition);
                return;
            } else if (!hasLocationPermission()){
                mView.showOrderBySpinnerPosition(mLastOrderBySpinnerPosition);
                mView.showLocationPermissionDenied();
                return;
            }
        }

        mView.hideDistanceView();

        // Choosing the same position again leaves the list untouched; the location checks above
        // still ran for it.
        if (mLastOrderBySpinnerPosition == orderBySpinnerPosition) {
            return;
        }

        mLastOrderBySpinnerPosition = orderBySpinnerPosition;
        mOrderByItem = orderByItem;

        // Reuses the last location; if that is null and the new order is location-based,
        // startLoading asks the view for a location instead of querying.
        startLoading(mLastKnownLocation);
    }

    private boolean hasLocationPermission() {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void setFilterData(FilterData data) {
        mFilterData = data;
    }

    @Override
    public void startLoading(Location lastKnownLocation) {
        mLastKnownLocation = lastKnownLocation;

        mClassifiedsRequest = new ClassifiedsListRequest();
        mClassifiedsRequest.setStart(0);
        mClassifiedsRequest.setLimit(AppConstants.LIST_LOADING_LIMIT);
        mClassifiedsRequest.setFilterData(mFilterData);
        mClassifiedsRequest.setOrderBy(mOrderByItem);
        mClassifiedsRequest.setSearchTerm(mSearchTerm);

        // With no location, a location-ordered request returns early without clearing the dataset
        // or querying, and the view is asked to start getting a location.
        if (mLastKnownLocation != null) {
            mClassifiedsRequest.setLatitude(mLastKnownLocation.getLatitude());
            mClassifiedsRequest.setLongitude(mLastKnownLocation.getLongitude());
        } else if (mClassifiedsRequest.isLocationRequest()) {
            mView.startLocationLoading();
            return;
        }

        mCurrentDataset.clear();
        mView.showLoadingStarted();
        startClassifiedsLoading();
    }

    private void startClassifiedsLoading() {

        generateFilterValues();
        mView.hideSearchAgentButton();

        // Replacing the field makes any still-running earlier request a no-op, because each
        // callback checks that it is still the current subscriber.
        mClassifiedsSubscriber = createClassifiedsSubscriber();
        mApiMethods.getClassifieds(mClassifiedsRequest.getParams())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(mClassifiedsSubscriber);
    }

    /**
     * Builds the filter bar text as "<type>/<category>", plus " - (<term>) " when the request has
     * a search term. For example, type 1, the all-categories entry and the term "bike" give
     * "<searches>/<all> - (bike) " with the flag false.
     */
    private void generateFilterValues() {
        StringBuilder filterValueBuilder = new StringBuilder();
        boolean isAllCategorySelected = false;

        if (mFilterData != null) {
            // A search type other than 0, 1 or 2 adds no prefix, so the text then starts with "/".
            switch (mFilterData.getSearchType()) {
                case 2:
                    filterValueBuilder.append(mContext.getString(R.string.filter_classified_type_all));
                    break;
                case 1:
                    filterValueBuilder.append(mContext.getString(R.string.filter_classified_type_searches_short));
                    break;
                case 0:
                    filterValueBuilder.append(mContext.getString(R.string.filter_classified_type_offers_short));
                    break;
            }

            String category = mFilterData.getSelectedCategoryName(mContext);
            // Counts as "all categories" when the category name ends with that string resource,
            // and the check needs a non-null name.
            isAllCategorySelected = category.endsWith(mContext.getString(R.string.all_categories));

            filterValueBuilder.append('/').append(category);
        }

        if (!TextUtils.isEmpty(mClassifiedsRequest.getSearchTerm())) {
            filterValueBuilder.append(" - (").append(mClassifiedsRequest.getSearchTerm()).append(") ");
            // Any search term clears the all-categories flag, even when every category is
            // selected.
            isAllCategorySelected = false;
        }

        int activeFilterCount = mFilterData != null ? mFilterData.getActiveFilterCount() : 0;
        mView.showFilterValues(filterValueBuilder.toString(), activeFilterCount, isAllCategorySelected);
    }

    @Override
    public void loadMore() {
        mView.showLoadMoreStarted();
        startClassifiedsLoading();
    }

    private void handleClassifiedsResult(ClassifiedsListResult result) {
        mView.showLoadingFinished();
        mView.setTargetingParameters(result.getTargetingParameters());
        List<Classified> classifieds = result.getClassifieds();

        mCurrentDataset.addAll(classifieds);

        // The search-agent button is shown when a category, subcategory, brand or region is
        // selected or the search term is non-empty; this reads mFilterData without a null check.
        if (hasSearchAgentFilterActivated() || !TextUtils.isEmpty(mSearchTerm)) {
            mView.showSearchAgentButton();
        } else {
            mView.hideSearchAgentButton();
        }

        // Only true when nothing has loaded since startLoading. A later empty page goes to the
        // else branch, leaves start unchanged and passes an empty list to showData.
        if (mCurrentDataset.isEmpty()) {
            mView.showEmpty();
            mView.hideDistanceView();
        } else {
            // Advances by the number of items actually returned; for example, start 0 with 20
            // items gives a next start of 20.
            mClassifiedsRequest.setStart(mClassifiedsRequest.getStart() + classifieds.size());
            mView.showData(classifieds);

            if (mClassifiedsRequest.isLocationRequest()) {
                mView.showDistanceView();
            }
        }
    }

    private boolean hasSearchAgentFilterActivated() {
        return mFilterData.getSelectedCategory() != null || mFilterData.getSelectedSubCategory() != null || mFilterData.getSelectedBrand() != null ||
               mFilterData.getSelectedRegion() != null;
    }


    /**
     * Chooses the full-screen error when nothing is loaded yet, and the inline one when earlier
     * pages are already on screen.
     */
    public void showError() {
        if (mCurrentDataset.isEmpty()) {
            mView.showLoadingErrorWithoutData();
        } else {
            mView.showLoadingErrorWithData();
        }
    }

    @Override
    public void computeDistance(GridLayoutManager layoutManager) {
        //not used here
    }

    /**
     * Each request gets its own subscriber; only the most recent one passes its results on.
     */
    private MySingleSubscriber<ClassifiedsListResult> mClassifiedsSubscriber;

    /**
     * Each callback first compares itself with mClassifiedsSubscriber, so only the most recently
     * started request updates the view or the dataset.
     */
    private MySingleSubscriber<ClassifiedsListResult> createClassifiedsSubscriber() {
        return new MySingleSubscriber<ClassifiedsListResult>() {
            @Override
            public void success(ClassifiedsListResult result) {
                if (this != mClassifiedsSubscriber) return;
                handleClassifiedsResult(result);
            }

            @Override
            public void error(Throwable e) {
                if (this != mClassifiedsSubscriber) return;
                // The loading indicator is stopped before the error is shown, on both the
                // network-error path and the backend-error path.
                mView.showLoadingFinished();
                showError();
            }

            @Override
            public void backendError(BaseResult result) {
                if (this != mClassifiedsSubscriber) return;
                mView.showLoadingFinished();
                mView.showBackendError(result);
            }

        };
    }

}
