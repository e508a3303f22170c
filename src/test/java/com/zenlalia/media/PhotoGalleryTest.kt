/*
 * Checks the full-screen gallery in two ways: once reached by tapping an offer's image, and once
 * built directly from a video and an image. The first test builds a new PhotoActivity from the
 * intent that the offer screen asks for. It then follows the share item into a chooser intent and
 * queries the content URI it carries through the app's ContentResolver. The second test checks
 * that with a video first the share item is hidden, and that the play button asks for a viewer of
 * the mp4 address. Images load over the network, so each step waits on the main looper.
 */
package com.zenlalia.media

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zenlalia.R
import com.zenlalia.entities.Image
import com.zenlalia.entities.gmm.GmmVideo
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.zenlalia.gui.photos.activities.PhotoActivity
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

/** The photo gallery (PhotoActivity): its pages, a video's play button and sharing an image. */
@RunWith(RobolectricTestRunner::class)
class PhotoGalleryTest : AppTest() {

    @Test
    fun offerImageOpensTheGalleryWhoseShareSendsTheImageThroughTheAppsFileProvider() {
        val app = RuntimeEnvironment.getApplication()
        // Opens offer 1's detail screen. Its images arrive from the backend, so the test waits for
        // a view with the ivImage id before clicking the first one.
        val offer = Robolectric.buildActivity(GmmDetailActivity::class.java, GmmDetailActivity.newIntent(app, 1L)).setup().get()
        waitFor("the offer's images") { MediaScreens.find(offer.window.decorView) { it.id == R.id.ivImage } != null }
        MediaScreens.find(offer.window.decorView) { it.id == R.id.ivImage }!!.performClick()
        // Robolectric only records started activities, so the gallery is built separately from the
        // recorded intent.
        val intent = AppTestSupport.nextStartedActivity(offer, "the gallery")
        assertEquals(PhotoActivity::class.java.name, intent.component?.className)

        val gallery = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
        // For this offer the pager must hold two pages with the page indicator shown; the count
        // depends on the backend's seeded offer.
        assertEquals(2, gallery.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.indicator).visibility)
        // Sharing comes after a loaded image, so the test waits until some ImageView in the
        // gallery has a drawable.
        waitFor("the image") { MediaScreens.find(gallery.window.decorView) { it is android.widget.ImageView && it.drawable != null } != null }

        // The share goes through a chooser, and the actual ACTION_SEND intent is the one wrapped
        // in the chooser's EXTRA_INTENT.
        shadowOf(gallery).clickMenuItem(R.id.menuShare)
        val chooser = AppTestSupport.nextStartedActivity(gallery, "the share chooser")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream URI must use the app's FileProvider authority, so receiving apps read the
        // image through the provider rather than by file path.
        assertEquals("com.zenlalia.fileprovider", image.authority)
        // the provider resolves the shared address to the image the gallery wrote
        app.contentResolver.query(image, null, null, null, null)!!.use {
            // The provider must answer with one row whose display name is zenlalia.jpg and whose
            // size is above zero, so the gallery wrote actual bytes before sharing.
            assertTrue(it.moveToFirst())
            assertEquals("zenlalia.jpg", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertTrue(it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 0)
        }
    }

    @Test
    fun videoPageComesFirstWithoutShareAndItsPlayButtonOpensAVideoPlayer() {
        val app = RuntimeEnvironment.getApplication()
        // All addresses are built on the backend's base URL so that the preview and image URLs
        // point at it.
        val base = AppTestSupport.backend.baseUrl()
        val video = GmmVideo(base + "img/video1.png", base + "filme/vorfuehrung.mp4")
        val image = Image().apply { bigUrl = base + "img/offer1a.png"; thumbUrl = bigUrl }
        // The gallery gets one video and one image; the share item must be hidden while the video
        // page is the one showing.
        val intent = PhotoActivity.newIntent(app, arrayListOf(video), arrayListOf(image))
        val gallery = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.indicator).visibility)
        assertFalse(shadowOf(gallery).optionsMenu.findItem(R.id.menuShare).isVisible)

        // The play button belongs to the video page and appears only once the pager has built it,
        // hence the wait.
        waitFor("the play button") { MediaScreens.find(gallery.window.decorView) { it.id == R.id.ivPlay } != null }
        MediaScreens.find(gallery.window.decorView) { it.id == R.id.ivPlay }!!.performClick()
        val play = AppTestSupport.nextStartedActivity(gallery, "the video player")
        // Playback is handed to another app: an ACTION_VIEW intent typed video/mp4 whose data is
        // the video's own address.
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("video/mp4", play.type)
        assertEquals(Uri.parse(video.videoURL), play.data)
    }
}
