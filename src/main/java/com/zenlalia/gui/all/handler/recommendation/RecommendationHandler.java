/*
 * Shows the recommendation dialog once the app is not yet recommended and a fixed delay has passed
 * since the first check. Both conditions are read from AppPreferences on every call.
 */
package com.zenlalia.gui.all.handler.recommendation;

import android.app.Activity;

import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.gui.all.dialogs.RecommendationDialogFragment;
import com.zenlalia.preferences.AppPreferences;

public final class RecommendationHandler {

  public static RecommendationHandler with(Activity activity) {
    return new RecommendationHandler(activity);
  }

  private Activity mActivity;

  private RecommendationHandler(Activity activity) {
    mActivity = activity;
  }

  public void checkAndShow() {
    // Because && short-circuits, the first-check timestamp is recorded only while the app is still
    // unrecommended.
    boolean show = appHasNotBeenRecommended() && shouldCheckAgain();
    if (show) {
      forceShow();
    }
  }

  public void forceShow() {
    RecommendationDialogFragment.showDialog(mActivity.getFragmentManager());
  }

  private boolean shouldCheckAgain() {
    long lastCheckTimestamp = AppPreferences.getLastCheckTimestamp(mActivity);
    // A zero value means no check has happened yet. This call stores the current time and returns
    // false, so the dialog first becomes eligible RECOMMENDATION_TIME_DIFF_MS after that first
    // check.
    if (lastCheckTimestamp == 0L) {
      AppPreferences.setLastCheckTimestamp(mActivity, System.currentTimeMillis());
      return false;
    } else {
      return System.currentTimeMillis() - lastCheckTimestamp > AppConstants.RECOMMENDATION_TIME_DIFF_MS;
    }
  }

  private boolean appHasNotBeenRecommended() {
    return !AppPreferences.isAppRecommended(mActivity);
  }
}
