/*
 * Holds the child views of one video list row, found once when the holder is created, so that
 * binding only sets their content.
 */
package com.zenlalia.gui.videos.adapter.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;

public class VideoAdapterViews extends RecyclerView.ViewHolder {

    public final RelativeLayout rlContent;
    public final FrameLayout flImage;
    public final PicassoImageView ivItemImage;
    public final TextView tvLength;
    public final TextView tvTitle;
    public final TextView tvCategory;
    public final TextView tvViews;

    /**
     * Each cast assumes the row layout uses these exact view types for the IDs; a mismatch throws
     * ClassCastException when the holder is created.
     */
    public VideoAdapterViews(View view) {
        super(view);

        rlContent = (RelativeLayout) view.findViewById(R.id.rlContent);
        flImage = (FrameLayout) view.findViewById(R.id.flImage);
        ivItemImage = (PicassoImageView) view.findViewById(R.id.ivItemImage);
        tvLength = (TextView) view.findViewById(R.id.tvLength);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvCategory = (TextView) view.findViewById(R.id.tvCategory);
        tvViews = (TextView) view.findViewById(R.id.tvViews);
    }
}
