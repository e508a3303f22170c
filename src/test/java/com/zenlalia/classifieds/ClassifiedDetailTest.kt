/*
 * Opens the classified detail screen for a seeded classified and checks what it shows and what
 * each action does: reporting, the watchlist, calling, translation, sharing and an unknown id.
 * Each test starts logged out and waits for the seller's name before acting. It then polls the
 * screen's texts, the latest dialog, or the reports and watchlist stored at the backend. The class
 * runs with the TALL qualifiers from ClassifiedsScreens.
 */
package com.zenlalia.classifieds

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zenlalia.R
import com.zenlalia.classifieds.ClassifiedsScreens.dialogTexts
import com.zenlalia.classifieds.ClassifiedsScreens.logOut
import com.zenlalia.classifieds.ClassifiedsScreens.waitForDialogText
import com.zenlalia.classifieds.ClassifiedsScreens.tapText
import com.zenlalia.classifieds.ClassifiedsScreens.waitForDetail
import com.zenlalia.classifieds.ClassifiedsScreens.waitForText
import com.zenlalia.gui.account.activities.LoginActivity
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import com.zenlalia.testing.AppTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The classified detail (ClassifiedDetailActivity) and what a visitor does on it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ClassifiedsScreens.TALL)
class ClassifiedDetailTest : AppTest() {

    /** Anna's heifer (seeded classified 3), with her phone number shown. */
    private val heifer = 3L

    /**
     * Logging out before each test allows guest behaviour to be tested. Tests that need a user log
     * in inside the test body.
     */
    @Before
    fun guest() = logOut()

    /**
     * setup brings the screen to resumed, but its content loads afterwards, so callers wait for
     * it.
     */
    private fun openDetail(id: Long): Activity {
        val intent = ClassifiedDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)
        return Robolectric.buildActivity(ClassifiedDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailByIdShowsClassifiedImagesSellerAndRelatedOnes() {
        val detail = openDetail(heifer)
        // The seller's name is the sign that the detail has loaded.
        waitForDetail(detail, "Anna B.")
        for (shown in listOf("Fleckvieh Kalbin", "2200", "Trächtig, sehr ruhig, aus Milchviehbetrieb.")) waitForText(detail, shown)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.vgImages).visibility)
        waitForText(detail, "Haflinger Stute") // related: the same category
        waitForText(detail, "Anzeige melden")
    }

    @Test
    fun reportIsStoredAndConfirmed() {
        val detail = openDetail(heifer)
        waitForDetail(detail, "Anna B.")
        tapText(detail, "Anzeige melden")
        waitFor("the report reasons") { dialogTexts().contains("Doppelte Anzeige") }
        // Tapping the double-listing row files the report, which the backend stores with id "3"
        // and reportType "1".
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vgDouble).performClick()

        waitForDialogText(detail.getString(R.string.dialog_classifieds_report_successful_text))
        // last picks the newest report of kind classified, so reports of other kinds are ignored.
        val report = backend.reports().last { it["kind"] == "classified" }
        assertEquals("3", report["id"])
        assertEquals("1", report["reportType"])
    }

    @Test
    fun guestLogsInFirstThenWatchesAndUnwatches() {
        val detail = openDetail(heifer)
        waitForDetail(detail, "Anna B.")
        // For a guest, the watchlist item starts the login for a result and leaves the watchlist
        // unchanged.
        shadowOf(detail).clickMenuItem(R.id.miWatchlist)
        val login = shadowOf(detail).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)

        AppTestSupport.logIn("huber@zenlalia.example", "huber123")
        // The test logs in itself and then hands RESULT_OK back as the login's result. The screen
        // reloads, and the progress bar turning GONE marks the end of the reload.
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, null)
        val huber = backend.user("huber@zenlalia.example").id
        waitFor("the detail reloaded for the user") { detail.findViewById<View>(R.id.pbDetail).visibility == View.GONE }
        waitForDetail(detail, "Anna B.")
        // The menu item is fetched once and checked after each click. Its title switches between
        // remove and add as classified:3 enters and leaves the user's watchlist at the backend.
        val star = shadowOf(detail).optionsMenu.findItem(R.id.miWatchlist)
        shadowOf(detail).clickMenuItem(R.id.miWatchlist)
        waitFor("the classified on the watchlist") {
            "classified:3" in backend.watchlist(huber) && star.title == detail.getString(R.string.action_remove_from_watchlist)
        }
        shadowOf(detail).clickMenuItem(R.id.miWatchlist)
        waitFor("the classified off the watchlist") {
            "classified:3" !in backend.watchlist(huber) && star.title == detail.getString(R.string.action_add_to_watchlist)
        }
    }

    @Test
    fun callButtonAsksAGuestToLogInAndDialsForAUser() {
        val guestView = openDetail(heifer)
        waitForDetail(guestView, "Anna B.")
        guestView.findViewById<View>(R.id.btnCall).performClick()
        waitForDialogText(guestView.getString(R.string.dialog_phonecontact_title))

        AppTestSupport.logIn("schmid@zenlalia.example", "schmid123")
        // A fresh detail screen is opened for the logged-in user instead of reusing the guest's
        // screen.
        val detail = openDetail(heifer)
        waitForDetail(detail, "Anna B.")
        detail.findViewById<View>(R.id.btnCall).performClick()
        // The contact sheet is the dialog that contains vgCall. Tapping that row starts
        // ACTION_DIAL, and the seller's number is read back from the data URI's scheme-specific
        // part.
        waitFor("the contact sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.vgCall) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vgCall).performClick()
        val dial = AppTestSupport.nextStartedActivity(detail, "the dialer")
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("+43 676 7654321", dial.data!!.schemeSpecificPart)
    }

    @Test
    fun translationIsFetchedOnRequest() {
        val detail = openDetail(heifer)
        waitForDetail(detail, "Anna B.")
        tapText(detail, detail.getString(R.string.translation_title))
        // The toggle text changing to Original anzeigen shows the translation is on screen. The
        // backend returns the description unchanged as its translation, so the same text is
        // expected.
        waitForText(detail, "Original anzeigen")
        waitForText(detail, "Trächtig, sehr ruhig, aus Milchviehbetrieb.") // the stand-in's "translation"
    }

    @Test
    fun shareSendsTheClassifiedsLink() {
        val detail = openDetail(heifer)
        waitForDetail(detail, "Anna B.")
        shadowOf(detail).clickMenuItem(R.id.miShare)
        // Sharing starts a chooser whose EXTRA_INTENT is the ACTION_SEND. Its text is the backend
        // base url plus kleinanzeigen/ and the classified id.
        val chooser = AppTestSupport.nextStartedActivity(detail, "the share chooser")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(backend.baseUrl() + "kleinanzeigen/3", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun unknownClassifiedShowsTheBackendErrorAndCloses() {
        // No seeded classified has this id. The backend's not-found message appears in a dialog,
        // and confirming that dialog finishes the screen.
        val detail = openDetail(987654L)
        waitForDialogText("Die Kleinanzeige wurde nicht gefunden.")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the screen to close") { detail.isFinishing }
    }
}
