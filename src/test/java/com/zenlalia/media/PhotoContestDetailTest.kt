/*
 * Drives one contest entry's screen against the test backend, with each entry opened by id through
 * openEntry. Voting, reporting, editing and deleting are checked both on screen and in the
 * backend's stored entries and reports. The backend is read through votes and
 * AppTestSupport.backend. Results of the edit screen are fed back to the detail by hand, and the
 * load error path is forced by marking the detail request's path as failing.
 */
package com.zenlalia.media

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zenlalia.R
import com.zenlalia.gui.account.activities.LoginActivity
import com.zenlalia.gui.photocontest.detail.PhotoContestDetailActivity
import com.zenlalia.gui.photocontest.newphoto.NewPhotoActivity
import com.zenlalia.media.MediaScreens.shownDialog
import com.zenlalia.media.MediaScreens.texts
import com.zenlalia.media.MediaScreens.waitForDialogText
import com.zenlalia.media.MediaScreens.waitForText
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** One contest entry (PhotoContestDetailActivity): vote, report, and the owner's edit and delete. */
@RunWith(RobolectricTestRunner::class)
class PhotoContestDetailTest : AppTest() {

    /** Opens entry [id] as a deep link does. */
    private fun openEntry(id: Long): PhotoContestDetailActivity {
        val intent = PhotoContestDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id, true, false)
        return Robolectric.buildActivity(PhotoContestDetailActivity::class.java, intent).setup().get()
    }

    /**
     * The collection of voter ids the backend holds for entry id; single fails if that id is
     * missing or appears twice.
     */
    private fun votes(id: Long) = AppTestSupport.backend.photoEntries().single { it.id == id }.voters

    /**
     * Builds the vote label as the app's plural resource does: the count selects the plural form
     * and also fills the placeholder, so 1 and 2 can read differently.
     */
    private fun votesText(count: Int) =
        RuntimeEnvironment.getApplication().resources.getQuantityString(R.plurals.photo_contest_votes, count, count)

    @Test
    fun loggedInVoteRaisesTheCountAndTheStandInCountsItOnce() {
        AppTestSupport.logIn("huber@zenlalia.example", "huber123")
        // The count is read from the backend first, so the test does not depend on how many votes
        // the entry starts with.
        val before = votes(2).size
        val detail = openEntry(2)
        waitForText(detail, "Goldene Ähren")
        waitForText(detail, "Anna B.")
        waitForText(detail, votesText(before))

        val fab = detail.findViewById<View>(R.id.fabVote)
        fab.performClick()
        waitForText(detail, votesText(before + 1))
        assertTrue(3L in votes(2))

        fab.performClick()
        waitForDialogText("Du hast für dieses Foto bereits abgestimmt.")
        // A second vote is refused with a message and is counted neither in the backend nor on
        // screen.
        assertEquals(before + 1, votes(2).size)
        assertTrue(votesText(before + 1) in texts(detail))
    }

    @Test
    fun guestVoteOpensTheLogin() {
        MediaScreens.logOut()
        val detail = openEntry(2)
        waitForText(detail, "Anna B.")
        detail.findViewById<View>(R.id.fabVote).performClick()
        // Without a user, the vote button sends the guest to the login instead of voting.
        assertEquals(LoginActivity::class.java.name, AppTestSupport.nextStartedActivity(detail).component?.className)
    }

    @Test
    fun reportIsConfirmedAndStored() {
        MediaScreens.logOut()
        val detail = openEntry(1)
        waitForText(detail, "Schneetraktor")
        // The report area may not be visible yet when the entry's text appears, so the test waits
        // for it before the click.
        waitFor("the report area") { detail.findViewById<View>(R.id.vgReport).visibility == View.VISIBLE }
        detail.findViewById<View>(R.id.vgReport).performClick()
        waitFor("the report reasons") { shownDialog()?.findViewById<View>(R.id.vgAgb) != null }
        shownDialog()!!.findViewById<View>(R.id.vgAgb).performClick()

        waitForDialogText(detail.getString(R.string.media_photo_report_success_text))
        // The backend keeps reports as string maps, so the entry id is compared as text.
        assertTrue(AppTestSupport.backend.reports().any { it["kind"] == "photo" && it["id"] == "1" })
    }

    @Test
    fun ownerEditsTheEntryAndDeletesIt() {
        // The default account is expected to own entry 3, since the edit and delete menu items are
        // used below.
        AppTestSupport.logIn()
        val detail = openEntry(3)
        waitForText(detail, "Max M.")
        shadowOf(detail).clickMenuItem(R.id.miEdit)
        val editIntent = AppTestSupport.nextStartedActivity(detail, "the edit screen")
        val edit = Robolectric.buildActivity(NewPhotoActivity::class.java, editIntent).setup().get()
        edit.findViewById<android.widget.EditText>(R.id.etTitle).setText("Mähdrescher im Abendlicht")
        edit.findViewById<View>(R.id.btSave).performClick()
        waitFor("the save") { edit.isFinishing }
        assertEquals("Mähdrescher im Abendlicht", AppTestSupport.backend.photoEntries().single { it.id == 3L }.title)
        // The edit's OK result is handed back by hand, as on return from that screen.
        shadowOf(detail).receiveResult(editIntent, Activity.RESULT_OK, null)
        waitForText(detail, "Mähdrescher im Abendlicht")

        shadowOf(detail).clickMenuItem(R.id.miDelete)
        waitForDialogText(detail.getString(R.string.media_photo_delete_text))
        (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the delete") { detail.isFinishing }
        // The entry stays in the backend, marked deleted, rather than being removed.
        assertTrue(AppTestSupport.backend.photoEntries().single { it.id == 3L }.deleted)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    @Test
    fun failedLoadShowsTheErrorViewAndRetryShowsTheEntry() {
        val detailPath = "/gebrauchte/iphone/gmmapp/apiv1/backend/photocontest/detail"
        AppTestSupport.backend.failing += detailPath
        val detail = openEntry(1)
        val error = detail.findViewById<View>(R.id.vgDetailLoadingError)
        waitFor("the error view") { error.visibility == View.VISIBLE }

        // Clearing the path again lets the retry's request succeed.
        AppTestSupport.backend.failing -= detailPath
        detail.findViewById<View>(R.id.btRetry).performClick()
        waitForText(detail, "Anna B.")
        // The error view is hidden again once the entry shows.
        assertEquals(View.GONE, error.visibility)
    }
}
