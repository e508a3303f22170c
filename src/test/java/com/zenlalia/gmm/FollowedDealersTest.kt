/*
 * Tests the screen of followed dealers with a user logged in before each test. Dealers are put on
 * the user's watchlist with Screens.addToWatchlist before the screen is built by hand. One test
 * checks that a dealer row opens that dealer's offer list, one that deleting after confirmation
 * removes the firm from the backend watchlist and from the screen, and one that picking a dealer
 * in the add list returns RESULT_OK and reloads the screen once that result is delivered back.
 */
package com.zenlalia.gmm

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenlalia.R
import com.zenlalia.gmm.Screens.texts
import com.zenlalia.gmm.Screens.waitForText
import com.zenlalia.gui.gmm.activities.GmmListActivity
import com.zenlalia.gui.watchlist.myfirmlist.FirmWatchListActivity
import com.zenlalia.gui.watchlist.newfirmlist.NewFirmListActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** "Meine Händler" (FirmWatchListActivity): followed dealers, their offers, remove, add. */
@RunWith(RobolectricTestRunner::class)
class FollowedDealersTest : AppTest() {

    /**
     * Runs before each test, so every screen is built for a logged-in user.
     */
    @Before
    fun logInSchmid() = AppTestSupport.logIn("schmid@zenlalia.example", "schmid123")

    private fun openDealers(): FirmWatchListActivity =
        Robolectric.buildActivity(FirmWatchListActivity::class.java, FirmWatchListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()

    @Test
    fun aFollowedDealerOpensTheListOfItsOffers() {
        Screens.addToWatchlist(3, 1)
        val dealers = openDealers()
        waitForText(dealers, "Landtechnik Huber")

        Screens.tapText(dealers, "Landtechnik Huber")
        val offersIntent = AppTestSupport.nextStartedActivity(dealers, "the dealer's offers")
        assertEquals(GmmListActivity::class.java.name, offersIntent.component?.className)

        val offers = Robolectric.buildActivity(GmmListActivity::class.java, offersIntent).setup().get()
        // newest first (as for a search agent): the Krone is the dealer's latest offer
        waitForText(offers, "Krone ZX 430 GD")
        // Only cards with a title view count; every shown title must be one of this dealer's
        // offers, however many are shown.
        val list = offers.findViewById<RecyclerView>(R.id.epoxyList)
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvTitle)?.text?.toString() }
        assertTrue(titles.toString(), titles.all { it in setOf("Fendt 724 Vario", "Steyr 4130 Profi", "Krone ZX 430 GD") })
    }

    @Test
    fun removingADealerAfterConfirmationUnfollowsIt() {
        Screens.addToWatchlist(3, 3)
        val dealers = openDealers()
        waitForText(dealers, "Mustermann Landmaschinen")

        // Walks up from the dealer's name until an ancestor holds a delete button, the dealer's
        // row, so that row's button is clicked.
        val row = generateSequence(Screens.viewWithText(dealers.window.decorView, "Mustermann Landmaschinen")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.btDelete) != null }
        row.findViewById<View>(R.id.btDelete).performClick()
        // Deleting needs the confirmation dialog's delete button.
        Screens.tapDialogButton(dealers.getString(R.string.action_menu_delete))

        // Unfollowing is checked at the backend first, then on screen.
        AppTestSupport.waitFor("the dealer unfollowed at the backend") { "firm:3" !in backend.watchlist(4) }
        AppTestSupport.waitFor("the row gone") { "Mustermann Landmaschinen" !in texts(dealers) }
    }

    @Test
    fun addingADealerFromTheDealerListFollowsItAndReloads() {
        val dealers = openDealers()
        val fab = dealers.findViewById<View>(R.id.fab)
        // The add button is clicked only once it is shown.
        AppTestSupport.waitFor("the add button") { fab.isShown }
        fab.performClick()
        val addIntent = AppTestSupport.nextStartedActivity(dealers, "the dealer list")
        assertEquals(NewFirmListActivity::class.java.name, addIntent.component?.className)

        val add = Robolectric.buildActivity(NewFirmListActivity::class.java, addIntent).setup().get()
        waitForText(add, "Agrar Schmid GmbH")
        Screens.tapText(add, "Agrar Schmid GmbH")
        // Picking a dealer follows it and closes the list with RESULT_OK; the backend already
        // holds the firm before the result reaches the screen.
        AppTestSupport.waitFor("the dealer list closing") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertTrue("firm:2" in backend.watchlist(4))

        // Delivering the result to the followed-dealers screen makes it reload and show the new
        // dealer.
        shadowOf(dealers).receiveResult(addIntent, Activity.RESULT_OK, null)
        waitForText(dealers, "Agrar Schmid GmbH")
    }
}
