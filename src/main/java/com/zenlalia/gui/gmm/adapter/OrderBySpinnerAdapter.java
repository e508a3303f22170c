/*
 * Backs a spinner of sort options that callers fill with addItem or addItems and empty with clear.
 * Each item shows its string resource, using one layout for the closed spinner and another for the
 * dropdown list. Views are tagged with the layout they came from, so a recycled view is reused
 * only by the kind that created it.
 */
package com.zenlalia.gui.gmm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlalia.R;
import com.zenlalia.entities.OrderByItem;

import java.util.ArrayList;
import java.util.List;

public class OrderBySpinnerAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private List<OrderByItem> mItems = new ArrayList<>();

    public OrderBySpinnerAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void clear() {
        mItems.clear();
    }

    public void addItem(OrderByItem newItem) {
        mItems.add(newItem);
    }

    public void addItems(List<OrderByItem> newItems) {
        mItems.addAll(newItems);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // IDs are simply positions, so they do not follow an item across clear and refill.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // A recycled view is reused only if its tag marks it as a closed-spinner view; a dropdown
        // view passed in here is replaced by a fresh one.
        if (view == null || !"NON_DROPDOWN".equals(view.getTag().toString()))
            view = mLayoutInflater.inflate(R.layout.item_toolbar_spinner, viewgroup, false);
        view.setTag("NON_DROPDOWN");
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(getTitle(i));

        return view;
    }

    /**
     * Out-of-range positions, including -1, fall back to the app name string instead of throwing.
     */
    private int getTitle(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position).getTextResourceID() : R.string.app_name;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewgroup) {
        if (view == null || !"DROPDOWN".equals(view.getTag().toString()))
            view = mLayoutInflater.inflate(R.layout.item_toolbar_spinner_dropdown, viewgroup, false);
        view.setTag("DROPDOWN");
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(getTitle(position));

        return view;
    }
}
