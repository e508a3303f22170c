/*
 * Checks Google Play services availability as a Completable that completes on success. Any other
 * code fails the check with a UserActionableError whose action shows the error dialog. retryWhen
 * runs that action, then waits on activityResult for this request code and repeats the check for
 * each item it yields. Errors of other types end the Completable.
 */
package eu.syrelio.services

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable
import io.reactivex.Maybe

object ServiceAvailabilityChecker {
    private const val RC_PLAY_SERVICES = 42122

    fun verify(
        context: Activity,
        activityResult: (requestCode: Int) -> Maybe<*>?,
    ): Completable {
        val availability = GoogleApiAvailability.getInstance()
        return Completable
            .create { checkAvailability(availability, context, it) }
            .retryWhen { errorFlow ->
                errorFlow.flatMap { error ->
                    when {
                        error is UserActionableError ->
                            Flowable
                                .defer {
                                    error()
                                    // Without a result to wait for (null), nothing is retried after the dialog.
                                    (activityResult(RC_PLAY_SERVICES) ?: Maybe.empty<Unit>()).toFlowable()
                                }
                        else -> Flowable.error(error)
                    }
                }
            }
    }

    private fun checkAvailability(availability: GoogleApiAvailability, context: Activity, emitter: CompletableEmitter) {
        val availabilityCode = availability.isGooglePlayServicesAvailable(context)
        if (availabilityCode == ConnectionResult.SUCCESS) {
            emitter.onComplete()
            return
        }

        // Cancelling the dialog finishes the activity; the dialog can be null, so every use of it
        // is null-safe.
        val dialog = availability.getErrorDialog(context, availabilityCode, RC_PLAY_SERVICES) {
            context.finish()
        }

        if (availabilityCode != ConnectionResult.SERVICE_INVALID && availability.isUserResolvableError(availabilityCode)) {
            // tryOnError drops the error without routing it to the global error handler if the
            // subscriber is already gone.
            emitter.tryOnError(UserActionableError { dialog?.show() })
        } else {
            // For SERVICE_INVALID or codes the user cannot resolve, dismissing the dialog also
            // finishes the activity.
            dialog?.setOnDismissListener { context.finish() }
            emitter.tryOnError(UserActionableError { dialog?.show() })
        }
    }

    /**
     * Google Login is always reported as available.
     *
     * @return true
     */
    fun isGoogleLoginAvailable(): Boolean =
        true
}
