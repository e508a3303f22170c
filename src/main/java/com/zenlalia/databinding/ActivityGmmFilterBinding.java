/*
 * Binds the filter screen's layout to typed view references. inflate loads the layout and hands
 * its root to bind, which looks up 29 views by id and passes them with the root to the private
 * constructor. The resulting object keeps the root plus one final field per view, so callers reach
 * each widget without searching again. bind checks the views in a fixed order and stops at the
 * first one absent, turning its id into a resource name for the exception message. The root must
 * be a RelativeLayout, since bind casts it before storing it as the value returned by getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.RangeBarFilterView;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Holds the views of one inflated layout; instances come only from bind, because the constructor
 * is private.
 */
public final class ActivityGmmFilterBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; it is the same object bind
   * received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are set once in the constructor and are never null, because bind refuses to
   * build the object when any lookup fails.
   */
  @NonNull
  public final Button btFilterFieldsRetry;

  @NonNull
  public final Button btReset;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final FrameLayout cvDetailFilter;

  @NonNull
  public final FrameLayout cvFilter;

  @NonNull
  public final LinearLayout llConditions;

  @NonNull
  public final LinearLayout llFilterFields;

  @NonNull
  public final LinearLayout llFilterFieldsContainer;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llSubCategory;

  @NonNull
  public final ProgressWheel progressBrand;

  @NonNull
  public final ProgressWheel progressCategories;

  @NonNull
  public final ProgressWheel progressConditions;

  @NonNull
  public final ProgressWheel progressCountries;

  @NonNull
  public final ProgressWheel progressFilterFields;

  @NonNull
  public final ProgressWheel progressProvider;

  @NonNull
  public final ProgressWheel progressRegion;

  @NonNull
  public final ProgressWheel progressSubCategories;

  @NonNull
  public final RangeBarFilterView rbPrice;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectedBrand;

  @NonNull
  public final TextView tvSelectedCategory;

  @NonNull
  public final TextView tvSelectedCondition;

  @NonNull
  public final TextView tvSelectedCountry;

  @NonNull
  public final TextView tvSelectedProvider;

  @NonNull
  public final TextView tvSelectedRegion;

  @NonNull
  public final TextView tvSelectedSubCategory;

  /**
   * Only stores its arguments, since all checking happens in bind. The parameter order must match
   * the call in bind one for one. Several parameters share a type (seven TextViews, eight
   * ProgressWheels, five LinearLayouts), so two swapped arguments would still compile but would
   * wire the wrong widget to a field.
   */
  private ActivityGmmFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btFilterFieldsRetry, @NonNull Button btReset, @NonNull Button btSearch,
      @NonNull FrameLayout cvDetailFilter, @NonNull FrameLayout cvFilter,
      @NonNull LinearLayout llConditions, @NonNull LinearLayout llFilterFields,
      @NonNull LinearLayout llFilterFieldsContainer, @NonNull LinearLayout llRegion,
      @NonNull LinearLayout llSubCategory, @NonNull ProgressWheel progressBrand,
      @NonNull ProgressWheel progressCategories, @NonNull ProgressWheel progressConditions,
      @NonNull ProgressWheel progressCountries, @NonNull ProgressWheel progressFilterFields,
      @NonNull ProgressWheel progressProvider, @NonNull ProgressWheel progressRegion,
      @NonNull ProgressWheel progressSubCategories, @NonNull RangeBarFilterView rbPrice,
      @NonNull ScrollView scroller, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvSelectedBrand,
      @NonNull TextView tvSelectedCategory, @NonNull TextView tvSelectedCondition,
      @NonNull TextView tvSelectedCountry, @NonNull TextView tvSelectedProvider,
      @NonNull TextView tvSelectedRegion, @NonNull TextView tvSelectedSubCategory) {
    this.rootView = rootView;
    this.btFilterFieldsRetry = btFilterFieldsRetry;
    this.btReset = btReset;
    this.btSearch = btSearch;
    this.cvDetailFilter = cvDetailFilter;
    this.cvFilter = cvFilter;
    this.llConditions = llConditions;
    this.llFilterFields = llFilterFields;
    this.llFilterFieldsContainer = llFilterFieldsContainer;
    this.llRegion = llRegion;
    this.llSubCategory = llSubCategory;
    this.progressBrand = progressBrand;
    this.progressCategories = progressCategories;
    this.progressConditions = progressConditions;
    this.progressCountries = progressCountries;
    this.progressFilterFields = progressFilterFields;
    this.progressProvider = progressProvider;
    this.progressRegion = progressRegion;
    this.progressSubCategories = progressSubCategories;
    this.rbPrice = rbPrice;
    this.scroller = scroller;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvSelectedBrand = tvSelectedBrand;
    this.tvSelectedCategory = tvSelectedCategory;
    this.tvSelectedCondition = tvSelectedCondition;
    this.tvSelectedCountry = tvSelectedCountry;
    this.tvSelectedProvider = tvSelectedProvider;
    this.tvSelectedRegion = tvSelectedRegion;
    this.tvSelectedSubCategory = tvSelectedSubCategory;
  }

  /**
   * Returns the stored root as its concrete RelativeLayout type, which narrows the View return
   * type of the ViewBinding interface so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment by delegating to the
   * three-argument form.
   */
  @NonNull
  public static ActivityGmmFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityGmmFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while still returning the inflated root itself. With true it would return parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_gmm_filter, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root after parent's existing children.
      parent.addView(root);
    }
    // If a view is missing, bind throws here, and by then the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree that is already inflated. Each of the 29 ids is
   * searched for among rootView's descendants, and the first one not found ends the search.
   */
  @NonNull
  public static ActivityGmmFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit: break jumps past the return to
    // the error path, and id still holds the value assigned last.
    missingId: {
      // Lookups run in the same order as the fields. If both btReset and btSearch were absent, id
      // would still hold R.id.btReset at the break, so only btReset would be reported.
      id = R.id.btFilterFieldsRetry;
      // findChildViewById searches below rootView and yields null when no descendant has the id.
      // Its generic result is assigned to the declared type without a check, so a view of another
      // class under this id fails with ClassCastException rather than with the missing-view error.
      Button btFilterFieldsRetry = ViewBindings.findChildViewById(rootView, id);
      if (btFilterFieldsRetry == null) {
        break missingId;
      }

      id = R.id.btReset;
      Button btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.btSearch;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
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

      id = R.id.llConditions;
      LinearLayout llConditions = ViewBindings.findChildViewById(rootView, id);
      if (llConditions == null) {
        break missingId;
      }

      id = R.id.llFilterFields;
      LinearLayout llFilterFields = ViewBindings.findChildViewById(rootView, id);
      if (llFilterFields == null) {
        break missingId;
      }

      id = R.id.llFilterFieldsContainer;
      LinearLayout llFilterFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterFieldsContainer == null) {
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

      id = R.id.progressBrand;
      ProgressWheel progressBrand = ViewBindings.findChildViewById(rootView, id);
      if (progressBrand == null) {
        break missingId;
      }

      id = R.id.progressCategories;
      ProgressWheel progressCategories = ViewBindings.findChildViewById(rootView, id);
      if (progressCategories == null) {
        break missingId;
      }

      id = R.id.progressConditions;
      ProgressWheel progressConditions = ViewBindings.findChildViewById(rootView, id);
      if (progressConditions == null) {
        break missingId;
      }

      id = R.id.progressCountries;
      ProgressWheel progressCountries = ViewBindings.findChildViewById(rootView, id);
      if (progressCountries == null) {
        break missingId;
      }

      id = R.id.progressFilterFields;
      ProgressWheel progressFilterFields = ViewBindings.findChildViewById(rootView, id);
      if (progressFilterFields == null) {
        break missingId;
      }

      id = R.id.progressProvider;
      ProgressWheel progressProvider = ViewBindings.findChildViewById(rootView, id);
      if (progressProvider == null) {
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

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectedBrand;
      TextView tvSelectedBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBrand == null) {
        break missingId;
      }

      id = R.id.tvSelectedCategory;
      TextView tvSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      id = R.id.tvSelectedCondition;
      TextView tvSelectedCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCondition == null) {
        break missingId;
      }

      id = R.id.tvSelectedCountry;
      TextView tvSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCountry == null) {
        break missingId;
      }

      id = R.id.tvSelectedProvider;
      TextView tvSelectedProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedProvider == null) {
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

      // Reached only when all 29 lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout; otherwise it throws ClassCastException instead of the missing-view
      // exception.
      return new ActivityGmmFilterBinding((RelativeLayout) rootView, btFilterFieldsRetry, btReset,
          btSearch, cvDetailFilter, cvFilter, llConditions, llFilterFields, llFilterFieldsContainer,
          llRegion, llSubCategory, progressBrand, progressCategories, progressConditions,
          progressCountries, progressFilterFields, progressProvider, progressRegion,
          progressSubCategories, rbPrice, scroller, swipeLayout, toolbar, tvSelectedBrand,
          tvSelectedCategory, tvSelectedCondition, tvSelectedCountry, tvSelectedProvider,
          tvSelectedRegion, tvSelectedSubCategory);
    }
    // The numeric id is turned into its package:type/name form, for example
    // "com.zenlalia:id/btReset", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a fully populated object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
