/*
 * Drives the seller's public profile as a guest: the classified detail is opened, the seller's
 * name row is tapped, and the intent Robolectric records from that tap is used to build the
 * profile screen by hand. The expected ad count and titles are computed from the backend's own
 * classifieds, not written into the test, so the checks follow whatever the backend seeds. The
 * share button's chooser is then unwrapped to check that the shared text is the backend base URL
 * plus the user's profile path.
 */
package com.zenlalia.classifieds

import android.content.Intent
import android.view.View
import com.zenlalia.R
import com.zenlalia.classifieds.ClassifiedsScreens.logOut
import com.zenlalia.classifieds.ClassifiedsScreens.texts
import com.zenlalia.classifieds.ClassifiedsScreens.waitForText
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.gui.profile.PublicUserProfileActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The seller's public profile (PublicUserProfileActivity), opened from a classified's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ClassifiedsScreens.TALL)
class PublicProfileTest : AppTest() {

    @Test
    fun sellerFromTheDetailShowsProfileAndClassifiedsAndIsShared() {
        // Starts as a guest, so the detail and profile are shown as an anonymous visitor sees
        // them.
        logOut()
        val intent = ClassifiedDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 3L) // Anna's heifer
        val detail = Robolectric.buildActivity(ClassifiedDetailActivity::class.java, intent).setup().get()
        // The name row is clicked only after the detail shows the seller's name, so the click
        // lands on a loaded screen.
        ClassifiedsScreens.waitForDetail(detail, "Anna B.")
        detail.findViewById<View>(R.id.llUsername).performClick()
        // Robolectric records started intents instead of launching them, so the profile is built
        // from the recorded intent.
        val profileIntent = AppTestSupport.nextStartedActivity(detail, "the seller's profile")
        val profile = Robolectric.buildActivity(PublicUserProfileActivity::class.java, profileIntent).setup().get()

        val anna = backend.user("anna@zenlalia.example").id
        // Only ads of this user that are active and not deleted count; with three such ads, for
        // example, the header must read "... hat 3 aktive Anzeigen".
        val active = backend.classifieds().filter { it.userId == anna && it.active && !it.deleted }.map { it.title }
        waitForText(profile, "Anna B. hat ${active.size} aktive Anzeigen")
        for (title in active) waitForText(profile, title)
        assertFalse("Haflinger Stute" in texts(profile)) // someone else's
        // The commercial-user indicator must stay hidden for this seller.
        assertEquals(View.GONE, profile.findViewById<View>(R.id.tvCommercialUserIndicator).visibility)

        profile.findViewById<View>(R.id.fabShare).performClick()
        val chooser = AppTestSupport.nextStartedActivity(profile, "the share chooser")
        // The chooser wraps the real send intent in EXTRA_INTENT; the !! fails the test if it is
        // missing.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(backend.baseUrl() + "benutzer/$anna", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
