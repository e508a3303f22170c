package at.norvatix.inappreview

import android.app.Activity
import android.content.Context
import androidx.preference.PreferenceManager
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

/**
 * Asks for a Play Store review through the Play In-App Review API. Whether the review card is
 * really shown is up to Play (quota); a failure only ends up in the log.
 */
class InAppReviewManager {

    companion object {
        const val PREFS_APP_STARTS_COUNT = "prefs_in_app_review_app_starts"

        /**
         * Number of app starts after which a review is asked for again.
         */
        const val APP_STARTS_UNTIL_REVIEW = 10
    }

    /**
     * Counts this start and tells whether enough starts have gathered since the last reset.
     */
    fun shouldShowReviewDependingOnAppStarts(context: Context): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val appStarts = preferences.getInt(PREFS_APP_STARTS_COUNT, 0) + 1
        preferences.edit().putInt(PREFS_APP_STARTS_COUNT, appStarts).apply()
        return appStarts >= APP_STARTS_UNTIL_REVIEW
    }

    fun resetAppStartsCount(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putInt(PREFS_APP_STARTS_COUNT, 0)
            .apply()
    }

    /**
     * Requests the review flow and launches it on the activity. Without the Play Store (or in
     * tests) the request fails and nothing is shown.
     */
    fun launchInAppReview(activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                if (!activity.isFinishing) {
                    reviewManager.launchReviewFlow(activity, request.result)
                        .addOnFailureListener { Timber.e(it) }
                }
            } else {
                Timber.e(request.exception)
            }
        }
    }
}
