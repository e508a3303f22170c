/*
 * Holds the full list of FilterItem entries for a single-choice dialog and narrows the shown rows
 * by typed text. setAllItems stores the full list and fills the adapter. Each filter pass scans
 * that stored list and keeps items whose lowercased name contains the lowercased text.
 * publishResults then replaces the shown rows with the matches, while the stored full list stays
 * unchanged.
 */
package com.zenlalia.gui.all.dialogs.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.zenlalia.entities.FilterItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SingleChoiceFilterAdapter extends ArrayAdapter<FilterItem> implements Filterable {

    /**
     * Full list kept apart from the shown rows, so each new filter text is matched against every
     * item rather than the previous matches.
     */
    private List<FilterItem> mOriginalDataset;



    public SingleChoiceFilterAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public boolean hasItems() {
        return mOriginalDataset != null && !mOriginalDataset.isEmpty();
    }

    public void setAllItems(List<FilterItem> items) {
        clear();
        if (items == null) {
            // A null list is treated as empty, so hasItems then returns false.
            items = Collections.emptyList();
        }
        mOriginalDataset = items;
        super.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new FilterItemFilter();
    }

    private class FilterItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            String constraintLC = constraint.toString().toLowerCase(Locale.getDefault());
            List<FilterItem> filtered = new ArrayList<>();
            for (FilterItem item : mOriginalDataset) {
                // Case-insensitive substring match in the device locale: the text "ber" keeps an
                // item named "Berlin", and an empty text keeps every item.
                if (item.getName().toLowerCase(Locale.getDefault()).contains(constraintLC)) {
                    filtered.add(item);
                }
            }
            results.values = filtered;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            if (results != null && results.values != null) {
                addAll((List) results.values);
            }
        }
    }

}
