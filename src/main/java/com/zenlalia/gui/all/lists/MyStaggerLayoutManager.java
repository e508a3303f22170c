package com.zenlalia.gui.all.lists;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The staggered grid of the classifieds and photo contest lists.
 */
public class MyStaggerLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggerLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
