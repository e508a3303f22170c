/*
 * Checks that the own-offers screen of the default test login lists its dealer's offers and none
 * of another dealer, and that its search box narrows the list.
 */
package com.zenlalia.gmm

import android.view.View
import android.view.inputmethod.EditorInfo
import com.zenlalia.R
import com.zenlalia.gmm.Screens.texts
import com.zenlalia.gmm.Screens.waitForText
import com.zenlalia.gui.mylandwirt.myoffers.MyOffersActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** "Meine Angebote" (MyOffersActivity) of a user who owns a dealer. */
@RunWith(RobolectricTestRunner::class)
class MyOffersTest : AppTest() {

    @Test
    fun myOffersListsTheOffersOfTheUsersOwnDealer() {
        // test@ owns "Mustermann Landmaschinen" with the Steyr Kompakt and the Pöttinger mower
        AppTestSupport.logIn()
        // The offers load after setup, so each title is awaited before anything is asserted.
        val myOffers = Robolectric.buildActivity(MyOffersActivity::class.java, MyOffersActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        waitForText(myOffers, "Steyr Kompakt 4075")
        waitForText(myOffers, "Pöttinger Novacat 352")
        // This runs only after both own offers are shown, so the absent title cannot be explained
        // by a load that has not finished.
        assertFalse("Fendt 724 Vario" in texts(myOffers))

        // searching the own offers
        shadowOf(myOffers).clickMenuItem(R.id.menuSearch)
        val input = Screens.searchInput(myOffers.findViewById<View>(R.id.searchbox))
        input.setText("Novacat")
        // The IME search action starts the search the way the keyboard's search key does; setting
        // the text alone does not trigger it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The tractor must be gone as well, which proves the list was filtered and not merely
        // reloaded with the mower still in it.
        AppTestSupport.waitFor("only the mower") { texts(myOffers).let { "Pöttinger Novacat 352" in it && "Steyr Kompakt 4075" !in it } }
    }
}
