/*
 * Lets the user pick a lower and an upper bound for a numeric filter with two number pickers
 * inside an expandable layout. setFilterField builds three parallel string arrays from the field:
 * raw values parsed as longs, and one label array per picker. A picker's index selects the same
 * position in the raw array and in its own label array. Each scroll change runs
 * handleValueChanged, which writes both bounds back into the FilterField and refreshes the summary
 * label, so the field object is state shared with the caller.
 */
package com.zenlalia.gui.all.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.zenlalia.R;
import com.zenlalia.entities.gmm.FilterField;
import com.zenlalia.extensionfunctions.FilterField_extKt;
import com.zenlalia.gui.all.custom.vh.RangeBarFilterViewViewHolder;

import java.util.Locale;

public class RangeBarFilterView extends RelativeLayout {

    private RangeBarFilterViewViewHolder mViews;
    private FilterField mFilterField;
    private RangebarFilterFieldExpansionListener mExpansionListener;
    private String[] data = null;
    private String[] data_ui_from = null;
    private String[] data_ui_to = null;
    private String mChooseText = getContext().getString(R.string.filter_choose_title);

    public RangeBarFilterView(Context context) {
        super(context);
        init();
    }

    public RangeBarFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RangeBarFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_rangebar_view, this);
        mViews = new RangeBarFilterViewViewHolder(this);
    }

    public void setFilterField(FilterField filterField) {
        this.mFilterField = filterField;

        int minimum = (int)mFilterField.getMinimum();
        int maximum = (int)mFilterField.getMaximum();

        // nothing selected yet: preselect the full range
        if(mFilterField.getSelectedMax() == 0 && mFilterField.getSelectedMin() == 0) {
            mFilterField.setSelectedMin(minimum);
            mFilterField.setSelectedMax(maximum);
        }


        mViews.tvTitle.setText(
                String.format(Locale.getDefault(), getContext().getString(R.string.one_string_with_double_point), filterField.getName()));

        // The raw array and both label arrays are indexed with the same picker value, so they are
        // expected to be equally long.
        data = FilterField_extKt.generateDataset(mFilterField);
        data_ui_from = FilterField_extKt.generateDatasetForUI(mFilterField, false);
        data_ui_to = FilterField_extKt.generateDatasetForUI(mFilterField, true);

        long selectedMin = mFilterField.getSelectedMin();
        long selectedMax = mFilterField.getSelectedMax();

        mViews.pickerMin.setDisplayedValues(data_ui_from, true);
        mViews.pickerMax.setDisplayedValues(data_ui_to, true);

        mViews.pickerMin.setMinValue(0);
        mViews.pickerMax.setMinValue(0);

        mViews.pickerMin.setMaxValue(data_ui_from.length - 1);
        mViews.pickerMax.setMaxValue(data_ui_to.length - 1);

        // Both pickers scroll with 80% of the platform's default scroll friction.
        float friction = 0.8f * ViewConfiguration.getScrollFriction();

        mViews.pickerMin.setFriction(friction);
        mViews.pickerMax.setFriction(friction);

        mViews.pickerMin.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> handleValueChanged());

        mViews.pickerMax.setOnValueChangeListenerInScrolling((picker, oldVal, newVal) -> handleValueChanged());


        // Selected bounds are mapped to picker indices by searching the raw array; a value not
        // present there selects index 0.
        mViews.pickerMin.setValue(getIndexToSelect(selectedMin, data));
        mViews.pickerMax.setValue(getIndexToSelect(selectedMax, data));


        // The listener is told only when the layout expands, never on collapse, and only if one
        // has been set.
        mViews.expandable.addListener((expansionLayout, expanded) -> {
            if(expanded && mExpansionListener != null) {
                mExpansionListener.onFilterFieldExpanded(RangeBarFilterView.this);
            }

        });

                // Runs handleValueChanged once, 300 ms later, on the calling thread's looper. This
                // makes the summary label and the field match the initial picker positions without
                // waiting for the user to scroll.
                new Handler().postDelayed(() -> handleValueChanged(), 300);


    }

    /**
     * A linear scan returns the first index whose parsed value equals selectedVal. For example,
     * data {"0","100","200"} gives 2 for 200 and 0 for 150. A non-numeric entry makes parseLong
     * throw NumberFormatException.
     */
    private int getIndexToSelect(long selectedVal, String[] data) {
        for(int i=0; i<data.length; i++) {
            if(Long.parseLong(data[i]) == selectedVal) {
                return i;
            }
        }
        return 0;
    }

    private void handleValueChanged() {
        long min_value = Long.parseLong(data[mViews.pickerMin.getValue()]);
        long max_value = Long.parseLong(data[mViews.pickerMax.getValue()]);
        String min_text = data_ui_from[mViews.pickerMin.getValue()];
        String max_text = data_ui_to[mViews.pickerMax.getValue()];

        mFilterField.setSelectedMax(max_value);
        mFilterField.setSelectedMin(min_value);

        // When the full range is selected, the label shows the choose text. Otherwise it shows
        // "from - to" using each picker's own label, so with min index 1 and max index 2 it reads
        // the from-label at 1 and the to-label at 2.
        if(min_value == mFilterField.getMinimum() && max_value == mFilterField.getMaximum()) {
            mViews.tvSelectedValue.setText(mChooseText);
        }
        else {
            mViews.tvSelectedValue.setText(String.format("%s - %s", min_text, max_text));
        }


    }


    public void setExpansionListener(RangebarFilterFieldExpansionListener mExpansionListener) {
        this.mExpansionListener = mExpansionListener;
    }

    public void collapse() {
        mViews.expandable.collapse(true);
    }
}
