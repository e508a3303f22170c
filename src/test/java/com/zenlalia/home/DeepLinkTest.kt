/*
 * Checks deep links opened on the launcher. Each test starts SplashActivity with a VIEW intent for
 * a link, takes the next screen it starts, and asserts that screen's target activity and extras.
 * Where content matters, the test also builds that screen from the returned intent and waits for a
 * title. Web links and the app's own scheme are both covered, as are category, new-item, account
 * and recommendation links, plus a path the backend does not know.
 */
package com.zenlalia.home

import android.content.Intent
import android.net.Uri
import com.zenlalia.R
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.gui.classifieds.newedit.NewEditClassifiedItemActivity
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.gui.start.activities.SplashActivity
import com.zenlalia.home.HomeScreens.dialogTexts
import com.zenlalia.home.HomeScreens.texts
import com.zenlalia.home.HomeScreens.waitForText
import com.zenlalia.home.HomeScreens.waitForTexts
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Deep links: a VIEW intent on the launcher asks the backend what the link's path names
 * (getDeepLinkingData) and opens the screen DeepLinkManager computes from the answer.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : AppTest() {

    /** Opens [link] on the launcher and returns the screen it starts. */
    private fun follow(link: String): Intent {
        // setup() runs the launcher's whole start, which reads the VIEW intent's data.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // started passes over permission requests, so the intent returned is the screen the link
        // leads to.
        val next = HomeScreens.started(splash, "the screen for $link")
        // Every followed link must also finish the launcher, so it does not stay behind the opened
        // screen.
        assertTrue("the launcher finishes", splash.isFinishing)
        return next
    }

    @Test
    fun offerLinkOpensTheOffersDetail() {
        val next = follow("https://www.farm-market.example/gebrauchte/angebot/3")
        assertEquals(GmmDetailActivity::class.java.name, next.component?.className)

        // The returned intent itself builds the detail, so the offer id the link carried is what
        // the screen loads.
        val detail = Robolectric.buildActivity(GmmDetailActivity::class.java, next).setup().get()
        waitForText(detail, "John Deere 6R 150")
    }

    @Test
    fun appSchemeClassifiedLinkOpensTheClassifiedsDetail() {
        val next = follow("lwms://www.farm-market.example/kleinanzeigen/2")
        assertEquals(ClassifiedDetailActivity::class.java.name, next.component?.className)
        // The default of -1 makes a missing extra fail the comparison instead of matching by
        // chance.
        assertEquals(2L, next.getLongExtra(ClassifiedDetailActivity.ARG_CLASSIFIED_ID, -1))
    }

    @Test
    fun categoryLinkOpensTheOffersListWithThatCategory() {
        // A category link opens the main screen's offer list, and the list must show only that
        // category's offers.
        val next = follow("https://www.farm-market.example/gebrauchte/kategorie/21")
        val main = HomeScreens.openMain(next)
        waitForText(main, "Claas Lexion 760")
        assertFalse("an offer of another category", "Fendt 724 Vario" in texts(main))
    }

    @Test
    fun newClassifiedLinkOpensTheNewClassifiedForm() {
        val next = follow("https://www.farm-market.example/kleinanzeigen/neu")
        assertEquals(NewEditClassifiedItemActivity::class.java.name, next.component?.className)
    }

    @Test
    fun myAreaLinkAsGuestOpensTheLogin() {
        // A guest following an account-area link is shown the login, which is recognised by the
        // lost-password title.
        val next = follow("https://www.farm-market.example/mein-zenlalia/merkliste")
        val main = HomeScreens.openMain(next)
        waitForText(main, main.getString(R.string.title_lost_password))
    }

    @Test
    fun recommendationLinkOpensHomeWithTheRecommendationPrompt() {
        val next = follow("https://www.farm-market.example/empfehlungen")
        val main = HomeScreens.openMain(next)
        waitForText(main, main.getString(R.string.home_title_recommended_offers))
        AppTestSupport.waitFor("the recommendation prompt") { main.getString(R.string.home_dialog_recommendation_title) in dialogTexts() }
    }

    @Test
    fun linkTheBackendDoesNotKnowOpensHome() {
        // An unknown path still leads to the main screen, and it shows the home feed.
        val next = follow("https://www.farm-market.example/gibt-es-nicht/4")
        assertEquals(MainNavigationDrawerActivity::class.java.name, next.component?.className)
        val main = HomeScreens.openMain(next)
        waitForTexts(main, "the home feed") { main.getString(R.string.home_title_recommended_offers) in it }
    }
}
