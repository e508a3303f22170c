/*
 * Gives typed access to the views of the classifieds filter layout, so callers look each one up
 * once. inflate builds the layout from R.layout.activity_classifieds_filter, adds it to a parent
 * only when asked, and hands the result to bind. bind looks up all 21 views by id and builds an
 * instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id. The constructor is private and every field is final, so instances come only
 * from inflate or bind and never change afterwards.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.RangeBarFilterView;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ActivityClassifiedsFilterBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a RelativeLayout; getRoot returns it so callers can attach or
   * display the whole layout, while the public fields point at views inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAll;

  @NonNull
  public final Button btOffers;

  @NonNull
  public final MaterialButton btReset;

  @NonNull
  public final MaterialButton btSearch;

  @NonNull
  public final Button btSearches;

  @NonNull
  public final FrameLayout cvDetailFilter;

  @NonNull
  public final FrameLayout cvFilter;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llSubCategory;

  @NonNull
  public final MaterialButtonToggleGroup notificationToggleGroup;

  @NonNull
  public final ProgressWheel progressCategories;

  @NonNull
  public final ProgressWheel progressCountries;

  @NonNull
  public final ProgressWheel progressRegion;

  @NonNull
  public final ProgressWheel progressSubCategories;

  @NonNull
  public final RangeBarFilterView rbAge;

  @NonNull
  public final RangeBarFilterView rbPrice;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView tvSelectedCategory;

  @NonNull
  public final TextView tvSelectedCountry;

  @NonNull
  public final TextView tvSelectedRegion;

  @NonNull
  public final TextView tvSelectedSubCategory;

  private ActivityClassifiedsFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btAll,
      @NonNull Button btOffers, @NonNull MaterialButton btReset, @NonNull MaterialButton btSearch,
      @NonNull Button btSearches, @NonNull FrameLayout cvDetailFilter,
      @NonNull FrameLayout cvFilter, @NonNull LinearLayout llRegion,
      @NonNull LinearLayout llSubCategory, @NonNull MaterialButtonToggleGroup notificationToggleGroup,
      @NonNull ProgressWheel progressCategories, @NonNull ProgressWheel progressCountries,
      @NonNull ProgressWheel progressRegion, @NonNull ProgressWheel progressSubCategories,
      @NonNull RangeBarFilterView rbAge, @NonNull RangeBarFilterView rbPrice,
      @NonNull ScrollView scroller, @NonNull TextView tvSelectedCategory,
      @NonNull TextView tvSelectedCountry, @NonNull TextView tvSelectedRegion,
      @NonNull TextView tvSelectedSubCategory) {
    this.rootView = rootView;
    this.btAll = btAll;
    this.btOffers = btOffers;
    this.btReset = btReset;
    this.btSearch = btSearch;
    this.btSearches = btSearches;
    this.cvDetailFilter = cvDetailFilter;
    this.cvFilter = cvFilter;
    this.llRegion = llRegion;
    this.llSubCategory = llSubCategory;
    this.notificationToggleGroup = notificationToggleGroup;
    this.progressCategories = progressCategories;
    this.progressCountries = progressCountries;
    this.progressRegion = progressRegion;
    this.progressSubCategories = progressSubCategories;
    this.rbAge = rbAge;
    this.rbPrice = rbPrice;
    this.scroller = scroller;
    this.tvSelectedCategory = tvSelectedCategory;
    this.tvSelectedCountry = tvSelectedCountry;
    this.tvSelectedRegion = tvSelectedRegion;
    this.tvSelectedSubCategory = tvSelectedSubCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root therefore gets no layout params from a
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityClassifiedsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView runs unguarded and a
   * null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityClassifiedsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that inflate returns the layout's own root rather than parent,
    // which is what bind needs; parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_classifieds_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first id it cannot find, so a layout that lacks any required view never
   * yields a half-filled binding.
   */
  @NonNull
  public static ActivityClassifiedsFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves the labeled block, skips the return and falls through to the throw;
    // reaching the return means all 21 lookups succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so the message names only that
      // view. For example, if both rbAge and tvSelectedRegion are absent, rbAge is checked first
      // and is the one reported.
      id = R.id.btAll;
      Button btAll = ViewBindings.findChildViewById(rootView, id);
      if (btAll == null) {
        break missingId;
      }

      id = R.id.btOffers;
      Button btOffers = ViewBindings.findChildViewById(rootView, id);
      if (btOffers == null) {
        break missingId;
      }

      id = R.id.btReset;
      MaterialButton btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.btSearch;
      MaterialButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.btSearches;
      Button btSearches = ViewBindings.findChildViewById(rootView, id);
      if (btSearches == null) {
        break missingId;
      }

      id = R.id.cvDetailFilter;
      FrameLayout cvDetailFilter = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailFilter == null) {
        break missingId;
      }

      id = R.id.cvFilter;
      FrameLayout cvFilter = ViewBindings.findChildViewById(rootView, id);
      if (cvFilter == null) {
        break missingId;
      }

      id = R.id.llRegion;
      LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.llSubCategory;
      LinearLayout llSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategory == null) {
        break missingId;
      }

      id = R.id.notificationToggleGroup;
      MaterialButtonToggleGroup notificationToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (notificationToggleGroup == null) {
        break missingId;
      }

      id = R.id.progressCategories;
      ProgressWheel progressCategories = ViewBindings.findChildViewById(rootView, id);
      if (progressCategories == null) {
        break missingId;
      }

      id = R.id.progressCountries;
      ProgressWheel progressCountries = ViewBindings.findChildViewById(rootView, id);
      if (progressCountries == null) {
        break missingId;
      }

      id = R.id.progressRegion;
      ProgressWheel progressRegion = ViewBindings.findChildViewById(rootView, id);
      if (progressRegion == null) {
        break missingId;
      }

      id = R.id.progressSubCategories;
      ProgressWheel progressSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (progressSubCategories == null) {
        break missingId;
      }

      id = R.id.rbAge;
      RangeBarFilterView rbAge = ViewBindings.findChildViewById(rootView, id);
      if (rbAge == null) {
        break missingId;
      }

      id = R.id.rbPrice;
      RangeBarFilterView rbPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbPrice == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.tvSelectedCategory;
      TextView tvSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      id = R.id.tvSelectedCountry;
      TextView tvSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCountry == null) {
        break missingId;
      }

      id = R.id.tvSelectedRegion;
      TextView tvSelectedRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRegion == null) {
        break missingId;
      }

      id = R.id.tvSelectedSubCategory;
      TextView tvSelectedSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSubCategory == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException; the cast
      // runs only after every child lookup has passed.
      return new ActivityClassifiedsFilterBinding((RelativeLayout) rootView, btAll, btOffers,
          btReset, btSearch, btSearches, cvDetailFilter, cvFilter, llRegion, llSubCategory,
          notificationToggleGroup, progressCategories, progressCountries, progressRegion,
          progressSubCategories, rbAge, rbPrice, scroller, tvSelectedCategory, tvSelectedCountry,
          tvSelectedRegion, tvSelectedSubCategory);
    }
    // getResourceName turns the numeric id into its "package:type/name" form so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
