/*
 * Exercises the classified form as a logged-in private user, a commercial user and a guest. The
 * tests fill fields, add photos through a gallery result or a share intent, and press save.
 * Results are checked in two ways: the intent the form starts next (detail, e-mail check or none)
 * and what the backend stored, read back through backend.classifieds() and backend.user(). Before
 * each save, the tests wait for the form's categories and currencies, for the single photo tile to
 * lose its progress view, and for the sub-category picked in the suggestion dialog.
 */
package com.zenlalia.classifieds

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zenlalia.R
import com.zenlalia.classifieds.ClassifiedsScreens.chooseInDialog
import com.zenlalia.classifieds.ClassifiedsScreens.logOut
import com.zenlalia.classifieds.ClassifiedsScreens.waitForDialogText
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.gui.account.activities.CheckEmailActivity
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.gui.classifieds.newedit.NewEditClassifiedItemActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import com.zenlalia.testing.AppTestSupport.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Creating and editing a classified with photos (NewEditClassifiedItemActivity). */
@RunWith(RobolectricTestRunner::class)
class NewClassifiedTest : AppTest() {

    private val email = "anna@zenlalia.example" // a private user: posts free, without a credit
    private val password = "anna123"

    /** The form as the drawer's "new classified" opens it. */
    private fun openNewForm(): Activity {
        val intent = NewEditClassifiedItemActivity.newIntent(RuntimeEnvironment.getApplication(), null, true, true)
        // setup() takes the form through create, start and resume, so it begins loading its
        // categories and currencies before the tests wait for them.
        return Robolectric.buildActivity(NewEditClassifiedItemActivity::class.java, intent).setup().get()
    }

    /** Waits until the form has its categories and currencies. */
    private fun waitForForm(form: Activity) = waitFor("the categories and currencies") {
        // Both parts must hold: the category row is visible and the price progress view is gone.
        // Either one alone could let a test type into a form that is still loading.
        form.findViewById<View>(R.id.tvSelectedCategory).visibility == View.VISIBLE && form.findViewById<View>(R.id.progressPrice).visibility == View.GONE
    }

    /**
     * Sets the text directly, without key events, which is enough for the form to read it on save.
     */
    private fun type(form: Activity, id: Int, text: String) = form.findViewById<EditText>(id).setText(text)

    /**
     * Titles of every classified the backend holds; the refused-save tests use it to prove nothing
     * was stored.
     */
    private fun storedTitles() = backend.classifieds().map { it.title }

    /** Adds a photo as the gallery hands it back. */
    private fun pickPhoto(form: Activity) {
        // Granted first, so the add-photo tap opens the picker dialog instead of a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        form.findViewById<View>(R.id.btAddPhoto).performClick()
        chooseInDialog(form.getString(R.string.picker_gallery))
        // Takes the gallery start, whose intent identifies the request when the result is
        // delivered below.
        val gallery = shadowOf(form).nextStartedActivityForResult
        // Drains the same start from the list of started activities, so a later
        // nextStartedActivity in the test sees the detail and not the gallery.
        shadowOf(form).nextStartedActivity // the same start, off the list of started activities
        val photo = File(form.cacheDir, "stall.png").apply { writeBytes(ClassifiedsScreens.pngBytes()) }
        // Answers the gallery start with RESULT_OK and a file URI to a PNG the backend serves, as
        // a real gallery would hand back a chosen photo.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitForPhotoReady(form)
    }

    /** Fills in a firewood offer, its category picked among the ones suggested for the title. */
    private fun fillFirewood(form: Activity, title: String) {
        type(form, R.id.etTitle, title)
        type(form, R.id.etDescription, "Trocken, 25 cm, ab Hof.")
        type(form, R.id.etPrice, "70")
        waitForForm(form)
        form.findViewById<View>(R.id.llCategory).performClick() // suggests categories from the title
        // Each suggestion row reads category, a newline and sub-category; it is matched against
        // the adapter item's toString().
        chooseInDialog("Haus & Hof\nBrennholz")
        // Waits until the sub-category is shown, so the save that follows sends it.
        waitFor("the sub-category") { form.findViewById<android.widget.TextView>(R.id.tvSelectedSubCategory).text.toString() == "Brennholz" }
    }

    private fun waitForPhotoReady(form: Activity) {
        val tiles = form.findViewById<android.view.ViewGroup>(R.id.llImages)
        // childCount == 1 means this wait only fits a form that held no photo before; a second
        // photo would never satisfy it.
        waitFor("the photo ready in the form") { tiles.childCount == 1 && tiles.getChildAt(0).findViewById<View>(R.id.progress).visibility == View.GONE }
    }

    @Test
    fun newClassifiedWithAPhotoIsStoredAndItsDetailOpens() {
        AppTestSupport.logIn(email, password)
        val form = openNewForm()
        fillFirewood(form, "Brennholz Fichte")
        pickPhoto(form)
        form.findViewById<View>(R.id.btSave).performClick()

        val detail = AppTestSupport.nextStartedActivity(form, "the new classified's detail")
        assertEquals(ClassifiedDetailActivity::class.java.name, detail.component?.className)
        val stored = backend.classifieds().single { it.title == "Brennholz Fichte" }
        // The detail is opened for the id the backend gave the new classified; the default 0 would
        // never match a stored id.
        assertEquals(detail.getLongExtra(ClassifiedDetailActivity.ARG_CLASSIFIED_ID, 0), stored.id)
        assertEquals(backend.user(email).id, stored.userId)
        // Choosing the "Brennholz" suggestion stores the sub-category id 131 with the classified.
        assertEquals(131L, stored.subcategoryId)
        assertEquals("70", stored.price)
        // Exactly the one photo added by pickPhoto was uploaded with the classified.
        assertEquals(1, stored.images.size)
    }

    @Test
    fun aPhotoWhoseDeleteIsTappedTwiceIsRemovedOnce() {
        AppTestSupport.logIn(email, password)
        val form = openNewForm()
        pickPhoto(form)
        val tiles = form.findViewById<android.view.ViewGroup>(R.id.llImages)
        val delete = tiles.getChildAt(0).findViewById<View>(R.id.btDelete)
        delete.performClick()
        // The second tap on the same delete button must not remove anything more or fail.
        delete.performClick()
        // Advances the main looper by two seconds, so any delayed removal has run before the tiles
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(0, tiles.childCount)
        // With no photo left, the add-photo button is shown again.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.btAddPhoto).visibility)
    }

    @Test
    fun photoSharedFromAnotherAppStartsAClassifiedWithIt() {
        AppTestSupport.logIn(email, password)
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "geteilt.png").apply { writeBytes(ClassifiedsScreens.pngBytes()) }
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        // Resolving the share proves the manifest routes an ACTION_SEND of image/png to the form.
        val target = app.packageManager.resolveActivity(share, 0)!!.activityInfo
        assertEquals(NewEditClassifiedItemActivity::class.java.name, target.name)
        // setClassName makes the share intent explicit for buildActivity, keeping its action, type
        // and stream extra.
        val form = Robolectric.buildActivity(NewEditClassifiedItemActivity::class.java, share.setClassName(app, target.name)).setup().get()
        // The shared photo appears as a ready tile before any field is filled.
        waitForPhotoReady(form)
        fillFirewood(form, "Brennholz Buche geteilt")
        form.findViewById<View>(R.id.btSave).performClick()

        AppTestSupport.nextStartedActivity(form, "the new classified's detail")
        // The shared photo was uploaded as the classified's only image.
        assertEquals(1, backend.classifieds().single { it.title == "Brennholz Buche geteilt" }.images.size)
    }

    @Test
    fun drawerOpensTheFormAndAGuestIsSentToTheEmailCheckOnSave() {
        logOut()
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java).setup().get()
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigationView)
            .menu.performIdentifierAction(R.id.drawerNewClassified, 0)
        // Unlike the list, the drawer's new-classified entry starts a separate activity, so it is
        // built from the recorded intent.
        val formIntent = AppTestSupport.nextStartedActivity(main, "the form")
        val form = Robolectric.buildActivity(NewEditClassifiedItemActivity::class.java, formIntent).setup().get()
        waitForForm(form)
        type(form, R.id.etTitle, "Gastanzeige")
        // Only a title is typed; the guest's save stops at the e-mail check and never reaches the
        // backend.
        form.findViewById<View>(R.id.btSave).performClick()
        val next = AppTestSupport.nextStartedActivity(form, "the e-mail check")
        assertEquals(CheckEmailActivity::class.java.name, next.component?.className)
        // The guest's save stored nothing.
        assertFalse("Gastanzeige" in storedTitles())
    }

    @Test
    fun anOfferNeedsAPhotoAndEveryClassifiedATitle() {
        AppTestSupport.logIn(email, password)
        val form = openNewForm()
        waitForForm(form)
        type(form, R.id.etTitle, "Ohne Foto")
        type(form, R.id.etDescription, "Nur Text.")
        form.findViewById<View>(R.id.btSave).performClick()
        // An offer, the switch's default here, is refused without a photo before any title check.
        waitForDialogText(form.getString(R.string.classifieds_new_error_images_count_text))

        form.findViewById<CompoundButton>(R.id.switchType).isChecked = true // a search needs no photo
        // Clearing the title on a search, which needs no photo, brings up the title error instead.
        type(form, R.id.etTitle, "")
        form.findViewById<View>(R.id.btSave).performClick()
        waitForDialogText(form.getString(R.string.classifieds_new_error_title_text))
        // Neither refused save stored anything.
        assertFalse("Ohne Foto" in storedTitles())
    }

    @Test
    fun aCommercialUserWithoutCreditIsOfferedOneWhichTheStoreRefuses() {
        AppTestSupport.logIn("schmid@zenlalia.example", "schmid123")
        val form = openNewForm()
        fillFirewood(form, "Brennholz Esche")
        pickPhoto(form)
        form.findViewById<View>(R.id.btSave).performClick()

        waitForDialogText(form.getString(R.string.commercial_topup_title)) // the backend's 2005: buy a credit
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the click queued on the main looper before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        // No activity was started, so the form did not move on to a detail.
        assertNull(shadowOf(form).nextStartedActivity)
        assertFalse("Brennholz Esche" in storedTitles())
        // The refused purchase left the user without credit and the classified unsaved.
        assertEquals(0, backend.user("schmid@zenlalia.example").credits)
    }

    @Test
    fun backendRefusalOnSaveIsShownAndTheFormStays() {
        AppTestSupport.logIn(email, password)
        // Stored directly through the backend's HTTP API, as another device would; the id is used
        // below.
        val id = ClassifiedsScreens.postClassified(email, password, "Güllefass 5000 l")
        // Only the id is set, so the form loads title, category and photo itself, which
        // waitForEditForm waits for.
        val item = Classified().apply { setID(id) }
        val intent = NewEditClassifiedItemActivity.newIntent(RuntimeEnvironment.getApplication(), item, false, false)
        val form = Robolectric.buildActivity(NewEditClassifiedItemActivity::class.java, intent).setup().get()
        ClassifiedsScreens.waitForEditForm(form, "Güllefass 5000 l")

        ClassifiedsScreens.change("delete", email, password, id) // meanwhile deleted on another device
        form.findViewById<View>(R.id.btSave).performClick()
        // The backend's refusal text is shown in a dialog.
        waitForDialogText("Das ist nicht deine Kleinanzeige.")
        // The form stays open after the refusal, so nothing typed is lost.
        assertFalse(form.isFinishing)
    }
}
