/*
 * Shows the bundled license page in a full-screen activity. showLicenses parcels the settings
 * under the "settings" key, and onCreate reads them back under that same key. The settings set the
 * title and the up arrow, then the shared web view settings load the page.
 */
package at.norvatix.oss_licenses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import at.norvatix.oss_licenses.databinding.ActivityOssBinding

class OssLicenseActivity : AppCompatActivity(R.layout.activity_oss) {
    companion object {
        /**
         * Open license activity
         *
         * @param context context used to start the activity
         */
        fun showLicenses(context: Context, settings: LicenseScreenSettings) {
            val intent = Intent(context, OssLicenseActivity::class.java)
            // This key must match the one read in onCreate, or the screen keeps its default title
            // and up arrow.
            intent.putExtra("settings", settings)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityOssBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOssBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val settings = intent?.extras?.getParcelable<LicenseScreenSettings>("settings")

        // Missing settings only skip the title and up arrow; the page still loads.
        if (settings != null) {
            title = settings.title
            supportActionBar?.setDisplayHomeAsUpEnabled(settings.showUpArrow)
        }
        binding.web.loadWithSettings(GlobalWebviewSettings.prepareWebviewSettings())

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is the up arrow: finishing returns to the caller, and the true below marks the
            // tap as handled.
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }
}
