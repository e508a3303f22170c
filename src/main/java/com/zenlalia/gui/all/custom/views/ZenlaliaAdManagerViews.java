/*
 * Wraps an item view as a RecyclerView.ViewHolder with no cached child views.
 */
package com.zenlalia.gui.all.custom.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ZenlaliaAdManagerViews extends RecyclerView.ViewHolder {

    public ZenlaliaAdManagerViews(View itemView) {
        super(itemView);
    }

}
