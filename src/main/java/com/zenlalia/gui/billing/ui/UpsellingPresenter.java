/*
 * Keeps a reference to the given upselling view and defines no other behavior.
 */
package com.zenlalia.gui.billing.ui;

public class UpsellingPresenter implements UpsellingContract.Presenter {

    private final UpsellingContract.View mView;

    public UpsellingPresenter(UpsellingContract.View view) {
        mView = view;
    }
}
