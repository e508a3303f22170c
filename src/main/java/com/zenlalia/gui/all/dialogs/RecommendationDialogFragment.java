/*
 * Asks the user to recommend the app. The positive button opens the share flow, and both buttons
 * and a cancel mark the app as recommended in preferences. It uses the platform android.app
 * DialogFragment, so showDialog takes a platform FragmentManager.
 */
package com.zenlalia.gui.all.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.zenlalia.R;
import com.zenlalia.classes.utils.ShareUtils;
import com.zenlalia.preferences.AppPreferences;

public class RecommendationDialogFragment extends DialogFragment {
    public static RecommendationDialogFragment newInstance() {
        return new RecommendationDialogFragment();
    }

    public static void showDialog(FragmentManager fragmentManager) {
        // Always creates a new fragment; nothing here stops a second copy from being shown.
        RecommendationDialogFragment.newInstance().show(fragmentManager, "dialog_recommendation");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.home_dialog_recommendation_title)
                .setMessage(R.string.home_dialog_recommendation_text)
                .setPositiveButton(R.string.action_recommend, (dialog, which) -> {
                    ShareUtils.shareApp(getActivity());
                    AppPreferences.setAppRecommended(getActivity());
                })
                .setNegativeButton(R.string.action_recommend_later, (dialog, which) -> AppPreferences.setAppRecommended(getActivity()))
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or outside touch is recorded like a button press, so the prompt counts as
        // handled either way.
        AppPreferences.setAppRecommended(getActivity());
    }
}
