/*
 * Reaches the settings screen as a logged-in user would: the drawer's account header, then the
 * profile's settings entry, then the activity built from the intent that entry starts.
 * openFromProfile also checks that the form shows the stored address with country and region
 * names. One test edits and saves, then checks the OK result, the backend's stored user and the
 * reload once the main screen gets that result. The other enters a too short zip and checks that
 * the field error appears and the stored city stays.
 */
package com.zenlalia.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.gui.account.activities.AccountSettingsActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** "Meine Einstellungen" (AccountSettingsActivity, from the profile). */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest : AppTest() {

    /**
     * Keeps the main screen and the request intent next to the settings screen, so a test can hand
     * the settings' result back to the screen that started it.
     */
    private class Opened(val main: MainNavigationDrawerActivity, val request: android.content.Intent, val settings: AccountSettingsActivity)

    /**
     * Expects an activated account with the shared password. It logs in before building the main
     * screen, so the header opens the profile and not the login form.
     */
    private fun openFromProfile(email: String): Opened {
        AppTestSupport.logIn(email, Accounts.PASSWORD)
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java,
            MainNavigationDrawerActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        main.findViewById<View>(R.id.llAccountHeader).performClick()
        /**
         * The condition is false while the settings entry is still missing (null), not only while
         * it is hidden.
         */
        AppTestSupport.waitFor("the profile") { main.findViewById<View>(R.id.vgMySettings)?.isShown == true }
        main.findViewById<View>(R.id.vgMySettings).performClick()
        /**
         * The settings are built from the exact intent the main screen started, so the extras it
         * set arrive.
         */
        val request = AppTestSupport.nextStartedActivity(main, "the settings")
        val settings = Robolectric.buildActivity(AccountSettingsActivity::class.java, request).setup().get()
        // the stored data with country and region from the backend's lists
        AppTestSupport.waitFor("country and region") { settings.findViewById<TextView>(R.id.tvSelectedRegion).text.toString() == "Oberösterreich" }
        /**
         * Read only after the region wait has passed, which marks the form as filled.
         */
        assertEquals("Österreich", settings.findViewById<TextView>(R.id.tvSelectedCountry).text.toString())
        assertEquals("Linz", settings.findViewById<EditText>(R.id.etCity).text.toString())
        return Opened(main, request, settings)
    }

    @Test
    fun savingSendsTheFormAndTheProfileReloadsTheChangedUser() {
        // A fresh, activated account for each test, so saving changes no seeded user.
        val email = Accounts.registerFresh().also(Accounts::activate)
        val opened = openFromProfile(email)
        val settings = opened.settings
        settings.findViewById<EditText>(R.id.etStreet).setText("Stadtplatz 9")
        settings.findViewById<EditText>(R.id.etZip).setText("4400")
        settings.findViewById<EditText>(R.id.etCity).setText("Steyr")
        settings.findViewById<View>(R.id.btSave).performClick()

        // The save is awaited through the screen finishing; only after that are the result code
        // and the backend's copy read.
        AppTestSupport.waitFor("the settings saved") { settings.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        val stored = backend.user(email)!!
        assertEquals("Steyr", stored.city)
        assertEquals("4400", stored.zip)
        assertEquals("Stadtplatz 9", stored.street)

        // Delivers the settings' OK result to the main screen for the request it started, as the
        // framework would after finish.
        shadowOf(opened.main).receiveResult(opened.request, Activity.RESULT_OK, null)
        // The reload shows up in the application-wide user, whose city must become the saved one.
        AppTestSupport.waitFor("the profile's reload") { ZenlaliaApplication.get().loggedInUser?.city == "Steyr" }
    }

    @Test
    fun aTooShortZipIsRejectedAndNothingIsSent() {
        val email = Accounts.registerFresh().also(Accounts::activate)
        val settings = openFromProfile(email).settings
        // Two digits. The expected error below is the registration screen's zip string, which this
        // form shares.
        settings.findViewById<EditText>(R.id.etZip).setText("40")
        settings.findViewById<EditText>(R.id.etCity).setText("Steyr")
        settings.findViewById<View>(R.id.btSave).performClick()

        // Asserted straight after the click with no wait, so the rejection happens on the spot.
        assertEquals(settings.getString(R.string.register_error_zip_text), settings.findViewById<EditText>(R.id.etZip).error?.toString())
        assertFalse(settings.isFinishing)
        // The backend still holds the city from registration, so nothing was saved.
        assertEquals("Linz", backend.user(email)!!.city)
    }
}
