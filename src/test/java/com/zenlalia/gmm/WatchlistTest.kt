/*
 * Checks the watchlist screen for a user who logs in before each test. Entries are put on the
 * backend through Screens.addToWatchlist before the screen opens, so its first load already
 * contains them. The view pager holds offers on page 0 and classifieds on page 1. The tests then
 * open an entry's detail or delete one, and they check both the backend and the rows shown.
 */
package com.zenlalia.gmm

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zenlalia.R
import com.zenlalia.gmm.Screens.texts
import com.zenlalia.gmm.Screens.waitForText
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.zenlalia.gui.watchlist.watchlist.MyWatchListActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** "Meine Merkliste" (MyWatchListActivity): watched offers and classifieds, open and delete. */
@RunWith(RobolectricTestRunner::class)
class WatchlistTest : AppTest() {

    /**
     * Runs before each test, because addToWatchlist needs a logged-in user.
     */
    @Before
    fun logInHuber() = AppTestSupport.logIn("huber@zenlalia.example", "huber123")

    private fun openWatchlist(): MyWatchListActivity =
        Robolectric.buildActivity(MyWatchListActivity::class.java, MyWatchListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()

    @Test
    fun watchlistListsWatchedOffersAndClassifiedsAndOpensAnOffer() {
        // Type 1 puts offer 3 on the list and type 2 puts classified 2 on it.
        Screens.addToWatchlist(1, 3)
        Screens.addToWatchlist(2, 2)
        val watchlist = openWatchlist()
        waitForText(watchlist, "John Deere 6R 150")

        // Classifieds are shown on the pager's second page, so it is switched to page 1 before
        // waiting for the classified's title.
        watchlist.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        waitForText(watchlist, "Brennholz Buche")

        watchlist.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        // After switching back to page 0, pending main-looper work gets one second of clock time
        // to run before the offer's row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.tapText(watchlist, "John Deere 6R 150")
        val detail = AppTestSupport.nextStartedActivity(watchlist, "the offer detail")
        assertEquals(GmmDetailActivity::class.java.name, detail.component?.className)
    }

    @Test
    fun deletingAnOfferAfterConfirmationRemovesItFromTheWatchlist() {
        Screens.addToWatchlist(1, 6)
        val watchlist = openWatchlist()
        waitForText(watchlist, "Pöttinger Novacat 352")

        // Walks up from the title to the first ancestor that contains btDelete, so the delete
        // button pressed is the one in this entry's row.
        val row = generateSequence(Screens.viewWithText(watchlist.window.decorView, "Pöttinger Novacat 352")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.btDelete) != null }
        row.findViewById<View>(R.id.btDelete).performClick()
        // Deletion only happens after the confirmation dialog's button labelled with the delete
        // action is tapped.
        Screens.tapDialogButton(watchlist.getString(R.string.action_menu_delete))

        // The backend entry is checked first and the row second, so both the request and the list
        // refresh are covered.
        AppTestSupport.waitFor("the entry gone at the backend") { "gmm:6" !in backend.watchlist(3) }
        AppTestSupport.waitFor("the row gone") { "Pöttinger Novacat 352" !in texts(watchlist) }
    }
}
