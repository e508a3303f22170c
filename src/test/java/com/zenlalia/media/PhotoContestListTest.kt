/*
 * Drives the photo contest list inside the main activity with Robolectric, against the backend
 * server that AppTest resets before each test. Each test first logs out. It then opens the list
 * either from the navigation drawer or by contest id, and waits on the main looper until the
 * backend's answers appear as shown text. Finally it checks the intents that a row and the add
 * button ask for. Expected entry titles come from the backend's own entries through newestEntry
 * rather than being written out, so they follow whatever the backend seeds.
 */
package com.zenlalia.media

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.zenlalia.R
import com.zenlalia.entities.photocontestentities.PhotoContestEntry
import com.zenlalia.gui.photocontest.detail.PhotoContestDetailActivity
import com.zenlalia.gui.photocontest.newphoto.NewPhotoActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.media.MediaScreens.shownDialog
import com.zenlalia.media.MediaScreens.startedActivities
import com.zenlalia.media.MediaScreens.tapText
import com.zenlalia.media.MediaScreens.waitForDialogText
import com.zenlalia.media.MediaScreens.waitForText
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The photo contest list (EpoxyPhotoContestListFragment) with its contest chooser and add button. */
@RunWith(RobolectricTestRunner::class)
class PhotoContestListTest : AppTest() {

    /**
     * Runs after AppTest's backend reset, so every test here starts with no user logged in.
     */
    @Before
    fun guest() = MediaScreens.logOut()

    /**
     * Builds the main screen through setup(), which runs create, start and resume. It then fires
     * the drawer's photo contest item the way a tap would; the flags argument 0 adds nothing.
     */
    private fun openFromDrawer(): MainNavigationDrawerActivity {
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java).setup().get()
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.drawerPhotoContest, 0)
        return main
    }

    /** The newest entry the stand-in holds for [contestId]: the list shows it first. */
    private fun newestEntry(contestId: Long) = AppTestSupport.backend.photoEntries()
        .filter { it.contestId == contestId && !it.deleted }.maxByOrNull { it.created }!!.title

    @Test
    fun drawerShowsTheEntriesAndTheChooserSwitchesToAnOpenContestWhoseAddButtonOpensTheUpload() {
        val main = openFromDrawer()
        // Before any choice, the list shows contest 1: both its text and its newest entry must
        // appear.
        waitForText(main, "Eure schönsten Winterbilder.")
        waitForText(main, newestEntry(1))

        // The chooser dialog fills from the backend, so the test waits until one of its contest
        // names is shown before touching its rows.
        shadowOf(main).clickMenuItem(R.id.menuFilter)
        AppTestSupport.waitFor("the contest chooser") { "Ernte 2026" in MediaScreens.dialogTexts() }
        val rows = (shownDialog() as AlertDialog).listView
        // Clicks the row at position 1, the second row. The waits that follow show that this row
        // is contest 2, whose text and newest entry replace contest 1's.
        rows.performItemClick(rows.getChildAt(1), 1, 1)
        waitForText(main, "Zeigt uns eure Ernte!")
        val first = newestEntry(2)
        waitForText(main, first)

        // Tapping the newest entry must start the detail screen with that same entry passed as the
        // "item" parcelable.
        tapText(main.window.decorView, first)
        val detail = AppTestSupport.nextStartedActivity(main, "the entry")
        assertEquals(PhotoContestDetailActivity::class.java.name, detail.component?.className)
        assertEquals(first, detail.getParcelableExtra<PhotoContestEntry>("item")!!.title)

        // After the switch, the add button must carry the chosen contest's id. The default -1
        // makes a missing extra fail the check, and single() requires exactly one upload start.
        main.findViewById<View>(R.id.fab).performClick()
        val upload = startedActivities(main).single { it.component?.className == NewPhotoActivity::class.java.name }
        assertEquals(2L, upload.getLongExtra("contestId", -1))
    }

    /** A contest preselected by id only (as deep links open it) takes its name and closed state from the chooser. */
    @Test
    fun addButtonOfAContestOpenedByIdThatIsClosedSaysItIsClosed() {
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java).setup().get()
        // Opens the list by contest id 1 without going through the drawer. The second wait checks
        // the contest's name, which the id alone does not carry.
        main.openPhotos(null, true, 1L)
        waitForText(main, newestEntry(1))
        waitForText(main, "Traktoren im Winter")

        // For a closed contest, the add button must show the closed-contest error dialog and start
        // no NewPhotoActivity at all.
        main.findViewById<View>(R.id.fab).performClick()
        waitForDialogText(main.getString(R.string.dialog_error_photocontest_closed_now_text))
        assertTrue(startedActivities(main).none { it.component?.className == NewPhotoActivity::class.java.name })
    }
}
