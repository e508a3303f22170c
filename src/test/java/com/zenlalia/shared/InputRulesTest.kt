/*
 * The e-mail checks are plain calls on ValidationUtil. The mobile checks depend on the default
 * Locale, which the test changes and @After puts back so that later tests keep their locale.
 */
package com.zenlalia.shared

import com.zenlalia.classes.utils.ValidationUtil
import com.zenlalia.entities.isMobileNumber
import com.zenlalia.testing.AppTest
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Checks of user input: the e-mail rule of the login, registration and lost-password screens, and
 * the mobile-number rule that decides whether the contact sheet offers an SMS.
 */
@RunWith(RobolectricTestRunner::class)
class InputRulesTest : AppTest() {

    /**
     * Captured when the test instance is built, before any test changes the default.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun resetLocale() {
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun emailMustBeNameAtDomainIgnoringSurroundingBlanks() {
        assertTrue(ValidationUtil.isValidEmail("anna@zenlalia.example"))
        assertTrue(ValidationUtil.isValidEmail("  anna.berger@zenlalia.example "))
        // Covers null, empty and blank input, a missing name or domain, and an inner space; the
        // failure message names the rejected input.
        for (bad in listOf(null, "", "   ", "anna", "anna@", "@zenlalia.example", "anna berger@zenlalia.example")) {
            assertFalse("'$bad' is not an address", ValidationUtil.isValidEmail(bad))
        }
    }

    @Test
    fun mobileNumbersAreToldFromLandlinesAndLocalNumbersReadForTheDevicesCountry() {
        val context = RuntimeEnvironment.getApplication()
        // Numbers starting with 0 are read for the default locale's country. That is why the same
        // "0664 1234567" is a mobile number under AT but not under DE.
        Locale.setDefault(Locale("de", "AT"))
        assertTrue("+43 660 1234567".isMobileNumber(context))
        assertTrue("0664 1234567".isMobileNumber(context))
        assertFalse("Vienna landline", "+43 1 5331234".isMobileNumber(context))
        // Text without digits gives false rather than an error.
        assertFalse("keine Nummer".isMobileNumber(context))

        Locale.setDefault(Locale("de", "DE"))
        assertTrue("0171 1234567".isMobileNumber(context))
        assertFalse("an Austrian mobile prefix is no German mobile", "0664 1234567".isMobileNumber(context))
    }
}
