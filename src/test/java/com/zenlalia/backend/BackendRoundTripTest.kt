/*
 * Sends one real request per API family to the test server and reads the answer with the app's own
 * classes. The XML API is reached through ApiHelper.getZenlaliaApi, the suggestion and chat APIs
 * through ApiClient and ChatApiClient built for hosts the code names. Every call blocks with
 * blockingGet, so a failed request throws and fails the test. parcelled writes a result into a
 * Parcel and reads it back, which checks that the Parcelable code keeps lists and nested objects.
 * The chat test then reads the chat service's state back from the backend.
 */
package com.zenlalia.backend

import android.os.Parcel
import android.os.Parcelable
import at.norvatix.networking.apiclient.ApiClient
import at.norvatix.networking.apiclient.ChatApiClient
import at.norvatix.networking.entities.request.ChatData
import at.norvatix.networking.entities.request.SuggestionsRequestData
import com.zenlalia.entities.Image
import com.zenlalia.entities.classifieds.CategorySuggestionsResult
import com.zenlalia.entities.gmm.OfferExternalData
import com.zenlalia.entities.gmm.SearchSuggestionList
import com.zenlalia.entities.infopage.InfoPageInfo
import com.zenlalia.entities.request.ClassifiedCategorySuggestionRequest
import com.zenlalia.entities.request.DefaultRequest
import com.zenlalia.entities.request.OfferRequest
import com.zenlalia.entities.request.SearchSuggestionRequest
import com.zenlalia.entities.startpage.MenuItemsResult
import com.zenlalia.extensionfunctions.init
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport.backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One round trip per API family, from the app's request classes through its clients (built for the
 * hosts the code names, moved onto the stand-in by the base-URL setting) to its result classes.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRoundTripTest : AppTest() {

    @Test
    fun xmlApiSearchesOffersAndReadsTheOffersResult() {
        // The request class turns its fields into the form parameters sent with the call; only the
        // search term is set here.
        val request = OfferRequest().apply { searchTerm = "Lexion" }

        val result = ApiHelper.getZenlaliaApi().getOffers(request.params).blockingGet()

        assertFalse(result.isError)
        assertEquals(listOf("Claas Lexion 760"), result.offers.map { it.title })
        assertEquals(4L, result.offers[0].id)
    }

    /** Writes [value] into a parcel and reads it back, as an intent or a saved state does. */
    private fun <T : Parcelable> parcelled(value: T, creator: Parcelable.Creator<T>): T {
        // Writing leaves the read position at the end, so it is set back to the start before the
        // creator reads; otherwise the read would start after all the data written.
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The parcel is recycled only after the copy has been read out of it, since a recycled
        // parcel may be handed out again.
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun xmlApiResultsWithListsAndAnAuctionImageComeBackWholeFromAParcel() {
        val api = ApiHelper.getZenlaliaApi()
        val menu = api.getDynamicMenu(DefaultRequest().params).blockingGet()
        val info = api.getInfoPage(hashMapOf("lang" to "de")).blockingGet().info
        val search = api.getSearchSuggestionsGeneral(SearchSuggestionRequest().apply { searchTerm = "Fendt" }.params).blockingGet()
        val categories = api.getClassifiedsCategorySuggestions(ClassifiedCategorySuggestionRequest().apply { title = "Brennholz Fichte" }.params).blockingGet()
        // Built locally rather than fetched, to check that an auction result's nested image and
        // its thumb URL survive the parcel.
        val auction = OfferExternalData().apply { image = Image().apply { thumbUrl = "https://bilder.example/auktion.jpg" } }

        // Where the backend's content is known, the lists are compared with fixed titles; for the
        // info page and the categories, the values read back are compared with the values before
        // the parcel.
        assertEquals(listOf("Wetter", "Marktpreise"), parcelled(menu, MenuItemsResult.CREATOR).menuItemList.map { it.title })
        assertEquals(info.links.map { it.target }, parcelled(info, InfoPageInfo.CREATOR).links.map { it.target })
        assertEquals(listOf("Fendt 724 Vario"), parcelled(search, SearchSuggestionList.CREATOR).suggestions.map { it.title })
        assertEquals(categories.suggestions.map { it.subCategory.name }, parcelled(categories, CategorySuggestionsResult.CREATOR).suggestions.map { it.subCategory.name })
        // Keeps the two before-and-after comparisons above from passing on empty lists.
        assertTrue(categories.suggestions.isNotEmpty() && info.links.isNotEmpty())
        assertEquals(auction.image.thumbUrl, parcelled(auction, OfferExternalData.CREATOR).image?.thumbUrl)
    }

    @Test
    fun dispatchApiAnswersSuggestionsForASearchTerm() {
        // Built for the host the code uses; the base-URL setting moves the requests onto the test
        // server.
        val api = ApiClient.getClient("https://gmmapp.farm-market.example/")

        val suggestions = api.loadSuggestions(SuggestionsRequestData("Fendt").init()).blockingGet()
        // single() fails unless exactly one suggestion comes back for the term.
        val fendt = suggestions.single()
        assertTrue(fendt.isGmm)
        assertEquals("Fendt 724 Vario", fendt.title)
        assertNotNull(fendt.category)
    }

    @Test
    fun chatApiOpensTheChannelForALoggedInUsersMessage() {
        val message = "Ist der Fendt noch verfügbar?"
        val data = ChatData("gmm", "2", "anna@zenlalia.example", "1", "1", message, 0, 0,
            "app-android", null, null, null, null, null)

        // Posts the message as user 2 about offer 1 of type gmm, the values given in ChatData
        // above.
        val answer = ChatApiClient.getClient("https://www.agrarmarkt.example/").postChatMessage(data).blockingGet()

        assertEquals(1, answer.success)
        assertEquals(2L, answer.user_id)
        assertFalse(answer.activation_required)
        assertNotNull(answer.sendbird_token)
        // The channel is looked up by the same user id, type and offer as the posted message; its
        // name is the offer's title, and its last message is the text just sent.
        val channel = backend.chatService().channel(backend.chatChannel(2, "gmm", 1))
        assertEquals("Fendt 724 Vario", channel["name"])
        assertEquals(message, (channel["last_message"] as Map<*, *>)["message"])
    }
}
