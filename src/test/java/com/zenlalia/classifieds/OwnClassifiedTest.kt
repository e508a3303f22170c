/*
 * Tests what the owner of a classified can do from its detail and from the list of their
 * classifieds. A @Before logs in a private user. Each test then posts a new classified through the
 * backend's HTTP API, opens its detail by id and drives the owner's menu. Robolectric only records
 * the activities a screen starts, so each step takes the recorded intent and builds the next
 * screen with open(). Outcomes are checked on the stored classifieds (title, active, deleted,
 * images) and on the texts and menu items the screens show.
 */
package com.zenlalia.classifieds

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zenlalia.R
import com.zenlalia.classifieds.ClassifiedsScreens.postClassified
import com.zenlalia.classifieds.ClassifiedsScreens.tapText
import com.zenlalia.classifieds.ClassifiedsScreens.texts
import com.zenlalia.classifieds.ClassifiedsScreens.waitForText
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.gui.classifieds.myclassifieds.MyClassifiedsListActivity
import com.zenlalia.gui.classifieds.newedit.NewEditClassifiedItemActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import com.zenlalia.testing.AppTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Managing one's own classifieds from the detail, and the list of my classifieds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ClassifiedsScreens.TALL)
class OwnClassifiedTest : AppTest() {

    // a private user: a commercial one needs a credit for each new classified
    private val email = "anna@zenlalia.example"
    private val password = "anna123"

    /**
     * Runs before each test, so every classified posted below belongs to the logged-in user and
     * their detail shows the owner's menu.
     */
    @Before
    fun owner() = AppTestSupport.logIn(email, password)

    /**
     * Builds the activity from the given intent and takes it through setup to the resumed state.
     */
    private fun <T : Activity> open(type: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Opened by id only, so the detail loads the classified from the backend before its menu
     * settles.
     */
    private fun openDetail(id: Long) =
        open(ClassifiedDetailActivity::class.java, ClassifiedDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id))

    /**
     * Reads the item's visibility on the recorded options menu, so the waits poll until the detail
     * has set up its menu for the owner.
     */
    private fun menuShows(activity: Activity, id: Int) = shadowOf(activity).optionsMenu.findItem(id).isVisible

    /**
     * single() fails the test if the id matches no stored classified, or more than one.
     */
    private fun stored(id: Long) = backend.classifieds().single { it.id == id }

    @Test
    fun ownerEditsFromTheDetailAndTheChangeIsStored() {
        val id = postClassified(email, password, "Heuballen rund")
        val detail = openDetail(id)
        waitForText(detail, "Heuballen rund")
        // Both owner items must show before the edit is chosen.
        waitFor("the owner's menu") { menuShows(detail, R.id.miEdit) && menuShows(detail, R.id.miDeactivate) }
        // A visitor's watchlist item and the report link stay hidden for the owner.
        assertFalse(menuShows(detail, R.id.miWatchlist) || "Anzeige melden" in texts(detail))
        shadowOf(detail).clickMenuItem(R.id.miEdit)

        val edit = open(NewEditClassifiedItemActivity::class.java, shadowOf(detail).nextStartedActivity)
        ClassifiedsScreens.waitForEditForm(edit, "Heuballen rund")
        // Only the title changes; category and photo are kept from the stored classified.
        edit.findViewById<EditText>(R.id.etTitle).setText("Heuballen rund, trocken")
        edit.findViewById<View>(R.id.btSave).performClick()

        val next = AppTestSupport.nextStartedActivity(edit, "the detail of the edited classified")
        // Saving opens the detail of the same classified, not a new one.
        assertEquals(id, next.getLongExtra(ClassifiedDetailActivity.ARG_CLASSIFIED_ID, 0))
        assertEquals("Heuballen rund, trocken", stored(id).title)
        // The edit kept the one photo posted with the classified.
        assertEquals(1, stored(id).images.size)
    }

    @Test
    fun deactivatedClassifiedIsListedAsInactiveAndCanBeResubmitted() {
        val id = postClassified(email, password, "Milchkühltank 800 l")
        val detail = openDetail(id)
        waitFor("the owner's menu") { menuShows(detail, R.id.miDeactivate) }
        shadowOf(detail).clickMenuItem(R.id.miDeactivate)
        // Deactivating sends the owner to the list of their classifieds.
        val back = AppTestSupport.nextStartedActivity(detail, "my classifieds")
        assertEquals(MyClassifiedsListActivity::class.java.name, back.component?.className)
        assertFalse(stored(id).active)

        // my classifieds: the counts and the classified among the inactive ones, opened as inactive
        val mine = open(MyClassifiedsListActivity::class.java, back)
        // The counts are taken from the backend, leaving out deleted classifieds, so the expected
        // header fits whatever this user had before.
        val own = backend.classifieds().filter { it.userId == stored(id).userId && !it.deleted }
        // The header is the resource string formatted with the active count and then the inactive
        // count.
        waitForText(mine, mine.getString(R.string.classifieds_active_inactive_count, own.count { it.active }, own.count { !it.active }))
        waitForText(mine, "Milchkühltank 800 l")
        tapText(mine, "Milchkühltank 800 l")
        val inactive = open(ClassifiedDetailActivity::class.java, shadowOf(mine).nextStartedActivity)
        // An inactive classified offers resubmit but not edit.
        waitFor("the resubmit action") { menuShows(inactive, R.id.miResubmit) && !menuShows(inactive, R.id.miEdit) }

        shadowOf(inactive).clickMenuItem(R.id.miResubmit)
        val form = open(NewEditClassifiedItemActivity::class.java, shadowOf(inactive).nextStartedActivity)
        ClassifiedsScreens.waitForEditForm(form, "Milchkühltank 800 l")
        form.findViewById<View>(R.id.btSave).performClick()
        AppTestSupport.nextStartedActivity(form, "the detail of the resubmitted classified")
        val again = backend.classifieds().single { it.title == "Milchkühltank 800 l" && it.active && !it.deleted }
        // Resubmitting stores a new classified under another id; single() above also asserts that
        // only one active, undeleted classified has this title.
        assertTrue(again.id != id)
        // The resubmitted classified carries over the photo.
        assertEquals(1, again.images.size)
    }

    @Test
    fun deleteAfterConfirmationRemovesTheClassified() {
        val id = postClassified(email, password, "Viehwaage digital")
        val detail = openDetail(id)
        waitFor("the owner's menu") { menuShows(detail, R.id.miDelete) }
        shadowOf(detail).clickMenuItem(R.id.miDelete)
        ClassifiedsScreens.waitForDialogText(detail.getString(R.string.classifieds_delete_dialog_text))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Polls the backend until the deleted flag is set after the confirmation.
        waitFor("the deletion") { stored(id).deleted }
        waitFor("the detail to close") { detail.isFinishing }
        // The list is opened with the intent built from the detail, as the detail itself would
        // open it.
        val mine = open(MyClassifiedsListActivity::class.java, MyClassifiedsListActivity.newIntent(detail))
        // Waits for a text containing "aktiv", such as the count header, so the list has loaded
        // before the deleted title is checked.
        waitFor("my classifieds") { texts(mine).any { it.contains("aktiv") } }
        assertFalse("Viehwaage digital" in texts(mine))
        // the detail asked for a reload (FORCE_RELOAD): the new list still loads once, each row once
        runCatching { waitFor("a second row", 2000) { texts(mine).count { it == "Fleckvieh Kalbin" } > 1 } }
        // After that wait, the seeded row is still shown exactly once.
        assertEquals(1, texts(mine).count { it == "Fleckvieh Kalbin" })
        mine.findViewById<View>(R.id.fab).performClick() // "new classified"
        // The button starts the form for a new classified.
        assertEquals(NewEditClassifiedItemActivity::class.java.name, shadowOf(mine).nextStartedActivity.component?.className)
    }
}
