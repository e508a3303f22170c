/*
 * Resolves the views of the offer filter screen from the activity's current content view in one
 * pass, so the filter code can reach them through final fields. The upper section pairs each
 * chooser's label with a progress wheel; a detail section below holds the price range bar, a block
 * of extra filter fields and the reset and search buttons.
 */
package com.zenlalia.gui.gmm.activities.vh;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.RangeBarFilterView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class GmmFilterActivityViewHolder {
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeLayout;
    public final ScrollView scroller;
    public final FrameLayout cvFilter;
    /**
     * Category label and its progress wheel; the same label-plus-wheel pairing repeats below for
     * subcategory, brand, provider, country, region and condition.
     */
    public final TextView tvSelectedCategory;
    public final ProgressWheel progressCategories;
    /**
     * Subcategory, region and condition also have their enclosing LinearLayout rows held here, so
     * code can act on the whole row and not just its label.
     */
    public final LinearLayout llSubCategory;
    public final TextView tvSelectedSubCategory;
    public final ProgressWheel progressSubCategories;
    public final TextView tvSelectedBrand;
    public final ProgressWheel progressBrand;
    public final TextView tvSelectedProvider;
    public final ProgressWheel progressProvider;
    public final TextView tvSelectedCountry;
    public final ProgressWheel progressCountries;
    public final LinearLayout llRegion;
    public final TextView tvSelectedRegion;
    public final ProgressWheel progressRegion;
    public final LinearLayout llConditions;
    public final TextView tvSelectedCondition;
    public final ProgressWheel progressConditions;
    /**
     * Detail section: the price range bar, then the extra filter fields layout and its inner
     * container, which share their own progress wheel and retry button.
     */
    public final FrameLayout cvDetailFilter;
    public final RangeBarFilterView rbPrice;
    public final LinearLayout llFilterFields;
    public final LinearLayout llFilterFieldsContainer;
    public final ProgressWheel progressFilterFields;
    public final Button btFilterFieldsRetry;
    /**
     * Reset and search buttons close the screen's view set and are looked up the same way as the
     * rest.
     */
    public final Button btReset;
    public final Button btSearch;

    /**
     * Must be constructed after setContentView has set the filter layout; before that, or for any
     * ID the layout lacks, findViewById returns null and the final field keeps that null for good.
     */
    public GmmFilterActivityViewHolder(Activity activity) {
        toolbar = activity.findViewById(R.id.toolbar);
        swipeLayout = activity.findViewById(R.id.swipeLayout);
        scroller = activity.findViewById(R.id.scroller);
        cvFilter = activity.findViewById(R.id.cvFilter);
        tvSelectedCategory = activity.findViewById(R.id.tvSelectedCategory);
        progressCategories = activity.findViewById(R.id.progressCategories);
        llSubCategory = activity.findViewById(R.id.llSubCategory);
        tvSelectedSubCategory = activity.findViewById(R.id.tvSelectedSubCategory);
        progressSubCategories = activity.findViewById(R.id.progressSubCategories);
        tvSelectedBrand = activity.findViewById(R.id.tvSelectedBrand);
        progressBrand = activity.findViewById(R.id.progressBrand);
        tvSelectedProvider = activity.findViewById(R.id.tvSelectedProvider);
        progressProvider = activity.findViewById(R.id.progressProvider);
        tvSelectedCountry = activity.findViewById(R.id.tvSelectedCountry);
        progressCountries = activity.findViewById(R.id.progressCountries);
        llRegion = activity.findViewById(R.id.llRegion);
        tvSelectedRegion = activity.findViewById(R.id.tvSelectedRegion);
        progressRegion = activity.findViewById(R.id.progressRegion);
        llConditions = activity.findViewById(R.id.llConditions);
        tvSelectedCondition = activity.findViewById(R.id.tvSelectedCondition);
        progressConditions = activity.findViewById(R.id.progressConditions);
        cvDetailFilter = activity.findViewById(R.id.cvDetailFilter);
        rbPrice = activity.findViewById(R.id.rbPrice);
        llFilterFields = activity.findViewById(R.id.llFilterFields);
        llFilterFieldsContainer = activity.findViewById(R.id.llFilterFieldsContainer);
        progressFilterFields = activity.findViewById(R.id.progressFilterFields);
        btFilterFieldsRetry = activity.findViewById(R.id.btFilterFieldsRetry);
        btReset = activity.findViewById(R.id.btReset);
        btSearch = activity.findViewById(R.id.btSearch);
    }
}
