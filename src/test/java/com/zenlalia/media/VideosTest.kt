/*
 * Tests the video list reached from the drawer and the video detail screen opened by id, against
 * the backend's seeded videos. The list test narrows the rows by a category picked in the filter
 * dialog, then follows a row into the intent for VideoDetailActivity. The detail tests check what
 * a loaded detail fills in: its texts, the embedded player's HTML and the YouTube button. They
 * also check that a screen destroyed before its loads answer leaves its views empty. All waiting
 * runs the main looper, because network answers arrive on other threads.
 */
package com.zenlalia.media

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.zenlalia.R
import com.zenlalia.entities.video.Video
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.gui.videos.activities.VideoDetailActivity
import com.zenlalia.media.MediaScreens.shownDialog
import com.zenlalia.media.MediaScreens.tapText
import com.zenlalia.media.MediaScreens.texts
import com.zenlalia.media.MediaScreens.waitForText
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video list (EpoxyVideoListFragment) with its categories, and one video (VideoDetailActivity). */
@RunWith(RobolectricTestRunner::class)
class VideosTest : AppTest() {

    @Test
    fun drawerShowsTheVideosACategoryNarrowsThemAndARowOpensTheVideo() {
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java).setup().get()
        // Fires the drawer's video item as a tap would; the list then loads from the backend.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.drawerVideo, 0)
        waitForText(main, "Hofreportage Bergbauernhof")

        shadowOf(main).clickMenuItem(R.id.menuFilter)
        // The category dialog fills after a backend answer, so the test waits until "Technik" is
        // among the shown dialog texts.
        waitFor("the categories") { "Technik" in MediaScreens.dialogTexts() }
        val categories = MediaScreens.dialogWith("Technik") as AlertDialog
        // The clicked position is the index of "Technik" among the dialog's shown texts rather
        // than a fixed number, so a change in category order does not break the test.
        categories.listView.performItemClick(null, AppTestSupport.shownTexts(categories.window!!.decorView).indexOf("Technik"), 0)
        // Narrowing shows as a video of another category leaving the list while the Technik video
        // stays.
        waitFor("only the Technik videos") { "Hofreportage Bergbauernhof" !in texts(main) }
        assertTrue("Mähwerke im Vergleich" in texts(main))

        tapText(main.window.decorView, "Mähwerke im Vergleich")
        val detail = AppTestSupport.nextStartedActivity(main, "the video")
        assertEquals(VideoDetailActivity::class.java.name, detail.component?.className)
        assertEquals("Mähwerke im Vergleich", detail.getParcelableExtra<Video>("item")!!.title)
    }

    @Test
    fun videoOpenedByIdShowsItsDetailsPlayerPageAndRelatedVideos() {
        val app = RuntimeEnvironment.getApplication()
        // Opens video 1 by id through newIntent, so the screen must load its own details rather
        // than receive them.
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, VideoDetailActivity.newIntent(app, 1L, false)).setup().get()
        waitForText(detail, "Traktortest: Fendt 724 Vario")
        waitForText(detail, "Der Vario im Praxistest")
        waitForText(detail, "Der Vario im Praxistest. Alle Details im Video.")
        // The related videos must include "Mähwerke im Vergleich" but not the farm report, so the
        // related list is a selection and not the whole list.
        waitForText(detail, "Mähwerke im Vergleich")
        assertFalse("Hofreportage Bergbauernhof" in texts(detail))

        // The player page is loaded into the WebView as HTML data. It must contain the video's id
        // with the VIDEO_ID placeholder fully replaced.
        val player = shadowOf(detail.findViewById<WebView>(R.id.webView)).lastLoadData
        assertTrue(player.data.contains("dQw4w9WgXcQ") && !player.data.contains("VIDEO_ID"))

        // The button asks for a chooser whose EXTRA_INTENT views the watch URL built from the same
        // id.
        detail.findViewById<View>(R.id.btOpenInYoutube).performClick()
        val youtube = AppTestSupport.nextStartedActivity(detail).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, youtube.action)
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=dQw4w9WgXcQ"), youtube.data)
    }

    @Test
    fun leavingTheVideoBeforeItsDetailArrivesFillsNothingMore() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(VideoDetailActivity::class.java, VideoDetailActivity.newIntent(app, 1L, false))
        controller.create().destroy() // the loads start in onCreate; the screen goes before they answer
        // Gives background answers about a second of real time (20 rounds of 50 ms), running the
        // main looper after each round so that any late callback gets its chance to run.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // The title stays empty, so answers arriving after destroy filled nothing.
        assertEquals("", controller.get().findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
