/*
 * Checks that a submitted search is kept per list and offered again when that list's search box is
 * empty, and that an empty search is not kept. Both tests start on the classifieds list, reached
 * through the drawer.
 */
package com.zenlalia.home

import com.zenlalia.R
import com.zenlalia.home.HomeScreens.drawerItem
import com.zenlalia.home.HomeScreens.submitSearch
import com.zenlalia.home.HomeScreens.typeSearch
import com.zenlalia.home.HomeScreens.waitForText
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Recent searches (database/SearchResultDbAccess): a list's search is offered again in that list's search box. */
@RunWith(RobolectricTestRunner::class)
class RecentSearchesTest : AppTest() {

    private fun classifiedsList() = HomeScreens.openMain().also { main ->
        waitForText(main, main.getString(R.string.home_title_recommended_offers))
        drawerItem(main, main.getString(R.string.title_classifieds))
        // A known classifieds entry confirms the list has loaded before any search is typed.
        waitForText(main, "Haflinger Stute")
    }

    @Test
    fun searchInAListIsOfferedAgainInThatListOnly() {
        val main = classifiedsList()
        submitSearch(typeSearch(main, "Brennholz"))
        waitForText(main, "Ofenfertig, 33 cm, trocken. Lieferung möglich.")

        // an empty search box lists the recent searches
        assertTrue("Brennholz" in AppTestSupport.shownTexts(typeSearch(main, "")))

        // Switching lists in the same activity shows that the recent searches are filtered by
        // list, not cleared by a new screen.
        drawerItem(main, main.getString(R.string.title_gmm))
        waitForText(main, "Steyr Kompakt 4075")
        assertFalse("a classifieds search in the offers list", "Brennholz" in AppTestSupport.shownTexts(typeSearch(main, "")))
    }

    @Test
    fun searchWithoutTermOrFilterIsNotKept() {
        val main = classifiedsList()
        submitSearch(typeSearch(main, ""))
        // The condition holds at once, so this call adds only whatever waiting waitFor does before
        // its first check.
        AppTestSupport.waitFor("the search handled") { true }
        assertEquals(emptyList<String>(), AppTestSupport.shownTexts(typeSearch(main, "")))
    }
}
