/*
 * Supplies rows of the search type list from a string array and a matching array of icon resource
 * ids, both indexed by position. The count comes from the strings alone, so a shorter icon array
 * makes getView throw ArrayIndexOutOfBoundsException.
 */
package com.zenlalia.gui.home.fragments.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlalia.R;

public class SearchTypeAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mDataset;
    private int[] mIconSet;

    public SearchTypeAdapter(Context c, String[] dataset, int[] iconResources) {
        this.mContext = c;
        this.mDataset = dataset;
        this.mIconSet = iconResources;
    }

    @Override
    public int getCount() {
        return mDataset.length;
    }

    @Override
    public String getItem(int position) {
        return mDataset[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    // inflates a new row with text and icon for each item
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Passing parent with false takes its layout params without attaching the row, which the
        // list attaches itself; convertView is never reused.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_search_type, parent, false);

        TextView tvType = (TextView) itemView.findViewById(R.id.tvType);
        ImageView ivSearchChoiceImage = (ImageView) itemView.findViewById(R.id.ivSearchChoiceImage);

        tvType.setText(getItem(position));
        ivSearchChoiceImage.setImageResource(mIconSet[position]);

        return itemView;
    }

}
