/*
 * Lets the user edit a classifieds search filter: category, sub-category, country, region, price
 * range, age range and offer/search type. All of it lives in a FilterData object taken from the
 * application. Category, sub-category, country and region choices are written to it as soon as
 * they are picked, while the price, age and type values are written only in save. Lists load in
 * chains: categories lead to sub-categories, and countries lead to regions. Each list is requested
 * from the API only when FilterData holds none, and a cached list is otherwise reused. Every
 * subscription is kept in one CompositeDisposable, which is cleared in onDestroy.
 */
package com.zenlalia.gui.classifieds.filter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.FilterItem;
import com.zenlalia.entities.gmm.CountryFilterItemResultList;
import com.zenlalia.entities.gmm.FilterField;
import com.zenlalia.entities.gmm.RegionFilterItemList;
import com.zenlalia.entities.request.ClassifiedsCategoryRequest;
import com.zenlalia.entities.request.DefaultRequest;
import com.zenlalia.entities.request.RegionListRequest;
import com.zenlalia.entities.video.CategoryFilterItemResultList;
import com.zenlalia.gui.all.custom.RangebarFilterFieldExpansionListener;
import com.zenlalia.gui.all.dialogs.FilterItemDialogFragment;
import com.zenlalia.gui.classifieds.filter.vh.ClassifiedsFilterActivityViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ClassifiedsFilterActivity extends AppCompatActivity {
    private ClassifiedsFilterActivityViewHolder mViewHolder;
    private ApiMethods mApiMethods;
    /**
     * Each request adds its Disposable here through doOnSubscribe, so clearing this in onDestroy
     * disposes every pending request together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private View.OnClickListener mOnResetClickListener = v -> resetAndFinish();

    /**
     * Both failure paths set the sub-category list back to null, so the next
     * startSubCategoryLoading call requests it again instead of reusing a stale list.
     */
    private MySingleSubscriber<CategoryFilterItemResultList> mSubCategoriesSubscriber = new MySingleSubscriber<CategoryFilterItemResultList>() {
        @Override
        public void success(CategoryFilterItemResultList response) {
            mViewHolder.tvSelectedSubCategory.setVisibility(View.VISIBLE);
            mFilterData.setSubCategories(response);
            setupSubCategories();
        }

        @Override
        public void error(Throwable t) {
            mFilterData.setSubCategories(null);
            showSubCategoriesLoadingError();
        }

        @Override
        public void backendError(BaseResult baseError) {
            mFilterData.setSubCategories(null);
            showSubCategoriesLoadingError();
        }
    };
    /**
     * A category request starts only while the stored categories are null, so they stay null after
     * a failure, and tapping the category text retries through showCategoryDialog.
     */
    private MySingleSubscriber<CategoryFilterItemResultList> mCategoriesListener = new MySingleSubscriber<CategoryFilterItemResultList>() {
        @Override
        public void success(CategoryFilterItemResultList response) {
            handleCategoriesResult(response);
        }

        @Override
        public void error(Throwable t) {
            showCategoriesLoadingError();
        }

        @Override
        public void backendError(BaseResult baseError) {
            showCategoriesLoadingError();
        }
    };
    /**
     * Any change in the checked state drops the loaded categories and both selections, then
     * reloads categories for the new type.
     */
    private CompoundButton.OnCheckedChangeListener mOnTypeChangedListener = (buttonView, isChecked) -> handleClassifiedTypeChanged();
    private DialogInterface.OnClickListener mOnCategorySelectedClickListener = (dialog, which) -> handleCategorySelected();
    /**
     * On success the regions are stored before setupRegions reads them back from FilterData.
     */
    private MySingleSubscriber<RegionFilterItemList> mRegionsSubscriber = new MySingleSubscriber<RegionFilterItemList>() {
        @Override
        public void success(RegionFilterItemList response) {
            mFilterData.setRegionItems(response);
            setupRegions();
        }

        @Override
        public void error(Throwable t) {
            showRegionsLoadingError();
        }

        @Override
        public void backendError(BaseResult baseError) {
            showRegionsLoadingError();
        }
    };
    /**
     * Success is handled by handleCountriesResult, which may go on to start a region request.
     */
    private MySingleSubscriber<CountryFilterItemResultList> mCountriesSubscriber = new MySingleSubscriber<CountryFilterItemResultList>() {
        @Override
        public void success(CountryFilterItemResultList response) {
            handleCountriesResult(response);
        }

        @Override
        public void error(Throwable t) {
            showCountriesLoadingError();
        }

        @Override
        public void backendError(BaseResult baseError) {
            showCountriesLoadingError();
        }
    };
    private FilterField mAgeField;
    private FilterField mPriceField;
    private DefaultRequest mDefaultRequest;
    private ClassifiedsCategoryRequest mCategoryRequest;
    private RegionListRequest mRegionRequest;
    private FilterItemDialogFragment mCountriesDialogFragment;
    private FilterData mFilterData;
    private FilterItemDialogFragment mCategoryDialogFragment;
    private FilterItemDialogFragment mRegionDialogFragment;
    /**
     * One listener serves all four selection texts; handleItemSelected tells them apart by view
     * id.
     */
    private View.OnClickListener mOnCategoryClickListener = this::handleItemSelected;
    private DialogInterface.OnClickListener mOnCountrySelectedClickListener = (dialog, which) -> handleCountrySelected();
    private View.OnClickListener mOnTypeClickListener = v -> {
    };
    private View.OnClickListener mOnSearchClickListener = v -> save();
    private ClassifiedsCategoryRequest mSubCategoryRequest;
    private FilterItemDialogFragment mSubCategoryDialogFragment;
    private DialogInterface.OnClickListener mOnSubCategorySelectedClickListener = (dialog, which) -> handleSubCategorySelection();
    private DialogInterface.OnClickListener mOnRegionSelectedClickListener = (dialog, which) -> handleRegionSelected();
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = this::handleRefresh;
    // collapses the other range bar when one is expanded
    private RangebarFilterFieldExpansionListener mExpansionListener = rangeBarFilterView -> {
        // The view that has just expanded is skipped by the identity check, so opening the price
        // bar collapses only the age bar, and the other way round.
        if (mViewHolder.rbPrice != null && rangeBarFilterView != mViewHolder.rbPrice) {
            mViewHolder.rbPrice.collapse();
        }
        if (mViewHolder.rbAge != null && rangeBarFilterView != mViewHolder.rbAge) {
            mViewHolder.rbAge.collapse();
        }
    };

    public ClassifiedsFilterActivity() {
    }

    /**
     * The activity is started without extras; all of its state comes from the application's
     * FilterData.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ClassifiedsFilterActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classifieds_filter);
        // The view holder has to exist before setup, because every init step below binds listeners
        // or data to its views.
        mViewHolder = new ClassifiedsFilterActivityViewHolder(this);
        setup();

    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The screen name is sent again on every resume, not only on the first create.
        firebaseAnalytics.setCurrentScreen(this, AppConstants.Firebase.Screens.CLASSIFIEDS_FILTER, null);
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    /**
     * The order matters. Requests, range fields and dialog fragments must all exist before
     * initToggleButtons starts loading, because the loaders fill those fragments and read those
     * requests. handleRefresh calls this again, which replaces every request and dialog fragment.
     */
    private void setup() {
        mApiMethods = ApiHelper.getZenlaliaApi();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mFilterData = ZenlaliaApplication.get().getFilterData();
        initRequests();
        initPriceField();
        initAgeField();
        initDialogFragments();
        initListener();
        initToggleButtons();
    }

    /**
     * Clears all shared filter data and returns RESULT_OK, so the caller gets the same result code
     * as after a save.
     */
    private void resetAndFinish() {
        mFilterData.clear();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The error text takes the place of the selection text, and tapping it again goes through
     * showSubCategoryDialog.
     */
    private void showSubCategoriesLoadingError() {
        mViewHolder.tvSelectedSubCategory.setVisibility(View.VISIBLE);
        mViewHolder.tvSelectedSubCategory.setText(R.string.filter_error);
        mViewHolder.progressSubCategories.setVisibility(View.GONE);
    }

    /**
     * New categories make any cached sub-categories invalid, so they are set to null to force a
     * fresh request. The parent ID is updated only when a category is selected; otherwise the
     * request keeps whatever parent ID it already had.
     */
    private void handleCategoriesResult(CategoryFilterItemResultList response) {
        mViewHolder.tvSelectedCategory.setVisibility(View.VISIBLE);
        mFilterData.setCategories(response);
        mFilterData.setSubCategories(null);
        setupCategories();
        if (mFilterData.getSelectedCategory() != null) {
            mSubCategoryRequest.setParentCategoryID(mFilterData.getSelectedCategory().getID());
        }
        startSubCategoryLoading();
    }

    private void showCategoriesLoadingError() {
        mViewHolder.tvSelectedCategory.setVisibility(View.VISIBLE);
        mViewHolder.tvSelectedCategory.setText(R.string.filter_error);
        mViewHolder.progressCategories.setVisibility(View.GONE);
    }

    /**
     * Drops both lists and both selections, so startCategoryLoading has to request categories
     * again, and the sub-category row stays hidden until a category is picked.
     */
    private void handleClassifiedTypeChanged() {
        mFilterData.setCategories(null);
        mFilterData.setSubCategories(null);
        mFilterData.setSelectedSubCategory(null);
        mFilterData.setSelectedCategory(null);
        mViewHolder.llSubCategory.setVisibility(View.GONE);
        startCategoryLoading();
    }

    /**
     * The sub-categories and the earlier sub-category choice are cleared before loading, so
     * startSubCategoryLoading always fetches for the new parent. A selected item whose isZero() is
     * true hides the sub-category row and loads nothing.
     */
    private void handleCategorySelected() {
        FilterItem selected = mCategoryDialogFragment.getSelectedFilterItemOrDefault();
        if (selected == null) {
            return;
        }
        mViewHolder.tvSelectedCategory.setText(selected.getName());
        mFilterData.setSubCategories(null);
        mFilterData.setSelectedSubCategory(null);
        mFilterData.setSelectedCategory(selected);

        if (selected.isZero()) {
            mViewHolder.llSubCategory.setVisibility(View.GONE);
        } else {
            mViewHolder.llSubCategory.setVisibility(View.VISIBLE);
            mSubCategoryRequest.setParentCategoryID(selected.getID());
            startSubCategoryLoading();
        }
    }

    private void showRegionsLoadingError() {
        mViewHolder.progressRegion.setVisibility(View.GONE);
        mViewHolder.tvSelectedRegion.setVisibility(View.VISIBLE);
        mViewHolder.tvSelectedRegion.setText(R.string.filter_error);
    }

    /**
     * A region request is made only when the stored country is set and isZero() is false.
     * startRegionsLoading sets the country ID again from the country dialog's selection before it
     * sends the request.
     */
    private void handleCountriesResult(CountryFilterItemResultList response) {
        mViewHolder.tvSelectedCountry.setVisibility(View.VISIBLE);
        mFilterData.setCountryItems(response);
        mFilterData.setRegionItems(null);
        setupCountries();
        if (mFilterData.getSelectedCountry() != null && !mFilterData.getSelectedCountry().isZero()) {
            mRegionRequest.setCountryID(mFilterData.getSelectedCountry().getID());
            startRegionsLoading();
        }
    }

    private void showCountriesLoadingError() {
        mViewHolder.tvSelectedCountry.setVisibility(View.VISIBLE);
        mViewHolder.tvSelectedCountry.setText(R.string.filter_error);
        mViewHolder.progressCountries.setVisibility(View.GONE);
    }

    /**
     * Clicks on views with any other id are ignored.
     */
    private void handleItemSelected(View view) {
        switch (view.getId()) {
            case R.id.tvSelectedCategory:
                showCategoryDialog();
                break;
            case R.id.tvSelectedCountry:
                showCountryDialog();
                break;
            case R.id.tvSelectedRegion:
                showRegionDialog();
                break;
            case R.id.tvSelectedSubCategory:
                showSubCategoryDialog();
                break;
            default:
                break;
        }
    }

    /**
     * startRegionsLoading fetches only when the stored regions are null, so clearing them here
     * makes it load the regions of the newly chosen country. It reads that country's ID from the
     * dialog's selection.
     */
    private void handleCountrySelected() {
        FilterItem selected = mCountriesDialogFragment.getSelectedFilterItemOrDefault();
        if (selected == null) {
            return;
        }
        mViewHolder.tvSelectedCountry.setText(selected.getName());
        mFilterData.setSelectedCountry(selected);
        // reset loaded regions and the region chosen for the earlier country
        mFilterData.setRegionItems(null);
        mFilterData.setSelectedRegion(null);
        if (selected.isZero()) {
            mViewHolder.llRegion.setVisibility(View.GONE);
        } else {
            mViewHolder.llRegion.setVisibility(View.VISIBLE);
            startRegionsLoading();
        }
    }

    /**
     * A sub-category choice is only stored and shown; it starts no further request.
     */
    private void handleSubCategorySelection() {
        FilterItem selected = mSubCategoryDialogFragment.getSelectedFilterItemOrDefault();
        if (selected == null) {
            return;
        }
        mViewHolder.tvSelectedSubCategory.setText(selected.getName());
        mFilterData.setSelectedSubCategory(selected);
    }

    /**
     * The region text and spinner are reset here as well, in case an earlier region request left
     * the text hidden or showed an error.
     */
    private void handleRegionSelected() {
        FilterItem selected = mRegionDialogFragment.getSelectedFilterItemOrDefault();
        if (selected == null) {
            return;
        }
        mViewHolder.tvSelectedRegion.setVisibility(View.VISIBLE);
        mViewHolder.progressRegion.setVisibility(View.GONE);
        mViewHolder.tvSelectedRegion.setText(selected.getName());
        mFilterData.setSelectedRegion(selected);
    }

    /**
     * Clears the shared filter data, then runs setup again. This rebuilds the requests, range
     * fields and dialog fragments and starts loading once more.
     */
    private void handleRefresh() {
        mFilterData.clear();
        setup();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSave) {
            save();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These are fresh request objects with no IDs set; the loaders set parent and country IDs just
     * before each call.
     */
    private void initRequests() {
        mCategoryRequest = new ClassifiedsCategoryRequest();
        mSubCategoryRequest = new ClassifiedsCategoryRequest();
        mDefaultRequest = new DefaultRequest();
        mRegionRequest = new RegionListRequest();
    }

    /**
     * A stored price field is reused so the earlier range shows again. A new one is created only
     * when none is stored, and it reaches FilterData only in save.
     */
    private void initPriceField() {
        if (mFilterData.getPriceField() == null) {
            mPriceField = FilterData.createPriceFilterField(this);
        } else {
            mPriceField = mFilterData.getPriceField();
        }
        mViewHolder.rbPrice.setFilterField(mPriceField);
        mViewHolder.rbPrice.setExpansionListener(mExpansionListener);
    }

    /**
     * Works like initPriceField: the age field is written back to FilterData only in save.
     */
    private void initAgeField() {
        if (mFilterData.getAgeField() == null) {
            mAgeField = FilterData.createAgeFilterField(this);
        } else {
            mAgeField = mFilterData.getAgeField();
        }
        mViewHolder.rbAge.setFilterField(mAgeField);
        mViewHolder.rbAge.setExpansionListener(mExpansionListener);
    }

    /**
     * Each selection dialog reports a click to its own handler, and that handler reads the
     * dialog's current selection.
     */
    private void initDialogFragments() {
        mCategoryDialogFragment = FilterItemDialogFragment.newInstance();
        mSubCategoryDialogFragment = FilterItemDialogFragment.newInstance();
        mCountriesDialogFragment = FilterItemDialogFragment.newInstance();
        mRegionDialogFragment = FilterItemDialogFragment.newInstance();

        mCategoryDialogFragment.setOnClickListener(mOnCategorySelectedClickListener);
        mSubCategoryDialogFragment.setOnClickListener(mOnSubCategorySelectedClickListener);
        mCountriesDialogFragment.setOnClickListener(mOnCountrySelectedClickListener);
        mRegionDialogFragment.setOnClickListener(mOnRegionSelectedClickListener);

        mViewHolder.tvSelectedCategory.setOnClickListener(mOnCategoryClickListener);
        mViewHolder.tvSelectedSubCategory.setOnClickListener(mOnCategoryClickListener);
        mViewHolder.tvSelectedCountry.setOnClickListener(mOnCategoryClickListener);
        mViewHolder.tvSelectedRegion.setOnClickListener(mOnCategoryClickListener);
    }

    private void initListener() {
        mViewHolder.btSearch.setOnClickListener(mOnSearchClickListener);
        mViewHolder.btReset.setOnClickListener(mOnResetClickListener);
    }

    private void initToggleButtons() {
        // search types: 0 = offers, 1 = searches, 2 = all
        int savedType = mFilterData.getSearchType();
        mViewHolder.btAll.setSelected(savedType == 2);
        mViewHolder.btOffers.setSelected(savedType == 0);
        mViewHolder.btSearches.setSelected(savedType == 1);

        int buttonId;
        // The default label falls through into case 2, so any type other than 0 or 1 checks btAll.
        // For example, type 5 checks btAll, while btAll.setSelected above stays false.
        switch (savedType) {
            case 0:
                buttonId = R.id.btOffers;
                break;
            case 1:
                buttonId = R.id.btSearches;
                break;
            default:
            case 2:
                buttonId = R.id.btAll;
        }
        mViewHolder.buttonToggleGroup.check(buttonId);

        // Loading starts only here, at the end of setup, once every request and dialog exists.
        startLoading();
    }

    private void startLoading() {
        startCategoryLoading();
        startCountryLoading();
    }

    /**
     * When categories are cached, no request is made; the cached list fills the dialog and the
     * chain goes straight on to sub-categories, using the stored category as the parent when there
     * is one.
     */
    private void startCategoryLoading() {
        if (mFilterData.getCategories() == null) {
            mViewHolder.tvSelectedCategory.setVisibility(View.GONE);
            mViewHolder.progressCategories.setVisibility(View.VISIBLE);
            mApiMethods.getCategoryClassified(mCategoryRequest.getParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(mDisposables::add)
                    .subscribe(mCategoriesListener);
        } else {
            setupCategories();
            if (mFilterData.getSelectedCategory() != null) {
                mSubCategoryRequest.setParentCategoryID(mFilterData.getSelectedCategory().getID());
            }
            startSubCategoryLoading();
        }
    }

    /**
     * When countries are cached, the region step runs at once; it then either reuses cached
     * regions or requests them for the country selected in the dialog.
     */
    private void startCountryLoading() {
        if (mFilterData.getCountryItems() == null) {
            mViewHolder.progressCountries.setVisibility(View.VISIBLE);
            mViewHolder.llRegion.setVisibility(View.GONE);
            mViewHolder.tvSelectedCountry.setVisibility(View.GONE);
            mApiMethods.getCountriesClassified(mDefaultRequest.getParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(mDisposables::add)
                    .subscribe(mCountriesSubscriber);
        } else {
            setupCountries();
            startRegionsLoading();
        }
    }

    /**
     * The sub-category row is shown only for a stored category that is not null and whose isZero()
     * is false. The text shows the dialog's selected-or-default item, so it is filled even when
     * nothing is stored.
     */
    private void setupCategories() {
        mViewHolder.progressCategories.setVisibility(View.GONE);
        mCategoryDialogFragment.setFilterItems(mFilterData.getCategories().getCategories());
        FilterItem selectedCategory = mFilterData.getSelectedCategory();
        mCategoryDialogFragment.setSelectedItem(selectedCategory);
        if (selectedCategory == null) {
            mViewHolder.llSubCategory.setVisibility(View.GONE);
        } else if (selectedCategory.isZero()) {
            mViewHolder.llSubCategory.setVisibility(View.GONE);
        } else {
            mViewHolder.llSubCategory.setVisibility(View.VISIBLE);
        }
        mViewHolder.tvSelectedCategory.setText(mCategoryDialogFragment.getSelectedFilterItemOrDefault().getName());
    }

    /**
     * The request uses whatever parent ID mSubCategoryRequest holds at the time of the call, so
     * callers set it beforehand.
     */
    private void startSubCategoryLoading() {
        if (mFilterData.getSubCategories() == null) {
            mViewHolder.tvSelectedSubCategory.setVisibility(View.GONE);
            mViewHolder.progressSubCategories.setVisibility(View.VISIBLE);
            mApiMethods.getCategoryClassified(mSubCategoryRequest.getParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(mDisposables::add)
                    .subscribe(mSubCategoriesSubscriber);
        } else {
            setupSubCategories();
        }
    }

    /**
     * The stored country is passed to the dialog only when it is not null; otherwise the text
     * shows the dialog's default item. The region row's visibility is changed only when a country
     * is stored.
     */
    private void setupCountries() {
        mViewHolder.progressCountries.setVisibility(View.GONE);
        mCountriesDialogFragment.setFilterItems(mFilterData.getCountryItems().getCountries());
        FilterItem selectedCountry = mFilterData.getSelectedCountry();
        if (selectedCountry != null) {
            mCountriesDialogFragment.setSelectedItem(selectedCountry);
            if (selectedCountry.isZero()) {
                mViewHolder.llRegion.setVisibility(View.GONE);
            } else {
                mViewHolder.llRegion.setVisibility(View.VISIBLE);
            }
        }
        mViewHolder.tvSelectedCountry.setText(mCountriesDialogFragment.getSelectedFilterItemOrDefault().getName());
    }

    /**
     * The country ID is taken from the country dialog's current selection, or its default, right
     * before the request, so it always matches the country being shown.
     */
    private void startRegionsLoading() {
        if (mFilterData.getRegionItems() == null) {
            mViewHolder.progressRegion.setVisibility(View.VISIBLE);
            mViewHolder.tvSelectedRegion.setVisibility(View.GONE);
            mRegionRequest.setCountryID(mCountriesDialogFragment.getSelectedFilterItemOrDefault().getID());
            mApiMethods.getRegionsClassifieds(mRegionRequest.getParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(mDisposables::add)
                    .subscribe(mRegionsSubscriber);
        } else {
            setupRegions();
        }
    }

    /**
     * Unlike setupRegions, the stored sub-category is passed to the dialog even when it is null.
     */
    private void setupSubCategories() {
        mViewHolder.progressSubCategories.setVisibility(View.GONE);
        mSubCategoryDialogFragment.setFilterItems(mFilterData.getSubCategories().getCategories());
        FilterItem selectedSubCategory = mFilterData.getSelectedSubCategory();

        mSubCategoryDialogFragment.setSelectedItem(selectedSubCategory);
        mViewHolder.tvSelectedSubCategory.setText(mSubCategoryDialogFragment.getSelectedFilterItemOrDefault().getName());
    }

    /**
     * The text is made visible here because startRegionsLoading hides it while a request is
     * pending.
     */
    private void setupRegions() {
        mViewHolder.progressRegion.setVisibility(View.GONE);
        mRegionDialogFragment.setFilterItems(mFilterData.getRegionItems().getRegions());
        FilterItem selectedRegion = mFilterData.getSelectedRegion();
        if (selectedRegion != null) {
            mRegionDialogFragment.setSelectedItem(selectedRegion);
        }
        mViewHolder.tvSelectedRegion.setVisibility(View.VISIBLE);
        mViewHolder.tvSelectedRegion.setText(mRegionDialogFragment.getSelectedFilterItemOrDefault().getName());
    }

    /**
     * Maps the checked button to the stored type. btSearches gives 1, btOffers gives 0, and any
     * other id, including none checked, gives 2. Price and age fields are written to FilterData
     * only at this point.
     */
    private void save() {
        mFilterData.setPriceField(mPriceField);
        mFilterData.setAgeField(mAgeField);
        int checkedButtonId = mViewHolder.buttonToggleGroup.getCheckedButtonId();
        int savedType;
        if (checkedButtonId == R.id.btSearches) {
            savedType = 1;
        } else if (checkedButtonId == R.id.btOffers) {
            savedType = 0;
        } else {
            savedType = 2;
        }
        mFilterData.setSearchType(savedType);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * When the dialog has no items, for example after a failed request, a tap reloads categories
     * instead of opening an empty dialog.
     */
    private void showCategoryDialog() {
        if (mCategoryDialogFragment.hasItems()) {
            mCategoryDialogFragment.show(getSupportFragmentManager(), "dialog_category");
        } else {
            startCategoryLoading();
        }
    }

    /**
     * Falls back to the category chain. That chain reuses cached categories and then requests
     * sub-categories if they are still null.
     */
    private void showSubCategoryDialog() {
        if (mSubCategoryDialogFragment.hasItems()) {
            mSubCategoryDialogFragment.show(getSupportFragmentManager(), "dialog_sub_category");
        } else {
            startCategoryLoading();
        }
    }


    /**
     * When the country list is missing, a tap starts the country request again.
     */
    private void showCountryDialog() {
        if (mCountriesDialogFragment.hasItems()) {
            mCountriesDialogFragment.show(getSupportFragmentManager(), "dialog_country");
        } else {
            startCountryLoading();
        }
    }

    /**
     * When regions are missing, a tap requests them again for the country selected in the dialog.
     */
    private void showRegionDialog() {
        if (mRegionDialogFragment.hasItems()) {
            mRegionDialogFragment.show(getSupportFragmentManager(), "dialog_regions");
        } else {
            startRegionsLoading();
        }
    }
}
