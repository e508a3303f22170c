/*
 * Groups a Presenter and a View interface for the upselling screen; neither declares any methods.
 */
package com.zenlalia.gui.billing.ui;

public interface UpsellingContract {
    interface Presenter {

    }

    interface View {

    }
}
