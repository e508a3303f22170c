/*
 * Robolectric tests drive the registration screen the way a user reaches it, from the login
 * screen's create-account button, against the test backend in AppTestSupport. Each test starts
 * logged out, opens the login screen, clicks through to RegisterActivity and waits until countries
 * and regions have loaded. The tests check three outcomes: a complete form stores the user, logs
 * in and closes both screens; an address that is already registered leads back to the login with
 * that address; and an incomplete form marks one field at a time and stores nothing.
 */
package com.zenlalia.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.gmm.Screens
import com.zenlalia.gui.account.activities.LoginActivity
import com.zenlalia.gui.account.activities.RegisterActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Registration (RegisterActivity, from the login screen's "create account"). */
@RunWith(RobolectricTestRunner::class)
class RegisterTest : AppTest() {

    @Before
    fun loggedOut() {
        // Clears any login kept in the application singleton, so that the login and registration
        // screens start logged out whatever an earlier test left behind.
        ZenlaliaApplication.get().loggedInUser = null
    }

    /**
     * Works for EditText as well as TextView, since EditText is a TextView, and returns plain
     * strings so that assertEquals compares text rather than spans.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Returns the login activity and its outgoing intent along with the registration screen, so a
     * test can later hand the registration's result back to the login screen as the answer to that
     * same request.
     */
    private fun openRegisterFromLogin(): Triple<LoginActivity, Intent, RegisterActivity> {
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        login.findViewById<View>(R.id.btCreateAccount).performClick()
        val intent = AppTestSupport.nextStartedActivity(login, "the registration")
        assertEquals(RegisterActivity::class.java.name, intent.component?.className)
        val register = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        // countries and the first country's regions come from the backend
        AppTestSupport.waitFor("countries and regions") { text(register, R.id.tvSelectedRegion) == "Niederösterreich" }
        assertEquals("Österreich", text(register, R.id.tvSelectedCountry))
        return Triple(login, intent, register)
    }

    /**
     * Only the email, first name and phone vary between tests, so one test can leave the first
     * name empty and another can try a phone number the form rejects; the other fields always get
     * the same valid values.
     */
    private fun RegisterActivity.fill(email: String, first: String, phone: String) {
        findViewById<EditText>(R.id.etEmail).setText(email)
        findViewById<EditText>(R.id.etFirstname).setText(first)
        findViewById<EditText>(R.id.etLastname).setText("Gruber")
        findViewById<EditText>(R.id.etPhone).setText(phone)
        findViewById<EditText>(R.id.etStreet).setText("Bahnhofstraße 3")
        findViewById<EditText>(R.id.etZip).setText("84028")
        findViewById<EditText>(R.id.etCity).setText("Landshut")
    }

    @Test
    fun registrationWithCountryAndRegionCreatesTheAccountAndLogsIn() {
        val (login, request, register) = openRegisterFromLogin()
        register.findViewById<View>(R.id.tvSelectedCountry).performClick()
        // Choosing another country reloads its regions, and the region label shows Bayern for
        // Germany once they are in.
        Screens.chooseInDialog("Deutschland")
        AppTestSupport.waitFor("Germany's regions") { text(register, R.id.tvSelectedRegion) == "Bayern" }
        register.findViewById<View>(R.id.tvSelectedRegion).performClick()
        Screens.chooseInDialog("Baden-Württemberg")

        // The nanoTime suffix gives every run an address the backend has not stored yet, so the
        // form is not sent down the already-registered path.
        val email = "lena${System.nanoTime()}@zenlalia.example"
        register.fill(email, "Lena", "+4987112345")
        register.findViewById<View>(R.id.btNext).performClick()

        // The screen finishes only after the account has been created and the login done, so this
        // wait covers both calls.
        AppTestSupport.waitFor("registration and login") { register.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        val stored = backend.user(email)!!
        assertEquals("Lena", stored.firstName)
        // These are the ids the backend stores for the country and region chosen above, which
        // shows the dialog choices, not the first entries shown, reached the request.
        assertEquals("2", stored.countryId)
        assertEquals(12L, stored.regionId)
        assertEquals(email, ZenlaliaApplication.get().loggedInUser!!.email)

        // the login screen that opened the registration is done as well
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, null)
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun aRegisteredEmailLeadsToTheLoginWithTheAddress() {
        val (_, _, register) = openRegisterFromLogin()
        val email = register.findViewById<EditText>(R.id.etEmail)
        // Focus is put on the email field before typing and moved to the first name afterwards,
        // because the availability check runs when focus leaves the email field.
        email.requestFocus()
        email.setText("anna@zenlalia.example")
        register.findViewById<EditText>(R.id.etFirstname).requestFocus()

        Screens.waitForDialogText(register.getString(R.string.dialog_register_email_available_text))
        Screens.tapDialogButton(register.getString(android.R.string.ok))
        assertTrue(register.isFinishing)
        // Confirming the dialog closes the registration and starts the main drawer, told by its
        // extras to open the login with the entered address.
        val next = AppTestSupport.nextStartedActivity(register, "the login")
        assertEquals(MainNavigationDrawerActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("openLogin", false))
        assertEquals("anna@zenlalia.example", next.getStringExtra("extra_email"))
    }

    @Test
    fun incompleteFormShowsTheFirstProblemAndRegistersNothing() {
        val (_, _, register) = openRegisterFromLogin()
        val email = "ohne${System.nanoTime()}@zenlalia.example"
        // The first name is left empty while every other field is valid, so the first-name error
        // is the only one the first Next can raise.
        register.fill(email, "", "+4366412345")
        register.findViewById<View>(R.id.btNext).performClick()
        assertEquals(register.getString(R.string.register_error_firstname_text), register.findViewById<EditText>(R.id.etFirstname).error?.toString())

        // With the first name filled in, the next problem in line is the phone number; its error
        // replaces the first name's, so only one problem is shown at a time.
        register.fill(email, "Lena", "066412345")
        register.findViewById<View>(R.id.btNext).performClick()
        assertNull(register.findViewById<EditText>(R.id.etFirstname).error)
        assertEquals(register.getString(R.string.register_error_phone_text2), register.findViewById<EditText>(R.id.etPhone).error?.toString())

        // Neither attempt may have reached the backend, so no user exists under this address.
        assertNull(backend.user(email))
    }
}
