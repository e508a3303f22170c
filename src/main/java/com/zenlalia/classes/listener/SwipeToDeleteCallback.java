/*
 * The constructor resolves the icon and the color once, and getSwipeDirs decides for each row
 * whether it may be swiped. onChildDraw paints the background and icon into the uncovered strip
 * before the default drawing moves the row by dX. Deleting is left to the subclass's onSwiped.
 */
package com.zenlalia.classes.listener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets list rows be swiped sideways to delete them; subclasses do the deleting in onSwiped. While
 * a row is swiped, a red background with a delete icon shows behind it. Rows at the disabled
 * positions cannot be swiped.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * May be null, as getDrawable can return null; onChildDraw then draws only the background.
     */
    private final Drawable mDeleteIcon;
    private final ColorDrawable mBackground;
    /**
     * Never null: setDisabledPositions swaps in an empty list for null.
     */
    private List<Integer> mDisabledPositions = new ArrayList<>();

    public SwipeToDeleteCallback(Context context) {
        // No drag directions; rows swipe left or right.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mDeleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete);
        mBackground = new ColorDrawable(ContextCompat.getColor(context, R.color.error_red));
    }

    /**
     * Adapter positions whose rows must not be swiped away; replaces the earlier list.
     */
    public void setDisabledPositions(List<Integer> disabledPositions) {
        // The caller's list is kept, not copied, so later changes to it take effect.
        mDisabledPositions = disabledPositions != null ? disabledPositions : new ArrayList<>();
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // getAdapterPosition is -1 while the adapter is updating; such a row stays swipeable
        // unless -1 is listed.
        if (mDisabledPositions.contains(viewHolder.getAdapterPosition())) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // Nothing is painted for other states or at zero offset.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
            int top = itemView.getTop();
            int bottom = itemView.getBottom();
            // A right swipe uncovers the left edge: with left 0 and dX 120 the background spans
            // 0..120, while a left swipe of -120 on a row ending at 1080 spans 960..1080.
            if (dX > 0) {
                mBackground.setBounds(itemView.getLeft(), top, itemView.getLeft() + (int) dX, bottom);
            } else {
                mBackground.setBounds(itemView.getRight() + (int) dX, top, itemView.getRight(), bottom);
            }
            mBackground.draw(c);

            if (mDeleteIcon != null) {
                int iconSize = mDeleteIcon.getIntrinsicHeight();
                // Centers the square icon vertically and keeps the same gap from the edge; for
                // example a 144 px row and a 48 px icon give a margin of 48.
                int margin = (bottom - top - iconSize) / 2;
                int iconTop = top + margin;
                int iconLeft = dX > 0 ? itemView.getLeft() + margin : itemView.getRight() - margin - iconSize;
                mDeleteIcon.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
                mDeleteIcon.draw(c);
            }
        }
        // Called after the drawing so the row itself is drawn over the background, offset by dX.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
