package com.zenlalia.gui.all.listener.dragdrop;

/**
 * A row view holder that shows when it is being dragged or swiped.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * The row was picked up for dragging or swiping.
     */
    void onItemSelected();

    /**
     * Dragging or swiping the row ended.
     */
    void onItemClear();
}
