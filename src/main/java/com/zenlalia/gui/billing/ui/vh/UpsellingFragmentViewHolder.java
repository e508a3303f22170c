/*
 * Looks up the RecyclerView in the inflated fragment root. UpsellingFragment then gives it an
 * adapter and a layout manager.
 */
package com.zenlalia.gui.billing.ui.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;

public class UpsellingFragmentViewHolder {

    public final RecyclerView itemList;

    public UpsellingFragmentViewHolder(View root) {
        itemList = root.findViewById(R.id.itemList);
    }
}
