/*
 * Decides whether the installed app is older than the minimum version the remote config demands.
 * The installed version code is read once, when the use case is built, and isUpdateRequired
 * compares it against every config that ConfigRepo emits.
 */
package com.zenlalia.config.usecase

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.zenlalia.features.forceupdate.data.ConfigRepo
import io.reactivex.Observable
import javax.inject.Inject

class ForceUpdateCheckerUseCase @Inject constructor(
    context: Context,
    private val configRepo: ConfigRepo
) {

    /**
     * If the package lookup fails the value is -1, so any minimum of 0 or more then reports that
     * an update is required.
     */
    private val currentVersionCode: Long = try {
        val pInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pInfo.longVersionCode
        } else {
            pInfo.versionCode.toLong()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    }

    /**
     * Example: installed 120 and minimum 125 gives true. Repeated equal answers are dropped, so
     * subscribers only see changes.
     */
    fun isUpdateRequired(): Observable<Boolean> {
        return configRepo.config()
                .map { config -> currentVersionCode < config.minVersionCode }
                .distinctUntilChanged()
    }

}
