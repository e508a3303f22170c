package com.zenlalia

import android.app.Activity
import android.content.Intent
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start (README): runs the app as its host does, against the backend stand-in. It launches the
 * manifest's launcher activity, follows the activities it starts to the main screen and prints what
 * that screen shows. Not a test (no "Test" in its name): run it with mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Backend stand-in: ${AppTestSupport.backend.baseUrl()}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            println("Opens ${intent.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // the next screen the app starts; on the main screen none follows, and its content has loaded
            val next = try {
                AppTestSupport.nextStartedActivity(activity, "the next screen")
            } catch (e: AssertionError) {
                null
            }
            intent = next?.takeIf { it.component != null && it.component!!.className != type.name }
        }
        println("${activity!!.javaClass.simpleName} shows:")
        AppTestSupport.shownTexts(activity.window.decorView).forEach { println("  $it") }
    }
}
