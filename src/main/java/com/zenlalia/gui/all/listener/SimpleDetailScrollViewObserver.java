/*
 * Closes an open floating action menu whenever the user touches a detail scroll view; init must be
 * called to attach the listener and set the menu.
 */
package com.zenlalia.gui.all.listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.github.clans.fab.FloatingActionMenu;

public class SimpleDetailScrollViewObserver implements View.OnTouchListener {

    private FloatingActionMenu mFloatingActionMenu;

    public SimpleDetailScrollViewObserver() {

    }

    public void init(NestedScrollView scrollView, FloatingActionMenu fabMenu) {
        mFloatingActionMenu = fabMenu;
        scrollView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (mFloatingActionMenu != null && mFloatingActionMenu.isOpened()) {
            mFloatingActionMenu.close(true);
        }
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
        return false;
    }
}
