/*
 * Reaches the licence screen through the settings preference itself rather than through a tap on
 * its text. The preference is looked up by key in the settings fragment and clicked, and the
 * intent it starts is built into an OssLicenseActivity. The checks cover the screen's title, the
 * asset URL its WebView loads, and that the asset file is packaged.
 */
package com.zenlalia.media

import android.webkit.WebView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import at.norvatix.oss_licenses.OssLicenseActivity
import com.zenlalia.R
import com.zenlalia.gui.home.activities.SettingsActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The open-source licence screen (OssLicenseActivity), from the settings. */
@RunWith(RobolectricTestRunner::class)
class LicenceScreenTest : AppTest() {

    @Test
    fun settingsEntryOpensTheLicencePageFromTheAppsAssets() {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup().get()
        // The settings fragment is the one in vgContainer; the cast fails if a fragment of another
        // type sits there.
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.vgContainer) as PreferenceFragmentCompat
        fragment.findPreference<Preference>("open_source_licenses")!!.performClick()
        val intent = AppTestSupport.nextStartedActivity(settings, "the licence screen")
        assertEquals(OssLicenseActivity::class.java.name, intent.component?.className)

        val licences = Robolectric.buildActivity(OssLicenseActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.info_open_source), licences.title)
        val page = shadowOf(licences.findViewById<WebView>(R.id.web)).lastLoadedUrl
        assertEquals("file:///android_asset/licenses/index.html", page)
        // Opening and closing the asset succeeds only if the file is packaged; any failure to open
        // turns into a false result.
        assertTrue("the licence page is not among the app's assets",
            runCatching { app.assets.open("licenses/index.html").close() }.isSuccess)
    }
}
