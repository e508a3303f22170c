/*
 * A compound view inflates its own layout and shows a filter summary: a pluralised filter-count
 * label, the selected category name and a cancel button. setFilterLayoutValues hides or fills the
 * two labels and works out whether the cancel button is shown, and callers receive its clicks
 * through setOnCancelClickListener.
 */
package com.zenlalia.gui.all.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlalia.R;
import com.zenlalia.extensionfunctions.FilterValuesViewData;
import com.zenlalia.gui.all.custom.vh.FilterValuesViewViewHolder;

public class FilterValuesView extends LinearLayout {

	private FilterValuesViewViewHolder mViewHolder;

	public FilterValuesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	/**
	 * The layout must be inflated into this view before the view holder is built, because the
	 * holder finds its child views inside it.
	 */
	private void setup() {
		inflate(getContext(), R.layout.custom_filter_values_view, this);
		mViewHolder = new FilterValuesViewViewHolder(this);
	}

	public void setFilterLayoutValues(FilterValuesViewData filterValuesViewData) {
		setFilterLayoutValues(filterValuesViewData.getCategoryName(),
				filterValuesViewData.getFilterCount(),
				filterValuesViewData.isDefaultCategoryName());
	}

	public void setFilterLayoutValues(String categoryName, int filterCount, boolean isDefaultCategoryName) {
		boolean showCancelButton;
		// A count of -1 means no count to show, so the label is hidden and, unless a category is
		// shown, the cancel button too.
		if (filterCount == -1) {
			mViewHolder.tvFilterCount.setVisibility(GONE);
			showCancelButton = false;
		} else {
			mViewHolder.tvFilterCount.setVisibility(VISIBLE);
			String filtersFormat = getResources().getQuantityString(R.plurals.title_filter_count, filterCount, filterCount);
			mViewHolder.tvFilterCount.setText(filtersFormat);
			showCancelButton = filterCount > 0;
		}
		if (TextUtils.isEmpty(categoryName)) {
			mViewHolder.tvSelectedCategory.setVisibility(GONE);
		} else {
			mViewHolder.tvSelectedCategory.setVisibility(VISIBLE);
			mViewHolder.tvSelectedCategory.setText(categoryName);
			// A non-empty category overrides the count-based choice: for example, the default
			// category with count 0 or -1 hides the button, while any other category shows it even
			// with count -1.
			if (isDefaultCategoryName && filterCount <= 0) {
				showCancelButton = false;
			} else {
				showCancelButton = true;
			}
		}

		if (showCancelButton) {
			showCancelButton();
		} else {
			hideCancelButton();
		}
	}

	public void setOnCancelClickListener(View.OnClickListener onClickListener) {

		mViewHolder.btClose.setOnClickListener(onClickListener);
	}

	private void showCancelButton() {

		mViewHolder.btClose.setVisibility(VISIBLE);
	}

	private void hideCancelButton() {

		mViewHolder.btClose.setVisibility(GONE);
	}
}
