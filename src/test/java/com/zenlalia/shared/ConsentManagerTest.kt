/*
 * The two tests differ only in the Robolectric locale qualifier: Austria in one, the US in the
 * other. A new ConsentManager reads the stored answer through the application context. Consent
 * dialogs are told apart from other dialogs by their title. Because Robolectric keeps every dialog
 * shown during a test, counting them tells how many times the question was asked.
 */
package com.zenlalia.shared

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.classes.consent.ConsentManager
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The ad consent: the main screen asks only where a consent is needed and only until the user
 * answered; the stored answer decides whether ads may load; the settings' restart asks again.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest : AppTest() {

    private val consent = ConsentManager()

    /**
     * ShadowDialog lists all dialogs shown so far, closed ones too; the "Datenschutz" title keeps
     * only the consent question.
     */
    private fun consentDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter {
        it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == "Datenschutz"
    }

    /**
     * Only a consent dialog still showing counts as an open question; answered ones stay in the
     * list but are closed.
     */
    private fun consentDialog(): AlertDialog? = consentDialogs().lastOrNull { it.isShowing }

    /** Answers the consent dialog (AlertDialog hands the button click to the main looper). */
    private fun answer(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        // Idling runs the posted click handler, so the answer is stored before the next check
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startMainScreen() = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java).setup().get()

    @Test
    @Config(qualifiers = "de-rAT")
    fun mainScreenAsksInTheEeaUntilAnsweredAndTheStoredAnswerDecides() {
        val app = ZenlaliaApplication.get()
        // Starting the main screen is what asks the question; no explicit request is made here.
        startMainScreen()
        val dialog = consentDialog()
        assertNotNull("the main screen asks for consent", dialog)
        assertFalse(consent.isConsentObtained(app))

        answer(dialog!!, AlertDialog.BUTTON_POSITIVE)
        assertTrue(consent.isConsentObtained(app))
        // Starting a second main screen leaves the count at 1, so the stored answer keeps the
        // question from being asked again.
        val main = startMainScreen()
        assertEquals("an answered question is not asked again", 1, consentDialogs().size)

        // restartConsent both forgets the answer and shows a new question, which the next line
        // answers.
        consent.restartConsent(main)
        assertFalse("restart forgets the earlier answer", consent.isConsentObtained(app))
        answer(consentDialog()!!, AlertDialog.BUTTON_NEGATIVE)
        assertFalse(consent.isConsentObtained(app))
        // After the stored refusal, an explicit request shows no third dialog; the count of 2 is
        // the first question plus the restart's.
        consent.requestConsentData(main)
        assertEquals("a stored refusal is not asked again", 2, consentDialogs().size)
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun outsideTheEeaNothingIsAskedAndAdsMayLoad() {
        // In the US locale starting the main screen shows no consent dialog, and consent counts as
        // obtained without one.
        startMainScreen()
        assertNull(consentDialog())
        assertFalse(consent.isConsentNecessary(ZenlaliaApplication.get()))
        assertTrue(consent.isConsentObtained(ZenlaliaApplication.get()))
    }
}
