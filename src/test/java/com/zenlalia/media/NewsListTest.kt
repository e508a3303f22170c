/*
 * Opens the main screen with fragment code 5 and waits for two news titles the test backend
 * serves, so the code must lead to the news list.
 */
package com.zenlalia.media

import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.media.MediaScreens.waitForText
import com.zenlalia.testing.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The news list, which the widget's news button and news links open (fragment code 5). */
@RunWith(RobolectricTestRunner::class)
class NewsListTest : AppTest() {

    @Test
    fun newsCodeShowsTheNewsFromTheBackend() {
        // newIntent with code 5 picks the news section as the screen to start on.
        val intent = MainNavigationDrawerActivity.newIntent(RuntimeEnvironment.getApplication(), 5)
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java, intent).setup().get()
        waitForText(main, "Agrarmesse: Die Neuheiten")
        waitForText(main, "Getreidepreise stabil")
    }
}
