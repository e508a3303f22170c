package com.zenlalia.gui.appupdate

import android.app.Activity
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.Observable
import timber.log.Timber

/**
 * One emission of observeInAppUpdateStatus: either the update info Play returned, or a change of
 * the install state of a running update.
 */
data class InAppUpdateStatus(
    val appUpdateInfo: AppUpdateInfo? = null,
    val appUpdateState: InstallState? = null
)

/**
 * Flexible in-app updates through the Play Core app-update API: the update downloads while the app
 * is used and is installed on completeUpdate(). Without the Play Store (or in tests) Play answers
 * with an error, which is only logged, so no update is offered.
 */
class InAppUpdateManager(private val activity: Activity) {

    companion object {
        const val REQUEST_CODE_APP_UPDATE = 4711
    }

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    /**
     * Emits the update info once and then every install state change until disposed; it never
     * errors.
     */
    fun observeInAppUpdateStatus(): Observable<InAppUpdateStatus> = Observable.create { emitter ->
        val listener = InstallStateUpdatedListener { state ->
            emitter.onNext(InAppUpdateStatus(appUpdateState = state))
        }
        appUpdateManager.registerListener(listener)
        emitter.setCancellable {
            // the Play library keeps one manager per process; its receiver may be gone with an
            // earlier Application (another test's), which must not end the process
            try {
                appUpdateManager.unregisterListener(listener)
            } catch (e: IllegalArgumentException) {
                Timber.w(e, "In-app update listener was not registered")
            }
        }

        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (!emitter.isDisposed) {
                    emitter.onNext(InAppUpdateStatus(appUpdateInfo = info))
                }
            }
            .addOnFailureListener { Timber.w(it, "In-app update info not available") }
    }

    /**
     * Starts (or resumes) the flexible update flow if Play offers an update.
     */
    fun startUpdate() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                val available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                val inProgress = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                if ((available || inProgress) && !activity.isFinishing) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            info,
                            activity,
                            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                            REQUEST_CODE_APP_UPDATE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Timber.e(e)
                    }
                }
            }
            .addOnFailureListener { Timber.w(it, "In-app update could not be started") }
    }

    /**
     * Installs a downloaded update; Play restarts the app.
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
            .addOnFailureListener { Timber.e(it) }
    }
}
