/*
 * Dialog fragment base that ignores show while it is already shown. It tracks visibility in a flag
 * set by show and cleared in onDismiss, and isShowing exposes that flag to callers.
 */
package com.zenlalia.gui.all.dialogs;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class SimpleBaseDialogFragment extends DialogFragment {
    private boolean mShown;

    public boolean isShowing() {
        return mShown;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (mShown) {
            return;
        }
        super.show(manager, tag);
        // Set only after super.show returns, so a show that throws leaves the flag false.
        mShown = true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        mShown = false;
        super.onDismiss(dialog);
    }
}
