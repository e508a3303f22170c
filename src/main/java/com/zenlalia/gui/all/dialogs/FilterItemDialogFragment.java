/*
 * Presents filter items as a plain list dialog and tracks which one is selected, so callers can
 * read back the selection or a fallback "all categories" item. Callers fill the list with
 * setFilterItems, may preselect by ID or name, and register a click listener. A click dismisses
 * the dialog, stores the index and forwards the click. The list is saved to and restored from the
 * instance state under the key "list", and a shown flag cleared on dismiss stops duplicate shows.
 */
package com.zenlalia.gui.all.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.entities.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterItemDialogFragment extends DialogFragment {
    private boolean shown;
    private List<FilterItem> mFilterItems = new ArrayList<>();
    private DialogInterface.OnClickListener mOnItemClickListener = (dialog, which) -> handleItemSelected(dialog, which);
    private DialogInterface.OnClickListener mOnClickListener;
    /**
     * Index into mFilterItems; -1 means nothing is selected. Both getters bounds-check it, so a
     * stale value makes them fall back instead of throwing.
     */
    private int mSelectedPosition = 0;

    public static FilterItemDialogFragment newInstance() {
        return new FilterItemDialogFragment();
    }

    private void handleItemSelected(DialogInterface dialog, int which) {
        dismiss();
        this.mSelectedPosition = which;
        if (mOnClickListener != null) {
            mOnClickListener.onClick(dialog, which);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (shown) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allows state loss, so showing after the host saved its state does not throw; the flag is
        // set once the commit is queued.
        ft.commitAllowingStateLoss();
        shown = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the restored list replaces the empty default list, so the rows survive a
        // configuration change.
        if (savedInstanceState != null) {
            ArrayList<FilterItem> savedItems = savedInstanceState.getParcelableArrayList("list");
            if (savedItems != null) {
                mFilterItems = savedItems;
            }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Plain items without a check mark; mSelectedPosition is stored but not shown.
        return new AlertDialog.Builder(getActivity())
                .setItems(getItems(), mOnItemClickListener)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        shown = false;
        super.onDismiss(dialog);
    }

    private CharSequence[] getItems() {
        if (mFilterItems == null) {
            return new CharSequence[]{};
        }
        CharSequence[] result = new CharSequence[mFilterItems.size()];

        int i = 0;

        for (FilterItem item : mFilterItems) {
            // Null names show as "-" so every row has text.
            String name = item.getName() == null ? "-" : item.getName();
            result[i] = name;
            i++;
        }

        return result;
    }

    /**
     * Compares names case-insensitively. A match leaves mSelectedPosition at that index; no match,
     * or a null list, ends at 0; a null selectedItem gives -1. For example, with items A, B, C,
     * the name "b" gives 1 and the name "Z" gives 0.
     */
    public void setSelectedItemByName(FilterItem selectedItem) {
        if (mFilterItems != null && selectedItem != null) {
            mSelectedPosition = 0;
            for (FilterItem filterItem : mFilterItems) {
                if (filterItem != null && filterItem.getName() != null && filterItem.getName().equalsIgnoreCase(selectedItem.getName())) {
                    return;
                }
                mSelectedPosition++;
            }
        }

        if (selectedItem == null) {
            mSelectedPosition = -1;
        } else {
            mSelectedPosition = 0;
        }
    }

    /**
     * Same search as setSelectedItemByName, but it matches on ID, case-insensitively. With IDs 10,
     * 20 and a selected ID 20, the result is 1; an unknown ID gives 0, and null gives -1.
     */
    public void setSelectedItem(FilterItem selectedItem) {
        if (mFilterItems != null && selectedItem != null) {
            mSelectedPosition = 0;
            for (FilterItem filterItem : mFilterItems) {
                if (filterItem != null && filterItem.getID() != null && filterItem.getID().equalsIgnoreCase(selectedItem.getID())) {
                    return;
                }
                mSelectedPosition++;
            }
        }

        if (selectedItem == null) {
            mSelectedPosition = -1;
        } else {
            mSelectedPosition = 0;
        }
    }

    public List<FilterItem> getFilterItems() {
        return mFilterItems;
    }

    public void setFilterItems(List<FilterItem> filterItems) {
        mFilterItems = filterItems;
    }

    public void setOnClickListener(final DialogInterface.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Returns the item at the stored index when that index is within the list. Otherwise, for an
     * empty or null list, an index of -1, or an index past the end, it builds a new item with ID
     * "0" and the localized all-categories name.
     */
    public FilterItem getSelectedFilterItemOrDefault() {
        if (mFilterItems != null && !mFilterItems.isEmpty() && mSelectedPosition < mFilterItems.size() && mSelectedPosition >= 0) {
            return mFilterItems.get(mSelectedPosition);
        }
        FilterItem filterItem = new FilterItem();
        filterItem.setID("0");
        filterItem.setName(ZenlaliaApplication.get().getString(R.string.all_categories));
        return filterItem;
    }

    /**
     * Uses the same bounds check as the method above, but yields null instead of a fallback item.
     */
    public FilterItem getSelectedFilterItemOrNull() {
        if (mFilterItems != null && !mFilterItems.isEmpty() && mSelectedPosition < mFilterItems.size() && mSelectedPosition >= 0) {
            return mFilterItems.get(mSelectedPosition);
        }
        return null;
    }

    public void resetSelectedItem() {
        this.mSelectedPosition = -1;
    }

    public boolean hasItems() {
        return mFilterItems != null && !mFilterItems.isEmpty();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same "list" key that onCreate reads back.
        outState.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) mFilterItems);
        super.onSaveInstanceState(outState);
    }
}
