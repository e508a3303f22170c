/*
 * View holder for one start page row: it finds the image and title views and tints the row light
 * gray while the touch helper has it selected, then clears the tint when the row is released.
 */
package com.zenlalia.gui.account.adapter.views;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.gui.all.listener.dragdrop.ItemTouchHelperViewHolder;

public class StartPageAdapterViews extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    public final ImageView ivItemImage;
    public final TextView tvStartPageItem;

    public StartPageAdapterViews(View itemView) {
        super(itemView);

        ivItemImage = itemView.findViewById(R.id.ivItemImage);
        tvStartPageItem = itemView.findViewById(R.id.tvStartPageItem);
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // 0 is fully transparent, so this removes the gray highlight instead of painting a new
        // color.
        itemView.setBackgroundColor(0);
    }
}
