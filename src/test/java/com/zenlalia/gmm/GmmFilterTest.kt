/*
 * Drives the offer filter the way the offer list uses it: the filter opens from the list's menu,
 * the recorded request builds the filter screen, choices are made in its dialogs and pickers, and
 * the filter's result code is handed back with receiveResult, which makes the list reload. One
 * test chooses a category and sub-category, reopens the filter to see the category kept, and
 * resets it. The other narrows a year range by tapping a picker wheel. Results are judged by the
 * first offer title the list shows.
 */
package com.zenlalia.gmm

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.zenlalia.R
import com.zenlalia.gmm.Screens.texts
import com.zenlalia.gmm.Screens.waitForText
import com.zenlalia.gui.all.custom.RangeBarFilterView
import com.zenlalia.gui.gmm.activities.GmmFilterActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The offer filter (GmmFilterActivity) as the offer list opens it. */
@RunWith(RobolectricTestRunner::class)
class GmmFilterTest : AppTest() {

    /** Opens the filter from the list's menu; returns the request and the filter screen. */
    private fun openFilter(main: MainNavigationDrawerActivity): Pair<android.content.Intent, GmmFilterActivity> {
        // Robolectric's shadow clicks the options-menu item as a tap would.
        shadowOf(main).clickMenuItem(R.id.menuFilter)
        val request = AppTestSupport.nextStartedActivity(main, "the filter")
        assertEquals(GmmFilterActivity::class.java.name, request.component?.className)
        val filter = Robolectric.buildActivity(GmmFilterActivity::class.java, request).setup().get()
        // The filter is ready once the category field is shown.
        AppTestSupport.waitFor("the categories") { filter.findViewById<TextView>(R.id.tvSelectedCategory).isShown }
        return request to filter
    }

    /** The main screen with the offer list, as the drawer opens it. */
    private fun openOfferList(): MainNavigationDrawerActivity {
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java,
            MainNavigationDrawerActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Triggers the drawer's offer entry as if tapped, switching the main screen to the offer
        // list.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.drawerGmm, 0)
        waitForText(main, "Steyr Kompakt 4075")
        return main
    }

    @Test
    fun chosenCategoryReloadsTheListAndResetClearsIt() {
        val main = openOfferList()

        val (request, filter) = openFilter(main)
        filter.findViewById<View>(R.id.tvSelectedCategory).performClick()
        Screens.chooseInDialog("Erntetechnik")
        // sub-categories of the chosen category come from the backend
        AppTestSupport.waitFor("the sub-categories") { filter.findViewById<View>(R.id.tvSelectedSubCategory).isShown }
        filter.findViewById<View>(R.id.tvSelectedSubCategory).performClick()
        Screens.chooseInDialog("Feldhäcksler")
        filter.findViewById<View>(R.id.btSearch).performClick()
        // Searching closes the filter screen.
        assertTrue(filter.isFinishing)

        // Only the result code is handed back, with null data, yet the list shows the filter, so
        // the choice reaches it without the result intent's data.
        shadowOf(main).receiveResult(request, shadowOf(filter).resultCode, null)
        AppTestSupport.waitFor("only the forage harvester") { Screens.firstOfferTitle(main) == "Claas Jaguar 870" }
        assertTrue(texts(main).contains("Feldhäcksler"))

        val (again, reset) = openFilter(main)
        // The chosen category is still selected when the filter is reopened.
        assertEquals("Erntetechnik", reset.findViewById<TextView>(R.id.tvSelectedCategory).text.toString())
        reset.findViewById<View>(R.id.btReset).performClick()
        shadowOf(main).receiveResult(again, shadowOf(reset).resultCode, null)
        // After reset, the unfiltered order returns its usual first offer.
        AppTestSupport.waitFor("the whole list again") { Screens.firstOfferTitle(main) == "Steyr Kompakt 4075" }
    }

    /** A tap below the middle of a picker wheel moves it one row on. */
    private fun tapBelowMiddle(picker: View) {
        // Down and up share one time and one point, so the pair reads as a tap; y is the wheel's
        // last pixel row, below its middle.
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now, action, picker.width / 2f, picker.height - 1f, 0))
        }
    }

    @Test
    fun rangeFieldOpensAndNarrowsTheList() {
        val main = openOfferList()

        val (request, filter) = openFilter(main)
        filter.findViewById<View>(R.id.tvSelectedCategory).performClick()
        Screens.chooseInDialog("Grünlandtechnik") // the category brings its range fields
        waitForText(filter, "Baujahr:")
        // Tapping the label expands the range field's pickers.
        Screens.tapText(filter, "Baujahr:")
        // Climbs from the label to the enclosing RangeBarFilterView, whose pickers are looked up
        // next.
        val field = generateSequence(Screens.viewWithText(filter.window.decorView, "Baujahr:")) { it.parent as? View }.first { it is RangeBarFilterView }
        val pickers = field.findViewById<View>(R.id.expandable)
        // The pickers count as open once the expanding part has height.
        AppTestSupport.waitFor("the Baujahr pickers open") { pickers.height > 0 }
        // "from" moves from 1980 to 2020
        repeat(40) { tapBelowMiddle(field.findViewById(R.id.pickerMin)) }
        filter.findViewById<View>(R.id.btSearch).performClick()

        shadowOf(main).receiveResult(request, shadowOf(filter).resultCode, null)
        // of the grassland machines the loader wagon (2018) goes, the mower (2024) stays
        AppTestSupport.waitFor("only the mower") { Screens.firstOfferTitle(main) == "Pöttinger Novacat 352" }
    }
}
