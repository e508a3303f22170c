/*
 * Holds the views of one news row, found once when the holder is created so NewsAdapter's
 * onBindViewHolder can fill them without further lookups. Each cast assumes the row layout uses
 * the matching view type for that id.
 */
package com.zenlalia.gui.news.adapter.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;

public class NewsAdapterViews extends RecyclerView.ViewHolder {

    public final FrameLayout flContainer;
    public final FrameLayout flImage;
    public final PicassoImageView ivItemImage;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvDate;
    public final RelativeLayout rlContent;

    /**
     * itemView must be an inflated news row; an id it lacks leaves the matching field null.
     */
    public NewsAdapterViews(View itemView) {
        super(itemView);
        flContainer = (FrameLayout) itemView.findViewById(R.id.flContainer);
        flImage = (FrameLayout) itemView.findViewById(R.id.flImage);
        ivItemImage = (PicassoImageView) itemView.findViewById(R.id.ivItemImage);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        tvSubtitle = (TextView) itemView.findViewById(R.id.tvSubtitle);
        tvDate = (TextView) itemView.findViewById(R.id.tvDate);
        rlContent = (RelativeLayout) itemView.findViewById(R.id.rlContent);
    }
}
