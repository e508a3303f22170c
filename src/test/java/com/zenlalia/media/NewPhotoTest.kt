/*
 * Covers uploading a contest photo through NewPhotoActivity in three cases: a full path from the
 * contest list, a save without a photo, and a save whose request fails. The full path picks the
 * second contest in the filter dialog, starts the upload from the list's button, fills it with
 * fillUpload and checks what the backend stored. The other two tests open the upload screen
 * directly and check that it stays open and that the backend's entries are unchanged.
 */
package com.zenlalia.media

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.zenlalia.R
import com.zenlalia.gui.photocontest.newphoto.NewPhotoActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.media.MediaScreens.fillUpload
import com.zenlalia.media.MediaScreens.shownDialog
import com.zenlalia.media.MediaScreens.startedActivities
import com.zenlalia.media.MediaScreens.waitForDialogText
import com.zenlalia.media.MediaScreens.waitForText
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Uploading a contest photo (NewPhotoActivity) and its input rules. */
@RunWith(RobolectricTestRunner::class)
class NewPhotoTest : AppTest() {

    @Test
    fun photoUploadedFromTheContestListIsStoredAndShownAfterTheListReloads() {
        AppTestSupport.logIn()
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java).setup().get()
        // Opens the photo contest section through its drawer menu item, as a tap in the drawer
        // would.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.drawerPhotoContest, 0)
        waitForText(main, "Eure schönsten Winterbilder.")
        shadowOf(main).clickMenuItem(R.id.menuFilter)
        AppTestSupport.waitFor("the contest chooser") { "Ernte 2026" in MediaScreens.dialogTexts() }
        (shownDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // The list switches to the chosen contest's description, which confirms the filter took
        // effect before the upload starts.
        waitForText(main, "Zeigt uns eure Ernte!")
        main.findViewById<View>(R.id.fab).performClick()
        // startedActivities empties the queue of starts, and single fails unless exactly one of
        // them is the upload screen.
        val intent = startedActivities(main).single { it.component?.className == NewPhotoActivity::class.java.name }

        val upload = Robolectric.buildActivity(NewPhotoActivity::class.java, intent).setup().get()
        fillUpload(upload, "Kürbisernte", "Am Feld hinter dem Hof")
        upload.findViewById<View>(R.id.btSave).performClick()
        AppTestSupport.waitFor("the upload to finish") { upload.isFinishing }

        // The entry is found in the backend by its title, so each check below reads what the
        // request actually carried.
        val stored = AppTestSupport.backend.photoEntries().single { it.title == "Kürbisernte" }
        assertEquals(2L, stored.contestId)
        assertEquals(1L, stored.userId)
        assertEquals("Am Feld hinter dem Hof", stored.description)
        assertNotNull(stored.image) // the stand-in keeps the uploaded file
        // The upload screen must finish with RESULT_OK; the list only gets that result once it is
        // handed back below.
        assertEquals(Activity.RESULT_OK, shadowOf(upload).resultCode)

        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        waitForText(main, "Kürbisernte")
    }

    @Test
    fun saveWithoutPhotoSaysThePhotoIsMissingAndSendsNothing() {
        AppTestSupport.logIn()
        // The count is taken before the save, so the check after it shows that no entry was added.
        val before = AppTestSupport.backend.photoEntries().size
        val app = RuntimeEnvironment.getApplication()
        val upload = Robolectric.buildActivity(NewPhotoActivity::class.java, NewPhotoActivity.newIntent(app, null, 2L)).setup().get()
        upload.findViewById<EditText>(R.id.etTitle).setText("Ohne Foto")
        upload.findViewById<View>(R.id.btSave).performClick()

        waitForDialogText(upload.getString(R.string.media_new_photo_error_image_text))
        assertFalse(upload.isFinishing)
        assertEquals(before, AppTestSupport.backend.photoEntries().size)
    }

    @Test
    fun failedUploadSaysSoAndKeepsTheScreenToTryAgain() {
        AppTestSupport.logIn()
        // Requests to this path now fail at the backend, so the save receives an error answer.
        AppTestSupport.backend.failing += "/gebrauchte/iphone/gmmapp/apiv1/backend/photocontest/submit"
        val app = RuntimeEnvironment.getApplication()
        val upload = Robolectric.buildActivity(NewPhotoActivity::class.java, NewPhotoActivity.newIntent(app, null, 2L)).setup().get()
        fillUpload(upload, "Kürbisernte", "")
        upload.findViewById<View>(R.id.btSave).performClick()

        waitForDialogText(upload.getString(R.string.dialog_error_text))
        assertFalse(upload.isFinishing)
        // The save button is enabled again, so the user can retry without leaving the screen.
        assertTrue(upload.findViewById<View>(R.id.btSave).isEnabled)
        assertTrue(AppTestSupport.backend.photoEntries().none { it.title == "Kürbisernte" })
    }
}
