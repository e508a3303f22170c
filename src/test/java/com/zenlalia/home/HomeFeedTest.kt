/*
 * Tests the home feed on a screen tall enough for all its sections to be laid out without
 * scrolling. Each test opens the main screen through HomeScreens.openMain and waits for a section
 * title. It then taps an offer, a show-all action, a suggestion or the own-classifieds action, and
 * checks either the started intent or the list the main screen switches to. One test logs in first
 * to reach the user's own classifieds.
 */
package com.zenlalia.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenlalia.R
import com.zenlalia.gui.classifieds.myclassifieds.MyClassifiedsListActivity
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.zenlalia.home.HomeScreens.started
import com.zenlalia.home.HomeScreens.tap
import com.zenlalia.home.HomeScreens.texts
import com.zenlalia.home.HomeScreens.waitForText
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home feed (HomeFragment with HomeController) on the main screen; a tall screen shows all its sections. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HomeFeedTest : AppTest() {

    @Test
    fun feedShowsItsSectionsAndATappedOfferOpensItsDetail() {
        val main = HomeScreens.openMain()
        // The recent-classifieds section is awaited first. The other four section titles are then
        // expected to be shown at the same time.
        waitForText(main, main.getString(R.string.home_title_recent_classifieds))
        val sections = listOf(R.string.home_title_marketplace, R.string.home_title_recommended_offers,
            R.string.home_title_recommended_classifieds, R.string.home_title_recent_offers).map { main.getString(it) }
        assertTrue(texts(main).containsAll(sections))

        // tap takes the first shown match in layout order that reacts to clicks.
        tap(main, "Claas Lexion 760")
        val detail = started(main, "the offer's detail")
        assertEquals(GmmDetailActivity::class.java.name, detail.component?.className)
        // The offer tapped must be handed on with id 4; the default of -1 makes a missing extra
        // fail.
        assertEquals(4L, detail.getLongExtra(GmmDetailActivity.ARG_OFFER_ID, -1))
    }

    @Test
    fun showAllOpensTheOffersListWithTheSectionsFilter() {
        val main = HomeScreens.openMain()
        waitForText(main, main.getString(R.string.home_title_recommended_offers))
        // the first "show all" belongs to the recommended offers (the stand-in's filter: category Traktoren)
        tap(main, main.getString(R.string.home_action_show_all_offers))
        waitForText(main, "Fendt 724 Vario")
        // A combine must be absent, which shows the list was opened with the section's category
        // filter.
        assertFalse("a combine among the tractors", "Claas Lexion 760" in texts(main))
    }

    @Test
    fun marketplaceSuggestionOpensTheClassifiedsOfItsCategory() {
        val main = HomeScreens.openMain()
        waitForText(main, main.getString(R.string.home_title_marketplace))
        // the suggestions' carousel shows the first ones; "Tiere" (classifieds) comes after a swipe
        val carousel = carouselShowing(main.window.decorView, "Traktoren")!!
        // Scrolling to the last position makes the carousel bind later suggestions such as
        // "Tiere".
        carousel.scrollToPosition(carousel.adapter!!.itemCount - 1)
        waitForText(main, "Tiere")
        tap(main, "Tiere")
        waitForText(main, "Fleckvieh Kalbin")
        // A classified of another category must be absent, so the list is the one filtered to
        // "Tiere".
        assertFalse("a classified of another category", "Brennholz Buche" in texts(main))
    }

    @Test
    fun loggedInUserSeesOwnClassifiedsAndOpensThem() {
        // The my-classifieds section appears only for a logged-in user.
        AppTestSupport.logIn()
        val main = HomeScreens.openMain()
        waitForText(main, main.getString(R.string.home_title_my_classifieds))
        assertTrue("the user's classified", "Suche Heckschaufel" in texts(main))
        tap(main, main.getString(R.string.home_action_my_classifieds))
        assertEquals(MyClassifiedsListActivity::class.java.name, started(main, "my classifieds").component?.className)
    }

    /**
     * Depth-first search for a RecyclerView whose shown texts contain [text]. Requiring a
     * RecyclerView parent skips the outer feed list, which would also contain the text, and
     * returns the inner carousel.
     */
    private fun carouselShowing(view: View, text: String): RecyclerView? {
        if (view is RecyclerView && view.parent is RecyclerView && AppTestSupport.shownTexts(view).contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) carouselShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
