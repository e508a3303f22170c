/*
 * Robolectric tests that drive the stack widget through a WidgetHost, the way a home screen would.
 * Each test places a widget and reads the card texts from the host's adapter. It taps header icons
 * or views inside cards and checks the intent the tap started. Changes made in the configuration
 * screen, in WidgetPreferences or at login reach the cards only after the app reports changed data
 * and reloadIfAsked loads them again.
 */
package com.zenlalia.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.entities.FilterData
import com.zenlalia.entities.FilterItem
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.zenlalia.gui.gmm.activities.GmmFilterActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.gui.start.activities.SplashActivity
import com.zenlalia.preferences.WidgetPreferences
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.widget.configuration.StackWidgetConfigurationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home-screen widget, run as the widget host runs it (WidgetHost). */
@RunWith(RobolectricTestRunner::class)
class StackWidgetTest : AppTest() {

    private lateinit var host: WidgetHost

    @Before
    fun guestWithAHost() {
        // Each test starts as a guest, so the profile card shows the logged-out text and the
        // configuration shows its login button.
        ZenlaliaApplication.get().loggedInUser = null
        // A fresh host per test registers its own AppWidgetManager and starts its widget ids at 40
        // again.
        host = WidgetHost()
    }

    /** The newest active classified the stand-in holds: the first of the classifieds list. */
    private fun newestClassified() = AppTestSupport.backend.classifieds()
        .filter { it.active && !it.deleted }.maxByOrNull { it.created }!!

    /**
     * single fails if the text is on no laid-out card or on more than one; only the top cards the
     * stack has laid out are searched.
     */
    private fun card(id: Int, text: String) = host.cards(id).single { text in AppTestSupport.shownTexts(it) }

    /** What the app starts for a tap on [view] in the widget. */
    private fun tap(view: View) = view.performClick().let {
        // The click's work is posted, so the main looper must run before the started activity can
        // be read; nextStartedActivity consumes it, so each tap sees only its own intent.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(host.app).nextStartedActivity ?: throw AssertionError("the tap started nothing")
    }

    @Test
    fun placedWidgetShowsTheFirstOfferAndTheFirstClassified() {
        val id = host.place()
        // Each entry is the list of one card's shown texts, so a check with "in" needs a whole
        // text to match, not part of one.
        val cards = host.cardTexts(id)
        assertEquals(2, cards.size)
        assertTrue(cards.any { "Claas Jaguar 870" in it && "€ 189.000,-" in it })
        assertTrue(cards.any { newestClassified().title in it })
    }

    @Test
    fun configurationFromTheSettingsIconStoresTheChoiceAndTheWidgetReloadsWithIt() {
        val id = host.place()
        val intent = tap(host.view(id).findViewById(R.id.ivWidgetSettings))
        assertEquals(StackWidgetConfigurationActivity::class.java.name, intent.component?.className)
        val config = Robolectric.buildActivity(StackWidgetConfigurationActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, config.findViewById<View>(R.id.btLogin).visibility)
        // Each switch is clicked once to turn on video, news and profile; together with the offer
        // and the classified this gives the five cards expected below.
        for (switch in listOf(R.id.switchVideo, R.id.switchNews, R.id.switchProfile)) config.findViewById<View>(switch).performClick()

        shadowOf(config).clickMenuItem(R.id.menuSave)
        assertTrue(config.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(config).resultCode)
        // The result must carry the same widget id, or the system would not know which widget was
        // configured.
        assertEquals(id, shadowOf(config).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertTrue(WidgetPreferences.isWidgetItemEnabled(host.app, id, WidgetPreferences.ITEM_NEWS, false))

        // Saving alone does not reload; waitFor polls until the app has notified the host that the
        // stack's data changed.
        AppTestSupport.waitFor("the widget to reload") { host.reloadIfAsked(id) }
        val cards = host.cardTexts(id)
        assertEquals(5, cards.size)
        assertTrue(cards.any { "Hofreportage Bergbauernhof" in it })
        assertTrue(cards.any { "Getreidepreise stabil" in it })
        assertTrue(cards.any { host.app.getString(R.string.profile_logged_out) in it })
    }

    @Test
    fun reloadIconLoadsTheCardsAgainAndALoginReloadsTheProfileCard() {
        val id = host.place()
        WidgetPreferences.saveWidgetItemState(host.app, id, WidgetPreferences.ITEM_PROFILE, true)
        // Storing the preference does not notify the host, so nothing reloads until the reload
        // icon is tapped.
        assertFalse(host.reloadIfAsked(id))

        host.view(id).findViewById<View>(R.id.ivWidgetReload).performClick()
        assertTrue(host.reloadIfAsked(id))
        // Index 2 is the third card in the factory's order, after the offer and the classified.
        assertTrue(host.app.getString(R.string.profile_logged_out) in host.cardTexts(id)[2])

        AppTestSupport.logIn()
        // The login itself must notify the host, since nothing else asks for a reload here.
        assertTrue(host.reloadIfAsked(id))
        // For user 1 the seeded data hold classifieds 4 and 5, both active, so the card should
        // read "2 aktive Anzeigen".
        val active = AppTestSupport.backend.classifieds().count { it.userId == 1L && it.active && !it.deleted }
        assertTrue(host.cardTexts(id)[2].containsAll(listOf("Max M.", "$active aktive Anzeigen")))
    }

    @Test
    fun cardTapsOpenTheOfferAndClassifiedScreensAndTheAppIconTheApp() {
        val id = host.place()
        val offer = card(id, "Claas Jaguar 870")
        val offerDetail = tap(host.inCard(offer, R.id.vgWidgetContainer))
        assertEquals(GmmDetailActivity::class.java.name, offerDetail.component?.className)
        // 8 is the id of the Claas Jaguar 870 offer in the seeded data.
        assertEquals(8L, offerDetail.getLongExtra(GmmDetailActivity.ARG_OFFER_ID, -1))
        val offerList = tap(host.inCard(offer, R.id.btDetail))
        assertEquals(MainNavigationDrawerActivity::class.java.name, offerList.component?.className)
        assertEquals(1, offerList.getIntExtra(MainNavigationDrawerActivity.FRAGMENT_TO_OPEN, -1))
        assertTrue(offerList.getBooleanExtra("widget", false))

        val classified = newestClassified()
        val classifiedDetail = tap(host.inCard(card(id, classified.title), R.id.vgWidgetContainer))
        assertEquals(ClassifiedDetailActivity::class.java.name, classifiedDetail.component?.className)
        assertEquals(classified.id, classifiedDetail.getLongExtra(ClassifiedDetailActivity.ARG_CLASSIFIED_ID, -1))

        assertEquals(SplashActivity::class.java.name, tap(host.view(id).findViewById(R.id.ivAppIcon)).component?.className)
    }

    @Test
    fun eachWidgetsSettingsIconOpensItsOwnConfiguration() {
        val first = host.place()
        // A second widget (id 41) is placed, so the check shows the settings intent carries the
        // first widget's id and not the newest one.
        host.place()
        val intent = tap(host.view(first).findViewById(R.id.ivWidgetSettings))
        assertEquals(first, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
    }

    @Test
    fun offerFilterChosenInTheConfigurationPicksTheOfferCardAndTheListItOpens() {
        val id = host.place()
        val config = Robolectric.buildActivity(StackWidgetConfigurationActivity::class.java,
            tap(host.view(id).findViewById(R.id.ivWidgetSettings))).setup().get()
        config.findViewById<View>(R.id.btFilterGmm).performClick()
        val filterScreen = shadowOf(config).nextStartedActivity
        assertEquals(GmmFilterActivity::class.java.name, filterScreen.component?.className)
        // what the filter screen leaves when the user picks a category and confirms
        ZenlaliaApplication.get().filterData.selectedCategory = FilterItem().apply { setID("1"); name = "Traktoren" }
        // A null data intent is enough, because the configuration reads the choice from the
        // application's filterData.
        shadowOf(config).receiveResult(filterScreen, Activity.RESULT_OK, null)
        assertTrue(config.findViewById<TextView>(R.id.tvFilterGmm).text.startsWith("Traktoren"))

        shadowOf(config).clickMenuItem(R.id.menuSave)
        AppTestSupport.waitFor("the widget to reload") { host.reloadIfAsked(id) }
        // Offer 5 is in subcategory 12, whose parent is category 1 (Traktoren), so the filter
        // picks this card.
        val offer = card(id, "Steyr Kompakt 4075")
        // Clearing the filter first shows that the tap itself writes category "1" back before the
        // list opens.
        ZenlaliaApplication.get().filterData = FilterData()
        val list = tap(host.inCard(offer, R.id.btDetail))
        assertEquals(1, list.getIntExtra(MainNavigationDrawerActivity.FRAGMENT_TO_OPEN, -1))
        assertEquals("1", ZenlaliaApplication.get().filterData.selectedCategoryID)
    }
}
