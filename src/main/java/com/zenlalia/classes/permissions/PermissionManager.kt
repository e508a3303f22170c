/*
 * Wraps Android runtime permission checks for one injected activity in RxJava types. askPermission
 * runs the private check, which emits a granted PermissionResult or fails. That failure is turned
 * into an optional rationale step followed by the activity's permissions call. Any remaining error
 * ends the Maybe empty. The public checkPermission offers the same check as a Completable.
 */
package com.zenlalia.classes.permissions

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.zenlalia.di.app.BaseActivity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * [askPermission]:
 *
 * If the permission is not granted it will execute [BaseActivity.permissions]
 *
 * [showRationale] will be executed before [BaseActivity.permissions].
 */
class PermissionManager @Inject constructor(private val activity: BaseActivity) {

    fun askPermission(permission: String, requestCode: Int, showRationale: Completable = Completable.complete())
            : Maybe<PermissionResult> {
        // An error from the rationale Completable or from the activity call is swallowed by
        // onErrorComplete, so callers get an empty Maybe instead of an error.
        return checkPermission(permission, requestCode)
                .onErrorResumeNext(Function { _: Throwable ->

                    val showRationaleFlow =
                            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                                showRationale
                            else Completable.complete()
                    // Maybe.defer delays the activity call until the rationale Completable has
                    // completed, so the request does not start while the rationale is still
                    // running.
                    showRationaleFlow.andThen(Maybe.defer { activity.permissions(permission, requestCode) })
                }).onErrorComplete()
    }

    private fun checkPermission(permission: String, requestCode: Int): Maybe<PermissionResult> =
            Maybe.create { subscriber ->

                if (hasPermission(permission)) {
                    subscriber.onSuccess(PermissionResult(requestCode, arrayOf(permission), intArrayOf(PermissionResult.GRANTED)))
                } else {
                    subscriber.onError(IllegalStateException("permission not granted"))
                }
            }

    fun checkPermission(permission: String): Completable =
            Completable.create { subscriber ->

                if (hasPermission(permission)) subscriber.onComplete() else subscriber.onError(IllegalStateException("permission not granted"))
            }

    private fun hasPermission(permission: String) =
            ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
