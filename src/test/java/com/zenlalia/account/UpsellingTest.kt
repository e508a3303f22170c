/*
 * Tests the screen that promotes a classified, with BillingClient switched by setTestPaid between
 * a store that refuses purchases and one that accepts them. openFor logs in, then builds
 * UpsellingActivity for a classified id and an image URL on the test backend. The products are
 * read from the arguments of the screen's UpsellingFragments, and buttons are found by walking the
 * shown view tree. The backend's top flag for the classified tells whether a purchase was booked.
 */
package com.zenlalia.account

import android.app.Activity
import android.view.View
import com.android.billingclient.api.BillingClient
import com.zenlalia.R
import com.zenlalia.billing.BillingSkuDetail
import com.zenlalia.classes.billing.BillingUtils
import com.zenlalia.gui.billing.ui.UpsellingActivity
import com.zenlalia.gui.billing.ui.UpsellingFragment
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Promoting a classified (UpsellingActivity) against the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpsellingTest : AppTest() {

    /**
     * The paid switch is static, so a test that turns it on would also leave the next test with a
     * paying store unless it is reset here.
     */
    @After
    fun unpaidAgain() = BillingClient.setTestPaid(false)

    private fun openFor(classifiedId: Long): UpsellingActivity {
        AppTestSupport.logIn()
        return Robolectric.buildActivity(UpsellingActivity::class.java,
            UpsellingActivity.newIntent(RuntimeEnvironment.getApplication(), classifiedId, backend.baseUrl() + "img/classified$classifiedId.png")).setup().get()
    }

    /**
     * The backend's record of the classified; its top flag is set only when a purchase has been
     * booked for it.
     */
    private fun promoted(id: Long) = backend.classifieds().first { it.id == id }.top

    /** The products the screen's two tabs list. */
    private fun listed(upselling: UpsellingActivity) = upselling.supportFragmentManager.fragments.filterIsInstance<UpsellingFragment>()
        .flatMap { it.requireArguments().getParcelableArrayList<BillingSkuDetail>("mData")!! }.map { it.skuID }

    @Test
    fun anUnpaidStoreListsTheUsersProductsRefusesThePurchaseAndNothingIsBooked() {
        val upselling = openFor(4) // as the commercial test user
        // Comparing sets ignores order and repeats, so the wait ends once the tabs list exactly
        // the commercial user's products, whichever tab holds which.
        AppTestSupport.waitFor("the commercial products") { listed(upselling).toSet() == BillingUtils.getIapItemsForCommercialUser().toSet() }
        upselling.shownViews(R.id.btPurchase).first().performClick()

        // After the store refuses, the screen shows its error view instead of the purchase buttons
        // and stays open, and the classified is not promoted.
        AppTestSupport.waitFor("the store's refusal shown") { upselling.findViewById<View>(R.id.tvError).isShown }
        assertTrue(upselling.shownViews(R.id.btPurchase).isEmpty())
        assertFalse(upselling.isFinishing)
        assertFalse(promoted(4))
    }

    @Test
    fun aPaidPurchaseIsBookedAtTheBackendAndTheScreenCloses() {
        BillingClient.setTestPaid(true)
        val upselling = openFor(5)
        AppTestSupport.waitFor("the products") { upselling.shownViews(R.id.btPurchase).isNotEmpty() }
        upselling.shownViews(R.id.btPurchase).first().performClick()

        AppTestSupport.waitFor("the booked purchase") { upselling.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(upselling).resultCode)
        assertTrue(promoted(5))
    }

    /**
     * Walks the whole window depth-first from the decor view; isShown is true only when a view and
     * all its parents are visible, so buttons on a hidden tab or inside a hidden container are
     * left out.
     */
    private fun Activity.shownViews(id: Int): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (v.id == id && v.isShown) found += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return found
    }
}
