/*
 * Holds the container, category label, count label and close button of a filter row. Each is
 * looked up once by id from the row view, so callers don't repeat findViewById.
 */
package com.zenlalia.gui.all.custom.vh;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlalia.R;

public class FilterValuesViewViewHolder {

    public final LinearLayout llFilter;
    public final TextView tvSelectedCategory;
    public final TextView tvFilterCount;
    public final ImageButton btClose;

    /**
     * A field is null if the given view has no child with that id.
     */
    public FilterValuesViewViewHolder(View convertView) {
        this.llFilter = convertView.findViewById(R.id.llFilter);
        this.tvSelectedCategory = convertView.findViewById(R.id.tvSelectedCategory);
        this.tvFilterCount = convertView.findViewById(R.id.tvFilterCount);
        this.btClose = convertView.findViewById(R.id.btClose);
    }
}
