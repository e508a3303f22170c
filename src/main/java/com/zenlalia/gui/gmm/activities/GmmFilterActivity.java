/*
 * Android screen where the user narrows a product search by category, subcategory, brand,
 * provider, country, region, condition, price and per-category range fields. setup() takes the
 * shared FilterData and builds fresh dialogs and request objects. It then starts the category,
 * provider, country and condition loads. Categories lead to subcategories, then to filter fields
 * and brands; countries lead to regions. Each load either reuses a list cached in FilterData or
 * calls the API on the main thread through a subscriber that stores the result and fills its
 * dialog. Picking an item writes it into FilterData, clears the cached lists that depend on it and
 * starts their reloads.
 */
package com.zenlalia.gui.gmm.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.norvatix.a3utilities.A3SoftInput;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.FilterItem;
import com.zenlalia.entities.gmm.BrandFilterItemResultList;
import com.zenlalia.entities.gmm.ConditionListResult;
import com.zenlalia.entities.gmm.CountryFilterItemResultList;
import com.zenlalia.entities.gmm.FilterField;
import com.zenlalia.entities.gmm.FilterFieldResultList;
import com.zenlalia.entities.gmm.ProviderFilterItemResultList;
import com.zenlalia.entities.gmm.RegionFilterItemList;
import com.zenlalia.entities.request.ConditionsRequest;
import com.zenlalia.entities.request.FilterFieldsRequest;
import com.zenlalia.entities.request.OfferCategoriesRequest;
import com.zenlalia.entities.request.RegionListRequest;
import com.zenlalia.entities.video.CategoryFilterItemResultList;
import com.zenlalia.extensionfunctions.FilterFieldResultList_extKt;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.all.custom.RangeBarFilterView;
import com.zenlalia.gui.all.custom.RangebarFilterFieldExpansionListener;
import com.zenlalia.gui.all.dialogs.FilterItemDialogFragment;
import com.zenlalia.gui.all.dialogs.SingleChoiceItemFilterDialog;
import com.zenlalia.gui.gmm.activities.vh.GmmFilterActivityViewHolder;
import com.zenlalia.preferences.AdvertisingIdPreferences;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * Filter screen that edits the application-wide FilterData from ZenlaliaApplication in place. Each
 * selection is written into that shared object as it is made, so save and reset both just return
 * RESULT_OK and the caller reads the shared data. Loaded lists are cached in FilterData and reused
 * instead of being fetched again.
 */
public class GmmFilterActivity extends ZenlaliaBaseActivityNew {

    /**
     * Built in onCreate before setup() runs, because every setup and load step reads views through
     * it.
     */
    private GmmFilterActivityViewHolder mViews;
    /**
     * Every API subscription joins this container through doOnSubscribe; clearing it in onDestroy
     * disposes them, so no callback reaches the views of a destroyed screen.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * The application-wide object returned by ZenlaliaApplication; setup() fetches it again after
     * each reset, and each handler writes into it.
     */
    private FilterData mFilterData;
    /**
     * Price range bound to rbPrice; initPriceField replaces it, and save() stores it back into
     * FilterData.
     */
    private FilterField mPriceField;
    private View.OnClickListener mOnResetClickListener = view -> resetFilterDataAndFinish();
    private View.OnClickListener mOnSearchClickListener = view -> save();

    /**
     * mDefaultRequest carries no category and serves top-level categories, providers and
     * countries; mOfferSubCategoriesRequest gets the selected category as parent before
     * subcategories load.
     */
    private OfferCategoriesRequest mDefaultRequest, mOfferSubCategoriesRequest;
    /**
     * Used both for filter fields and for brands, so the category id last set here decides which
     * brands loadBrands fetches.
     */
    private FilterFieldsRequest mFilterFieldsRequest;
    private RegionListRequest mRegionRequest;
    private ConditionsRequest mConditionsRequest;
    /**
     * On success, fields already cached in FilterData are merged into the new result before it
     * replaces them, and the range views are rebuilt. On a connection error only a dialog is
     * shown. On a backend error the section is hidden and the retry button is shown; its click
     * calls loadFilterFields again.
     */
    private MySingleSubscriber<FilterFieldResultList> mFilterFieldsCallback = new
            MySingleSubscriber<FilterFieldResultList>() {
                @Override
                public void success(FilterFieldResultList result) {
                    if (mFilterData.getFilterFields() != null) {
                        result.setFilterFields(FilterFieldResultList_extKt.mergeFilterFields(result, mFilterData));
                    }
                    mFilterData.setFilterFields(result);
                    setupFilterFields();
                }

                @Override
                public void error(Throwable e) {
                    Timber.e(e);
                    DialogUtils.showConnectionErrorDialog(GmmFilterActivity.this);
                }

                @Override
                public void backendError(BaseResult error) {
                    mViews.progressFilterFields.setVisibility(View.GONE);
                    mViews.llFilterFields.setVisibility(View.GONE);
                    mViews.btFilterFieldsRetry.setVisibility(View.VISIBLE);
                }
            };
    private FilterItemDialogFragment mSubCategoryDialogFragment, mCategoryDialogFragment;
    /**
     * Subcategory results go to handleSubCategoryData; both failure kinds show the same error
     * label.
     */
    private MySingleSubscriber<CategoryFilterItemResultList> mSubCategorySubscriber = new MySingleSubscriber<CategoryFilterItemResultList>() {
        @Override
        public void success(CategoryFilterItemResultList result) {
            handleSubCategoryData(result);
        }

        @Override
        public void error(Throwable e) {
            showSubCategoryLoadingError();
        }

        @Override
        public void backendError(BaseResult error) {
            showSubCategoryLoadingError();
        }
    };
    /**
     * Top-level category results go to handleCategoryData, which chains into subcategories and
     * filter fields.
     */
    private MySingleSubscriber<CategoryFilterItemResultList> mCategorySubscriber = new MySingleSubscriber<CategoryFilterItemResultList>() {
        @Override
        public void success(CategoryFilterItemResultList result) {
            handleCategoryData(result);
        }

        @Override
        public void error(Throwable e) {
            setCategoryLoadingError();
        }

        @Override
        public void backendError(BaseResult error) {
            setCategoryLoadingError();
        }
    };
    /**
     * Fires after the category dialog is confirmed; the handler reads the choice back from the
     * fragment.
     */
    private DialogInterface.OnClickListener mOnCategorySelectedClickListener = (dialog, which) -> handleCategorySelected();

    /**
     * Carries no extras; the screen reads and writes everything through the shared FilterData
     * instead.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, GmmFilterActivity.class);
    }

    private SingleChoiceItemFilterDialog mBrandDialogFragment;
    private SingleChoiceItemFilterDialog mProviderDialogFragment;
    private FilterItemDialogFragment mRegionDialogFragment, mConditionsDialogFragment;
    private DialogInterface.OnClickListener mOnConditionSelectedClickListener = (dialog, which) -> handleConditionSelected();
    /**
     * Caches the region list in FilterData, so a later loadRegions reuses it until a country
     * change clears it.
     */
    private MySingleSubscriber<RegionFilterItemList> mRegionCallback = new MySingleSubscriber<RegionFilterItemList>() {
        @Override
        public void success(RegionFilterItemList result) {
            mFilterData.setRegionItems(result);
            setupRegions();
        }

        @Override
        public void error(Throwable e) {
            setRegionLoadingError();
        }

        @Override
        public void backendError(BaseResult error) {
            setRegionLoadingError();
        }
    };

    /**
     * Conditions are never cached in FilterData; each success goes straight into the dialog
     * through handleConditionsList.
     */
    private MySingleSubscriber<ConditionListResult> mConditionsSubscriber = new MySingleSubscriber<ConditionListResult>() {
        @Override
        public void success(ConditionListResult result) {
            handleConditionsList(result);
        }

        @Override
        public void error(Throwable e) {
            setConditionsLoadingError();
        }

        @Override
        public void backendError(BaseResult error) {
            setConditionsLoadingError();

        }
    };
    /**
     * Country results go to handleLoadedCountries, which may in turn start loading regions.
     */
    private MySingleSubscriber<CountryFilterItemResultList> mCountriesSubscriber = new MySingleSubscriber<CountryFilterItemResultList>() {
        @Override
        public void success(CountryFilterItemResultList result) {
            handleLoadedCountries(result);
        }

        @Override
        public void error(Throwable e) {
            setCountriesLoadingError();
        }

        @Override
        public void backendError(BaseResult error) {
            setCountriesLoadingError();
        }
    };
    private FilterItemDialogFragment mCountriesDialogFragment;
    private DialogInterface.OnClickListener mOnCountrySelectedClickListener = (dialog, which) -> handleCountrySelected();
    /**
     * Caches brands for the current category in FilterData; a category or subcategory change sets
     * them back to null.
     */
    private MySingleSubscriber<BrandFilterItemResultList> mBrandsSubscriber = new MySingleSubscriber<BrandFilterItemResultList>() {
        @Override
        public void success(BrandFilterItemResultList result) {
            mFilterData.setBrandItems(result);
            setupBrands();
        }

        @Override
        public void error(Throwable e) {
            setBrandsLoadingError();
        }

        @Override
        public void backendError(BaseResult error) {
            setBrandsLoadingError();
        }
    };
    /**
     * Success shows the provider label again, because loadProvider hid it while the request ran.
     */
    private MySingleSubscriber<ProviderFilterItemResultList> mProviderSubscriber = new MySingleSubscriber<ProviderFilterItemResultList>() {
        @Override
        public void success(ProviderFilterItemResultList result) {
            mViews.tvSelectedProvider.setVisibility(View.VISIBLE);
            mFilterData.setProviderItems(result);
            setupProviders();
        }

        @Override
        public void error(Throwable e) {
            setProviderLoadingError();
        }

        @Override
        public void backendError(BaseResult error) {
            setProviderLoadingError();
        }
    };
    /**
     * One listener for all seven selection labels; handleCategoryClick picks the dialog by view
     * id.
     */
    private View.OnClickListener mOnCategoryClickListener = this::handleCategoryClick;
    private DialogInterface.OnClickListener mOnSubCategorySelectedClickListener = (dialog, which) -> handleSubCategorySelected();
    /**
     * Brand and provider dialogs report a tapped position, so their handlers fetch the item by
     * index and dismiss the dialog themselves.
     */
    private AdapterView.OnItemClickListener mOnBrandSelectedClickListener = (parent, view, position, id) -> handleBrandSelected(position);
    private DialogInterface.OnClickListener mOnRegionSelectedClickListener = (dialog, which) -> handleRegionSelected();
    private AdapterView.OnItemClickListener mOnProviderSelectedClickListener = (parent, view, position, id) -> handleProviderSelected(position);
    private View.OnClickListener mOnReloadFilterFieldsClickListener = view1 -> loadFilterFields();
    /**
     * Pull-to-refresh does not reload the current filter; it clears it and rebuilds the screen.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = this::handleReset;
    /**
     * Keeps only the newly expanded range bar open. It scrolls down so the opened bar comes into
     * view and collapses every other RangeBarFilterView in llFilterFields. rbPrice sits outside
     * that container, so it is checked on its own.
     */
    private RangebarFilterFieldExpansionListener mExpansionListener = new RangebarFilterFieldExpansionListener() {
        @Override
        public void onFilterFieldExpanded(RangeBarFilterView view) {
            // smoothScrollBy takes pixels, so the scroll distance is a fixed pixel amount on every
            // screen density.
            mViews.scroller.smoothScrollBy(0, 350);
            for (int i = 0; i < mViews.llFilterFields.getChildCount(); i++) {
                if (mViews.llFilterFields.getChildAt(i) instanceof RangeBarFilterView) {
                    RangeBarFilterView rbView = (RangeBarFilterView) mViews.llFilterFields.getChildAt(i);
                    if (rbView != view) {
                        rbView.collapse();
                    }
                }
            }
            if (mViews.rbPrice != null) {
                if (view != mViews.rbPrice) {
                    mViews.rbPrice.collapse();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gmm_filter);
        mViews = new GmmFilterActivityViewHolder(this);
        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen to Firebase Analytics each time it returns to the foreground.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, AppConstants.Firebase.Screens.GMM_FILTER, null);
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests before the base class tears the activity down.
        mDisposables.clear();
        super.onDestroy();
    }

    /**
     * Returns the same RESULT_OK as save(), so the caller cannot tell a reset from a save by the
     * result code; it sees only the cleared FilterData.
     */
    private void resetFilterDataAndFinish() {
        mFilterData.clear();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The selected subcategory id goes onto mFilterFieldsRequest before loadBrands, so brands are
     * fetched for the subcategory rather than its parent. setupSubCategories also triggers
     * loadFilterFields.
     */
    private void handleSubCategoryData(CategoryFilterItemResultList result) {
        mViews.tvSelectedSubCategory.setVisibility(View.VISIBLE);
        mFilterData.setSubCategories(result);
        if (mFilterData.getSelectedSubCategory() != null) {
            mFilterFieldsRequest.setCategoryID(mFilterData.getSelectedSubCategory().getID());
        }
        setupSubCategories();
        loadBrands();
    }

    /**
     * Dropping the cached list makes the next startSubCategoryLoading fetch again instead of
     * reusing a failed state; tapping the error label leads there when the dialog has no items.
     */
    private void showSubCategoryLoadingError() {
        mFilterData.setSubCategories(null);
        mViews.tvSelectedSubCategory.setVisibility(View.VISIBLE);
        mViews.tvSelectedSubCategory.setText(R.string.filter_error);
        mViews.progressSubCategories.setVisibility(View.GONE);
    }

    /**
     * Subcategories are cleared because they belong to the previously loaded category list. A
     * search-agent filter always refetches its filter fields; otherwise the views are built from
     * whatever is stored. Request ids are set from the stored category before
     * startSubCategoryLoading, so the subcategory fetch uses the right parent.
     */
    private void handleCategoryData(CategoryFilterItemResultList result) {
        mViews.tvSelectedCategory.setVisibility(View.VISIBLE);
        mFilterData.setCategories(result);
        mFilterData.setSubCategories(null);
        if (mFilterData.isFromSearchagent()) {
            loadFilterFields();
        } else {
            setupFilterFields();
        }
        setupCategories();
        if (mFilterData.getSelectedCategory() != null) {
            mOfferSubCategoriesRequest.setParentCategoryID(mFilterData.getSelectedCategory().getID());
            mFilterFieldsRequest.setCategoryID(mFilterData.getSelectedCategory().getID());
        }
        startSubCategoryLoading();
    }

    /**
     * The progress bar is replaced by the error text; tapping it reaches showCategoryDialog, which
     * retries when the dialog has no items.
     */
    private void setCategoryLoadingError() {
        mViews.tvSelectedCategory.setVisibility(View.VISIBLE);
        mViews.tvSelectedCategory.setText(R.string.filter_error);
        mViews.progressCategories.setVisibility(View.GONE);
    }

    /**
     * A null item means nothing was chosen; the previous condition then stays in place.
     */
    private void handleConditionSelected() {
        FilterItem item = mConditionsDialogFragment.getSelectedFilterItemOrDefault();
        if (item == null) {
            return;
        }
        mViews.tvSelectedCondition.setText(item.getName());
        mFilterData.setSelectedCondition(item);
    }

    /**
     * A new category invalidates everything below it. That covers the subcategory list and choice,
     * filter fields, brand list and choice, and the price field. Nulling the price field makes the
     * next initPriceField create a default one. A zero item hides the subcategory row and removes
     * the range views instead of loading subcategories. Filter fields and brands are then reloaded
     * for the new id.
     */
    private void handleCategorySelected() {
        FilterItem item = mCategoryDialogFragment.getSelectedFilterItemOrDefault();
        if (item == null) {
            return;
        }
        mViews.tvSelectedCategory.setText(item.getName());
        mFilterData.setSubCategories(null);
        mFilterData.setSelectedSubCategory(null);
        mFilterData.setSelectedCategory(item);
        if (item.isZero()) {
            mViews.llFilterFields.removeAllViews();
            mViews.llSubCategory.setVisibility(View.GONE);
        } else {
            mViews.llSubCategory.setVisibility(View.VISIBLE);
            mOfferSubCategoriesRequest.setParentCategoryID(item.getID());
            startSubCategoryLoading();
        }
        // Set before loadBrands, which reads its category from this request.
        mFilterFieldsRequest.setCategoryID(item.getID());
        mFilterData.setFilterFields(null);
        mFilterData.setBrandItems(null);
        mFilterData.setSelectedBrand(null);
        mFilterData.setPriceField(null);
        loadFilterFields();
        loadBrands();
    }

    private void setRegionLoadingError() {
        mViews.progressRegion.setVisibility(View.GONE);
        mViews.tvSelectedRegion.setVisibility(View.VISIBLE);
        mViews.tvSelectedRegion.setText(R.string.filter_error);
    }

    private void setConditionsLoadingError() {
        mViews.tvSelectedCondition.setVisibility(View.VISIBLE);
        mViews.tvSelectedCondition.setText(R.string.filter_error);
        mViews.progressConditions.setVisibility(View.GONE);
    }

    /**
     * Null names become "-" so the label and dialog always have text. The stored condition is
     * shown if there is one; otherwise the first entry is. The list must therefore be non-empty,
     * or get(0) throws IndexOutOfBoundsException.
     */
    private void handleConditionsList(ConditionListResult conditionListResults) {
        mViews.tvSelectedCondition.setVisibility(View.VISIBLE);

        for (FilterItem item : conditionListResults.getConditionList()) {
            if (item.getName() == null) {
                item.setName("-");
            }
        }

        FilterItem itemToSelect = mFilterData.getSelectedCondition();
        if (itemToSelect == null) {
            itemToSelect = conditionListResults.getConditionList().get(0);
        }

        mViews.progressConditions.setVisibility(View.GONE);
        mViews.tvSelectedCondition.setText(itemToSelect.getName());

        mConditionsDialogFragment.setFilterItems(conditionListResults.getConditionList());
        mConditionsDialogFragment.setSelectedItem(itemToSelect);
    }

    /**
     * Regions depend on the country, so their cache is cleared whenever the country list is
     * replaced. They load again only when a stored country exists and is not the zero item.
     */
    private void handleLoadedCountries(CountryFilterItemResultList result) {
        mViews.tvSelectedCountry.setVisibility(View.VISIBLE);
        mFilterData.setCountryItems(result);
        mFilterData.setRegionItems(null);
        setupCountries();
        if (mFilterData.getSelectedCountry() != null) {
            if (!mFilterData.getSelectedCountry().isZero()) {
                mRegionRequest.setCountryID(mFilterData.getSelectedCountry().getID());
                loadRegions();
            }
        }
    }

    private void setCountriesLoadingError() {
        mViews.tvSelectedCountry.setVisibility(View.VISIBLE);
        mViews.tvSelectedCountry.setText(R.string.filter_error);
        mViews.progressCountries.setVisibility(View.GONE);
    }

    /**
     * A new country drops the cached regions. The zero item hides the region row; any other choice
     * shows it and reloads regions for the country now selected in the dialog.
     */
    private void handleCountrySelected() {
        FilterItem item = mCountriesDialogFragment.getSelectedFilterItemOrDefault();
        if (item == null) {
            return;
        }
        mViews.tvSelectedCountry.setText(item.getName());
        mFilterData.setSelectedCountry(item);
        mFilterData.setRegionItems(null);
        if (item.isZero()) {
            mViews.llRegion.setVisibility(View.GONE);
        } else {
            mViews.llRegion.setVisibility(View.VISIBLE);
            loadRegions();
        }
    }

    private void setBrandsLoadingError() {
        mViews.tvSelectedBrand.setVisibility(View.VISIBLE);
        mViews.tvSelectedBrand.setText(R.string.filter_error);
        mViews.progressBrand.setVisibility(View.GONE);
    }

    private void setProviderLoadingError() {
        mViews.tvSelectedProvider.setVisibility(View.VISIBLE);
        mViews.tvSelectedProvider.setText(R.string.filter_error);
        mViews.progressProvider.setVisibility(View.GONE);
    }

    /**
     * Labels without a listed id fall through and do nothing.
     */
    private void handleCategoryClick(View v) {
        switch (v.getId()) {
            case R.id.tvSelectedBrand:
                showBrandsDialog();
                break;
            case R.id.tvSelectedCategory:
                showCategoryDialog();
                break;
            case R.id.tvSelectedCondition:
                showConditionsDialog();
                break;
            case R.id.tvSelectedCountry:
                showCountryDialog();
                break;
            case R.id.tvSelectedProvider:
                showProviderDialog();
                break;
            case R.id.tvSelectedRegion:
                showRegionDialog();
                break;
            case R.id.tvSelectedSubCategory:
                showSubCategoryDialog();
                break;
        }
    }

    /**
     * Invalidates the same dependents as a category change, but keeps the category and subcategory
     * lists. It then reloads filter fields and brands for the subcategory id.
     */
    private void handleSubCategorySelected() {
        FilterItem item = mSubCategoryDialogFragment.getSelectedFilterItemOrDefault();
        if (item == null) {
            return;
        }
        mViews.tvSelectedSubCategory.setText(item.getName());
        mFilterData.setSelectedSubCategory(item);
        mFilterFieldsRequest.setCategoryID(item.getID());
        mFilterData.setFilterFields(null);
        mFilterData.setBrandItems(null);
        mFilterData.setSelectedBrand(null);
        mFilterData.setPriceField(null);
        loadFilterFields();
        loadBrands();
    }


    /**
     * Position is the tapped row in the single-choice list. A null item leaves the dialog open and
     * the selection unchanged.
     */
    private void handleBrandSelected(int position) {
        FilterItem item = mBrandDialogFragment.getSelectedItem(position);
        if (item == null) {
            return;
        }
        mBrandDialogFragment.dismiss();
        mViews.tvSelectedBrand.setVisibility(View.VISIBLE);
        mViews.progressBrand.setVisibility(View.GONE);
        mViews.tvSelectedBrand.setText(item.getName());
        mFilterData.setSelectedBrand(item);
    }

    private void handleRegionSelected() {
        FilterItem item = mRegionDialogFragment.getSelectedFilterItemOrDefault();
        if (item == null) {
            return;
        }
        mViews.tvSelectedRegion.setVisibility(View.VISIBLE);
        mViews.progressRegion.setVisibility(View.GONE);
        mViews.tvSelectedRegion.setText(item.getName());
        mFilterData.setSelectedRegion(item);
    }

    /**
     * Also hides the soft keyboard, which the dialog may have opened. The choice is stored as the
     * selected firm.
     */
    private void handleProviderSelected(int position) {
        FilterItem item = mProviderDialogFragment.getSelectedItem(position);
        if (item == null) {
            return;
        }
        mProviderDialogFragment.dismiss();
        A3SoftInput.hide(this);
        mViews.tvSelectedProvider.setText(item.getName());
        mFilterData.setSelectedFirm(item);
    }

    /**
     * Clears the shared filter and reruns setup(), which replaces the dialogs and requests and
     * restarts all loads. The refresh spinner is stopped at once, without waiting for those loads.
     */
    private void handleReset() {
        mFilterData.clear();
        setup();
        mViews.swipeLayout.setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar save item behaves exactly like the search button.
        if (item.getItemId() == R.id.menuSave) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Order matters: FilterData must be read before initPriceField, and the dialogs and request
     * objects must exist before any load starts. Clearing subcategories forces them to be fetched
     * again each time setup runs.
     */
    private void setup() {
        enableHomeAsUp(mViews.toolbar);
        mFilterData = ZenlaliaApplication.get().getFilterData();
        mFilterData.setSubCategories(null);
        initPriceField();
        initButtonListener();
        initSwipeLayout();
        initDialogFragments();
        initRequestObject();
        startCategoryLoading();
        loadProvider();
        loadCountries();
        loadConditions();
    }

    /**
     * Keeps a stored price field or creates a default one. When the server's filter fields contain
     * an available price field, its step and bounds are copied in, and the current selected values
     * are applied again afterwards. Runs from setup() and from each setupFilterFields, so rbPrice
     * is rebound after every fields load.
     */
    private void initPriceField() {
        mPriceField = mFilterData.getPriceField();
        if (mPriceField == null) {
            mPriceField = FilterData.createPriceFilterField(this);
        }
        if (mFilterData != null && mFilterData.getFilterFields() != null && mFilterData.getFilterFields().getPriceField() != null) {
            FilterField serverPriceField = mFilterData.getFilterFields().getPriceField();
            if (serverPriceField.isAvailable()) {
                mPriceField.setStep(serverPriceField.getStep());
                mPriceField.setMaximum(serverPriceField.getMaximum());
                mPriceField.setMinimum(serverPriceField.getMinimum());
                mPriceField.setSelectedMax(mPriceField.getSelectedMax());
                mPriceField.setSelectedMin(mPriceField.getSelectedMin());
            }
        }
        mFilterData.setPriceField(mPriceField);
        mViews.rbPrice.setFilterField(mPriceField);
        mViews.rbPrice.setExpansionListener(mExpansionListener);
    }

    private void initButtonListener() {
        mViews.btSearch.setOnClickListener(mOnSearchClickListener);
        mViews.btReset.setOnClickListener(mOnResetClickListener);
        mViews.btFilterFieldsRetry.setOnClickListener(mOnReloadFilterFieldsClickListener);
    }

    /**
     * Pull-to-reset starts disabled; handleScrollChange enables it only while the scroller sits at
     * the top, so scrolling up inside the form does not clear the filter.
     */
    private void initSwipeLayout() {
        mViews.swipeLayout.setColorSchemeResources(R.color.ZENLALIA_GREEN);
        mViews.swipeLayout.setOnRefreshListener(mOnRefreshListener);
        mViews.scroller.getViewTreeObserver().addOnScrollChangedListener(this::handleScrollChange);
        mViews.swipeLayout.setEnabled(false);
    }

    private void handleScrollChange() {
        if (mViews.scroller.getScrollY() == 0) {
            mViews.swipeLayout.setEnabled(true);
        } else {
            mViews.swipeLayout.setEnabled(false);
        }
    }

    /**
     * New fragments are created on every setup. Each is wired to its selection handler, and all
     * seven labels share the click listener that opens them.
     */
    private void initDialogFragments() {
        mCategoryDialogFragment = FilterItemDialogFragment.newInstance();
        mSubCategoryDialogFragment = FilterItemDialogFragment.newInstance();
        mCountriesDialogFragment = FilterItemDialogFragment.newInstance();
        mProviderDialogFragment = SingleChoiceItemFilterDialog.newInstance();
        mRegionDialogFragment = FilterItemDialogFragment.newInstance();
        mBrandDialogFragment = SingleChoiceItemFilterDialog.newInstance();
        mConditionsDialogFragment = FilterItemDialogFragment.newInstance();
        mCategoryDialogFragment.setOnClickListener(mOnCategorySelectedClickListener);
        mSubCategoryDialogFragment.setOnClickListener(mOnSubCategorySelectedClickListener);
        mCountriesDialogFragment.setOnClickListener(mOnCountrySelectedClickListener);
        mProviderDialogFragment.setOnClickListener(mOnProviderSelectedClickListener);
        mRegionDialogFragment.setOnClickListener(mOnRegionSelectedClickListener);
        mBrandDialogFragment.setOnClickListener(mOnBrandSelectedClickListener);
        mConditionsDialogFragment.setOnClickListener(mOnConditionSelectedClickListener);
        mViews.tvSelectedCategory.setOnClickListener(mOnCategoryClickListener);
        mViews.tvSelectedSubCategory.setOnClickListener(mOnCategoryClickListener);
        mViews.tvSelectedProvider.setOnClickListener(mOnCategoryClickListener);
        mViews.tvSelectedCountry.setOnClickListener(mOnCategoryClickListener);
        mViews.tvSelectedRegion.setOnClickListener(mOnCategoryClickListener);
        mViews.tvSelectedBrand.setOnClickListener(mOnCategoryClickListener);
        mViews.tvSelectedCondition.setOnClickListener(mOnCategoryClickListener);
    }

    /**
     * Fresh request objects drop ids left over from an earlier setup. Only the conditions request
     * carries the advertising id read from preferences.
     */
    private void initRequestObject() {
        mDefaultRequest = new OfferCategoriesRequest();
        mOfferSubCategoriesRequest = new OfferCategoriesRequest();
        mFilterFieldsRequest = new FilterFieldsRequest();
        mRegionRequest = new RegionListRequest();
        mConditionsRequest = new ConditionsRequest();
        mConditionsRequest.setAdvertisingID(AdvertisingIdPreferences.readAdvertisingID(this));
    }

    /**
     * With categories cached, this runs the same follow-up that handleCategoryData runs after a
     * fetch: set the subcategory parent, load subcategories and load filter fields.
     */
    private void startCategoryLoading() {
        if (mFilterData.getCategories() == null) {
            mViews.tvSelectedCategory.setVisibility(View.GONE);
            mViews.progressCategories.setVisibility(View.VISIBLE);
            getApiMethods().getOfferCategories(mDefaultRequest.getParams()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(mCategorySubscriber);
        } else {
            setupCategories();
            if (mFilterData.getSelectedCategory() != null) {
                mOfferSubCategoriesRequest.setParentCategoryID(mFilterData.getSelectedCategory().getID());
            }
            startSubCategoryLoading();
            loadFilterFields();
        }
    }

    /**
     * Providers do not depend on any other selection, so mDefaultRequest serves them and a cached
     * list is reused as is.
     */
    private void loadProvider() {
        if (mFilterData.getProviderItems() == null) {
            mViews.tvSelectedProvider.setVisibility(View.GONE);
            mViews.progressProvider.setVisibility(View.VISIBLE);
            getApiMethods().getFirmsGmm(mDefaultRequest.getParams()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(mProviderSubscriber);
        } else {
            setupProviders();
        }
    }

    /**
     * Unlike the other loads there is no cache check, so every call issues a request.
     */
    private void loadConditions() {
        mViews.progressConditions.setVisibility(View.VISIBLE);
        mViews.tvSelectedCondition.setVisibility(View.GONE);

        getApiMethods().getConditionsGMM(mConditionsRequest.getParams()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(mConditionsSubscriber);
    }

    /**
     * While countries load, the region row is hidden. With countries cached, loadRegions runs
     * directly and either reuses cached regions or fetches them.
     */
    private void loadCountries() {
        if (mFilterData.getCountryItems() == null) {
            mViews.progressCountries.setVisibility(View.VISIBLE);
            mViews.llRegion.setVisibility(View.GONE);
            mViews.tvSelectedCountry.setVisibility(View.GONE);
            getApiMethods().getCountries(mDefaultRequest.getParams()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(mCountriesSubscriber);
        } else {
            setupCountries();
            loadRegions();
        }
    }

    /**
     * Brands follow whatever category id mFilterFieldsRequest holds at call time, so callers set
     * that id first.
     */
    private void loadBrands() {
        if (mFilterData.getBrandItems() == null) {
            mViews.tvSelectedBrand.setVisibility(View.GONE);
            mViews.progressBrand.setVisibility(View.VISIBLE);
            getApiMethods().getBrands(mFilterFieldsRequest.getParams()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(mBrandsSubscriber);
        } else {
            setupBrands();
        }
    }

    /**
     * Requires cached categories. The subcategory row is shown only for a non-null, non-zero
     * selection. The label takes the dialog's default item when nothing is selected.
     */
    private void setupCategories() {
        mViews.progressCategories.setVisibility(View.GONE);
        mCategoryDialogFragment.setFilterItems(mFilterData.getCategories().getCategories());
        FilterItem itemToSelect = mFilterData.getSelectedCategory();
        mCategoryDialogFragment.setSelectedItem(itemToSelect);
        if (itemToSelect == null) {
            mViews.llSubCategory.setVisibility(View.GONE);
        } else if (itemToSelect.isZero()) {
            mViews.llSubCategory.setVisibility(View.GONE);
        } else {
            mViews.llSubCategory.setVisibility(View.VISIBLE);
        }
        mViews.tvSelectedCategory.setText(mCategoryDialogFragment.getSelectedFilterItemOrDefault().getName());
    }

    /**
     * Reads the parent id already placed on mOfferSubCategoriesRequest by the callers.
     */
    private void startSubCategoryLoading() {
        if (mFilterData.getSubCategories() == null) {
            mViews.tvSelectedSubCategory.setVisibility(View.GONE);
            mViews.progressSubCategories.setVisibility(View.VISIBLE);
            getApiMethods().getOfferCategories(mOfferSubCategoriesRequest.getParams()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(mSubCategorySubscriber);
        } else {
            setupSubCategories();
        }
    }

    /**
     * A search-agent filter always refetches; otherwise fields load only when nothing is cached.
     * When the selected category id is "0", the views are built from what is stored and no request
     * is made. The request's category id is refreshed from FilterData just before the call.
     */
    private void loadFilterFields() {
        mViews.btFilterFieldsRetry.setVisibility(View.GONE);
        if (mFilterData.isFromSearchagent() || mFilterData.getFilterFields() == null) {
            if ("0".equals(mFilterData.getSelectedCategoryID())) {
                setupFilterFields();
                return;
            }
            mViews.progressFilterFields.setVisibility(View.VISIBLE);
            mFilterFieldsRequest.setCategoryID(mFilterData.getSelectedCategoryID());
            getApiMethods().getFilterFields(mFilterFieldsRequest.getParams()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(mFilterFieldsCallback);
        } else {
            setupFilterFields();
        }
    }

    /**
     * Requires cached providers; the label shows the stored firm or the dialog's default.
     */
    private void setupProviders() {
        mViews.progressProvider.setVisibility(View.GONE);
        mProviderDialogFragment.setFilterItems(mFilterData.getProviderItems().getProvider());
        FilterItem itemToSelect = mFilterData.getSelectedFirm();
        mProviderDialogFragment.setSelectedItem(itemToSelect);

        mViews.tvSelectedProvider.setText(mProviderDialogFragment.getSelectedFilterItemOrDefault().getName());
    }

    /**
     * The selection and region row are updated only when a country is stored; otherwise the label
     * shows the dialog's default and the row keeps its visibility.
     */
    private void setupCountries() {
        mViews.progressCountries.setVisibility(View.GONE);
        mCountriesDialogFragment.setFilterItems(mFilterData.getCountryItems().getCountries());
        FilterItem itemToSelect = mFilterData.getSelectedCountry();
        if (itemToSelect != null) {
            mCountriesDialogFragment.setSelectedItem(itemToSelect);
            if (itemToSelect.isZero()) {
                mViews.llRegion.setVisibility(View.GONE);
            } else {
                mViews.llRegion.setVisibility(View.VISIBLE);
            }
        }
        mViews.tvSelectedCountry.setText(mCountriesDialogFragment.getSelectedFilterItemOrDefault().getName());
    }

    /**
     * The country id comes from the countries dialog, so setupCountries must have filled that
     * dialog first, or the dialog's default item is used.
     */
    private void loadRegions() {
        if (mFilterData.getRegionItems() == null) {
            mViews.progressRegion.setVisibility(View.VISIBLE);
            mViews.tvSelectedRegion.setVisibility(View.GONE);
            mRegionRequest.setCountryID(mCountriesDialogFragment.getSelectedFilterItemOrDefault().getID());
            getApiMethods().getRegions(mRegionRequest.getParams()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(mDisposables::add).subscribe(mRegionCallback);
        } else {
            setupRegions();
        }
    }

    /**
     * Requires cached brands; the label shows the stored brand or the dialog's default.
     */
    private void setupBrands() {
        mViews.tvSelectedBrand.setVisibility(View.VISIBLE);
        mViews.progressBrand.setVisibility(View.GONE);
        mBrandDialogFragment.setFilterItems(mFilterData.getBrandItems().getBrands());
        FilterItem itemToSelect = mFilterData.getSelectedBrand();
        mBrandDialogFragment.setSelectedItem(itemToSelect);
        mViews.tvSelectedBrand.setText(mBrandDialogFragment.getSelectedFilterItemOrDefault().getName());
    }

    /**
     * Ends with loadFilterFields, so every subcategory refresh also refreshes the range fields.
     */
    private void setupSubCategories() {
        mViews.progressSubCategories.setVisibility(View.GONE);
        mSubCategoryDialogFragment.setFilterItems(mFilterData.getSubCategories().getCategories());
        FilterItem itemToSelect = mFilterData.getSelectedSubCategory();
        mSubCategoryDialogFragment.setSelectedItem(itemToSelect);
        mViews.tvSelectedSubCategory.setText(mSubCategoryDialogFragment.getSelectedFilterItemOrDefault().getName());
        loadFilterFields();
    }

    /**
     * Rebinds the price bar first, then rebuilds the per-category range views from FilterData.
     */
    public void setupFilterFields() {
        mViews.llFilterFields.setVisibility(View.VISIBLE);
        mViews.progressFilterFields.setVisibility(View.GONE);
        initPriceField();
        initFilterFields();
    }

    /**
     * A null stored region leaves the dialog on its default item, whose name fills the label.
     */
    private void setupRegions() {
        mViews.progressRegion.setVisibility(View.GONE);
        mRegionDialogFragment.setFilterItems(mFilterData.getRegionItems().getRegions());
        FilterItem itemToSelect = mFilterData.getSelectedRegion();
        if (itemToSelect != null) {
            mRegionDialogFragment.setSelectedItem(itemToSelect);
        }
        mViews.tvSelectedRegion.setVisibility(View.VISIBLE);
        mViews.tvSelectedRegion.setText(mRegionDialogFragment.getSelectedFilterItemOrDefault().getName());
    }

    /**
     * Existing views are removed first, so repeated calls do not stack duplicates. Middle dividers
     * are turned on only for a non-empty list, and a view is added only for fields marked
     * available.
     */
    private void initFilterFields() {
        mViews.llFilterFields.removeAllViews();
        if (mFilterData.getFilterFields() == null || mFilterData.getFilterFields().getFilterFields() == null) {
            mViews.llFilterFieldsContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            return;
        }
        List<FilterField> filterFieldList = mFilterData.getFilterFields().getFilterFields();
        if (filterFieldList.size() > 0) {
            mViews.llFilterFieldsContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        for (FilterField filterField : filterFieldList) {
            if (filterField.isAvailable()) {
                RangeBarFilterView filterView = new RangeBarFilterView(this);
                filterView.setExpansionListener(mExpansionListener);
                filterView.setFilterField(filterField);
                mViews.llFilterFields.addView(filterView);
            }
        }
    }

    /**
     * Shows the dialog when it has items. Otherwise it retries the load, which is how an error
     * label becomes a retry button; the same pattern holds for the other show methods.
     */
    private void showConditionsDialog() {
        if (mConditionsDialogFragment.hasItems()) {
            mConditionsDialogFragment.show(getSupportFragmentManager(), "dialog_condition");
        } else {
            loadConditions();
        }
    }

    private void showCategoryDialog() {
        if (mCategoryDialogFragment.hasItems()) {
            mCategoryDialogFragment.show(getSupportFragmentManager(), "dialog_category");
        } else {
            startCategoryLoading();
        }
    }

    private void showSubCategoryDialog() {
        if (mSubCategoryDialogFragment.hasItems()) {
            mSubCategoryDialogFragment.show(getSupportFragmentManager(), "dialog_sub_category");
        } else {
            startSubCategoryLoading();
        }
    }

    private void showProviderDialog() {
        if (mProviderDialogFragment.hasItems()) {
            mProviderDialogFragment.show(getSupportFragmentManager(), "dialog_provider");
        } else {
            loadProvider();
        }
    }

    private void showCountryDialog() {
        if (mCountriesDialogFragment.hasItems()) {
            mCountriesDialogFragment.show(getSupportFragmentManager(), "dialog_country");
        } else {
            loadCountries();
        }
    }

    private void showRegionDialog() {
        if (mRegionDialogFragment.hasItems()) {
            mRegionDialogFragment.show(getSupportFragmentManager(), "dialog_regions");
        } else {
            loadRegions();
        }
    }

    private void showBrandsDialog() {
        if (mBrandDialogFragment.hasItems()) {
            mBrandDialogFragment.show(getSupportFragmentManager(), "dialog_brands");
        } else {
            loadBrands();
        }
    }

    /**
     * Stores mPriceField, the instance last bound to rbPrice, in FilterData. All other selections
     * were already written when they were made.
     */
    private void save() {
        mFilterData.setPriceField(mPriceField);
        setResult(RESULT_OK);
        finish();
    }
}
