/*
 * Opens the used-machine list through the main screen's drawer and checks tapping an offer, search
 * suggestions, the search agent button for a guest, the sort spinner and the grid layout. Each
 * test starts from openListFromDrawer and waits for the offer the default order puts on top, so
 * later checks run on a loaded list. List state is judged by Screens.firstOfferTitle and the texts
 * on screen, and started activities are read from Robolectric's record instead of launched.
 */
package com.zenlalia.gmm

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.entities.OrderByItem
import com.zenlalia.entities.gmm.Offer
import com.zenlalia.gmm.Screens.tapText
import com.zenlalia.gmm.Screens.texts
import com.zenlalia.gmm.Screens.waitForText
import com.zenlalia.gui.account.activities.LoginActivity
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The used-machine list (EpoxyGmmListFragment) as the drawer opens it. */
@RunWith(RobolectricTestRunner::class)
class GmmListTest : AppTest() {

    private fun openListFromDrawer(): MainNavigationDrawerActivity {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java, MainNavigationDrawerActivity.newIntent(app)).setup().get()
        // Triggers the drawer's offer entry as if tapped.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.drawerGmm, 0)
        return main
    }

    @Test
    fun drawerOpensTheOfferListAndATapOnAnOfferOpensItsDetail() {
        val main = openListFromDrawer()
        // sorted by "reduced" first: the Steyr Kompakt has the biggest discount among the seeded offers
        waitForText(main, "Steyr Kompakt 4075")
        // The awaited offer must also be the first card, not just somewhere in the list.
        assertEquals("Steyr Kompakt 4075", Screens.firstOfferTitle(main))

        // the card drops taps within a second of the last one (clock start included)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drops activities recorded earlier, so nextStartedActivity returns the one this tap
        // starts.
        shadowOf(main).clearNextStartedActivities()
        tapText(main, "Steyr Kompakt 4075")
        val detail = AppTestSupport.nextStartedActivity(main, "the offer detail")
        assertEquals(GmmDetailActivity::class.java.name, detail.component?.className)
        // The tapped Offer travels as a parcelable under ARG_OFFER; its id must be 5.
        assertEquals(5L, detail.getParcelableExtra<Offer>(GmmDetailActivity.ARG_OFFER)!!.id)

        // the passed offer fills the header at once; the full detail follows from the backend
        val screen = Robolectric.buildActivity(GmmDetailActivity::class.java, detail).setup().get()
        // Read right after setup, before any wait, so the price can only come from the passed
        // offer.
        assertTrue("€ 52.900,-" in texts(screen))
        waitForText(screen, "Steyr Kompakt 4075 Schmalspur, Baujahr 2023, in gutem Zustand.")
    }

    @Test
    fun searchSuggestionNarrowsTheListAndTheFilterBarClearsIt() {
        val main = openListFromDrawer()
        waitForText(main, "Steyr Kompakt 4075")

        shadowOf(main).clickMenuItem(R.id.menuSearch)
        val box = main.findViewById<View>(R.id.searchbox)
        // The text field is looked up inside the search box that the menu item shows.
        val input = Screens.searchInput(box)
        input.setText("Lexion")
        // the suggestion comes from the backend's gmm suggestions
        AppTestSupport.waitFor("the suggestion") { Screens.viewWithText(box, "Claas Lexion 760") != null }
        // Tapping the suggestion row runs the search for it.
        Screens.tapListRow(box, "Claas Lexion 760")

        AppTestSupport.waitFor("only the Lexion listed") { Screens.firstOfferTitle(main) == "Claas Lexion 760" }
        assertFalse("Steyr Kompakt 4075" in texts(main))

        // The filter bar shows the active search with a close button.
        val cancel = main.findViewById<View>(R.id.vgFilterValues).findViewById<View>(R.id.btClose)
        assertEquals(View.VISIBLE, cancel.visibility)
        cancel.performClick()
        AppTestSupport.waitFor("the whole list again") { Screens.firstOfferTitle(main) == "Steyr Kompakt 4075" }
        // Closing the filter bar also empties the search field.
        assertEquals("", input.text.toString())
    }

    @Test
    fun aSearchTermOffersTheSearchAgentWhichAsksAGuestToLogInFirst() {
        // No user is logged in, so the agent button must send to login.
        ZenlaliaApplication.get().loggedInUser = null
        val main = openListFromDrawer()
        waitForText(main, "Steyr Kompakt 4075")
        val agent = main.findViewById<View>(R.id.fabSearchAgent)
        // The agent button stays hidden until a term is searched.
        assertFalse(agent.isShown)

        shadowOf(main).clickMenuItem(R.id.menuSearch)
        val input = Screens.searchInput(main.findViewById(R.id.searchbox))
        input.setText("Claas")
        // The term is submitted through the keyboard's search action.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppTestSupport.waitFor("the search agent button") { agent.isShown }

        // Clears earlier recorded activities, so the next one read is the login screen.
        shadowOf(main).clearNextStartedActivities()
        agent.performClick()
        assertEquals(LoginActivity::class.java.name, AppTestSupport.nextStartedActivity(main, "the login").component?.className)
    }

    @Test
    fun sortSpinnerReordersTheList() {
        val main = openListFromDrawer()
        waitForText(main, "Steyr Kompakt 4075")
        val spinner = main.findViewById<Spinner>(R.id.toolbarSpinner)
        // The position is found by orderBy key, not by index, so reordered entries still work;
        // first throws if no entry is "priceDesc".
        val priceDesc = (0 until spinner.adapter.count).first { (spinner.adapter.getItem(it) as OrderByItem).orderBy == "priceDesc" }
        spinner.setSelection(priceDesc)
        AppTestSupport.waitFor("the dearest offer first") { Screens.firstOfferTitle(main) == "Claas Lexion 760" }
    }

    @Test
    fun layoutButtonSwitchesToTheTwoColumnGrid() {
        val main = openListFromDrawer()
        waitForText(main, "Steyr Kompakt 4075")
        // The dashboard menu item switches the list's layout.
        shadowOf(main).clickMenuItem(R.id.menuDashboard)
        val list = main.findViewById<RecyclerView>(R.id.epoxyList)
        AppTestSupport.waitFor("two offers side by side") {
            // Only children with a title view count as offer cards.
            val cards = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvTitle) != null }
            // Two cards sit side by side when they share a top edge but differ in left edge.
            cards.size >= 2 && cards[0].top == cards[1].top && cards[0].left != cards[1].left
        }
    }
}
