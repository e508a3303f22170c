/*
 * Drives the home search box against the test backend. Each test opens the main screen, waits for
 * the recommended-offers title, then types a term. It then either taps a backend suggestion or
 * submits free text, which raises a dialog asking for the list type. The second half of each test
 * opens a new main screen, so whatever that screen shows comes from what the app kept after the
 * first search, not from the screen still open.
 */
package com.zenlalia.home

import android.widget.CompoundButton
import com.zenlalia.R
import com.zenlalia.home.HomeScreens.dialog
import com.zenlalia.home.HomeScreens.dialogTexts
import com.zenlalia.home.HomeScreens.submitSearch
import com.zenlalia.home.HomeScreens.tap
import com.zenlalia.home.HomeScreens.texts
import com.zenlalia.home.HomeScreens.typeSearch
import com.zenlalia.home.HomeScreens.waitForText
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home search box (HomeSearchPresenter): the backend's suggestions, and free text by list type. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest : AppTest() {

    @Test
    fun pickedSuggestionOpensItsListWithItsFilterAndLaterFreeTextStartsAfresh() {
        val main = HomeScreens.openMain()
        waitForText(main, main.getString(R.string.home_title_recommended_offers))
        val box = typeSearch(main, "holz")
        // the backend's suggestion: the classified "Brennholz Buche" in the subcategory Brennholz
        AppTestSupport.waitFor("the suggestion") { "Brennholz Buche" in AppTestSupport.shownTexts(box) }
        // Tapping the suggestion must open its list with the suggestion's subcategory applied, not
        // run a plain text search.
        tap(box, "Brennholz Buche")

        waitForText(main, "Ofenfertig, 33 cm, trocken. Lieferung möglich.")
        // Proves the filter narrowed the list, because a plain term search would not drop an entry
        // of another category on its own.
        assertFalse("a classified of another category", "Haflinger Stute" in texts(main))

        // a later free text sent to the classifieds starts from a fresh filter
        val again = HomeScreens.openMain()
        waitForText(again, again.getString(R.string.home_title_recommended_offers))
        submitSearch(typeSearch(again, "Steyr"))
        AppTestSupport.waitFor("the question for the list type") {
            again.getString(R.string.home_dialog_search_type_title) in dialogTexts()
        }
        // The dialog's buttons live in its own window, so the tap searches the dialog's decor view
        // rather than the activity's.
        tap(dialog()!!.window!!.decorView, again.getString(R.string.title_classifieds))
        waitForText(again, "Steyr 8070 Oldtimer")
    }

    @Test
    fun freeTextAsksForTheListTypeAndKeepsTheChoiceAsDefault() {
        val main = HomeScreens.openMain()
        waitForText(main, main.getString(R.string.home_title_recommended_offers))
        submitSearch(typeSearch(main, "Claas"))
        AppTestSupport.waitFor("the question for the list type") {
            main.getString(R.string.home_dialog_search_type_title) in dialogTexts()
        }
        val choice = dialog()!!
        // The save switch is set before the list type is tapped, since the tap answers the dialog.
        choice.findViewById<CompoundButton>(R.id.switchSaveSetting).performClick()
        tap(choice.window!!.decorView, main.getString(R.string.title_gmm))
        waitForText(main, "Claas Lexion 760")
        assertFalse("an offer without the term", "Fendt 724 Vario" in texts(main))

        // the next free text opens the offers list at once
        val again = HomeScreens.openMain()
        waitForText(again, again.getString(R.string.home_title_recommended_offers))
        submitSearch(typeSearch(again, "Fendt"))
        waitForText(again, "Fendt 724 Vario")
        // With the choice kept as the default, no list-type dialog may appear for the second free
        // text.
        assertFalse("asked again", again.getString(R.string.home_dialog_search_type_title) in dialogTexts())
    }
}
