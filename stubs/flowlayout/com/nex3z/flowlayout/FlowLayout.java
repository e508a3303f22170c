// Stand-in for com.nex3z.flowlayout.FlowLayout (nex3z FlowLayout), which no registry serves.
// A ViewGroup that lays its children out left to right in rows and starts a new row when the next
// child does not fit; setGravity aligns each row horizontally (start, centre or end) and the block
// of rows vertically. Child margins are honoured.
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    private int mGravity = Gravity.START | Gravity.TOP;

    /** Per row: index of its first child, and its width and height (with margins), from onMeasure. */
    private final List<int[]> mRows = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    /**
     * The attributes passed in attrs are read only by the platform ViewGroup in this stub, so the
     * library's own spacing attributes, such as child and row spacing, have no effect and children
     * sit side by side with only their margins between them, unlike nex3z FlowLayout, which reads
     * those attributes from XML.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGravity(int gravity) {
        if (mGravity != gravity) {
            mGravity = gravity;
            requestLayout();
        }
    }

    public int getGravity() {
        return mGravity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - horizontalPadding;

        mRows.clear();
        int rowStart = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int totalHeight = 0;
        int childState = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // wrap when the child does not fit and the row already holds something
            if (rowWidth > 0 && rowWidth + childWidth > maxRowWidth) {
                mRows.add(new int[]{rowStart, rowWidth, rowHeight});
                widest = Math.max(widest, rowWidth);
                totalHeight += rowHeight;
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        if (rowWidth > 0) {
            mRows.add(new int[]{rowStart, rowWidth, rowHeight});
            widest = Math.max(widest, rowWidth);
            totalHeight += rowHeight;
        }

        int width = resolveSizeAndState(
                Math.max(widest + horizontalPadding, getSuggestedMinimumWidth()), widthMeasureSpec, childState);
        int height = resolveSizeAndState(
                Math.max(totalHeight + verticalPadding, getSuggestedMinimumHeight()), heightMeasureSpec,
                childState << MEASURED_HEIGHT_STATE_SHIFT);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;

        int blockHeight = 0;
        for (int[] row : mRows) {
            blockHeight += row[2];
        }
        int top = getPaddingTop();
        if (vertical == Gravity.CENTER_VERTICAL) {
            top += (innerHeight - blockHeight) / 2;
        } else if (vertical == Gravity.BOTTOM) {
            top += innerHeight - blockHeight;
        }

        int count = getChildCount();
        for (int r2 = 0; r2 < mRows.size(); r2++) {
            int[] row = mRows.get(r2);
            int end = r2 + 1 < mRows.size() ? mRows.get(r2 + 1)[0] : count;
            int left = getPaddingLeft();
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                left += (innerWidth - row[1]) / 2;
            } else if (horizontal == Gravity.RIGHT) {
                left += innerWidth - row[1];
            }
            for (int i = row[0]; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop,
                        childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += row[2];
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
