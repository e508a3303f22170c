/*
 * Shows a flat list of Classified items in a RecyclerView, with each row inflated from
 * item_classified_normal_list and held by ClassifiedsNormalListAdapterViews. Callers fill the list
 * through clear, addAll or addDataset, and each of these redraws the whole list. Binding is handed
 * to ClassifiedsAdapterViewBinder together with the click listener and the views-count flag.
 */
package com.zenlalia.gui.classifieds.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.classes.viewbinder.ClassifiedsAdapterViewBinder;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsNormalListAdapterViews;

import java.util.ArrayList;
import java.util.List;

public class ClassifiedsNormalListAdapter extends RecyclerView.Adapter {
    /**
     * Protected so subclasses can switch it on; it is passed as the last argument of every bind.
     */
    protected boolean mShouldShowViewsCount = false;
    private List<Classified> mDataset = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void clear() {
        mDataset.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<Classified> classifieds) {
        mDataset.addAll(classifieds);
        notifyDataSetChanged();
    }

    public Classified getItem(int position) {
        return mDataset.get(position);
    }

    /**
     * Receives both row taps and delete taps, each with the row's holder and its item.
     */
    public interface OnItemClickListener {
        void onItemClick(ClassifiedsNormalListAdapterViews adapterViews, Classified item);

        void onDeleteClick(ClassifiedsNormalListAdapterViews adapterViews, Classified item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classified_normal_list, parent, false);
        return new ClassifiedsNormalListAdapterViews(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassifiedsNormalListAdapterViews views = (ClassifiedsNormalListAdapterViews) holder;

        // A position past the end of the list leaves the row unbound instead of throwing.
        if (position < mDataset.size()) {
            // Delete is always passed as false here, so this adapter never enables deletion
            // through the binder.
            ClassifiedsAdapterViewBinder.onBindViewHolder(position, views, mDataset.get(position), mOnItemClickListener, false, mShouldShowViewsCount);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Has the same effect as addAll: it appends the data and redraws every row.
     */
    public void addDataset(List<Classified> data) {
        mDataset.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * A listener set after rows are bound only reaches rows bound later.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
