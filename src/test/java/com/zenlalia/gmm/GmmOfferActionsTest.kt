/*
 * Checks the actions on an offer's detail screen under Robolectric: sharing the offer, reporting
 * it, and putting the offer or its dealer on the watchlist. Each test sets the login state first
 * and then opens the screen through openDetail. openDetail waits for the call button, so the offer
 * has loaded before any menu item or view is clicked. Results are read either from the intent the
 * detail starts next or from what the backend recorded (reports, watchlist entries).
 */
package com.zenlalia.gmm

import android.content.Intent
import android.view.View
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.gui.account.activities.LoginActivity
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Actions on an offer's detail: share, report, watch the offer, follow the dealer. */
@RunWith(RobolectricTestRunner::class)
class GmmOfferActionsTest : AppTest() {

    /**
     * Builds and sets up the detail from the intent newIntent makes for [id]. It returns only once
     * btnCall is shown, because the menu items and views the tests click need the loaded offer.
     */
    private fun openDetail(id: Long): GmmDetailActivity {
        val detail = Robolectric.buildActivity(GmmDetailActivity::class.java,
            GmmDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get()
        AppTestSupport.waitFor("the loaded offer") { detail.findViewById<View>(R.id.btnCall).isShown }
        return detail
    }

    @Test
    fun shareSendsTheOffersLink() {
        // The share is checked for a guest, so the logged-in user is cleared before the screen
        // opens.
        ZenlaliaApplication.get().loggedInUser = null
        val detail = openDetail(6)
        shadowOf(detail).clickMenuItem(R.id.miShare)
        // The share goes through a chooser. The send intent it wraps is its EXTRA_INTENT, and that
        // intent's text must be the backend's base URL plus the offer path ending in the id 6 that
        // was opened.
        val chooser = AppTestSupport.nextStartedActivity(detail, "the share chooser")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(backend.baseUrl() + "gebrauchte/angebot/6", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun reportIsStoredByTheBackendAndConfirmed() {
        ZenlaliaApplication.get().loggedInUser = null
        val detail = openDetail(8)
        detail.findViewById<View>(R.id.tvReport).performClick()
        // Screens.dialog() is the newest dialog still showing, so this waits until the
        // report-reason dialog is in front and shows the vgDouble option.
        AppTestSupport.waitFor("the report reasons") { Screens.dialog()?.findViewById<View>(R.id.vgDouble) != null }
        Screens.dialog()!!.findViewById<View>(R.id.vgDouble).performClick()

        Screens.waitForDialogText(detail.getString(R.string.dialog_gmm_report_successful_title))
        // The backend keeps a report's fields as strings: id "8" is the offer opened, and the
        // reason tapped (vgDouble) must arrive as reportType "1".
        assertTrue(backend.reports().any { it["id"] == "8" && it["reportType"] == "1" })
    }

    @Test
    fun watchingWhileLoggedOutAsksForTheLoginFirst() {
        ZenlaliaApplication.get().loggedInUser = null
        val detail = openDetail(5)
        // As a guest, the watchlist menu item starts the login instead of changing the watchlist.
        shadowOf(detail).clickMenuItem(R.id.miWatchlist)
        val login = AppTestSupport.nextStartedActivity(detail, "the login")
        assertEquals(LoginActivity::class.java.name, login.component?.className)

        // nextStartedActivity has already taken the first login intent, so the next check sees
        // only the one started by the dealer's watch icon.
        detail.findViewById<View>(R.id.ivDealerWatchlist).performClick()
        assertEquals(LoginActivity::class.java.name, AppTestSupport.nextStartedActivity(detail).component?.className)
    }

    @Test
    fun watchingTheOfferAndFollowingTheDealerReachTheUsersWatchlist() {
        AppTestSupport.logIn("anna@zenlalia.example", "anna123")
        // A snapshot of the list taken before any click. The waits below look for a change from
        // it, not for presence, because each click flips membership. If "gmm:7" was absent before,
        // the wait ends once it is present; if it was present, the wait ends once it is gone.
        val before = backend.watchlist(2)
        val detail = openDetail(7)

        shadowOf(detail).clickMenuItem(R.id.miWatchlist)
        AppTestSupport.waitFor("the offer's watchlist change") { ("gmm:7" in backend.watchlist(2)) != ("gmm:7" in before) }

        detail.findViewById<View>(R.id.ivDealerWatchlist).performClick()
        AppTestSupport.waitFor("the dealer's watchlist change") { ("firm:1" in backend.watchlist(2)) != ("firm:1" in before) }
    }
}
