/*
 * Holds the outcome of a permission request as parallel arrays of permission names and result
 * codes, with derived flags for all granted and for any locked denial.
 */
package com.zenlalia.classes.permissions

import android.content.pm.PackageManager

class PermissionResult(
        val requestCode: Int,
        val permissions: Array<String>,
        val grantResults: IntArray
) {
    companion object {
        const val GRANTED = PackageManager.PERMISSION_GRANTED
        const val DENIED = 1
        const val DENIED_LOCKED = 2
    }

    /**
     * An empty grantResults counts as not granted.
     */
    val granted = grantResults.isNotEmpty() && grantResults.all { it == GRANTED }

    val lockedDenied = grantResults.any { it == DENIED_LOCKED }

}
