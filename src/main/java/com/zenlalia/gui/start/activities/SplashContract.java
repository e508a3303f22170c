/*
 * Pairs a view that receives either start-page values or a loading error with a presenter that
 * starts the load.
 */
package com.zenlalia.gui.start.activities;

import com.zenlalia.entities.startpage.StartValues;

public interface SplashContract {


    interface View {
        void showLoadingError();
        void showStartPageValues(StartValues data);
    }

    @FunctionalInterface
    interface Presenter{
        void loadStartPageValues();
    }
}
