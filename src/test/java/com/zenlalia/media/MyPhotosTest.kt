/*
 * Runs the full life of one own entry. The list starts empty, an upload through NewPhotoActivity
 * adds an entry and raises the count, and a swipe deletes it in the backend. The upload is started
 * from the list's button and filled with fillUpload, and its OK result is fed back to the list so
 * it shows the new entry. After the delete the test opens a new list screen to see what is left.
 */
package com.zenlalia.media

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenlalia.R
import com.zenlalia.gui.photocontest.myphotos.MyPhotoListActivity
import com.zenlalia.gui.photocontest.newphoto.NewPhotoActivity
import com.zenlalia.media.MediaScreens.fillUpload
import com.zenlalia.media.MediaScreens.waitForText
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** My photos (MyPhotoListActivity): the user's entries with their count, add, and swipe to delete. */
@RunWith(RobolectricTestRunner::class)
class MyPhotosTest : AppTest() {

    /** Drags [row] sideways across the list with the finger, as a swipe does. */
    private fun swipeAway(list: RecyclerView, row: View) {
        // The touches run along the row's vertical middle, so the gesture stays inside that row.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun event(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
        event(MotionEvent.ACTION_DOWN, list.width - 10f, 0)
        // Ten moves, 10 ms apart, each a tenth of the width further left. With a width of 1000 the
        // finger goes to 890, 790 and so on, down to -10 at step 10.
        for (step in 1..10) event(MotionEvent.ACTION_MOVE, list.width - 10f - step * list.width / 10f, step * 10L)
        // Lifting past the left edge at 110 ms ends a drag across the full width to the left.
        event(MotionEvent.ACTION_UP, -10f, 110)
    }

    @Test
    fun addedPhotoIsListedWithTheCountAndSwipingItAwayDeletesIt() {
        AppTestSupport.logIn("schmid@zenlalia.example", "schmid123")
        val app = RuntimeEnvironment.getApplication()
        val mine = Robolectric.buildActivity(MyPhotoListActivity::class.java, MyPhotoListActivity.newIntent(app)).setup().get()
        waitForText(mine, mine.getString(R.string.my_photolist_empty))
        waitForText(mine, "0 Fotos")

        mine.findViewById<View>(R.id.fab).performClick()
        val intent = AppTestSupport.nextStartedActivity(mine, "the upload")
        assertEquals(NewPhotoActivity::class.java.name, intent.component?.className)
        val upload = Robolectric.buildActivity(NewPhotoActivity::class.java, intent).setup().get()
        fillUpload(upload, "Heuernte am Hang", "")
        upload.findViewById<View>(R.id.btSave).performClick()
        waitFor("the upload") { upload.isFinishing }
        // The upload screen's result is handed back by hand, as the list would receive it on
        // return.
        shadowOf(mine).receiveResult(intent, Activity.RESULT_OK, null)
        waitForText(mine, "Heuernte am Hang")
        // The count uses the singular form for one entry.
        waitForText(mine, "1 Foto")

        val list = mine.findViewById<RecyclerView>(R.id.listData)
        swipeAway(list, list.getChildAt(0))
        waitFor("the delete") { AppTestSupport.backend.photoEntries().single { it.title == "Heuernte am Hang" }.deleted }
        // Off the device the delete's answer arrives on the network thread (Retrofit's plain-Java
        // platform), so the open list cannot redraw; the screen opened again shows what is left.
        val again = Robolectric.buildActivity(MyPhotoListActivity::class.java, MyPhotoListActivity.newIntent(app)).setup().get()
        waitForText(again, again.getString(R.string.my_photolist_empty))
        assertTrue("0 Fotos" in MediaScreens.texts(again))
    }
}
