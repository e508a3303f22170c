/*
 * Caches the child views of a staggered-grid classified card, found by ID once when the holder is
 * built, so the binder's staggered bind can fill them in. ClassifiedsStaggeredAdapter creates this
 * holder only for view type 3.
 */
package com.zenlalia.gui.classifieds.adapter.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;

public class ClassifiedsStaggeredAdapterViews extends RecyclerView.ViewHolder {
    public final FrameLayout flContent;
    public final FrameLayout vgItemContent;
    public final ImageView ivItemImage;
    public final ImageView ivPlaceholder;

    public final TextView tvTitle;
    public final TextView tvCaption;
    public final TextView tvTop;
    public final TextView tvVip;
    public final TextView tvCreated;

    /**
     * The fields are final, so each holder stays tied to the views of the one layout it was
     * created with, even across rebinding.
     */
    public ClassifiedsStaggeredAdapterViews(View v) {
        super(v);
        flContent = v.findViewById(R.id.flContent);
        vgItemContent = v.findViewById(R.id.vgItemContent);
        ivItemImage = v.findViewById(R.id.ivItemImage);
        ivPlaceholder = v.findViewById(R.id.ivPlaceholder);
        tvTitle = v.findViewById(R.id.tvTitle);
        tvCaption = v.findViewById(R.id.tvCaption);
        tvTop = v.findViewById(R.id.tvTop);
        tvVip = v.findViewById(R.id.tvVip);
        tvCreated = v.findViewById(R.id.tvCreated);
    }
}
