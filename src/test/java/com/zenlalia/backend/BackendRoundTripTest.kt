package com.zenlalia.backend

import at.norvatix.networking.apiclient.ApiClient
import at.norvatix.networking.apiclient.ChatApiClient
import at.norvatix.networking.entities.request.ChatData
import at.norvatix.networking.entities.request.SuggestionsRequestData
import com.zenlalia.entities.request.OfferRequest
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
        val request = OfferRequest().apply { searchTerm = "Lexion" }

        val result = ApiHelper.getZenlaliaApi().getOffers(request.params).blockingGet()

        assertFalse(result.isError)
        assertEquals(listOf("Claas Lexion 760"), result.offers.map { it.title })
        assertEquals(4L, result.offers[0].id)
    }

    @Test
    fun dispatchApiAnswersSuggestionsForASearchTerm() {
        val api = ApiClient.getClient("https://gmmapp.farm-market.example/")

        val suggestions = api.loadSuggestions(SuggestionsRequestData("Fendt").init()).blockingGet()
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

        val answer = ChatApiClient.getClient("https://www.agrarmarkt.example/").postChatMessage(data).blockingGet()

        assertEquals(1, answer.success)
        assertEquals(2L, answer.user_id)
        assertFalse(answer.activation_required)
        assertNotNull(answer.sendbird_token)
        val channel = backend.chatService().channel(backend.chatChannel(2, "gmm", 1))
        assertEquals("Fendt 724 Vario", channel["name"])
        assertEquals(message, (channel["last_message"] as Map<*, *>)["message"])
    }
}
