/*
 * Holds the views of one normal-list photo row, looked up once when the holder is created so
 * binding can fill the image, title, subtitle and votes without searching the layout again.
 */
package com.zenlalia.gui.photocontest.list.adapter.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;

public class PhotoContestNormalListViewHolder extends RecyclerView.ViewHolder {


        public final FrameLayout flImage;
        public final PicassoImageView ivItemImage;
        public final TextView tvTitle;
        public final TextView tvSubtitle;
        public final TextView tvVotes;
        public final RelativeLayout rlContent;

        public PhotoContestNormalListViewHolder(View rootView) {
            super(rootView);
            // Each lookup yields null if the inflated layout lacks that ID, so the layout must
            // define all six.
            flImage = rootView.findViewById(R.id.flImage);
            ivItemImage = rootView.findViewById(R.id.ivItemImage);
            tvTitle = rootView.findViewById(R.id.tvTitle);
            tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
            tvVotes = rootView.findViewById(R.id.tvVotes);
            rlContent = rootView.findViewById(R.id.rlContent);
        }
    }
