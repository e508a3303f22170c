/*
 * Checks where the e-mail gate leads a logged-out user. check() builds the gate, types an address,
 * taps next and returns the gate with the intent it started, asserting that the gate finishes. A
 * known address must lead to the login screen with the address as an extra and in its field. An
 * unknown one must lead to registration with the field filled in.
 */
package com.zenlalia.account

import android.view.View
import android.widget.EditText
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.gui.account.activities.CheckEmailActivity
import com.zenlalia.gui.account.activities.LoginActivity
import com.zenlalia.gui.account.activities.RegisterActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login-or-register gate (CheckEmailActivity) before a guest saves a classified. */
@RunWith(RobolectricTestRunner::class)
class CheckEmailTest : AppTest() {

    /**
     * Runs before each test, so no user from an earlier test in the same application changes which
     * screen the gate opens.
     */
    @Before
    fun loggedOut() {
        ZenlaliaApplication.get().loggedInUser = null
    }

    private fun check(email: String): Pair<CheckEmailActivity, android.content.Intent> {
        val gate = Robolectric.buildActivity(CheckEmailActivity::class.java, CheckEmailActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        gate.findViewById<EditText>(R.id.etEmail).setText(email)
        gate.findViewById<View>(R.id.btNext).performClick()
        val next = AppTestSupport.nextStartedActivity(gate, "the next screen")
        // The gate closes itself whichever screen it opens.
        assertTrue(gate.isFinishing)
        return gate to next
    }

    @Test
    fun knownAddressOpensTheLoginPrefilled() {
        // An address the backend already has an account for.
        val (_, next) = check("schmid@zenlalia.example")
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals("schmid@zenlalia.example", next.getStringExtra(LoginActivity.EXTRA_EMAIL))
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals("schmid@zenlalia.example", login.findViewById<EditText>(R.id.etEmail).text.toString())
    }

    @Test
    fun unknownAddressOpensTheRegistrationPrefilled() {
        // An address with no account on the backend.
        val (_, next) = check("ganz.neu@zenlalia.example")
        assertEquals(RegisterActivity::class.java.name, next.component?.className)
        // Only the prefilled field is checked here, since the test names no extra key for
        // registration.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, next).setup().get()
        assertEquals("ganz.neu@zenlalia.example", register.findViewById<EditText>(R.id.etEmail).text.toString())
    }
}
