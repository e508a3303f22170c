/*
 * Holds the name TextView of one firm row, looked up once from the item layout so each later bind
 * reuses it without searching again.
 */
package com.zenlalia.gui.watchlist.myfirmlist.adapter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;

public class FirmListAdapterViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvName;
    public FirmListAdapterViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tvName);
    }
}
