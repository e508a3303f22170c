package com.zenlalia.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.gui.account.activities.LoginActivity
import java.time.Duration
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * What the tests share: the backend stand-in (started once, the app pointed at it through the
 * zenlalia.backend.url and zenlalia.chat.url settings) and waiting for the app's network answers,
 * which arrive on other threads and are handed to the main looper.
 */
object AppTestSupport {

    val backend: BackendServer by lazy { BackendServer.startForApp() }

    /**
     * Runs the main looper (its clock moving on by 50 ms a round, so delayed posts and animations
     * run too) until [condition] holds; fails after [timeoutMs] of real time.
     */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** The next activity the app started from [from], waiting for it to be asked for. */
    fun nextStartedActivity(from: Activity, what: String = "an activity start"): Intent {
        var intent: Intent? = null
        waitFor(what) { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Logs in through the app's own login screen (LoginActivity) and waits until the user is kept. */
    fun logIn(email: String = "test@zenlalia.example", password: String = "geheim123") {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etEmail).setText(email)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        login.findViewById<View>(R.id.btLogin).performClick()
        waitFor("the login of $email") { ZenlaliaApplication.get().loggedInUser != null }
    }

    /** Every text shown (visible) below [view], in layout order. */
    fun shownTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts += shownTexts(view.getChildAt(i))
        return texts
    }
}

/**
 * Base of the tests that run the app: the backend stand-in is up, and the settings point the app at
 * it, before Robolectric creates the application (which builds its API clients in onCreate).
 */
abstract class AppTest {

    /** Each test starts from the stand-in's seeded data. */
    @Before
    fun resetBackend() {
        AppTestSupport.backend.reset()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }
}
