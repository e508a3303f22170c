/*
 * Holds a range filter's title, selected-value label, minimum and maximum number pickers and
 * expansion panel. Each is found once by id in the inflated view.
 */
package com.zenlalia.gui.all.custom.vh;

import android.view.View;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.zenlalia.R;

public class RangeBarFilterViewViewHolder {

    public final TextView tvTitle;
    public final TextView tvSelectedValue;
    public final NumberPickerView pickerMin;
    public final NumberPickerView pickerMax;
    public final ExpansionLayout expandable;

    /**
     * A field is null if the given view has no child with that id.
     */
    public RangeBarFilterViewViewHolder(View convertView) {
        this.tvTitle = convertView.findViewById(R.id.tvTitle);
        this.tvSelectedValue = convertView.findViewById(R.id.tvSelectedValue);
        this.pickerMin = convertView.findViewById(R.id.pickerMin);
        this.pickerMax = convertView.findViewById(R.id.pickerMax);
        this.expandable = convertView.findViewById(R.id.expandable);
    }
}
