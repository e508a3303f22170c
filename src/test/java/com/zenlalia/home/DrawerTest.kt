/*
 * Tests the main screen's drawer on a fixed tall screen size. main() opens the main screen and
 * waits for the home feed, so every test starts from a loaded home. Entries are tapped through
 * HomeScreens.drawerItem, which opens and closes the drawer without its slide. Entries that swap
 * the main content are checked by the text that appears, and entries that start another screen are
 * checked by the next started intent.
 */
package com.zenlalia.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.navigation.NavigationView
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.gui.all.activities.ZenlaliaWebActivity
import com.zenlalia.gui.classifieds.newedit.NewEditClassifiedItemActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.home.HomeScreens.drawerItem
import com.zenlalia.home.HomeScreens.started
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The main screen's drawer: its entries, the account header and the back key. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class DrawerTest : AppTest() {

    /**
     * Waits for the recommended-offers title so taps are made only after home has loaded.
     */
    private fun main(): MainNavigationDrawerActivity = HomeScreens.openMain().also {
        waitForText(it, it.getString(R.string.home_title_recommended_offers))
    }

    @Test
    fun entriesOpenTheirListsAndHome() {
        val main = main()
        // linkedMapOf keeps insertion order, so the entries are visited in the listed order and
        // home comes last.
        val shows = linkedMapOf(
            R.string.title_classifieds to "Haflinger Stute",
            R.string.title_gmm to "Steyr Kompakt 4075",
            R.string.title_photos to "Schneetraktor",
            // the contractors are the classifieds of their category; the seeded data has none
            R.string.title_contractors to "Keine Einträge gefunden.",
            R.string.title_home to main.getString(R.string.home_title_recommended_offers),
        )
        // Each entry's text is awaited before the next entry is tapped, so one entry's list has
        // loaded before the next switch.
        for ((entry, text) in shows) {
            drawerItem(main, main.getString(entry))
            waitForText(main, text)
        }
        assertFalse("seeded classifieds among the contractors' list", "Haflinger Stute" in texts(main))
        HomeScreens.openDrawer(main)
        // Without a German-speaking region qualifier, the videos entry must not be in the opened
        // drawer.
        assertFalse("videos outside the German-speaking countries", main.getString(R.string.title_videos) in texts(main))
    }

    /**
     * The added de-rAT qualifier puts the device in Austria, where the videos entry is offered.
     */
    @Test
    @Config(qualifiers = "+de-rAT")
    fun videosEntryInGermanSpeakingCountries() {
        val main = main()
        drawerItem(main, main.getString(R.string.title_videos))
        waitForText(main, "Mähwerke im Vergleich")
    }

    @Test
    fun entriesThatOpenOtherScreens() {
        val main = main()
        // This entry does not replace the main content; it starts the new-classified form.
        drawerItem(main, main.getString(R.string.title_free_classified_commercial))
        assertEquals(NewEditClassifiedItemActivity::class.java.name, started(main, "the new classified").component?.className)

        drawerItem(main, main.getString(R.string.title_info))
        val info = started(main, "the info page")
        assertEquals(ZenlaliaWebActivity::class.java.name, info.component?.className)
        // Only the start of the data is compared, since the info page may carry more after its
        // base address.
        assertTrue(info.dataString!!.startsWith(main.getString(R.string.url_info_page)))

        drawerItem(main, main.getString(R.string.title_agb))
        // The terms are opened through a wrapping intent whose EXTRA_INTENT holds the view intent,
        // and that intent's data must match the fixed terms address exactly.
        val terms = started(main, "the terms").getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.zenlalia.com/news/agb/", terms.dataString)
    }

    @Test
    fun backendMenuEntriesOpenTheirPageInTheApp() {
        val main = main()
        // the stand-in's menu: "Wetter" -> /seite/wetter
        AppTestSupport.waitFor("the backend's menu entries") {
            main.findViewById<NavigationView>(R.id.navigationView).menu.findItem(1) != null
        }
        drawerItem(main, "Wetter")
        val page = started(main, "the menu entry's page")
        assertEquals(ZenlaliaWebActivity::class.java.name, page.component?.className)
        // The page opens in the app's web activity at the backend's base URL plus the entry's
        // path.
        assertTrue(page.dataString!!.startsWith(AppTestSupport.backend.baseUrl() + "seite/wetter"))
    }

    @Test
    fun guestsChatAndAccountHeaderOpenTheLogin() {
        val main = main()
        // As a guest, the chat entry shows the login in the main content, recognised by the
        // lost-password title.
        drawerItem(main, main.getString(R.string.title_chat))
        waitForText(main, main.getString(R.string.title_lost_password))

        // Home is shown again first, so the title awaited after the header tap must come from the
        // header and not from the chat entry.
        drawerItem(main, main.getString(R.string.title_home))
        waitForText(main, main.getString(R.string.home_title_recommended_offers))
        HomeScreens.openDrawer(main)
        HomeScreens.tap(main, main.getString(R.string.login_menu_title))
        waitForText(main, main.getString(R.string.title_lost_password))
    }

    @Test
    fun accountHeaderShowsTheUserAndOpensTheProfile() {
        AppTestSupport.logIn()
        val main = main()
        HomeScreens.openDrawer(main)
        val user = ZenlaliaApplication.get().loggedInUser!!
        val header = main.findViewById<View>(R.id.llAccountHeader)
        // The header fills in once the user is known, so the test waits for the screen name inside
        // llAccountHeader only.
        AppTestSupport.waitFor("the user in the drawer") { user.screenName in AppTestSupport.shownTexts(header) }
        HomeScreens.tap(header, user.screenName)
        waitForText(main, main.getString(R.string.title_profile))
    }

    @Test
    fun firstOpenedListShowsTheHintForItsSearch() {
        val main = main()
        drawerItem(main, main.getString(R.string.title_classifieds))
        waitForText(main, "Haflinger Stute")
        // The first-run hint is a TapTargetView added to the window's view tree, so it is searched
        // for from the decor view.
        AppTestSupport.waitFor("the first-run hint over the list") { hint(main.window.decorView) != null }
    }

    /**
     * Depth-first search that returns the first TapTargetView found below [view], or null if there
     * is none.
     */
    private fun hint(view: View): TapTargetView? =
        view as? TapTargetView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { hint(g.getChildAt(it)) } }

    @Test
    fun backReturnsHomeButLeavesAfterADeepLink() {
        val main = main()
        drawerItem(main, main.getString(R.string.title_classifieds))
        waitForText(main, "Haflinger Stute")
        // pressBack sends key down and key up the way the window does, so the activity's own back
        // handling runs.
        HomeScreens.pressBack(main)
        waitForText(main, main.getString(R.string.home_title_recommended_offers))
        // Back from a list opened through the drawer returns to home and keeps the screen open.
        assertFalse(main.isFinishing)

        // opened by a deep link (here: the offers list), back leaves the app instead
        val linked = HomeScreens.openMain(MainNavigationDrawerActivity.newIntent(RuntimeEnvironment.getApplication(), 1))
        waitForText(linked, "Steyr Kompakt 4075")
        HomeScreens.pressBack(linked)
        // When the main screen was opened by newIntent with 1, which shows the offers list, back
        // finishes the screen instead of returning home.
        assertTrue(linked.isFinishing)
    }
}
