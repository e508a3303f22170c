/*
 * Reserves space above each list row whose group differs from the row before it, and paints a
 * header into that space. The adapter supplies the groups through GroupedView; an adapter without
 * that interface gets no offsets and no drawing. getItemOffsets asks the ViewHeaderLayouter for
 * the header height to use as the top inset. onDraw lays the same header out again for every
 * visible row that starts a group and draws it into that gap.
 */
package com.zenlalia.gui.all.lists;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header above the first row of each group of a list. The list's adapter says which group
 * a row belongs to (GroupedView); rows next to each other with equal groups share one header.
 */
public class GroupHeaderDecoration<T> extends RecyclerView.ItemDecoration {

    public interface GroupedView<T> {
        T getItemGroup(int position);
    }

    private final ViewHeaderLayouter<T> mLayouter;

    public GroupHeaderDecoration(ViewHeaderLayouter<T> layouter) {
        mLayouter = layouter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GroupedView<T> groupedView = groupedView(parent);
        int position = parent.getChildAdapterPosition(view);
        if (groupedView == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only the first row of a group gets a top inset, equal to the header's measured height;
        // the other rows get none.
        if (startsGroup(groupedView, position)) {
            outRect.top = mLayouter.layoutHeader(parent, groupedView.getItemGroup(position));
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        GroupedView<T> groupedView = groupedView(parent);
        if (groupedView == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !startsGroup(groupedView, position)) {
                continue;
            }
            T group = groupedView.getItemGroup(position);
            int headerHeight = mLayouter.layoutHeader(parent, group);
            // Adding translationY keeps the header attached to its row while the row animates;
            // subtracting the height puts the header's top inside the inset that getItemOffsets
            // reserved.
            int top = child.getTop() + (int) child.getTranslationY() - headerHeight;
            mLayouter.drawHeader(canvas, parent, group, top);
        }
    }

    /**
     * Position 0 always starts a group. For groups [A, A, null, null, B], positions 0, 2 and 4
     * start groups: null differs from A, null matches null, and B differs from null.
     */
    private boolean startsGroup(GroupedView<T> groupedView, int position) {
        if (position == 0) {
            return true;
        }
        T group = groupedView.getItemGroup(position);
        T previous = groupedView.getItemGroup(position - 1);
        return group == null ? previous != null : !group.equals(previous);
    }

    @SuppressWarnings("unchecked")
    private GroupedView<T> groupedView(RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // An adapter that does not group yields null, which both callers treat as nothing to do;
        // the cast is unchecked, so the adapter's group type has to match T.
        return adapter instanceof GroupedView ? (GroupedView<T>) adapter : null;
    }
}
