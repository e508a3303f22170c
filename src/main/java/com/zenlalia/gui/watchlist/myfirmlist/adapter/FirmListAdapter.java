/*
 * Shows firm names in a RecyclerView and narrows them by typed text. Two lists are kept:
 * mOriginalDataset holds every loaded item and mDataset holds the ones currently shown, so filter
 * can rebuild the visible list from the full set at any time. Clicking a name passes its item to
 * the registered SelectFirmCallback.
 */
package com.zenlalia.gui.watchlist.myfirmlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.entities.FilterItem;
import com.zenlalia.gui.watchlist.myfirmlist.adapter.vh.FirmListAdapterViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FirmListAdapter extends RecyclerView.Adapter<FirmListAdapterViewHolder> {

    public interface SelectFirmCallback {
        void onFirmSelected(FilterItem firm);
    }
    private Context mContext;
    /**
     * Visible rows; positions handed to onBindViewHolder and the count from getItemCount both
     * refer to this list.
     */
    private List<FilterItem> mDataset;
    private List<FilterItem> mOriginalDataset;
    private SelectFirmCallback mCallback;


    public FirmListAdapter(Context context) {
        this.mContext = context;
        this.mDataset = new ArrayList<>();
        this.mOriginalDataset = new ArrayList<>();
    }

    public void clear() {
        mDataset.clear();
        mOriginalDataset.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so adding the same items twice without clear() shows each
     * twice. No filter is applied here, so every new item becomes visible.
     */
    public void setItems(List<FilterItem> items) {
        mDataset.addAll(items);
        mOriginalDataset.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on the name in the default locale; an empty string matches
     * every item. For example, "ba" keeps both "Bank A" and "Alba".
     */
    public void filter(String filterString) {
        filterString = filterString.toLowerCase(Locale.getDefault());
        mDataset.clear();
        for(FilterItem item : mOriginalDataset) {
            if(item.getName().toLowerCase(Locale.getDefault()).contains(filterString)) {
                mDataset.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public FirmListAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_firm_list, viewGroup, false);
        return new FirmListAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FirmListAdapterViewHolder holder, int position) {
        FilterItem item = mDataset.get(position);
        holder.tvName.setText(item.getName());
        // The listener is attached only when a callback was set before binding, so a callback set
        // later reaches only rows bound after that.
        if(mCallback != null) {
            holder.tvName.setOnClickListener(obj -> mCallback.onFirmSelected(item));
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public SelectFirmCallback getCallback() {
        return mCallback;
    }

    public void setCallback(SelectFirmCallback callback) {
        this.mCallback = callback;
    }
}
