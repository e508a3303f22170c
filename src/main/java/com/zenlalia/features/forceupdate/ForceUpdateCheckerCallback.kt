package com.zenlalia.features.forceupdate

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zenlalia.R
import com.zenlalia.config.usecase.ForceUpdateCheckerUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

/**
 * Registered on the application: while an activity is in the foreground it checks whether this
 * version is below the config's minimum, and if so blocks the activity with a dialog that leads to
 * the Play Store.
 */
class ForceUpdateCheckerCallback @Inject constructor(
    private val forceUpdateCheckerUseCase: ForceUpdateCheckerUseCase
) : Application.ActivityLifecycleCallbacks {

    /**
     * Belongs to the resumed activity; replaced on each resume and disposed on pause.
     */
    private var updateCheck: Disposable = Disposables.empty()
    private var dialog: AlertDialog? = null

    override fun onActivityResumed(activity: Activity) {
        updateCheck.dispose()
        updateCheck = forceUpdateCheckerUseCase.isUpdateRequired()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateRequired ->
                if (updateRequired) {
                    showUpdateDialog(activity)
                } else {
                    dismissDialog()
                }
            }, { Timber.e(it) })
    }

    override fun onActivityPaused(activity: Activity) {
        updateCheck.dispose()
        dismissDialog()
    }

    private fun showUpdateDialog(activity: Activity) {
        if (dialog?.isShowing == true || activity.isFinishing) {
            return
        }
        // Not cancelable: the only way on is the update. A framework dialog, because not every
        // activity (e.g. those of SDKs) has an AppCompat theme.
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.app_update_home_title)
            .setMessage(R.string.app_update_home_description)
            .setCancelable(false)
            .setPositiveButton(R.string.app_update_action_start) { _, _ -> openStore(activity) }
            .show()
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    private fun openStore(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
