/*
 * Tests the forced-update check against the installed version code 2142. Each test sets the
 * backend's minVersionCode before opening a screen, and the method under @After puts it back to 1,
 * so screens opened later are not blocked. SettingsActivity serves as the screen in front.
 */
package com.zenlalia.home

import androidx.preference.PreferenceManager
import com.zenlalia.R
import com.zenlalia.features.forceupdate.data.ConfigRepo
import com.zenlalia.gui.home.activities.SettingsActivity
import com.zenlalia.home.HomeScreens.dialog
import com.zenlalia.home.HomeScreens.dialogTexts
import com.zenlalia.home.HomeScreens.started
import com.zenlalia.home.HomeScreens.tap
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The forced-update check: while a screen is in front, the backend's minimum version
 * (version.json, BackendServer.minVersionCode) is compared with the installed one (2142).
 */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest : AppTest() {

    @After
    fun lowerTheMinimumAgain() {
        // Resets the minimum after every test, whether it passed or failed.
        AppTestSupport.backend.minVersionCode = 1
    }

    private fun anyScreen() = Robolectric.buildActivity(SettingsActivity::class.java,
        SettingsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()

    @Test
    fun minimumAboveTheInstalledVersionBlocksWithTheUpdateDialog() {
        // 2143 is one above the installed 2142, so the blocking dialog must appear.
        AppTestSupport.backend.minVersionCode = 2143
        val screen = anyScreen()
        AppTestSupport.waitFor("the update dialog") { screen.getString(R.string.app_update_home_title) in dialogTexts() }
        // The dialog cannot be dismissed, which leaves the store as the only way on.
        assertFalse("the dialog can be cancelled", shadowOf(dialog()).isCancelable)
        tap(dialog()!!.window!!.decorView, screen.getString(R.string.app_update_action_start))
        // The start button opens the store's details page for this app's package name.
        assertEquals("market://details?id=" + screen.packageName, started(screen, "the store").dataString)
    }

    @Test
    fun minimumEqualToTheInstalledVersionShowsNothing() {
        // A minimum equal to the installed version must not block anything.
        AppTestSupport.backend.minVersionCode = 2142
        val screen = anyScreen()
        val preferences = PreferenceManager.getDefaultSharedPreferences(screen)
        // The fetched minimum is stored in the default preferences. Waiting until it reads 2142,
        // rather than the default 0, ensures the check has really run before the test asserts that
        // no dialog appeared.
        AppTestSupport.waitFor("the minimum fetched") { preferences.getLong(ConfigRepo.PREFS_MIN_VERSION_CODE, 0) == 2142L }
        AppTestSupport.waitFor("the answer handled") { true }
        assertFalse(screen.getString(R.string.app_update_home_title) in dialogTexts())
    }
}
