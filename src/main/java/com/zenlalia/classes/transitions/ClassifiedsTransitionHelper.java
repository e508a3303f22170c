/*
 * Opens the classified detail screen for one ad, passing along whether that screen should show its
 * message button, and starts it with no options bundle.
 */
package com.zenlalia.classes.transitions;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity;

/**
 * Helper class for Classifieds.
 */
public final class ClassifiedsTransitionHelper {

    public static void openClassifiedsDetail(Activity activity, Classified classified, boolean showMessageButton) {
        Intent intent = ClassifiedDetailActivity.Companion.newIntent(activity, classified, showMessageButton);
        ActivityCompat.startActivity(activity, intent, null);
    }
}
