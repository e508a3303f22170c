package com.zenlalia.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.quinny898.library.persistentsearch.SearchBox
import com.zenlalia.R
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.testing.AppTestSupport
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the start and main-screen tests share: opening the main screen, reading and tapping what it shows. */
object HomeScreens {

    /** The main screen as the app opens it (MainNavigationDrawerActivity.newIntent), its home feed loaded. */
    fun openMain(intent: Intent = MainNavigationDrawerActivity.newIntent(RuntimeEnvironment.getApplication())): MainNavigationDrawerActivity =
        Robolectric.buildActivity(MainNavigationDrawerActivity::class.java, intent).setup().get()

    fun texts(activity: Activity): List<String> = AppTestSupport.shownTexts(activity.window.decorView)

    fun waitForText(activity: Activity, text: String) =
        AppTestSupport.waitFor("\"$text\" on ${activity.javaClass.simpleName}") { text in texts(activity) }

    /** Waits until the shown texts of [activity] satisfy [condition]. */
    fun waitForTexts(activity: Activity, what: String, condition: (List<String>) -> Boolean) =
        AppTestSupport.waitFor(what) { condition(texts(activity)) }

    /** Taps the first shown [text] below [root] that reacts to a tap (its view, an ancestor, or a list row). */
    fun tap(root: View, text: String) {
        val target = clickable(root, text) ?: throw AssertionError("\"$text\" is not shown where a tap reaches it")
        target()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    private fun clickable(view: View, text: String): (() -> Unit)? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) {
            var v: View? = view
            while (v != null) {
                val parent = v.parent
                if (v.hasOnClickListeners()) return { v!!.performClick() }
                if (parent is AdapterView<*>) {
                    val position = parent.getPositionForView(v)
                    return { parent.performItemClick(v, position, parent.getItemIdAtPosition(position)) }
                }
                v = parent as? View
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Opens the drawer (without its slide, which does not run without drawing). */
    fun openDrawer(main: MainNavigationDrawerActivity) {
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START, false)
    }

    /** Taps the drawer entry titled [title]; the drawer then closes (its slide, too, is skipped). */
    fun drawerItem(main: MainNavigationDrawerActivity, title: String) {
        openDrawer(main)
        tap(main.findViewById<View>(R.id.navigationView), title)
        main.findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START, false)
    }

    /** The next screen started from [from]; permission requests the app makes on the way are passed over. */
    fun started(from: Activity, what: String): Intent {
        var intent: Intent? = null
        AppTestSupport.waitFor(what) {
            do intent = shadowOf(from).nextStartedActivity
            while (intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS")
            intent != null
        }
        return intent!!
    }

    /** Types [text] into the search box of the screen shown, opening it from the toolbar's search button. */
    fun typeSearch(activity: Activity, text: String): SearchBox {
        shadowOf(activity).clickMenuItem(R.id.menuSearch)
        val box = activity.findViewById<SearchBox>(R.id.searchbox)
        field(box).setText(text)
        AppTestSupport.waitFor("the search box's rows laid out") { true }
        return box
    }

    /** Starts the search for what is typed, as the keyboard's search key does. */
    fun submitSearch(box: SearchBox) {
        field(box).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
    }

    private fun field(view: View): EditText = editText(view) ?: throw AssertionError("no text field in the search box")

    private fun editText(view: View): EditText? =
        view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    /**
     * Presses the back key on [activity] as the window does: key down, then key up, which reaches
     * the activity's back handling only if the key down was left to the framework (tracked).
     */
    fun pressBack(activity: Activity) {
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, down)
        var up = KeyEvent.changeAction(down, KeyEvent.ACTION_UP)
        if (down.flags and KeyEvent.FLAG_START_TRACKING != 0) up = KeyEvent.changeFlags(up, up.flags or KeyEvent.FLAG_TRACKING)
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, up)
    }

    /** The dialog shown last, if it is showing. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun dialogTexts(): List<String> = dialog()?.let { AppTestSupport.shownTexts(it.window!!.decorView) } ?: emptyList()
}
