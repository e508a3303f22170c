/*
 * Tests the reset screen reached through the login screen's lost-password button, which carries
 * the typed address over. controllerFromLogin returns the controller so a test can drive the
 * screen's lifecycle, and openFromLogin only unwraps it. One test checks the success dialog, the
 * mail on the backend and that confirming closes the screen. One leaves before the reply arrives.
 * One checks the backend's error for an unknown address and the field error for a malformed one.
 */
package com.zenlalia.account

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.gmm.Screens
import com.zenlalia.gui.account.activities.LoginActivity
import com.zenlalia.gui.account.activities.LostPasswordActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** "Passwort vergessen" (LostPasswordActivity, from the login screen). */
@RunWith(RobolectricTestRunner::class)
class LostPasswordTest : AppTest() {

    private fun openFromLogin(email: String): LostPasswordActivity = controllerFromLogin(email).get()

    private fun controllerFromLogin(email: String): ActivityController<LostPasswordActivity> {
        // The user is cleared here rather than in a @Before, since every test enters through this
        // method.
        ZenlaliaApplication.get().loggedInUser = null
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        login.findViewById<EditText>(R.id.etEmail).setText(email)
        login.findViewById<View>(R.id.btLostPassword).performClick()
        val intent = AppTestSupport.nextStartedActivity(login, "the lost-password screen")
        // Fails early if the button opened a different screen, before the reset screen is built
        // from the intent.
        assertEquals(LostPasswordActivity::class.java.name, intent.component?.className)
        // Returns the controller, not the activity, so the caller can pause, stop and destroy the
        // screen.
        return Robolectric.buildActivity(LostPasswordActivity::class.java, intent).setup()
    }

    @Test
    fun requestMailsTheResetLinkAndConfirmingClosesTheScreen() {
        val screen = openFromLogin("huber@zenlalia.example")
        // The address typed on the login screen arrives in the reset screen's field.
        assertEquals("huber@zenlalia.example", screen.findViewById<EditText>(R.id.etEmail).text.toString())
        screen.findViewById<View>(R.id.btNext).performClick()

        Screens.waitForDialogText(screen.getString(R.string.dialog_lost_password_success_text))
        // The dialog alone does not show that a mail went out, so the backend's mail list must
        // also hold the reset mail for this address.
        assertTrue(backend.mails().any { it["to"] == "huber@zenlalia.example" && it["subject"] == "Passwort zurücksetzen" })
        Screens.tapDialogButton(screen.getString(android.R.string.ok))
        // Asserted at once after the tap, with no wait.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun leavingBeforeTheReplyArrivesShowsNothingMore() {
        val controller = controllerFromLogin("huber@zenlalia.example")
        controller.get().findViewById<View>(R.id.btNext).performClick()
        // Destroyed while the request is still under way, so its reply reaches a screen that is
        // gone.
        controller.pause().stop().destroy()

        // Waits until the backend has sent the mail, so the request has been handled before the
        // main looper is run on.
        AppTestSupport.waitFor("the reset mail") { backend.mails().any { it["to"] == "huber@zenlalia.example" } }
        // the reply must not try to show its dialog on the destroyed screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun unknownAddressShowsTheBackendsMessageAndABadOneIsRejected() {
        val screen = openFromLogin("niemand@zenlalia.example")
        screen.findViewById<View>(R.id.btNext).performClick()
        // The expected text is the backend's reply for an address without an account.
        Screens.waitForDialogText("Ein Konto mit dieser E-Mail-Adresse wurde nicht gefunden.")
        assertFalse(screen.isFinishing)

        // The dialog is dismissed first, so the second attempt runs with no dialog open.
        Screens.tapDialogButton(screen.getString(android.R.string.ok))
        screen.findViewById<EditText>(R.id.etEmail).setText("kein-at-zeichen")
        screen.findViewById<View>(R.id.btNext).performClick()
        // The malformed address is caught by the field check, with the same error string the login
        // screen uses.
        assertEquals(screen.getString(R.string.login_error_email), screen.findViewById<EditText>(R.id.etEmail).error?.toString())
    }
}
