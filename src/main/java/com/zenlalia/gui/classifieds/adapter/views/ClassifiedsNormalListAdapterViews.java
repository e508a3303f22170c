/*
 * Holds references to the child views of a normal list row, looked up once by ID in the
 * constructor so binding code can set them directly on each bind. ClassifiedsStaggeredAdapter also
 * uses this holder for its non-staggered rows, which it inflates from its own layout, so that
 * layout has to carry the same IDs.
 */
package com.zenlalia.gui.classifieds.adapter.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;

public class ClassifiedsNormalListAdapterViews extends RecyclerView.ViewHolder {
    public final RelativeLayout rlContent;
    public final FrameLayout vgItemContent;
    public final PicassoImageView ivItemImage;

    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvTop;
    public final TextView tvVip;
    public final TextView tvPrice;
    public final TextView tvViews;
    public final TextView tvCreated;
    public final TextView tvOnlineStatus;
    public final ImageButton btDelete;
    public final FrameLayout flImage;

    /**
     * Any ID missing from the inflated layout leaves its field null, because findViewById returns
     * null when nothing matches; binding code must then skip that field or it will fail.
     */
    public ClassifiedsNormalListAdapterViews(View view) {
        super(view);
        rlContent = view.findViewById(R.id.rlContent);
        vgItemContent = view.findViewById(R.id.vgItemContent);
        ivItemImage = view.findViewById(R.id.ivItemImage);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSubtitle = view.findViewById(R.id.tvSubtitle);
        tvTop = view.findViewById(R.id.tvTop);
        tvVip = view.findViewById(R.id.tvVip);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvViews = view.findViewById(R.id.tvViews);
        tvCreated = view.findViewById(R.id.tvCreated);
        tvOnlineStatus = view.findViewById(R.id.tvOnlineStatus);
        btDelete = view.findViewById(R.id.btDelete);
        flImage = view.findViewById(R.id.flImage);
    }
}
