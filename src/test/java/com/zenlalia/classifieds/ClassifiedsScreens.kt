package com.zenlalia.classifieds

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.ViewGroup
import android.widget.TextView
import com.quinny898.library.persistentsearch.BackKeyEditText
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.testing.AppTestSupport
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the classifieds tests share: finding and tapping what a screen shows. */
object ClassifiedsScreens {

    /** A screen tall enough for some twenty list rows. */
    const val TALL = "w411dp-h2400dp"

    /** Texts shown on [activity]'s window. */
    fun texts(activity: Activity): List<String> = AppTestSupport.shownTexts(activity.window.decorView)

    /** Waits until [text] is shown on [activity]. */
    fun waitForText(activity: Activity, text: String) {
        try {
            AppTestSupport.waitFor("\"$text\" on ${activity.javaClass.simpleName}") { text in texts(activity) }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; shown: ${texts(activity)}")
        }
    }

    /**
     * Waits until a classified's detail shows its [seller] and has its related classifieds (a visitor's
     * view loads them after the detail), so no answer arrives after the test.
     */
    fun waitForDetail(detail: Activity, seller: String) {
        waitForText(detail, seller)
        AppTestSupport.waitFor("the related classifieds") {
            detail.findViewById<View>(R.id.vgRelated).visibility != View.VISIBLE || detail.findViewById<View>(R.id.pbRelated).visibility != View.VISIBLE
        }
    }

    /**
     * Waits until the classified form shows the stored classified [title] (as [postClassified] stores
     * it: sub-category "Sonstiges", one photo) with its photo ready.
     */
    fun waitForEditForm(form: Activity, title: String) {
        val tiles = form.findViewById<ViewGroup>(R.id.llImages)
        AppTestSupport.waitFor("\"$title\" in the form") {
            form.findViewById<TextView>(R.id.etTitle).text.toString() == title &&
                form.findViewById<TextView>(R.id.tvSelectedSubCategory).text.toString() == "Sonstiges" &&
                tiles.childCount == 1 && tiles.getChildAt(0).findViewById<View>(R.id.progress).visibility == View.GONE
        }
    }

    /** The shown view with exactly [text] below [root], or null. */
    fun viewWithText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** [view] and every view below it. */
    fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** Types [term] into a list's search box and starts the search, as the keyboard's search key does. */
    fun searchList(list: Activity, term: String) {
        shadowOf(list).clickMenuItem(R.id.menuSearch)
        val field = allViews(list.findViewById(R.id.searchbox)).filterIsInstance<BackKeyEditText>().single()
        field.setText(term)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Taps the shown text [text] on [activity]: the nearest ancestor that reacts to clicks. */
    fun tapText(activity: Activity, text: String) {
        var view: View? = viewWithText(activity.window.decorView, text) ?: throw AssertionError("\"$text\" is not shown")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("nothing reacts to a tap on \"$text\"")).performClick()
    }

    /** Texts of the dialog shown last (AlertDialog or a dialog fragment's dialog). */
    fun dialogTexts(): List<String> {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        if (!dialog.isShowing) return emptyList()
        return AppTestSupport.shownTexts(dialog.window!!.decorView)
    }

    /** Picks the row [text] in the list dialog shown last. */
    fun chooseInDialog(text: String) {
        var list: android.widget.ListView? = null
        AppTestSupport.waitFor("a list dialog with \"$text\"") {
            list = (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.listView
                ?: (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.listView
            list?.adapter?.let { a -> (0 until a.count).any { a.getItem(it).toString() == text } } == true
        }
        val adapter = list!!.adapter
        val position = (0 until adapter.count).first { adapter.getItem(it).toString() == text }
        list!!.performItemClick(null, position, adapter.getItemId(position))
    }

    fun waitForDialogText(text: String) {
        AppTestSupport.waitFor("a dialog with \"$text\"") { dialogTexts().any { text in it } }
    }

    /** Logs the user out as the app does (the user kept in the preferences is dropped). */
    fun logOut() {
        ZenlaliaApplication.get().loggedInUser = null
    }

    // ---- state set up in the backend stand-in through its own API (as another device would)

    private val http = okhttp3.OkHttpClient()
    private const val XML_API = "gebrauchte/iphone/gmmapp/apiv1/backend/"

    /** A PNG the stand-in serves. */
    fun pngBytes(): ByteArray =
        http.newCall(okhttp3.Request.Builder().url(AppTestSupport.backend.baseUrl() + "img/foto.png").build()).execute().body!!.bytes()

    private fun post(path: String, body: okhttp3.RequestBody): String =
        http.newCall(okhttp3.Request.Builder().url(AppTestSupport.backend.baseUrl() + XML_API + path).post(body).build())
            .execute().body!!.string().also { check("<error>false</error>" in it) { it } }

    /** Stores a classified of [email]'s with one photo; its id. */
    fun postClassified(email: String, password: String, title: String, subcategoryId: Long = 132, price: String = "50"): Long {
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("userEmail", email).addFormDataPart("userPass", password)
            .addFormDataPart("title", title).addFormDataPart("description", "$title, gut erhalten.")
            .addFormDataPart("subcategoryId", subcategoryId.toString()).addFormDataPart("price", price)
            .addFormDataPart("type", "1").addFormDataPart("imagesChanged", "1")
            .addFormDataPart("image0", "image0.jpg", pngBytes().toRequestBody())
            .build()
        return Regex("<classified><id>(\\d+)</id>").find(post("classifieds/submit", body))!!.groupValues[1].toLong()
    }

    /** Deactivates ("deactivate") or deletes ("delete") [email]'s classified [id]. */
    fun change(action: String, email: String, password: String, id: Long) {
        post("classifieds/$action", okhttp3.FormBody.Builder().add("userEmail", email).add("userPass", password)
            .add("id", id.toString()).build())
    }
}
