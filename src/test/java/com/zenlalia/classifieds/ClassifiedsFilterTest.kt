/*
 * Tests the classifieds filter in two ways. The screen tests open the filter for a result from the
 * list, pick values in dialogs, press search or reset, and hand RESULT_OK back to the list by
 * hand. The last test works on FilterData directly, checking its request parameters, its active
 * filter count and a round trip through its JSON form. The screen tests tell a narrowed list from
 * a full one by two seeded titles, one inside the animals category and one outside it, and each
 * test starts logged out.
 */
package com.zenlalia.classifieds

import android.app.Activity
import android.view.View
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.classifieds.ClassifiedsScreens.chooseInDialog
import com.zenlalia.classifieds.ClassifiedsScreens.logOut
import com.zenlalia.classifieds.ClassifiedsScreens.texts
import com.zenlalia.classifieds.ClassifiedsScreens.waitForText
import com.zenlalia.entities.FilterData
import com.zenlalia.entities.FilterItem
import com.zenlalia.gui.classifieds.filter.ClassifiedsFilterActivity
import com.zenlalia.gui.classifieds.list.ClassifiedsListActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The filter screen (ClassifiedsFilterActivity) as the list opens it, and the filter's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ClassifiedsScreens.TALL) // every seeded classified fits on the screen
class ClassifiedsFilterTest : AppTest() {

    /**
     * Logging out makes every test use the guest view of the list.
     */
    @Before
    fun guest() = logOut()

    private fun openList(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The list loads its content after setup, so tests wait for a known title before opening
        // the filter.
        return Robolectric.buildActivity(ClassifiedsListActivity::class.java, ClassifiedsListActivity.newIntent(app)).setup().get()
    }

    /** Opens the filter from [list]'s menu and hands back the screen and how to return its result. */
    private fun openFilter(list: Activity): Pair<Activity, (Int) -> Unit> {
        // Robolectric does not launch started activities. So the filter is built from the intent
        // the list started, and the returned function delivers a result code to the list for that
        // intent, standing in for the filter finishing.
        shadowOf(list).clickMenuItem(R.id.menuFilter)
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(ClassifiedsFilterActivity::class.java.name, started.intent.component?.className)
        val filter = Robolectric.buildActivity(ClassifiedsFilterActivity::class.java, started.intent).setup().get()
        return filter to { code: Int -> shadowOf(list).receiveResult(started.intent, code, null) }
    }

    @Test
    fun chosenCategoryNarrowsTheList() {
        val list = openList()
        waitForText(list, "Suche Heckschaufel")
        val (filter, returnResult) = openFilter(list)
        // Waits for the category row to be visible before tapping it.
        waitFor("the categories") { filter.findViewById<View>(R.id.tvSelectedCategory).visibility == View.VISIBLE }
        filter.findViewById<View>(R.id.tvSelectedCategory).performClick()
        chooseInDialog("Tiere")
        // Choosing a category makes the sub-category row appear.
        waitFor("the sub-categories") { filter.findViewById<View>(R.id.tvSelectedSubCategory).visibility == View.VISIBLE }

        filter.findViewById<View>(R.id.btSearch).performClick()
        // The filter sets RESULT_OK itself, but the list sees the result only once returnResult is
        // called.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        returnResult(Activity.RESULT_OK)
        waitFor("only animals") { "Fleckvieh Kalbin" in texts(list) && "Suche Heckschaufel" !in texts(list) }
        waitForText(list, "Tiere") // the filter bar names the category
    }

    @Test
    fun allCountriesDropsTheRegionChosenBefore() {
        val list = openList()
        waitForText(list, "Suche Heckschaufel")
        val (filter, returnResult) = openFilter(list)
        waitFor("the countries") { filter.findViewById<View>(R.id.tvSelectedCountry).visibility == View.VISIBLE }
        filter.findViewById<View>(R.id.tvSelectedCountry).performClick()
        chooseInDialog("Österreich")
        waitFor("the regions") { filter.findViewById<View>(R.id.tvSelectedRegion).visibility == View.VISIBLE }
        filter.findViewById<View>(R.id.tvSelectedRegion).performClick()
        chooseInDialog("Steiermark")
        filter.findViewById<View>(R.id.tvSelectedCountry).performClick()
        chooseInDialog("Alle Länder")
        // Switching back to all countries hides the whole region row. The list then shows
        // classifieds from every region, so the earlier region choice is dropped.
        assertEquals(View.GONE, filter.findViewById<View>(R.id.llRegion).visibility)

        filter.findViewById<View>(R.id.btSearch).performClick()
        returnResult(Activity.RESULT_OK)
        waitFor("classifieds of every region") { "Suche Heckschaufel" in texts(list) && "Fleckvieh Kalbin" in texts(list) }
    }

    @Test
    fun resetShowsEverythingAgain() {
        // The filter is preset in the application's FilterData before the list opens, so the list
        // starts narrowed to this category.
        ZenlaliaApplication.get().filterData.setFilterValuesFromJsonString("""{"catID":"102","catName":"Tiere"}""")
        val list = openList()
        waitForText(list, "Fleckvieh Kalbin")
        waitFor("no machines") { "Suche Heckschaufel" !in texts(list) }

        val (filter, returnResult) = openFilter(list)
        // Reset also finishes with RESULT_OK. The list must then show the item outside the
        // category again.
        filter.findViewById<View>(R.id.btReset).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        returnResult(Activity.RESULT_OK)
        waitForText(list, "Suche Heckschaufel")
    }

    @Test
    fun filterKeptAsJsonGivesTheSameRequestAndCount() {
        val app = RuntimeEnvironment.getApplication()
        val filter = FilterData()
        filter.selectedCategory = FilterItem().apply { id = "102"; name = "Tiere" }
        filter.selectedSubCategory = FilterItem().apply { id = "121"; name = "Rinder" }
        filter.selectedRegion = FilterItem().apply { id = "3"; name = "Steiermark" }
        filter.priceField = FilterData.createPriceFilterField(app).apply { selectedMin = 1000; selectedMax = 5000 }
        filter.ageField = FilterData.createAgeFilterField(app).apply { selectedMin = 0; selectedMax = 4 }
        filter.searchType = 0
        // setParams fills the given map. The checks cover the category, the region, the lower
        // price bound, the upper age bound and the type.
        val params = HashMap<String, String>().also { filter.setParams(it) }
        assertEquals("102", params["categoryId"])
        assertEquals("3", params["regionId"])
        assertEquals("1000", params["priceFrom"])
        assertEquals("4", params["ageTo"])
        assertEquals("0", params["type"])
        assertEquals(5, filter.activeFilterCount)

        val restored = FilterData()
        // A FilterData rebuilt from generateFilterDataJson must give an equal parameter map and
        // the same count of 5, so nothing set above is lost in the JSON form.
        restored.setFilterValuesFromJsonString(filter.generateFilterDataJson())
        assertEquals(params, HashMap<String, String>().also { restored.setParams(it) })
        assertEquals(5, restored.activeFilterCount)
    }
}
