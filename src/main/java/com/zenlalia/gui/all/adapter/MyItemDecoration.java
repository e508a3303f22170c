/*
 * Draws separator lines and adds separator offsets through the inherited separator decoration only
 * while the stored view type is the adapter's normal-list type; for any other type, every draw and
 * offset method does nothing. Both the state-taking and the older state-less draw overloads are
 * guarded, so separators stay hidden whichever variant RecyclerView calls.
 */
package com.zenlalia.gui.all.adapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.norvatix.recyclerview.decorations.A3SeparatorDecoration;

public class MyItemDecoration extends A3SeparatorDecoration {

    /**
     * A copy of the adapter's view type that nothing here reads back from the adapter, so it must
     * be updated through setCurrentViewType whenever the adapter's view type changes.
     */
    private int mCurrentViewType;

    public MyItemDecoration(Resources resources, int heightDimension, int currentViewType) {
        super(resources, heightDimension);
        mCurrentViewType = currentViewType;
    }

    public void setCurrentViewType(int currentViewType) {
        mCurrentViewType = currentViewType;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if(mCurrentViewType == BaseRecyclerAdapter.ADAPTER_VIEW_TYPE_NORMAL_LIST) {
            super.onDraw(canvas, parent, state);
        }
        //else does nothing
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if(mCurrentViewType == BaseRecyclerAdapter.ADAPTER_VIEW_TYPE_NORMAL_LIST) {
            super.onDraw(canvas, parent);
        }
        //else does nothing
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        if(mCurrentViewType == BaseRecyclerAdapter.ADAPTER_VIEW_TYPE_NORMAL_LIST) {
            super.onDrawOver(c, parent);
        }
        //else does nothing
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(mCurrentViewType == BaseRecyclerAdapter.ADAPTER_VIEW_TYPE_NORMAL_LIST) {
            super.onDrawOver(c, parent, state);
        }
        //else does nothing
    }

    /**
     * Outside the normal list the superclass offsets are skipped, so items get no separator gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(mCurrentViewType == BaseRecyclerAdapter.ADAPTER_VIEW_TYPE_NORMAL_LIST) {
            super.getItemOffsets(outRect, view, parent, state);
        }
        //else does nothing
    }
}
