/*
 * Runs a wrapped Intent only after runtime permissions are granted. newIntent stores the
 * permission names and the target Intent as extras. If any permission is not yet granted, onCreate
 * requests them; otherwise it starts the target at once. The answer to a request arrives in
 * onRequestPermissionsResult. If every permission was granted, it starts the target with result
 * forwarding; otherwise it finishes with a denied result code.
 */
package at.norvatix.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.app.ActivityCompat

class PermissionActivity : Activity() {

    companion object {
        private const val EXTRA_PERMISSION = "permission"
        private const val EXTRA_INTENT = "intent"

        /**
         * Negative values keep these apart from RESULT_OK (-1) and RESULT_CANCELED (0), so callers
         * can tell a denial from a normal result.
         */
        const val RESULT_PERMISSION_DENIED = -0x10
        const val RESULT_PERMISSION_DENIED_LOCKED = -0x20

        /**
         * Only answers carrying this request code are handled; other codes fall through the when
         * without effect.
         */
        private const val RC_PERMISSION = 21

        fun newIntent(context: Context, intent: Intent, permissions: Array<String>): Intent {
            return Intent(context, PermissionActivity::class.java)
                    .putExtra(EXTRA_PERMISSION, permissions)
                    .putExtra(EXTRA_INTENT, intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the transparent theme is in place when the window is
        // created.
        setTheme(R.style.Theme_Transparent)
        super.onCreate(savedInstanceState)

        // Without this extra no check is made and the wrapped Intent is started directly.
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSION);
        if (permissions != null) {
            val necessaryPermissions = arrayListOf<String>()

            permissions.forEach { permission ->
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    necessaryPermissions.add(permission);
                }
            }

            if (necessaryPermissions.any()) {
                ActivityCompat.requestPermissions(this, permissions, RC_PERMISSION)
            } else {
                startWrappedIntent();
            }
        } else {
            startWrappedIntent();
        }
    }

    private fun startWrappedIntent() {
        // FORWARD_RESULT makes the wrapped activity reply directly to this activity's caller;
        // either way, this activity then finishes.
        intent.getParcelableExtra<Intent>(EXTRA_INTENT)?.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                ?.let { startActivity(it) }
        // Runs even if the EXTRA_INTENT extra is missing, so the activity never stays open after
        // this call.
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            RC_PERMISSION -> {
                // Any non-granted entry finishes the activity, setting
                // RESULT_PERMISSION_DENIED_LOCKED if a denied permission can no longer be
                // requested. Only all-granted results start the wrapped intent; empty results, from
                // an interrupted request, finish it as cancelled.
                if (grantResults.isEmpty()) {
                    finish()
                    return
                }
                grantResults.forEach {
                    if (it == PackageManager.PERMISSION_GRANTED) {
                        return@forEach
                    }
                    setResult(RESULT_PERMISSION_DENIED)
                    for ((index, permission) in permissions.withIndex()) {
                        // Example: results [GRANTED, DENIED] with no rationale to show for the
                        // second permission yield RESULT_PERMISSION_DENIED_LOCKED; with a
                        // rationale the result stays RESULT_PERMISSION_DENIED.
                        if (grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            // permission has been ---forever--- denied, with "don't ask again"
                            setResult(RESULT_PERMISSION_DENIED_LOCKED)
                            break
                        }
                    }
                    finish()
                    return
                }
                startWrappedIntent()
            }
        }
    }
}
