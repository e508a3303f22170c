package com.zenlalia.gmm

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlalia.R
import com.zenlalia.backend.ApiHelper
import com.zenlalia.backend.MySingleSubscriber
import com.zenlalia.classes.utils.WatchlistHelper
import com.zenlalia.entities.BaseResult
import com.zenlalia.testing.AppTestSupport
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the offer and account tests share: reading, finding and tapping what a screen shows. */
object Screens {

    fun texts(activity: Activity): List<String> = AppTestSupport.shownTexts(activity.window.decorView)

    /** Waits for [text] on [activity]; generous, as a screen's first load in a busy run can take long. */
    fun waitForText(activity: Activity, text: String) {
        AppTestSupport.waitFor("\"$text\" on ${activity.javaClass.simpleName}", 30000) { text in texts(activity) }
    }

    /** Every shown view whose text is exactly [text] below [root], in layout order. */
    fun viewsWithText(root: View, text: String): List<View> {
        if (root.visibility != View.VISIBLE) return emptyList()
        if (root is TextView && root.text.toString() == text) return listOf(root)
        if (root is ViewGroup) return (0 until root.childCount).flatMap { viewsWithText(root.getChildAt(it), text) }
        return emptyList()
    }

    /** The shown view whose text is exactly [text] below [root], or null. */
    fun viewWithText(root: View, text: String): View? = viewsWithText(root, text).firstOrNull()

    /** Taps the shown text [text] below [root]: the nearest ancestor that reacts to clicks. */
    fun tapText(root: View, text: String) {
        val shown = viewsWithText(root, text).ifEmpty { throw AssertionError("\"$text\" is not shown") }
        val target = shown.firstNotNullOfOrNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        (target ?: throw AssertionError("nothing reacts to a tap on \"$text\"")).performClick()
    }

    fun tapText(activity: Activity, text: String) = tapText(activity.window.decorView, text)

    /** The title of the first offer card the offer list (epoxyList) shows, or null. */
    fun firstOfferTitle(activity: Activity): String? {
        val list = activity.findViewById<RecyclerView>(R.id.epoxyList)
        return (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
    }

    /** The text field of a search box (SearchBox) below [box]. */
    fun searchInput(box: View): EditText = find<EditText>(box) ?: throw AssertionError("no text field in the search box")

    /** Taps the row of a shown list (ListView) below [root] that shows [text]. */
    fun tapListRow(root: View, text: String) {
        val row = viewWithText(root, text) ?: throw AssertionError("\"$text\" is not shown")
        var child: View = row
        var parent = row.parent
        while (parent != null && parent !is ListView) { child = parent as View; parent = parent.parent }
        val list = parent as? ListView ?: throw AssertionError("\"$text\" is not in a list")
        val position = list.getPositionForView(child)
        list.performItemClick(child, position, list.adapter.getItemId(position))
    }

    /** The dialog shown last, if it is still showing. */
    /** The dialogs showing, newest first (another may pop up over the one a test waits for). */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()

    fun dialog(): Dialog? = dialogs().firstOrNull()

    fun dialogTexts(): List<String> = dialogs().flatMap { AppTestSupport.shownTexts(it.window!!.decorView) }

    private fun dialogWith(text: String): Dialog =
        dialogs().first { d -> AppTestSupport.shownTexts(d.window!!.decorView).any { text in it } }

    fun waitForDialogText(text: String) {
        AppTestSupport.waitFor("a dialog with \"$text\"") { dialogTexts().any { text in it } }
    }

    /** Taps the row [text] of the list in the dialog shown last (a list dialog: category, country ...). */
    fun chooseInDialog(text: String) {
        waitForDialogText(text)
        val list = find<ListView>(dialogWith(text).window!!.decorView) ?: throw AssertionError("the dialog shows no list")
        val position = (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it).toString() == text }
            ?: throw AssertionError("\"$text\" is not in the dialog's list")
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    }

    /** Taps the dialog's button with [text] (OK, Löschen ...). */
    fun tapDialogButton(text: String) {
        waitForDialogText(text)
        tapText(dialogWith(text).window!!.decorView, text)
        // the dialog hands the click on through the main looper
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Puts an entry on the logged-in user's watchlist the way the app's screens do (WatchlistHelper;
     * type 1 offer, 2 classified, 3 dealer) and waits for the answer.
     */
    fun addToWatchlist(type: Int, id: Long) {
        var done = false
        WatchlistHelper(ApiHelper.getZenlaliaApi()).addToWatchlist(type, id, object : MySingleSubscriber<BaseResult>() {
            override fun success(result: BaseResult) { done = true }
            override fun error(e: Throwable) = throw AssertionError(e)
            override fun backendError(result: BaseResult) = throw AssertionError(result.errorMessage)
        })
        AppTestSupport.waitFor("the watchlist entry") { done }
    }

    private inline fun <reified T : View> find(root: View): T? = find(root, T::class.java)

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
