package com.zenlalia.gui.all.listener.dragdrop;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts dragging a row, e.g. when its drag handle is touched.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
