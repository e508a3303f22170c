package com.zenlalia.media

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.testing.AppTestSupport
import java.io.File
import java.net.URL
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the media tests share: reading and tapping what a screen or its last dialog shows. */
object MediaScreens {

    fun texts(activity: Activity): List<String> = AppTestSupport.shownTexts(activity.window.decorView)

    fun waitForText(activity: Activity, text: String) {
        try {
            AppTestSupport.waitFor("\"$text\" on ${activity.javaClass.simpleName}") { text in texts(activity) }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; shown: ${texts(activity)}")
        }
    }

    /** Taps the shown text [text] below [root]: the nearest ancestor that reacts to clicks. */
    fun tapText(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("\"$text\" is not shown")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("nothing reacts to a tap on \"$text\"")).performClick()
    }

    /** The first shown view below [root] that matches. */
    fun find(root: View, match: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The dialog shown last, while it shows. */
    /** The newest dialog showing; dialogWith finds the one with a text (another may pop up over it). */
    fun shownDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    fun dialogWith(text: String): Dialog = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .last { d -> AppTestSupport.shownTexts(d.window!!.decorView).any { text in it } }

    fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { AppTestSupport.shownTexts(it.window!!.decorView) }

    fun waitForDialogText(text: String) {
        AppTestSupport.waitFor("a dialog with \"$text\"") { text in dialogTexts() }
    }

    /** A guest: the user kept by the app is dropped, as logging out does. */
    fun logOut() {
        ZenlaliaApplication.get().loggedInUser = null
    }

    /** Every activity start [activity] asked for so far (taken from the queue). */
    fun startedActivities(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /**
     * Fills the upload screen as a user does: picks a photo through the gallery (the picker
     * answers with a file the stand-in served), waits until the tile holds it, and types title and
     * description.
     */
    fun fillUpload(upload: Activity, title: String, description: String) {
        shadowOf(upload.application).grantPermissions(Manifest.permission.CAMERA)
        upload.findViewById<View>(R.id.btAddPhoto).performClick()
        AppTestSupport.waitFor("the picker choice") { shownDialog() != null }
        (shownDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // the gallery
        val picker = AppTestSupport.nextStartedActivity(upload, "the gallery")
        val photo = File(upload.cacheDir, "gallery-photo.png")
        photo.writeBytes(URL(AppTestSupport.backend.baseUrl() + "img/feld.png").readBytes())
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppTestSupport.waitFor("the chosen photo's tile") {
            val tiles = upload.findViewById<ViewGroup>(R.id.llImages)
            tiles.childCount > 0 && tiles.getChildAt(0).findViewById<View>(R.id.progress).visibility != View.VISIBLE
        }
        upload.findViewById<EditText>(R.id.etTitle).setText(title)
        upload.findViewById<EditText>(R.id.etDescription).setText(description)
    }
}
