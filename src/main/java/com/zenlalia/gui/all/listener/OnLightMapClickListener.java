/*
 * Holds only a nested interface with a single trackScreen callback.
 */
package com.zenlalia.gui.all.listener;

public class OnLightMapClickListener {

    public interface ScreenTracking {
        void trackScreen();
    }

}
