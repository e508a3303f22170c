/*
 * Chooses between a linear list and a two-column staggered grid for a RecyclerView, keeps the
 * scroll position across the switch, and reports the last visible item. It holds no state:
 * positions come from whatever layout manager is attached at call time, the swap itself is
 * delegated to a LayoutManagerCallback, and the helper scrolls back afterwards.
 */
package com.zenlalia.gui.classifieds.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public class ClassifiedsListLayoutManager {

    public static final int ITEM_POSITIONS_COUNT = 3;

    public void computeCorrectLayoutManagerHelper(
            RecyclerView recyclerView,
            int layoutType,
            LayoutManagerCallback callback
    ) {
        // Read before the callback swaps managers, since the new manager has laid out nothing yet;
        // with no manager attached this is 0.
        int currentPosition = computeCurrentPosition(recyclerView);

        // layout type 3 is the staggered grid
        if (layoutType == 3) {
            callback.setGrid2(currentPosition);

        } else {
            callback.setLinear(currentPosition);
        }

        recyclerView.scrollToPosition(currentPosition);
    }

    public int computeLastVisiblePosition(RecyclerView recyclerView) {
        int lastVisibleItem = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager)
                    .findLastVisibleItemPosition();

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // The array must hold at least the span count (2), or StaggeredGridLayoutManager
            // throws. Slots beyond the span count keep -1.
            int[] positions = new int[ITEM_POSITIONS_COUNT];
            Arrays.fill(positions, -1);
            positions = ((StaggeredGridLayoutManager) layoutManager)
                    .findLastVisibleItemPositions(positions);

            if (positions.length > 0) {
                // Spans can end at different items, so the highest index is the last visible one;
                // for example {7, 8, -1} gives 8.
                lastVisibleItem = findMax(positions);
            }
        }

        return lastVisibleItem;
    }

    private static int computeCurrentPosition(RecyclerView recyclerView) {
        int currentPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            currentPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = new int[ITEM_POSITIONS_COUNT];
            positions = ((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(positions);

            if (positions.length > 0) {
                // Only the first span's fully visible item serves as the restore point; for
                // example {4, 5, ...} restores to 4.
                currentPosition = positions[0];
            }
        }

        return currentPosition;
    }

    private static int findMax(int[] arr) {
        int max = Integer.MIN_VALUE;
        for (int value : arr) {
            if (value > max) {
                max = value;
            }
        }

        return max;
    }

    public interface LayoutManagerCallback {

        void setGrid2(int currentPosition);

        void setLinear(int currentPosition);
    }

}
