/*
 * Tests the login screen as a logged-out user opens it. loginScreen builds it, and the enter
 * extension fills both fields and taps login. A right password must finish the screen with
 * RESULT_OK and set the application's user. A wrong one must show the backend's message in a
 * dialog and keep the screen open. Malformed input must be caught by field errors, with no dialog
 * and no user.
 */
package com.zenlalia.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.gmm.Screens
import com.zenlalia.gui.account.activities.LoginActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Login with e-mail and password (LoginActivity, as screens open it for a result). */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    /**
     * Clears the application-wide user before each test, so a login made in one test does not
     * carry into the next.
     */
    @Before
    fun loggedOut() {
        ZenlaliaApplication.get().loggedInUser = null
    }

    private fun loginScreen(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get()

    /**
     * Both fields are set before every click, so a second call on the same screen replaces the
     * whole pair.
     */
    private fun LoginActivity.enter(email: String, password: String) {
        findViewById<EditText>(R.id.etEmail).setText(email)
        findViewById<EditText>(R.id.etPassword).setText(password)
        findViewById<View>(R.id.btLogin).performClick()
    }

    @Test
    fun rightPasswordKeepsTheUserAndReturnsOk() {
        val login = loginScreen()
        login.enter("anna@zenlalia.example", "anna123")
        // The login is awaited through the screen finishing; the result code and the user are read
        // after it.
        AppTestSupport.waitFor("the login to finish") { login.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val user = ZenlaliaApplication.get().loggedInUser!!
        assertEquals("anna@zenlalia.example", user.email)
        // The id the backend returns for this account.
        assertEquals(2L, user.userID)
    }

    @Test
    fun wrongPasswordShowsTheBackendsMessage() {
        val login = loginScreen()
        login.enter("anna@zenlalia.example", "falsch99")
        // The expected text is the backend's reply, not a string from the app's resources.
        Screens.waitForDialogText("E-Mail-Adresse oder Passwort ist falsch.")
        assertNull(ZenlaliaApplication.get().loggedInUser)
        assertFalse(login.isFinishing)
    }

    @Test
    fun badEmailAndShortPasswordAreRejectedBeforeAnyRequest() {
        val login = loginScreen()
        login.enter("anna.zenlalia.example", "anna123")
        // An address with no @ is flagged on the e-mail field.
        assertEquals(login.getString(R.string.login_error_email), login.findViewById<EditText>(R.id.etEmail).error?.toString())

        login.enter("anna@zenlalia.example", "an")
        // The second attempt clears the e-mail error left by the first and flags the two-character
        // password instead.
        assertNull(login.findViewById<EditText>(R.id.etEmail).error)
        assertEquals(login.getString(R.string.login_error_password), login.findViewById<EditText>(R.id.etPassword).error?.toString())

        assertNull(ZenlaliaApplication.get().loggedInUser)
        // No dialog at all, unlike the wrong-password case, where the backend's answer appears as
        // one.
        assertTrue(Screens.dialogTexts().isEmpty())
    }
}
