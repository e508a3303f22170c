package com.zenlalia.gui.all.lists;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fills one header view for a group and draws it; the same view is reused for every group, so
 * bindGroup must set everything it shows.
 */
public abstract class ViewHeaderLayouter<T> {

    private final View mHeaderView;

    protected ViewHeaderLayouter(View headerView) {
        mHeaderView = headerView;
    }

    protected abstract void bindGroup(View headerView, T group);

    /**
     * Binds the group and lays the header out at the list's inner width.
     *
     * @return the header's height in pixels
     */
    int layoutHeader(RecyclerView parent, T group) {
        bindGroup(mHeaderView, group);
        int width = Math.max(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), 0);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec;
        ViewGroup.LayoutParams params = mHeaderView.getLayoutParams();
        if (params != null && params.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        mHeaderView.measure(widthSpec, heightSpec);
        mHeaderView.layout(0, 0, mHeaderView.getMeasuredWidth(), mHeaderView.getMeasuredHeight());
        return mHeaderView.getMeasuredHeight();
    }

    /**
     * Draws the header for the group with its top edge at the given y.
     */
    void drawHeader(Canvas canvas, RecyclerView parent, T group, int top) {
        layoutHeader(parent, group);
        int saveCount = canvas.save();
        canvas.translate(parent.getPaddingLeft(), top);
        mHeaderView.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
