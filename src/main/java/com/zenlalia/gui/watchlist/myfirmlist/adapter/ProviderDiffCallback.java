/*
 * Tells DiffUtil how an old and a new list of FilterItem differ. Two entries count as the same
 * item when their IDs are equal, and their contents match when equals holds. A null list counts as
 * empty in the size methods.
 */
package com.zenlalia.gui.watchlist.myfirmlist.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.zenlalia.entities.FilterItem;

import java.util.List;

public class ProviderDiffCallback extends DiffUtil.Callback {
    private final List<FilterItem> mProviderList;
    private final List<FilterItem> mNewProviderList;

    public ProviderDiffCallback(List<FilterItem> mProviderList, List<FilterItem> newProviderList) {
        this.mProviderList = mProviderList;
        this.mNewProviderList = newProviderList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for pairs that areItemsTheSame has already accepted.
        return mProviderList.get(oldItemPosition).equals(mNewProviderList.get(newItemPosition));
    }

    @Override
    public int getOldListSize() {
        return mProviderList==null ? 0 : mProviderList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewProviderList==null ? 0 : mNewProviderList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Compares the IDs with equals, so the ID of the old item must not be null.
        return mProviderList.get(oldItemPosition).getID().equals(mNewProviderList.get(newItemPosition).getID());
    }
}
