package com.zenlalia.gui.all.listener.dragdrop;

/**
 * An adapter whose rows can be moved and swiped away with an ItemTouchHelper.
 */
public interface ItemTouchHelperAdapter {

    /**
     * A dragged row was moved from one position to another.
     *
     * @return true if the adapter moved the row
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The row at this position was swiped away.
     */
    void onItemDismiss(int position);
}
