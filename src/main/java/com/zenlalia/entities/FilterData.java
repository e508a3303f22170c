/*
 * Holds the choices of one search filter (category, subcategory, firm, country, region, brand,
 * condition, price, age, extra numeric fields, search type and term) and turns them into request
 * parameters, a stored JSON string, a database row, an active-filter count and a list of typed
 * request items. setFilterValuesFromJsonString reverses generateFilterDataJson: it clears all
 * state, then rebuilds the choices from the stored keys, making price and age fields through the
 * static factories. Most outputs treat a choice as active only when it is non-null and not
 * isZero(). convertToFilterItemList checks only for null.
 */
package com.zenlalia.entities;

import android.content.ContentValues;
import android.content.Context;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.entities.gmm.BrandFilterItemResultList;
import com.zenlalia.entities.gmm.CountryFilterItemResultList;
import com.zenlalia.entities.gmm.FilterField;
import com.zenlalia.entities.gmm.FilterFieldResultList;
import com.zenlalia.entities.gmm.ProviderFilterItemResultList;
import com.zenlalia.entities.gmm.RegionFilterItemList;
import com.zenlalia.entities.video.CategoryFilterItemResultList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FilterData {
    /**
     * Upper bound of the price field made by createPriceFilterField. With PRICE_STEP the range
     * 0..100000 splits into 100 steps of 1000.
     */
    public static final int MAX_PRICE_VALUE = 100000;
    public static final int PRICE_STEP = 1000;
    /**
     * Upper bound of the age field made by createAgeFilterField. With AGE_STEP the range 0..30
     * splits into 30 steps of 1.
     */
    public static final int MAX_AGE_VALUE = 30;
    public static final int AGE_STEP = 1;
    private static final String TAG = FilterData.class.getSimpleName();

    /**
     * These keys name the entries in the JSON written by generateFilterDataJson and read back by
     * the handle* methods, so renaming one stops older stored filters from restoring. CATEGORY_ID,
     * FIRM_ID, COUNTRY, REGION, TYPE, AGE_FROM and AGE_TO are used only as request parameter names
     * in setParams. REGION_ID and the condition keys serve both.
     */
    public static final String CAT_ID = "catID";
    public static final String CAT_NAME = "catName";
    public static final String SUBCAT_ID = "subcatID";
    public static final String SUBCAT_NAME = "subcatName";
    public static final String PROVIDER_ID = "providerID";
    public static final String PROVIDER_NAME = "providerName";
    public static final String COUNTRY_ID = "countryID";
    public static final String COUNTRY_NAME = "countryName";
    public static final String PRICE_MIN = "priceValueMin";
    public static final String PRICE_MAX = "priceValueMax";
    public static final String PRICE_SELECTED_MIN = "priceMin";
    public static final String PRICE_SELECTED_MAX = "priceMax";
    public static final String REGION_ID = "regionId";
    public static final String REGION_NAME = "regionName";
    public static final String BRAND_ID = "brandId";
    public static final String CATEGORY_ID = "categoryId";
    public static final String SUBCATEGORY_ID = "subcategoryId";
    public static final String FIRM_ID = "firmId";
    public static final String COUNTRY = "country";
    public static final String REGION = "region";
    public static final String TYPE = "type";
    public static final String AGE_MAX = "ageMax";
    public static final String AGE_MIN = "ageMin";
    public static final String AGE_TO = "ageTo";
    public static final String AGE_FROM = "ageFrom";
    public static final String BRAND_NAME = "brandName";
    public static final String SEARCHTYPE = "searchType";
    /**
     * Values for mSearchType, sent and stored as the raw int. SEARCH_TYPE_ALL is the default,
     * restored by clear() and when stored JSON has no searchType.
     */
    public static final int SEARCH_TYPE_OFFER = 0;
    public static final int SEARCH_TYPE_SEARCH = 1;
    public static final int SEARCH_TYPE_ALL = 2;
    public static final String FILTER_FIELDS = "filterFields";
    public static final String CONDITIONS_ID = "conditionId";
    public static final String CONDITIONS_NAME = "conditionName";

    /**
     * Option lists. Of these, only mFilterFields is read by the output methods below, where it
     * also holds the chosen values. clear() drops all of them.
     */
    private CategoryFilterItemResultList mCategories;
    private CategoryFilterItemResultList mSubCategories;
    private ProviderFilterItemResultList mProviderItems;
    private CountryFilterItemResultList mCountryItems;
    private RegionFilterItemList mRegionItems;
    private BrandFilterItemResultList mBrandItems;
    private FilterFieldResultList mFilterFields;
    /**
     * Price and age are kept apart from mFilterFields and written under their own keys. Both stay
     * null until set, or until restored from JSON that holds a chosen min or max.
     */
    private FilterField mPriceField;
    private FilterField mAgeField;
    private int mSearchType = SEARCH_TYPE_ALL;
    private String mSearchTerm;

    /**
     * mFirm is the provider choice. It is stored under providerID/providerName but sent in
     * setParams as firmId.
     */
    private FilterItem mSelectedCategory;
    private FilterItem mSelectedSubCategory;
    private FilterItem mFirm;
    private FilterItem mSelectedCountry;
    private FilterItem mSelectedRegion;
    private FilterItem mSelectedBrand;
    private FilterItem mSelectedCondition;


    /**
     * Only stored and returned by its accessors; clear() does not reset it, so it survives
     * setFilterValuesFromJsonString.
     */
    private boolean mFromSearchagent = false;

    /* Getters / Setters */
    public CategoryFilterItemResultList getCategories() {
        return mCategories;
    }

    public void setCategories(CategoryFilterItemResultList categories) {
        mCategories = categories;
    }

    public CategoryFilterItemResultList getSubCategories() {
        return mSubCategories;
    }

    public void setSubCategories(CategoryFilterItemResultList subCategories) {
        mSubCategories = subCategories;
    }

    public FilterFieldResultList getFilterFields() {
        return mFilterFields;
    }

    public void setFilterFields(FilterFieldResultList filterFields) {
        mFilterFields = filterFields;
    }

    public BrandFilterItemResultList getBrandItems() {
        return mBrandItems;
    }

    public void setBrandItems(BrandFilterItemResultList brandItems) {
        mBrandItems = brandItems;
    }

    public FilterItem getSelectedBrand() {
        return mSelectedBrand;
    }

    public void setSelectedBrand(FilterItem selectedBrand) {
        mSelectedBrand = selectedBrand;
    }

    public FilterItem getSelectedCategory() {
        return mSelectedCategory;
    }

    public void setSelectedCategory(FilterItem selectedCategory) {
        mSelectedCategory = selectedCategory;
    }

    public FilterItem getSelectedSubCategory() {
        return mSelectedSubCategory;
    }

    public void setSelectedSubCategory(FilterItem selectedSubCategory) {
        mSelectedSubCategory = selectedSubCategory;
    }

    public FilterItem getSelectedFirm() {
        return mFirm;
    }

    public void setSelectedFirm(FilterItem selectedFirm) {
        mFirm = selectedFirm;
    }

    public FilterItem getSelectedCountry() {
        return mSelectedCountry;
    }

    public void setSelectedCountry(FilterItem selectedCountry) {
        mSelectedCountry = selectedCountry;
    }

    public String getSearchTerm() {
        return mSearchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
    }

    public RegionFilterItemList getRegionItems() {
        return mRegionItems;
    }

    public void setRegionItems(RegionFilterItemList regionItems) {
        mRegionItems = regionItems;
    }

    public FilterItem getSelectedRegion() {
        return mSelectedRegion;
    }

    public void setSelectedRegion(FilterItem selectedRegion) {
        mSelectedRegion = selectedRegion;
    }

    public FilterField getPriceField() {
        return mPriceField;
    }

    public void setPriceField(FilterField priceField) {
        mPriceField = priceField;
    }

    public int getSearchType() {
        return mSearchType;
    }

    public void setSearchType(int searchType) {
        mSearchType = searchType;
    }

    public boolean isFromSearchagent() {
        return mFromSearchagent;
    }

    public void setFromSearchagent(boolean fromSearchagent) {
        mFromSearchagent = fromSearchagent;
    }

    public FilterField getAgeField() {
        return mAgeField;
    }

    public void setAgeField(FilterField ageField) {
        mAgeField = ageField;
    }

    public ProviderFilterItemResultList getProviderItems() {
        return mProviderItems;
    }

    public void setProviderItems(ProviderFilterItemResultList providerItems) {
        mProviderItems = providerItems;
    }

    public CountryFilterItemResultList getCountryItems() {
        return mCountryItems;
    }

    public void setCountryItems(CountryFilterItemResultList countryItems) {
        mCountryItems = countryItems;
    }

    public FilterItem getSelectedCondition() {
        return mSelectedCondition;
    }

    public void setSelectedCondition(FilterItem selectedCondition) {
        mSelectedCondition = selectedCondition;
    }

    /**
     * Get categoryID of selected category or subcategory. Returns 0 if none is selected
     *
     * @return ID of selected category
     */
    public String getSelectedCategoryID() {


        // The subcategory wins when both are set, so a chosen subcategory hides its parent
        // category here.
        if (mSelectedSubCategory != null && !mSelectedSubCategory.isZero()) {
            return mSelectedSubCategory.getID();
        } else if (mSelectedCategory != null && !mSelectedCategory.isZero()) {
            return mSelectedCategory.getID();
        } else {
            return "0";
        }
    }

    /**
     * Uses the same subcategory-first order as getSelectedCategoryID. With nothing chosen it falls
     * back to the localized all_categories text, or to "" when no Context is given.
     */
    public String getSelectedCategoryName(Context context) {

        if (mSelectedSubCategory != null && !mSelectedSubCategory.isZero()) {
            return mSelectedSubCategory.getName();
        } else if (mSelectedCategory != null && !mSelectedCategory.isZero()) {
            return mSelectedCategory.getName();
        } else {
            if (context == null) {
                return "";
            } else {
                return context.getString(R.string.all_categories);
            }
        }
    }

    /**
     * Writes into the caller's map in place. Existing keys are overwritten, and keys for filters
     * that are not chosen are neither added nor removed, so a reused map keeps any earlier entries
     * for them.
     */
    public void setParams(final Map<String, String> params) {
        // put categories
        if (mSelectedCategory != null && !mSelectedCategory.isZero()) {
            params.put(CATEGORY_ID, mSelectedCategory.getID());
        }
        // Both IDs are sent when both are chosen, unlike getSelectedCategoryID, which returns only
        // one.
        if (mSelectedSubCategory != null && !mSelectedSubCategory.isZero()) {
            params.put(SUBCATEGORY_ID, mSelectedSubCategory.getID());
        }

        if (mFirm != null && !mFirm.isZero()) {
            params.put(FIRM_ID, mFirm.getID());
        }
        if (mSelectedCountry != null && !mSelectedCountry.isZero()) {
            params.put(COUNTRY, mSelectedCountry.getID());
        }

        // The same region ID goes under two keys, regionId and region.
        if (mSelectedRegion != null && !mSelectedRegion.isZero()) {
            params.put(REGION_ID, mSelectedRegion.getID());
            params.put(REGION, mSelectedRegion.getID());
        }

        if (mSelectedCondition != null && !mSelectedCondition.isZero()) {
            params.put(CONDITIONS_ID, mSelectedCondition.getID());
            params.put(CONDITIONS_NAME, mSelectedCondition.getName());
        }

        if (mSelectedBrand != null && !mSelectedBrand.isZero()) {
            params.put(BRAND_ID, mSelectedBrand.getID());
        }
        // price selection, written with the field's multiplier applied
        if (mPriceField != null) {

            // Keys come from the field itself, not the constants. The value has the multiplier
            // applied, e.g. a chosen min of 5 with multiplier 1000 is sent as "5000".
            if (mPriceField.isMinSet()) {
                params.put(mPriceField.getMinimumParamKey(), Long.toString(mPriceField.getSelectedMin() * mPriceField.getMultiplier()));
            }
            if (mPriceField.isMaxSet()) {
                params.put(mPriceField.getMaximumParamKey(), Long.toString(mPriceField.getSelectedMax() * mPriceField.getMultiplier()));
            }
        }
        // Unavailable fields are skipped. These values go out raw, with no multiplier, unlike the
        // price above.
        if (mFilterFields != null && mFilterFields.getFilterFields() != null) {
            for (FilterField filterField : mFilterFields.getFilterFields()) {
                if (!filterField.isAvailable()) continue;
                if (filterField.isMinSet()) {
                    params.put(filterField.getMinimumParamKey(), Long.toString(filterField.getSelectedMin()));
                }
                if (filterField.isMaxSet()) {
                    params.put(filterField.getMaximumParamKey(), Long.toString(filterField.getSelectedMax()));
                }
            }
        }

        // Always sent, even at the default SEARCH_TYPE_ALL (2).
        params.put(TYPE, Integer.toString(mSearchType));

        // set age selection
        if (mAgeField != null) {
            // Sent as ageTo/ageFrom, while the stored JSON uses ageMax/ageMin for the same values.
            if (mAgeField.isMaxSet()) {
                params.put(AGE_TO, Long.toString(mAgeField.getSelectedMax()));
            }
            if (mAgeField.isMinSet()) {
                params.put(AGE_FROM, Long.toString(mAgeField.getSelectedMin()));
            }
        }
    }

    /**
     * The JSON is built before any column is put, so if it throws, the error is only logged and
     * the returned ContentValues is empty. On success this also changes state: a null search term
     * is replaced by "" in the field itself. last_used is wall-clock milliseconds.
     */
    public ContentValues getContentValues(int resultType) {
        ContentValues contentValues = new ContentValues();
        try {
            String json = generateFilterDataJson();
            contentValues.put("filter_count", getActiveFilterCount());
            contentValues.put("filter_data", json);
            contentValues.put("last_used", System.currentTimeMillis());
            contentValues.put("result_type", resultType);
            if (mSearchTerm == null) {
                mSearchTerm = "";
            }
            contentValues.put("searchterm", mSearchTerm);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return contentValues;
    }

    /**
     * Each choice is written with both ID and name, so it can be restored without the option
     * lists. Price values are written raw (no multiplier), together with the field's range.
     * searchType is always written. The search term is not included, since getContentValues stores
     * it in its own column.
     */
    public String generateFilterDataJson() throws JSONException {
        final JSONObject object = new JSONObject();

        if (mSelectedCategory != null && !mSelectedCategory.isZero()) {
            object.put(CAT_ID, mSelectedCategory.getID());
            object.put(CAT_NAME, mSelectedCategory.getName());
        }
        if (mSelectedSubCategory != null && !mSelectedSubCategory.isZero()) {
            object.put(SUBCAT_ID, mSelectedSubCategory.getID());
            object.put(SUBCAT_NAME, mSelectedSubCategory.getName());
        }
        if (mFirm != null && !mFirm.isZero()) {
            object.put(PROVIDER_ID, mFirm.getID());
            object.put(PROVIDER_NAME, mFirm.getName());
        }
        if (mSelectedCountry != null && !mSelectedCountry.isZero()) {
            object.put(COUNTRY_ID, mSelectedCountry.getID());
            object.put(COUNTRY_NAME, mSelectedCountry.getName());
        }

        if (mSelectedCondition != null && !mSelectedCondition.isZero()) {
            object.put(CONDITIONS_ID, mSelectedCondition.getID());
            object.put(CONDITIONS_NAME, mSelectedCondition.getName());
        }

        if (mSelectedRegion != null && !mSelectedRegion.isZero()) {
            object.put(REGION_ID, mSelectedRegion.getID());
            object.put(REGION_NAME, mSelectedRegion.getName());
        }

        if (mSelectedBrand != null && !mSelectedBrand.isZero()) {
            object.put(BRAND_ID, mSelectedBrand.getID());
            object.put(BRAND_NAME, mSelectedBrand.getName());
        }

        if (mPriceField != null) {
            if (mPriceField.isMinSet()) {
                object.put(PRICE_SELECTED_MIN, mPriceField.getSelectedMin());
            }
            if (mPriceField.isMaxSet()) {
                object.put(PRICE_SELECTED_MAX, mPriceField.getSelectedMax());
            }

            // The range is written whenever a price field exists, but handlePrice reads it back
            // only when a chosen min or max is also present.
            object.put(PRICE_MAX, mPriceField.getMaximum());
            object.put(PRICE_MIN, mPriceField.getMinimum());
        }

        object.put(SEARCHTYPE, mSearchType);

        if (mAgeField != null) {
            if (mAgeField.isMaxSet()) {
                object.put(AGE_MAX, mAgeField.getSelectedMax());
            }
            if (mAgeField.isMinSet()) {
                object.put(AGE_MIN, mAgeField.getSelectedMin());
            }
        }

        // Only available fields go into the array. If the inner list is non-null but has none, an
        // empty array is still written.
        if (mFilterFields != null) {
            if (null != mFilterFields.getFilterFields()) {
                JSONArray jsonArray = new JSONArray();
                for (FilterField field : mFilterFields.getFilterFields()) {
                    if (field.isAvailable()) {
                        jsonArray.put(field.getJsonObject());
                    }
                }
                object.put(FILTER_FIELDS, jsonArray);
            }
        }

        return object.toString();
    }

    /**
     * Each active choice counts once, and price counts once even with both bounds set. Example:
     * category, subcategory, price with min and max, and one available extra field with only max
     * gives 4. Search type and term never count.
     */
    public int getActiveFilterCount() {
        int count = 0;
        if (mSelectedCategory != null && !mSelectedCategory.isZero()) {
            count++;
        }
        if (mSelectedSubCategory != null && !mSelectedSubCategory.isZero()) {
            count++;
        }
        if (mFirm != null && !mFirm.isZero()) {
            count++;
        }
        if (mSelectedCondition != null && !mSelectedCondition.isZero()) {
            count++;
        }
        if (mSelectedCountry != null && !mSelectedCountry.isZero()) {
            count++;
        }
        if (mSelectedRegion != null && !mSelectedRegion.isZero()) {
            count++;
        }
        if (mSelectedBrand != null && !mSelectedBrand.isZero()) {
            count++;
        }
        if (mPriceField != null && (mPriceField.isMinSet() || mPriceField.isMaxSet())) {
            count++;
        }
        if (mFilterFields != null && mFilterFields.getFilterFields() != null) {
            for (FilterField field : mFilterFields.getFilterFields()) {
                if (field.isAvailable() && (field.isMinSet() || field.isMaxSet())) {
                    count++;
                }
            }
        }
        if (mAgeField != null && (mAgeField.isMaxSet() || mAgeField.isMinSet())) {
            count++;
        }
        return count;
    }

    /**
     * Null input leaves state untouched. Otherwise the error from malformed JSON is only logged.
     * Because clear() runs first, state is then fully cleared, or partly restored if a handler
     * throws midway.
     */
    public void setFilterValuesFromJsonString(String jsonString) {
        if (jsonString == null) {
            return;
        }
        try {
            // Must run before the handlers, since each handler only sets fields whose keys exist
            // and would otherwise keep values from an earlier filter.
            clear();
            final JSONObject json = new JSONObject(jsonString);

            handleCondition(json);
            handleCategory(json);
            handleSubCategory(json);
            handleCountry(json);
            handleRegion(json);
            handleProvider(json);
            handleBrand(json);
            handlePrice(json);
            handleSearchForOffers(json);
            handleAge(json);
            handleFilterFields(json);
        } catch (JSONException exception) {
            Timber.e(exception);
        }
    }

    /**
     * Resets every field except mFromSearchagent, including the option lists, which callers must
     * reload after a restore.
     */
    public void clear() {
        mSelectedCategory = null;
        mSelectedSubCategory = null;
        mSelectedCountry = null;
        mFirm = null;
        mSelectedRegion = null;
        mFilterFields = null;
        mPriceField = null;
        mBrandItems = null;
        mSelectedBrand = null;
        mSelectedCondition = null;
        mSearchTerm = null;

        mCategories = null;
        mSubCategories = null;
        mProviderItems = null;
        mCountryItems = null;
        mRegionItems = null;

        mSearchType = SEARCH_TYPE_ALL;
        mAgeField = null;
    }

    /**
     * Each handle* method is keyed on the ID entry. The matching name entry must also exist, or
     * getString throws and the remaining handlers in setFilterValuesFromJsonString are skipped.
     */
    private void handleCondition(JSONObject json) throws JSONException {
        if (json.has(CONDITIONS_ID)) {
            FilterItem item = new FilterItem();
            item.setID(json.getString(CONDITIONS_ID));
            item.setName(json.getString(CONDITIONS_NAME));
            mSelectedCondition = item;
        }
    }

    private void handleCategory(JSONObject json) throws JSONException {
        if (json.has(CAT_ID)) {
            FilterItem item = new FilterItem();
            item.setID(json.getString(CAT_ID));
            item.setName(json.getString(CAT_NAME));
            mSelectedCategory = item;
        }
    }

    private void handleSubCategory(JSONObject json) throws JSONException {
        if (json.has(SUBCAT_ID)) {
            FilterItem item = new FilterItem();
            item.setID(json.getString(SUBCAT_ID));
            item.setName(json.getString(SUBCAT_NAME));
            mSelectedSubCategory = item;
        }
    }

    private void handleCountry(JSONObject json) throws JSONException {
        if (json.has(COUNTRY_ID)) {
            FilterItem item = new FilterItem();
            item.setID(json.getString(COUNTRY_ID));
            item.setName(json.getString(COUNTRY_NAME));
            mSelectedCountry = item;
        }
    }

    private void handleRegion(JSONObject json) throws JSONException {
        if (json.has(REGION_ID)) {
            FilterItem item = new FilterItem();
            item.setID(json.getString(REGION_ID));
            item.setName(json.getString(REGION_NAME));
            mSelectedRegion = item;
        }
    }

    private void handleProvider(JSONObject json) throws JSONException {
        if (json.has(PROVIDER_ID)) {
            FilterItem item = new FilterItem();
            item.setID(json.getString(PROVIDER_ID));
            item.setName(json.getString(PROVIDER_NAME));
            mFirm = item;
        }
    }

    private void handleBrand(JSONObject json) throws JSONException {
        if (json.has(BRAND_ID)) {
            FilterItem item = new FilterItem();
            item.setID(json.getString(BRAND_ID));
            item.setName(json.getString(BRAND_NAME));
            mSelectedBrand = item;
        }
    }

    /**
     * Starts from factory defaults (0..100000, step 1000) using the application context, then
     * applies the stored chosen values and any stored range over them.
     */
    private void handlePrice(JSONObject json) throws JSONException {
        if (json.has(PRICE_SELECTED_MIN) || json.has(PRICE_SELECTED_MAX)) {
            mPriceField = createPriceFilterField(ZenlaliaApplication.get());
            if (json.has(PRICE_SELECTED_MIN)) {
                mPriceField.setSelectedMin(json.getLong(PRICE_SELECTED_MIN));
            }
            if (json.has(PRICE_SELECTED_MAX)) {
                mPriceField.setSelectedMax(json.getLong(PRICE_SELECTED_MAX));
            }

            if (json.has(PRICE_MAX)) {
                mPriceField.setMaximum(json.getLong(PRICE_MAX));
            }
            if (json.has(PRICE_MIN)) {
                mPriceField.setMinimum(json.getLong(PRICE_MIN));
            }
        }
    }

    /**
     * A missing key resets to SEARCH_TYPE_ALL. A value that is not numeric makes getInt throw,
     * which stops the remaining handlers.
     */
    private void handleSearchForOffers(JSONObject json) throws JSONException {
        if (json.has(SEARCHTYPE)) {
            mSearchType = json.getInt(SEARCHTYPE);
        } else {
            mSearchType = SEARCH_TYPE_ALL;
        }
    }

    /**
     * Rebuilt with the factory range 0..30. Only the chosen values are restored, since
     * generateFilterDataJson writes no age range.
     */
    private void handleAge(JSONObject json) throws JSONException {
        if (json.has(AGE_MIN) || json.has(AGE_MAX)) {
            mAgeField = createAgeFilterField(ZenlaliaApplication.get());
            if (json.has(AGE_MIN)) {
                mAgeField.setSelectedMin(json.getLong(AGE_MIN));
            }
            if (json.has(AGE_MAX)) {
                mAgeField.setSelectedMax(json.getLong(AGE_MAX));
            }
        }
    }

    /**
     * Replaces mFilterFields even when the key is absent, so after a restore mFilterFields is
     * never null, though its inner list may be unset. Each entry is rebuilt by
     * FilterField.initFromJson, in array order.
     */
    private void handleFilterFields(JSONObject json) throws JSONException {
        mFilterFields = new FilterFieldResultList();
        if (json.has(FILTER_FIELDS)) {
            JSONArray filterFieldJson = json.getJSONArray(FILTER_FIELDS);
            List<FilterField> fields = new ArrayList<FilterField>();
            for (int i = 0; i < filterFieldJson.length(); i++) {
                JSONObject item = filterFieldJson.getJSONObject(i);
                FilterField field = new FilterField();
                field.initFromJson(item);
                fields.add(field);
            }
            mFilterFields.setFilterFields(fields);
        }
    }

    /**
     * Context is used only for the localized name. The field is marked available with type
     * "price", and callers set the chosen values afterwards.
     */
    public static FilterField createPriceFilterField(Context context) {
        FilterField priceField = new FilterField();
        priceField.setAvailable(true);
        priceField.setMinimum(0L);
        priceField.setMaximum(MAX_PRICE_VALUE);
        priceField.setStep(PRICE_STEP);
        priceField.setType("price");
        priceField.setName(context.getString(R.string.filter_price));
        return priceField;
    }

    /**
     * Same pattern as the price factory, with range 0..30, step 1 and type "age".
     */
    public static FilterField createAgeFilterField(Context context) {
        FilterField ageField = new FilterField();
        ageField.setAvailable(true);
        ageField.setMinimum(0L);
        ageField.setMaximum(MAX_AGE_VALUE);
        ageField.setStep(AGE_STEP);
        ageField.setType("age");
        ageField.setName(context.getString(R.string.filter_age));
        return ageField;
    }

    /**
     * Unlike the other outputs, choices are tested only for null, not isZero, so a zero choice is
     * still sent. Country goes out with id -1 and its ID as the string value; the other choices
     * send getIdAsLong. searchSource must be non-null, because equals is called on it.
     */
    public List<at.norvatix.networking.entities.request.FilterItem> convertToFilterItemList(String searchSource) {
        List<at.norvatix.networking.entities.request.FilterItem> selectedFilters = new ArrayList<>();
        if (mSelectedCategory != null) {
            selectedFilters.add(convertFilterItem(getTypeOfFilterItem("category"), mSelectedCategory.getName(), mSelectedCategory.getIdAsLong(), ""));
        }
        if (mSelectedSubCategory != null) {
            selectedFilters.add(convertFilterItem(getTypeOfFilterItem("subcategory"), mSelectedSubCategory.getName(), mSelectedSubCategory.getIdAsLong(), ""));
        }
        if (mSelectedBrand != null) {
            selectedFilters.add(convertFilterItem(getTypeOfFilterItem("brand"), mSelectedBrand.getName(), mSelectedBrand.getIdAsLong(), ""));
        }
        if (mSelectedCountry != null) {
            selectedFilters.add(convertFilterItem(getTypeOfFilterItem("country"), mSelectedCountry.getName(), -1, mSelectedCountry.getID()));
        }

        if (mSelectedRegion != null) {
            selectedFilters.add(convertFilterItem(getTypeOfFilterItem("region"), mSelectedRegion.getName(), mSelectedRegion.getIdAsLong(), ""));
        }

        if (mFirm != null) {
            selectedFilters.add(convertFilterItem(getTypeOfFilterItem("firm"), mFirm.getName(), mFirm.getIdAsLong(), ""));
        }

        if (mSelectedCondition != null) {
            selectedFilters.add(convertFilterItem(getTypeOfFilterItem("condition"), mSelectedCondition.getName(), mSelectedCondition.getIdAsLong(), ""));
        }

        if (mAgeField != null) {
            // ageFrom is added only when above the field minimum. ageTo is added only when it
            // differs from the maximum and is not 0, so 0 counts as unset. Example: range 0..30
            // with 5..30 chosen yields only ageFrom 5.
            if (mAgeField.getSelectedMin() > mAgeField.getMinimum()) {
                selectedFilters.add(new at.norvatix.networking.entities.request.FilterItem(AGE_FROM, getTypeOfFilterItem(AGE_FROM), mAgeField.getSelectedMin(), ""));
            }
            if (mAgeField.getSelectedMax() != mAgeField.getMaximum() && mAgeField.getSelectedMax() != 0) {
                selectedFilters.add(new at.norvatix.networking.entities.request.FilterItem(AGE_TO, getTypeOfFilterItem(AGE_TO), mAgeField.getSelectedMax(), ""));
            }
        }
        if (mPriceField != null) {

            // Raw values, no multiplier, unlike setParams. priceTo is dropped when it equals the
            // maximum, e.g. 100000 of 100000.
            if (mPriceField.getSelectedMin() > 0) {
                selectedFilters.add(new at.norvatix.networking.entities.request.FilterItem("priceFrom", getTypeOfFilterItem("priceFrom"), mPriceField.getSelectedMin(), ""));
            }
            if (mPriceField.getSelectedMax() > 0 && mPriceField.getSelectedMax() < mPriceField.getMaximum()) {
                selectedFilters.add(new at.norvatix.networking.entities.request.FilterItem("priceTo", getTypeOfFilterItem("priceTo"), mPriceField.getSelectedMax(), ""));
            }
        }

        // Type codes come from the field type plus "From"/"To", e.g. "ps" gives "psFrom" → 8, and
        // an unlisted type maps to -1. isAvailable is not checked here. The min test uses !=
        // rather than > as for age.
        if (mFilterFields != null && mFilterFields.getFilterFields() != null) {
            for (FilterField field : mFilterFields.getFilterFields()) {
                if (field.getSelectedMin() != field.getMinimum()) {
                    selectedFilters.add(new at.norvatix.networking.entities.request.FilterItem(field.getType() + "From", getTypeOfFilterItem(field.getType() + "From"), field.getSelectedMin(), ""));
                }
                if (field.getSelectedMax() != field.getMaximum() && field.getSelectedMax() != 0) {
                    selectedFilters.add(new at.norvatix.networking.entities.request.FilterItem(field.getType() + "To", getTypeOfFilterItem(field.getType() + "To"), field.getSelectedMax(), ""));
                }
            }
        }
        // The search type is sent as the id, with an empty value, and only for the "classified"
        // source.
        if (searchSource.equals("classified")) {
            selectedFilters.add(new at.norvatix.networking.entities.request.FilterItem("", getTypeOfFilterItem("classifiedType"), mSearchType, ""));
        }

        return selectedFilters;
    }

    /**
     * The argument order differs: this helper takes type first, while the request FilterItem
     * constructor takes the value first.
     */
    private at.norvatix.networking.entities.request.FilterItem convertFilterItem(Integer type, String value, long id, String valueString) {
        return new at.norvatix.networking.entities.request.FilterItem(value, type, id, valueString);
    }

    // Maps a filter name to the numeric type expected by the request API; -1 if unknown
    private int getTypeOfFilterItem(String condition) {
        // Matching is exact and case-sensitive via String.equals, so derived names such as
        // field.getType() + "From" must match a case label precisely.
        switch (condition) {
            case "category":
                return 0;
            case "subcategory":
                return 1;
            case "brand":
                return 2;
            case "country":
                return 3;
            case "firm":
                return 5;
            case "region":
                return 4;
            case "condition":
                return 22;
            case "classifiedType":
                return 23;
            case "volumeFrom":
                return 16;
            case "volumeTo":
                return 17;
            case "capacityFrom":
                return 14;
            case "capacityTo":
                return 15;
            case "yearFrom":
                return 12;
            case "yearTo":
                return 13;
            case "widthFrom":
                return 10;
            case "widthTo":
                return 11;
            case "psFrom":
                return 8;
            case "psTo":
                return 9;
            case "priceFrom":
                return 6;
            case "priceTo":
                return 7;
            case "hoursFrom":
                return 18;
            case "hoursTo":
                return 19;
            case "ageFrom":
                return 20;
            case "ageTo":
                return 21;
        }
        return -1;
    }
}
