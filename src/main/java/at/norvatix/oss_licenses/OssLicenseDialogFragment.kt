/*
 * Shows the same license page inside an alert dialog. showLicenseDialog stores the settings in the
 * fragment arguments under "settings". onCreateDialog reads them back, builds a web view with the
 * shared settings and wraps it with the title and an OK button.
 */
package at.norvatix.oss_licenses

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import at.norvatix.web.webview.A3WebView

class OssLicenseDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Settings may be null; setTitle then gets null and the dialog shows no title.
        val settings = arguments?.getParcelable<LicenseScreenSettings>("settings")

        val webview = A3WebView(requireActivity())
        webview.loadWithSettings(GlobalWebviewSettings.prepareWebviewSettings())
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                .setTitle(settings?.title)
                .setView(webview)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }

        return builder.create()
    }


    companion object {
        /**
         * Show the OSS license dialog fragment.
         */
        fun showLicenseDialog(fragmentManager: FragmentManager, settings: LicenseScreenSettings) {
            val instance = OssLicenseDialogFragment()
            // Arguments, not constructor parameters, keep the settings when the system recreates
            // the fragment.
            with(Bundle()) {
                putParcelable("settings", settings)
                instance.arguments = this
            }
            fragmentManager.beginTransaction().add(instance, "licenses_dialog").commit()
        }
    }
}
