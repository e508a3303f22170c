package com.zenlalia.gui.all.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
	public final static int FIRST_ITEMS_COUNT = 3;
	private final int mSpace;

	public SpacesItemDecoration(int mSpace) {
		this.mSpace = mSpace;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		outRect.bottom = mSpace;

		// Add left+right spacing to all items
		outRect.left = mSpace;
		outRect.right = mSpace;

		// Add top margin only for the first items to avoid double space between items
		if (parent.getChildAdapterPosition(view) < FIRST_ITEMS_COUNT) {
			outRect.top = mSpace;
		}
	}
}
