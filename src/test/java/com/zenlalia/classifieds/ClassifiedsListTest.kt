/*
 * Drives the classifieds list as a logged-out visitor under Robolectric. Each test builds a fresh
 * list activity, or the drawer's main screen, and waits for seeded titles to appear. It then acts
 * on the screen and polls the shown texts until the expected state holds. The ClassifiedsScreens
 * helpers find and tap views by their exact text, so the checks depend on the seeded titles and
 * German strings, and the tall screen qualifier keeps every row laid out at once. Two tests open a
 * second list to prove that a recent search and a chosen layout outlive the first activity.
 */
package com.zenlalia.classifieds

import android.app.Activity
import android.widget.Spinner
import com.zenlalia.R
import com.zenlalia.classifieds.ClassifiedsScreens.logOut
import com.zenlalia.classifieds.ClassifiedsScreens.searchList
import com.zenlalia.classifieds.ClassifiedsScreens.tapText
import com.zenlalia.classifieds.ClassifiedsScreens.texts
import com.zenlalia.classifieds.ClassifiedsScreens.waitForText
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.gui.classifieds.list.ClassifiedsListActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import com.zenlalia.testing.AppTestSupport.waitFor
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
import org.robolectric.annotation.Config

/** The classifieds list (EpoxyClassifiedsListFragment) with its search, order and layouts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ClassifiedsScreens.TALL) // every seeded classified fits on the screen
class ClassifiedsListTest : AppTest() {

    /** The seeded classifieds, cheapest first. */
    private val byPrice = listOf("Brennholz Buche", "Suche Heckschaufel", "Fleckvieh Kalbin", "Haflinger Stute", "Steyr 8070 Oldtimer")

    /**
     * Runs before each test, so no user logged in by an earlier test carries over into the list.
     */
    @Before
    fun guest() = logOut()

    /**
     * Builds a new list activity from its own intent and takes it through setup. Each call yields
     * a separate instance, which the tests that compare a first and a second list rely on.
     */
    private fun openList(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(ClassifiedsListActivity::class.java, ClassifiedsListActivity.newIntent(app)).setup().get()
    }

    @Test
    fun drawerOpensTheListWhoseRowOpensTheDetail() {
        // The drawer's classifieds entry shows the list inside the main activity, so rows are
        // looked up and tapped on main's window rather than on a separate list activity.
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java).setup().get()
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigationView)
            .menu.performIdentifierAction(R.id.drawerClassifieds, 0)
        waitForText(main, "Haflinger Stute")

        tapText(main, "Haflinger Stute")
        // Robolectric only records the intent the tap started and does not launch it, so the
        // detail is built by hand from that intent below.
        val detail = AppTestSupport.nextStartedActivity(main, "the detail")
        assertEquals(ClassifiedDetailActivity::class.java.name, detail.component?.className)
        val shown = detail.getParcelableExtra<Classified>(ClassifiedDetailActivity.ARG_CLASSIFIED)!!
        assertEquals("Haflinger Stute", shown.title)
        // A row from the public list hands the detail an active classified; the default false
        // would fail the check if the extra were missing.
        assertTrue(detail.getBooleanExtra(ClassifiedDetailActivity.ARG_IS_ACTIVE, false))
        // the detail shows the classified it was handed at once, then its seller from the backend
        val screen = Robolectric.buildActivity(ClassifiedDetailActivity::class.java, detail).create().get()
        // Checked right after create(), before any wait, so the title must come from the parcelled
        // classified and not from a backend answer.
        assertTrue("Haflinger Stute" in texts(screen))
        // Also waits for the related classifieds, so no response arrives after the test has ended.
        ClassifiedsScreens.waitForDetail(screen, "Max M.")
    }

    @Test
    fun searchNarrowsTheListAndIsOfferedAgainAsRecentSearch() {
        val list = openList()
        waitForText(list, "Haflinger Stute")
        searchList(list, "Brennholz")
        // Requiring the other title to be gone keeps the check from passing on the old, unfiltered
        // rows before the search result replaces them.
        waitFor("only the hit") { "Brennholz Buche" in texts(list) && "Haflinger Stute" !in texts(list) }

        // a new list offers the term among the recent searches once the search box opens
        val next = openList()
        waitForText(next, "Haflinger Stute")
        // The term is absent before the search box opens, so its later appearance comes from the
        // recent searches and not from leftover text.
        assertFalse("Brennholz" in texts(next))
        shadowOf(next).clickMenuItem(R.id.menuSearch)
        waitForText(next, "Brennholz")
    }

    @Test
    fun searchWithoutHitsShowsTheEmptyRow() {
        val list = openList()
        waitForText(list, "Haflinger Stute")
        searchList(list, "Quadratmeterkuchen")
        // The term matches no seeded classified, so the list shows the empty-row string from the
        // resources instead of any rows.
        waitForText(list, list.getString(R.string.error_empty))
    }

    @Test
    fun failedLoadShowsTheErrorRowWhoseRetryLoadsTheList() {
        val listPath = "/gebrauchte/iphone/gmmapp/apiv1/backend/classifieds/list"
        // While the list path is in backend.failing, the list request fails, so the first load
        // ends on the error row instead of rows.
        backend.failing.add(listPath)
        val list = openList()
        waitForText(list, "Erneut versuchen")
        assertFalse("Haflinger Stute" in texts(list))

        // Removed before the tap, so the retry's request succeeds. Tapping first would only bring
        // the error row back.
        backend.failing.remove(listPath)
        tapText(list, "Erneut versuchen")
        waitForText(list, "Haflinger Stute")
    }

    @Test
    fun priceOrderSortsTheList() {
        val list = openList()
        waitForText(list, "Haflinger Stute")
        // single() also asserts that the screen holds exactly one Spinner, the order choice; a
        // second spinner would fail the test here.
        val spinner = ClassifiedsScreens.allViews(list.window.decorView).filterIsInstance<Spinner>().single()
        spinner.setSelection(2) // price, lowest first
        waitFor("the cheapest first") { texts(list).firstOrNull { it in byPrice } == byPrice[0] }
        val shown = texts(list).filter { it in byPrice }
        // take(shown.size) lets the check pass when fewer than all five titles are shown, yet
        // those shown must run from the cheapest. For example, three shown must be Brennholz
        // Buche, Suche Heckschaufel and Fleckvieh Kalbin in that order.
        assertEquals(byPrice.take(shown.size), shown)

        spinner.setSelection(3) // price, highest first
        // Only the first seeded title is checked here: the dearest one must lead the list.
        waitFor("the dearest first") { texts(list).firstOrNull { it in byPrice } == byPrice.last() }
    }

    @Test
    fun chosenLayoutIsKeptForTheNextList() {
        val description = "7 Jahre, geritten und gefahren."
        val list = openList()
        waitForText(list, description) // the normal list shows descriptions
        shadowOf(list).clickMenuItem(R.id.menuDashboard) // big images
        shadowOf(list).clickMenuItem(R.id.menuDashboard) // tiles: title and price only
        // Requiring the title to stay shown keeps a blank or still-loading list from passing as
        // the tile layout.
        waitFor("the tiles") { description !in texts(list) && "Haflinger Stute" in texts(list) }

        val next = openList()
        waitForText(next, "Haflinger Stute")
        // The new list starts without descriptions, so the tile layout chosen on the first list
        // was kept for it.
        assertFalse(description in texts(next))
    }
}
