/*
 * Looks up the views of one firm row once, when the holder is created, so that binding only sets
 * values on these stored fields and never searches the view tree again.
 */
package com.zenlalia.gui.watchlist.newfirmlist.adapter.vh;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;

public class FirmAdapterViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout rlContent;
    public final ImageView ivItemImage;
    public final TextView tvName;
    public final TextView tvFirmAddress;
    public final TextView tvOffersCount;
    public final ImageButton btDelete;

    /**
     * Each lookup searches the given row view; an ID it lacks leaves that field null.
     */
    public FirmAdapterViewHolder(View v) {
        super(v);
        rlContent = v.findViewById(R.id.rlContent);
        ivItemImage = v.findViewById(R.id.ivItemImage);
        tvName = v.findViewById(R.id.tvName);
        tvFirmAddress = v.findViewById(R.id.tvFirmAddress);
        tvOffersCount = v.findViewById(R.id.tvOffersCount);
        btDelete = v.findViewById(R.id.btDelete);
    }
}
