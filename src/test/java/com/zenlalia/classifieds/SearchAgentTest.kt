/*
 * Exercises saving, opening, editing and removing search agents for one seeded user against the
 * test backend. Agents are made either through the screens (searched list, search agent button,
 * save screen) or by posting the app's save request straight to the backend's dispatch endpoint.
 * They are then read back with agents() to check what the backend stored. Most tests log in first;
 * the guest test logs out and expects the login screen instead. Activities are built from intents
 * Robolectric records as started, and results are handed back with receiveResult so the calling
 * screen reloads.
 */
package com.zenlalia.classifieds

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zenlalia.R
import com.zenlalia.classifieds.ClassifiedsScreens.logOut
import com.zenlalia.classifieds.ClassifiedsScreens.texts
import com.zenlalia.classifieds.ClassifiedsScreens.viewWithText
import com.zenlalia.classifieds.ClassifiedsScreens.waitForText
import com.zenlalia.gui.account.activities.LoginActivity
import com.zenlalia.gui.classifieds.list.ClassifiedsListActivity
import com.zenlalia.gui.gmm.activities.GmmListActivity
import com.zenlalia.gui.searchagent.MySearchAgentActivity
import com.zenlalia.gui.searchagent.SearchAgentActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import com.zenlalia.testing.AppTestSupport.waitFor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Search agents, saved from a searched list and managed in "my search agents". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ClassifiedsScreens.TALL)
class SearchAgentTest : AppTest() {

    /**
     * The credentials serve both for logIn and inside storedAgent's request, so they must match
     * the user the backend seeds.
     */
    private val email = "anna@zenlalia.example"
    private val password = "anna123"

    /**
     * setup() creates, starts and resumes the activity, so its views are laid out before the test
     * touches them.
     */
    private fun <T : Activity> open(type: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The classifieds list, searched for [term]. */
    private fun searchedList(term: String): Activity {
        // The search runs only after a seeded title shows, so it acts on a loaded list.
        val list = open(ClassifiedsListActivity::class.java, ClassifiedsListActivity.newIntent(RuntimeEnvironment.getApplication()))
        waitForText(list, "Haflinger Stute")
        ClassifiedsScreens.searchList(list, term)
        // The agent button becomes visible only once a term has been searched.
        waitFor("the search agent button") { list.findViewById<View>(R.id.fabSearchAgent).visibility == View.VISIBLE }
        return list
    }

    /**
     * Agents the backend stores for this user, each a map from field name to value.
     */
    private fun agents() = backend.searchAgents(backend.user(email).id)

    /** Stores an agent of Anna's in the stand-in as the app sends one: by default animals, searched for "Haflinger". */
    private fun storedAgent(title: String, type: String = "classified", term: String = "Haflinger",
                            filters: String = """{"name":"Tiere","type":0,"value":102,"id":""}""") {
        // Values go into the JSON unescaped, so titles and terms must not hold quotes or
        // backslashes; filters sits inside the array brackets, so several objects are passed
        // comma-separated.
        val json = """{"module":"agent","action":"save","userEmail":"$email","userPass":"$password","currency":"EUR",
            "agent":{"id":0,"title":"$title","type":"$type","interval":1,"isNotificationActive":true,
            "isMailActive":false,"isActive":true,"searchTerm":"$term","filters":[$filters]}}"""
        // check throws if the backend rejects the save, so a failed setup stops the test before
        // any screen step; use closes the response.
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "apiv2/dispatch.php")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
    }

    /** Logs Anna in, opens "my search agents" and taps the agent titled [title]; returns the list it starts. */
    private fun tapMyAgent(title: String): android.content.Intent {
        // Logging in before the screen opens makes it load this user's agents.
        AppTestSupport.logIn(email, password)
        val mine = open(MySearchAgentActivity::class.java, MySearchAgentActivity.newIntent(RuntimeEnvironment.getApplication()))
        waitForText(mine, title)
        ClassifiedsScreens.tapText(mine, title)
        // Returns the intent the tap starts, for the caller to build the list from.
        return AppTestSupport.nextStartedActivity(mine, "the agent's list")
    }

    /** Taps the options icon of the agent row titled [title]. */
    private fun options(mine: Activity, title: String) {
        // Climbs from the title text to the RecyclerView's direct child, the whole row, so this
        // row's own options icon is clicked; the cast fails if no RecyclerView encloses the text.
        var row = viewWithText(mine.window.decorView, title)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.ivOptions).performClick()
        // The options dialog is taken as shown once its edit entry exists.
        waitFor("the options") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.vgEdit) != null }
    }

    @Test
    fun searchedListSavesAnActiveAgentWithItsTerm() {
        AppTestSupport.logIn(email, password)
        val list = searchedList("Brennholz")
        list.findViewById<View>(R.id.fabSearchAgent).performClick()
        val screen = open(SearchAgentActivity::class.java, AppTestSupport.nextStartedActivity(list, "the search agent screen"))
        val title = screen.findViewById<EditText>(R.id.etTitle)
        // The screen prefills the title with the searched term, a comma and further text.
        assertTrue(title.text.toString(), title.text.startsWith("Brennholz, "))
        screen.findViewById<MaterialButtonToggleGroup>(R.id.notificationToggleGroup).check(R.id.btDaily)
        screen.findViewById<View>(R.id.btSave).performClick()

        // Saving is asynchronous, so the backend is polled until an agent with that title appears.
        waitFor("the agent stored") { agents().any { it["title"] == title.text.toString() } }
        val agent = agents().single { it["title"] == title.text.toString() }
        assertEquals("classified", agent["type"])
        assertEquals("Brennholz", agent["searchTerm"])
        // After choosing daily, the stored interval must be 1; going through Number accepts the
        // value whatever numeric type the parsed JSON gives.
        assertEquals(1L, (agent["interval"] as Number).toLong())
        assertEquals(true, agent["isActive"])
        // Success both finishes the screen and shows the success toast.
        waitFor("the confirmation") { screen.isFinishing && ShadowToast.getTextOfLatestToast() == screen.getString(R.string.searchagent_screen_success) }
    }

    @Test
    fun failedSaveShowsAnErrorAndKeepsTheScreen() {
        AppTestSupport.logIn(email, password)
        // The backend answers paths listed in failing with a failure, so the save request errors.
        backend.failing.add("/apiv2/dispatch.php")
        val screen = open(SearchAgentActivity::class.java, SearchAgentActivity.newIntentClassifieds(RuntimeEnvironment.getApplication()))
        screen.findViewById<EditText>(R.id.etTitle).setText("Ladewagen")
        screen.findViewById<View>(R.id.btSave).performClick()
        ClassifiedsScreens.waitForDialogText(screen.getString(R.string.dialog_error_text))
        assertFalse(screen.isFinishing)
        // A failed save must leave nothing stored at the backend.
        assertTrue(agents().isEmpty())
    }

    @Test
    fun guestIsSentToLoginByTheSearchAgentButton() {
        logOut()
        val list = searchedList("Brennholz")
        list.findViewById<View>(R.id.fabSearchAgent).performClick()
        // A guest's tap starts the login screen instead of the agent screen.
        assertEquals(LoginActivity::class.java.name, AppTestSupport.nextStartedActivity(list).component?.className)
    }

    @Test
    fun myAgentOpensTheListWithItsCriteria() {
        // Stored at the backend directly, so the test starts from "my search agents" rather than
        // the save screen.
        storedAgent("Haflinger gesucht")
        val list = open(ClassifiedsListActivity::class.java, tapMyAgent("Haflinger gesucht"))
        waitForText(list, "Haflinger Stute")
        // The list names the agent's filter as category followed by the term in parentheses.
        waitFor("the agent's filter named") { texts(list).any { it.startsWith("Tiere - (Haflinger)") } }
        waitFor("only the agent's hits") { "Fleckvieh Kalbin" !in texts(list) && "Brennholz Buche" !in texts(list) }
    }

    @Test
    fun myOfferAgentOpensTheOfferListWithItsTermAndCategory() {
        // Two filters, a category and a sub-category, are stored with the term.
        storedAgent("Steyr schmal", "gmm", "Steyr", """{"name":"Traktoren","type":0,"value":1,"id":""},""" +
                """{"name":"Schmalspurtraktoren","type":1,"value":12,"id":""}""")
        val list = open(GmmListActivity::class.java, tapMyAgent("Steyr schmal"))
        waitForText(list, "Steyr Kompakt 4075")
        waitFor("only the agent's hits") { "Steyr 4130 Profi" !in texts(list) }
    }

    @Test
    fun editedAgentKeepsItsCriteriaAndRemovedAgentIsGone() {
        storedAgent("Pferde")
        AppTestSupport.logIn(email, password)
        val mine = open(MySearchAgentActivity::class.java, MySearchAgentActivity.newIntent(RuntimeEnvironment.getApplication()))
        waitForText(mine, "Pferde")
        // The id is kept to follow the same agent after its title changes.
        val id = agents().single { it["title"] == "Pferde" }["id"]

        options(mine, "Pferde")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vgEdit).performClick()
        // The edit entry starts the screen for a result; its intent both opens the screen and
        // later carries the result back.
        val edit = shadowOf(mine).nextStartedActivityForResult
        val screen = open(SearchAgentActivity::class.java, edit.intent)
        assertEquals("Pferde", screen.findViewById<EditText>(R.id.etTitle).text.toString())
        screen.findViewById<EditText>(R.id.etTitle).setText("Haflinger-Stuten")
        screen.findViewById<View>(R.id.btSave).performClick()
        waitFor("the change stored") { agents().any { it["id"] == id && it["title"] == "Haflinger-Stuten" } }
        val edited = agents().single { it["id"] == id }
        // Renaming keeps the stored term and the single filter.
        assertEquals("Haflinger", edited["searchTerm"])
        assertEquals(1, (edited["filters"] as List<*>).size)

        // Delivers RESULT_OK as the finished edit screen would, so the list reloads and shows the
        // new title.
        shadowOf(mine).receiveResult(edit.intent, Activity.RESULT_OK, null)
        waitForText(mine, "Haflinger-Stuten")
        options(mine, "Haflinger-Stuten")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vgRemove).performClick()
        // Removal is polled at the backend first, then on screen.
        waitFor("the agent removed") { agents().none { it["id"] == id } }
        waitFor("the list without it") { "Haflinger-Stuten" !in texts(mine) }
    }
}
