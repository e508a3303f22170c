/*
 * Opens an offer detail by id and checks each way of contacting the dealer: the call button's
 * phone sheet, which dials and records a tracking event at the backend, the dealer website opened
 * in the app's own web screen, and the inquiry button opening the chat with the offer's ids.
 * openDetail waits for the call button to be shown, taken as the sign that the offer and its
 * dealer have loaded.
 */
package com.zenlalia.gmm

import android.content.Intent
import android.view.View
import com.zenlalia.R
import com.zenlalia.gmm.Screens.waitForText
import com.zenlalia.gui.all.activities.ZenlaliaWebActivity
import com.zenlalia.gui.chat.SendbirdChatActivity
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Contacting the dealer from the offer detail: phone sheet with tracking, website, inquiry. */
@RunWith(RobolectricTestRunner::class)
class GmmContactTest : AppTest() {

    private fun openDetail(id: Long): GmmDetailActivity {
        val detail = Robolectric.buildActivity(GmmDetailActivity::class.java,
            GmmDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get()
        AppTestSupport.waitFor("the offer's dealer") { detail.findViewById<View>(R.id.btnCall).isShown }
        return detail
    }

    @Test
    fun callButtonShowsThePhoneSheetAndACallIsTrackedAtTheBackend() {
        val detail = openDetail(2)
        detail.findViewById<View>(R.id.btnCall).performClick()
        // the dealer's contact number (Landtechnik Huber)
        Screens.waitForDialogText("+43 664 200001")

        // The sheet's call entry starts a dial intent, which opens the dialer without placing a
        // call.
        Screens.dialog()!!.findViewById<View>(R.id.vgCall).performClick()
        val dial = AppTestSupport.nextStartedActivity(detail, "the dialer")
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Uri.decode undoes the encoding of the spaces and plus sign in the tel URI.
        assertEquals("tel:+43 664 200001", android.net.Uri.decode(dial.dataString))

        // Tracking is sent asynchronously, so the events are polled; one must name the phone
        // inquiry type and this offer's id.
        AppTestSupport.waitFor("the tracked inquiry") {
            backend.trackingEvents().any { it.toString().contains("InquiryTypePhone") && it.toString().contains("TrackingParameterItemId=2") }
        }
    }

    @Test
    fun dealerWebsiteOpensInTheAppsBrowser() {
        val detail = openDetail(3)
        detail.findViewById<View>(R.id.tvDealerWeb).performClick()
        val web = AppTestSupport.nextStartedActivity(detail, "the web page")
        assertEquals(ZenlaliaWebActivity::class.java.name, web.component?.className)
        // The web screen gets the dealer's site as the intent's data URI.
        assertTrue(web.dataString!!.startsWith("https://firma2.zenlalia.example"))
    }

    @Test
    fun inquiryButtonOpensTheChatAboutThisOffer() {
        val detail = openDetail(4)
        detail.findViewById<View>(R.id.btnInquiry).performClick()
        val chat = AppTestSupport.nextStartedActivity(detail, "the chat")
        assertEquals(SendbirdChatActivity::class.java.name, chat.component?.className)
        // The chat receives its data as a parcelable extra under "data", with every id as a
        // string.
        val data = chat.getParcelableExtra<SendbirdChatActivity.SendbirdChatData>("data")!!
        assertEquals("4", data.offerID)
        assertEquals("2", data.firmID)
        assertEquals("gmm", data.offerType)
    }
}
