/*
 * Shows the start page entries as a reorderable RecyclerView list. The order is read from
 * DynamicHomePreferences when the adapter is built. A touch-down on an item's title asks the
 * OnStartDragListener to begin a drag. Each move that the touch helper reports swaps the two
 * entries, notifies the view and writes the new order straight back to preferences.
 */
package com.zenlalia.gui.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.classes.preferences.DynamicHomePreferences;
import com.zenlalia.entities.startpage.StartPageItem;
import com.zenlalia.gui.account.adapter.views.StartPageAdapterViews;
import com.zenlalia.gui.all.listener.dragdrop.ItemTouchHelperAdapter;
import com.zenlalia.gui.all.listener.dragdrop.OnStartDragListener;

import java.util.Collections;
import java.util.List;

public class StartPageAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    /**
     * Mutated in place by onItemMove and passed as is to setHomeScreenOrdering, so the saved order
     * is the displayed order.
     */
    private List<StartPageItem> mDataset;
    // drag and drop helper
    private final OnStartDragListener mDragStartListener;
    private Context mContext;

    public StartPageAdapter(Context context, OnStartDragListener dragListener) {
        mContext = context;
        mDragStartListener = dragListener;

        setupItems();
    }

    private void setupItems() {
        mDataset = DynamicHomePreferences.getOrderedStartpageItems(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_startpage, parent, false);
        return new StartPageAdapterViews(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final StartPageItem startPageItem = mDataset.get(position);

        final StartPageAdapterViews viewHolder = ((StartPageAdapterViews) holder);

        viewHolder.tvStartPageItem.setText(startPageItem.getTitleResourceID());
        viewHolder.ivItemImage.setImageResource(startPageItem.getImageResourceID());

        // Returning false leaves the touch unconsumed, so the title and the row still get their
        // normal handling after the drag has been requested.
        viewHolder.tvStartPageItem.setOnTouchListener((view, motionEvent) -> {
            if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two positions; for example, a move from 0 to 1 turns [A, B, C] into [B, A, C].
        // notifyItemMoved then reports the same change, so the view and the list stay in step.
        Collections.swap(mDataset, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        // save ordering
        DynamicHomePreferences.setHomeScreenOrdering(mContext, mDataset);

        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
