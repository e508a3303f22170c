/*
 * Shows one-time TapTargetView hints over a profile view and over a toolbar search item and a sort
 * spinner, and records in ShowcasePreferences which hints the user has seen. The profile hint is a
 * single view whose flag is written on target click. For search and sort, showSearchShowCase reads
 * both flags, then posts showShowcases on the toolbar after a delay. showShowcases builds an
 * ordered target list and runs it as a TapTargetSequence whose listener writes the flags.
 */
package com.zenlalia.gui.all.custom.showcase;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.zenlalia.R;
import com.zenlalia.preferences.ShowcasePreferences;

import java.util.ArrayList;
import java.util.List;

public class ShowcaseManager {
    /**
     * Target ids let the sequence listener tell which target was last when the sequence is
     * cancelled.
     */
    private static final int TARGET_ID_SEARCH = 101;
    private static final int TARGET_ID_SORT = 102;
    private static final int TARGET_ID_USER = 103;
    /**
     * Milliseconds that showSearchShowCase waits before building the search and sort targets.
     */
    public static final int DELAY_MILLIS = 800;
    /**
     * Radius passed to targetRadius for the sort spinner; the smaller one below is used for the
     * profile target.
     */
    public static final int TARGET_RADIUS = 85;
    public static final int TARGET_RADIUS_SMALL = 55;

    public static void showPublicProfileShowcase(final Activity activity, View view){
        // Returns at once after the flag is set, so the hint appears only until the user taps its
        // target.
        if (ShowcasePreferences.hasPublicProfileBeenShowed(activity)) return;

        // With cancelable(false) a tap outside does not dismiss the hint, so the flag is written
        // only from onTargetClick.
        TapTargetView.showFor(activity,
                TapTarget.forView(view, activity.getString(R.string.classifieds_detail_user_taptarget_hint))
                        .dimColor(android.R.color.background_dark)
                        .tintTarget(true)
                        .targetRadius(TARGET_RADIUS_SMALL)
                        .transparentTarget(true)
                        .cancelable(false)
                        .id(TARGET_ID_USER)
                        .drawShadow(true),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        // The flag is stored before the default click handling dismisses the view.
                        ShowcasePreferences.setPublicProfileShown(activity);
                        super.onTargetClick(view);
                    }
                });
    }

    public static void showSearchShowCase(final Activity activity,
                                          final Spinner spinner,
                                          Toolbar toolbar,
                                          int menuItemId){
        // Both flags are read once here; searchShown is passed on as it is now and is not re-read
        // when the delayed task runs.
        final boolean searchShown = ShowcasePreferences.hasSearchBeenShowed(activity);
        final boolean sortShown = ShowcasePreferences.hasSortBeenShowed(activity);

        // Both were shown, no actions
        if (searchShown && sortShown) return;
        // Posting on the toolbar runs showShowcases on its UI thread after DELAY_MILLIS (800 ms).
        toolbar.postDelayed(() -> showShowcases(toolbar, searchShown, menuItemId, activity, spinner), DELAY_MILLIS);
    }

    private static void showShowcases(Toolbar toolbar,
                               boolean searchShown,
                               int menuItemId,
                               final Activity activity,
                               final Spinner spinner){
        // Insertion order is the sequence order: search first, then sort.
        List<TapTarget> targetList = new ArrayList<>();

        // Showcase for search
        if (toolbar != null && !searchShown && toolbar.findViewById(menuItemId) != null){
            targetList.add(TapTarget.forToolbarMenuItem(toolbar, menuItemId,
                    activity.getString(R.string.showcase_search_title),
                    activity.getString(R.string.showcase_search_text))
                    .dimColor(android.R.color.background_dark)
                    .tintTarget(true)
                    .id(TARGET_ID_SEARCH)
                    .drawShadow(true));
        }

        // Showcase for sort
        if (spinner != null){
            // The sort target is added whenever a spinner exists, whether or not sort was already
            // shown; the early return in showSearchShowCase only covers both flags being set.
            targetList.add(TapTarget.forView(spinner, activity.getString(R.string.showcase_sort_title),
                    activity.getString(R.string.showcase_sort_text))
                    .dimColor(android.R.color.background_dark)
                    .tintTarget(true)
                    .targetRadius(TARGET_RADIUS)
                    .transparentTarget(false)
                    .id(TARGET_ID_SORT)
                    .drawShadow(true));
        }

        // No items to show in showcase
        if (targetList.isEmpty())
            return;

        // continueOnCancel(true) makes a cancelled target advance the sequence to the next target
        // instead of stopping it.
        new TapTargetSequence(activity)
                .targets(targetList)
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                        // On finish the sort flag is set only if a spinner was given, while the
                        // search flag is always set, even when no search target was in the list.
                        if (spinner != null)
                            ShowcasePreferences.setSortShowed(activity);
                        ShowcasePreferences.setSearchShowed(activity);
                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                        // Cancelling on the search target marks only search as seen; cancelling on
                        // any other target marks both.
                        if (lastTarget.id() == TARGET_ID_SEARCH)
                            ShowcasePreferences.setSearchShowed(activity);
                        else {
                            ShowcasePreferences.setSearchShowed(activity);
                            ShowcasePreferences.setSortShowed(activity);
                        }
                    }

                    // No per-step bookkeeping; flags change only when the sequence ends or is
                    // cancelled.
                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                    }
                })
                .continueOnCancel(true)
                .start();
    }

}
