/*
 * Builds the launcher's splash screen and takes the intent it starts next, checking that it
 * targets the main navigation screen. It then builds that screen from that very intent and waits
 * until the recommended-offers title appears anywhere in its view tree.
 */
package com.zenlalia

import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.gui.start.activities.SplashActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherLoadsHomeDataAndOpensTheMainScreenWithTheHomeFeed() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = AppTestSupport.nextStartedActivity(splash, "the main screen")
        assertEquals(MainNavigationDrawerActivity::class.java.name, next.component?.className)

        // Built from next rather than a new intent, so any extras the splash put in arrive.
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java, next).setup().get()
        val recommended = main.getString(R.string.home_title_recommended_offers)
        // The title is given as a waitFor condition rather than asserted once right after setup,
        // because the feed's content comes from the backend.
        AppTestSupport.waitFor("the home feed's offers") {
            recommended in AppTestSupport.shownTexts(main.window.decorView)
        }
    }
}
