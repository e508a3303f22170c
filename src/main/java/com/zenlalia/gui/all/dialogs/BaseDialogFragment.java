/*
 * Dialog fragment base whose show adds itself through a plain fragment transaction, and logs,
 * rather than throws, the IllegalStateException that adding or committing can raise.
 */
package com.zenlalia.gui.all.dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import timber.log.Timber;

public class BaseDialogFragment extends DialogFragment {
    private final static String TAG = "BaseDialogFragment";

    @Override
    public void show(FragmentManager manager, String tag) {
        // Uses commit() rather than commitAllowingStateLoss(), so showing after the host saved its
        // state fails here and is only logged.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            Timber.e(e, "Exception");
        }
    }
}
