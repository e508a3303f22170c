/*
 * Holds the views of one staggered-grid photo tile, found once at creation so the binder can fill
 * the image, placeholder, title and caption.
 */
package com.zenlalia.gui.photocontest.list.adapter.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;

public class PhotoContestStaggeredImageViewHolder extends RecyclerView.ViewHolder {


        public final ImageView ivItemImage;
        public final ImageView ivPlaceholder;
        public final TextView tvTitle;
        public final TextView tvCaption;
        public final FrameLayout flContent;

        public PhotoContestStaggeredImageViewHolder(View rootView) {
            super(rootView);
            // Lookups run against the layout the adapter inflated for type 3 and give null for any
            // ID it lacks.
            ivItemImage = rootView.findViewById(R.id.ivItemImage);
            ivPlaceholder = rootView.findViewById(R.id.ivPlaceholder);
            tvTitle = rootView.findViewById(R.id.tvTitle);
            tvCaption = rootView.findViewById(R.id.tvCaption);
            flContent = rootView.findViewById(R.id.flContent);
        }
    }
