/*
 * Looks up the views of the classifieds filter screen once and holds them in final public fields.
 * Activity code can then reach the category, subcategory, country and region selectors with their
 * progress wheels, the price and age range bars, the action buttons and a toggle group without
 * repeated findViewById calls. All binding happens in the constructor, which must run after the
 * activity has set the layout that contains these ids.
 */
package com.zenlalia.gui.classifieds.filter.vh;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.RangeBarFilterView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ClassifiedsFilterActivityViewHolder {

public final Toolbar toolbar;

public final ScrollView         scroller;
public final FrameLayout        cvFilter;
public final TextView           tvSelectedCategory;
public final ProgressWheel      progressCategories;
public final LinearLayout llSubCategory;
public final TextView           tvSelectedSubCategory;
public final ProgressWheel      progressSubCategories;
public final TextView           tvSelectedCountry;
public final ProgressWheel      progressCountries;
public final LinearLayout llRegion;
public final TextView           tvSelectedRegion;
public final ProgressWheel      progressRegion;
public final FrameLayout        cvDetailFilter;
/**
 * Range bar for the price filter; rbAge below uses the same RangeBarFilterView type for the age
 * range.
 */
public final RangeBarFilterView rbPrice;
public final RangeBarFilterView rbAge;
public final Button             btReset;
public final Button             btSearch;
public final Button btOffers;
public final Button btAll;
public final Button btSearches;
/**
 * Bound to the view with id notificationToggleGroup, so the field name and the layout id differ;
 * search the layout by the id, not by this name.
 */
public final MaterialButtonToggleGroup buttonToggleGroup;

/**
 * Each findViewById resolves against the activity's current content view and yields null for an id
 * that layout lacks, so building this before setContentView leaves every field null. The generic
 * findViewById takes its type from the field it is assigned to, so a view of the wrong class fails
 * here with ClassCastException.
 */
public ClassifiedsFilterActivityViewHolder(Activity activity) {
    toolbar = activity.findViewById(R.id.toolbar);

    scroller = activity.findViewById(R.id.scroller);
    cvFilter = activity.findViewById(R.id.cvFilter);
    tvSelectedCategory = activity.findViewById(R.id.tvSelectedCategory);
    progressCategories = activity.findViewById(R.id.progressCategories);
    llSubCategory = activity.findViewById(R.id.llSubCategory);
    tvSelectedSubCategory = activity.findViewById(R.id.tvSelectedSubCategory);
    progressSubCategories = activity.findViewById(R.id.progressSubCategories);
    tvSelectedCountry = activity.findViewById(R.id.tvSelectedCountry);
    progressCountries = activity.findViewById(R.id.progressCountries);
    llRegion = activity.findViewById(R.id.llRegion);
    tvSelectedRegion = activity.findViewById(R.id.tvSelectedRegion);
    progressRegion = activity.findViewById(R.id.progressRegion);
    cvDetailFilter = activity.findViewById(R.id.cvDetailFilter);
    rbPrice = activity.findViewById(R.id.rbPrice);
    rbAge = activity.findViewById(R.id.rbAge);
    btReset = activity.findViewById(R.id.btReset);
    btSearch = activity.findViewById(R.id.btSearch);
    btOffers = activity.findViewById(R.id.btOffers);
    btAll = activity.findViewById(R.id.btAll);
    btSearches = activity.findViewById(R.id.btSearches);
    buttonToggleGroup = activity.findViewById(R.id.notificationToggleGroup);
}

}
