/*
 * Shows filter items in a searchable list: typing in the search box filters the adapter, and taps
 * go to a click listener supplied by the caller. The adapter is created with the fragment, so
 * items can be set before or after the view exists. onCreateView inflates the layout, and setup
 * wires the list, the search box and the keyboard. The selection is held as an adapter index and
 * read back through getSelectedFilterItemOrDefault.
 */
package com.zenlalia.gui.all.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import at.norvatix.a3utilities.A3SoftInput;
import at.norvatix.utilities.TextChangedListener;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.entities.FilterItem;
import com.zenlalia.gui.all.dialogs.adapter.SingleChoiceFilterAdapter;
import com.zenlalia.gui.all.dialogs.views.SingleChoiceItemFilterDialogViews;

import java.util.List;

public class SingleChoiceItemFilterDialog extends DialogFragment {
    /**
     * Delay in milliseconds before the keyboard is requested for the search box.
     */
    public static final int DELAY_MILLIS = 300;

    private SingleChoiceItemFilterDialogViews mViews;

    private List<FilterItem> mFilterItems;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Stays -1 until setSelectedItem runs; after that it is an index into the adapter's items.
     */
    private int mSelectedPosition = -1;

    /**
     * Hides the keyboard on any editor action and returns false, so the default action handling
     * still runs.
     */
    private TextView.OnEditorActionListener mEditorActionListener = (v, actionId, event) -> {
        A3SoftInput.hide(mViews.searchbox);
        return false;
    };

    private TextChangedListener mTextWatcher = new TextChangedListener() {
        @Override
        public void onTextChanged(String text) {
            // Each change re-filters the adapter with the full current text.
            mAdapter.getFilter().filter(text);
        }
    };

    private SingleChoiceFilterAdapter mAdapter = new SingleChoiceFilterAdapter(ZenlaliaApplication.get(), R.layout.item_filter_item, android.R.id.text1);

    public static SingleChoiceItemFilterDialog newInstance() {
        return new SingleChoiceItemFilterDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Zenlalia_AlertDialog);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter_searchbox, container, false);
        mViews = new SingleChoiceItemFilterDialogViews(view);
        // Must run after mViews is assigned, since setup dereferences it.
        setup();

        return view;
    }

    private void setup() {
        mAdapter.setAllItems(mFilterItems);
        mViews.list.setAdapter(mAdapter);
        // The listener is read only here, so setOnClickListener must be called before the view is
        // created to affect the list.
        mViews.list.setOnItemClickListener(mOnItemClickListener);
        mViews.searchbox.addTextChangedListener(mTextWatcher);
        mViews.searchbox.setOnEditorActionListener(mEditorActionListener);
        // The keyboard is requested 300 ms after setup, through the search box's message queue.
        mViews.searchbox.postDelayed(() -> A3SoftInput.show(mViews.searchbox), DELAY_MILLIS);
    }

    /**
     * A matching ID, compared case-insensitively, leaves the index of that item. No match, an
     * empty adapter or a null item all end at 0, so after this call the index is never -1. For
     * example, with IDs 5, 7, 9, selecting 9 gives 2 and selecting 4 gives 0.
     */
    public void setSelectedItem(FilterItem selectedItem) {
        if (mAdapter != null && mAdapter.getCount() > 0 && selectedItem != null) {
            mSelectedPosition = 0;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                FilterItem filterItem = mAdapter.getItem(i);
                if (filterItem != null && filterItem.getID() != null && filterItem.getID().equalsIgnoreCase(selectedItem.getID())) {
                    return;
                }
                mSelectedPosition++;
            }
        }

        mSelectedPosition = 0;
    }

    public boolean hasItems() {
        return mAdapter != null && mAdapter.hasItems();
    }

    /**
     * Returns null only while the index is -1, before any setSelectedItem call; otherwise it
     * returns the adapter item at that index.
     */
    public FilterItem getSelectedFilterItemOrDefault() {
        if (mSelectedPosition != -1) {
            return mAdapter.getItem(mSelectedPosition);
        }

        return null;
    }

    /**
     * Rebinds the list when the view exists and notifies the adapter, so items can arrive while
     * the dialog is open.
     */
    public void setFilterItems(List<FilterItem> mFilterItems) {
        this.mFilterItems = mFilterItems;

        if (mAdapter != null) {
            mAdapter.setAllItems(mFilterItems);

            if (mViews != null && mViews.list != null) {
                mViews.list.setAdapter(mAdapter);
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnClickListener(AdapterView.OnItemClickListener onClickListener) {
        mOnItemClickListener = onClickListener;
    }

    /**
     * which is an adapter position, as passed to the item-click listener.
     */
    public FilterItem getSelectedItem(int which) {
        return mAdapter.getItem(which);
    }
}
