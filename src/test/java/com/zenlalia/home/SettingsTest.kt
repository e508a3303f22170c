/*
 * Opens the settings two ways, from the drawer's settings button and directly by intent, and
 * checks what they show. The drawer path follows each started intent, first into the settings and
 * then into the licence screen. There it checks the WebView's URL and that the asset file exists
 * and lists entries. The second test runs under an Austrian German locale, where the privacy entry
 * is shown and asks for consent.
 */
package com.zenlalia.home

import android.view.View
import android.webkit.WebView
import at.norvatix.oss_licenses.OssLicenseActivity
import com.zenlalia.R
import com.zenlalia.gui.home.activities.SettingsActivity
import com.zenlalia.home.HomeScreens.dialogTexts
import com.zenlalia.home.HomeScreens.started
import com.zenlalia.home.HomeScreens.tap
import com.zenlalia.home.HomeScreens.texts
import com.zenlalia.home.HomeScreens.waitForText
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings (SettingsActivity with SettingsFragment): version, licences, privacy. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    @Test
    fun settingsFromTheDrawerShowTheVersionAndOpenTheLicences() {
        val main = HomeScreens.openMain()
        waitForText(main, main.getString(R.string.home_title_recommended_offers))
        HomeScreens.openDrawer(main)
        main.findViewById<View>(R.id.btSettings).performClick()
        // started returns the intent the main screen asked for, so the settings are built exactly
        // as the app requested them.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started(main, "the settings")).setup().get()

        waitForText(settings, "Version V4.5.38 (2142)")
        // outside the EEA no consent is asked for, so there is no privacy entry
        assertFalse(settings.getString(R.string.settings_privacy) in texts(settings))

        tap(settings, settings.getString(R.string.info_open_source))
        val licences = started(settings, "the licences")
        assertEquals(OssLicenseActivity::class.java.name, licences.component?.className)
        // The licence activity is built from the captured intent, so it runs with the extras the
        // settings put in.
        val page = Robolectric.buildActivity(OssLicenseActivity::class.java, licences).setup().get()
        val web = page.findViewById<WebView>(R.id.web)
        assertEquals("file:///android_asset/licenses/index.html", shadowOf(web).lastLoadedUrl)
        val html = RuntimeEnvironment.getApplication().assets.open("licenses/index.html").bufferedReader().readText()
        // Looking for a list item only shows that the asset is a filled page; its entries are not
        // inspected.
        assertTrue("the page lists libraries", html.contains("<li", ignoreCase = true))
    }

    @Test
    @Config(qualifiers = "de-rAT")
    fun privacyEntryInTheEeaAsksForConsentAgain() {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup().get()
        waitForText(settings, settings.getString(R.string.settings_privacy))
        tap(settings, settings.getString(R.string.settings_privacy))
        AppTestSupport.waitFor("the consent question") { "Datenschutz" in dialogTexts() }
    }
}
