/*
 * Builds the offer detail from an id alone, so everything shown must come from the backend's
 * detail response. One test checks the header, prices, technical rows, dealer card and related
 * offers of a seeded offer. The other opens an unknown id and expects the error view, the
 * backend's message in a dialog, and the screen closing once the message is confirmed.
 */
package com.zenlalia.gmm

import android.view.View
import com.zenlalia.R
import com.zenlalia.gmm.Screens.texts
import com.zenlalia.gmm.Screens.waitForText
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The offer detail (GmmDetailActivity) opened by id, as deep links, widgets and chats open it. */
@RunWith(RobolectricTestRunner::class)
class GmmDetailTest : AppTest() {

    private fun openDetail(id: Long): GmmDetailActivity =
        Robolectric.buildActivity(GmmDetailActivity::class.java, GmmDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get()

    @Test
    fun detailByIdShowsHeaderPriceDescriptionTechnicalDataDealerAndRelatedOffers() {
        val detail = openDetail(1)
        // Waits for the description, present only once the full detail has loaded; the other texts
        // are then read in one snapshot.
        waitForText(detail, "Fendt 724 Vario S4 Profi Plus, Baujahr 2019, in gutem Zustand.")
        val shown = texts(detail)
        // Current price, former price, the discount between them and the tax note all show.
        assertTrue(shown.containsAll(listOf("Fendt 724 Vario", "€ 159.000,-", "€ 165.000,-", "-4%", "inkl. 20% MwSt.")))
        // technical rows and equipment
        assertTrue(shown.containsAll(listOf("2019", "3200", "240 / 177", "Frontlader", "Klimaanlage")))
        // dealer card
        assertTrue(shown.containsAll(listOf("Landtechnik Huber", "Industriestraße 7", "3300 Amstetten")))
        // related offers: other tractors
        waitForText(detail, "Steyr 4130 Profi")
        // A seeded offer outside the related set must not appear.
        assertTrue("Claas Lexion 760" !in texts(detail))
    }

    @Test
    fun unknownOfferShowsTheErrorViewAndTheBackendsMessage() {
        val detail = openDetail(999)
        // The safe call covers the retry button not existing before the error layout is shown.
        AppTestSupport.waitFor("the error view") { detail.findViewById<View>(R.id.btRetry)?.isShown == true }
        Screens.waitForDialogText("Das Angebot")
        // The content stays hidden while the error shows.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.vgContent).visibility)

        // confirming the message closes the screen
        Screens.tapDialogButton(detail.getString(android.R.string.ok))
        assertTrue(detail.isFinishing)
    }
}
