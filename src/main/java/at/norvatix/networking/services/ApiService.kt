/*
 * Declares the Retrofit calls to the app's backend. Every POST goes to the same dispatch.php path
 * under API_VERSION, so the request body type alone selects the server action and the reply shape.
 * Only fetchConfig differs: it takes its whole URL at call time. Each call returns an RxJava
 * Single that emits one result or an error, and the ResponseBody calls leave the reply unparsed.
 */
package at.norvatix.networking.services

import at.norvatix.networking.entities.request.EventTrackingRequest
import at.norvatix.networking.entities.request.HomescreenRequestData
import at.norvatix.networking.entities.request.RelatedClassifiedsRequestData
import at.norvatix.networking.entities.request.SaveSearchAgentRequestData
import at.norvatix.networking.entities.request.SearchAgentDeleteRequestData
import at.norvatix.networking.entities.request.SearchAgentListRequestData
import at.norvatix.networking.entities.request.SuggestionsRequestData
import at.norvatix.networking.entities.result.ForceUpdateConfig
import at.norvatix.networking.entities.result.HomeScreen
import at.norvatix.networking.entities.result.LwSearchAgent
import at.norvatix.networking.entities.result.RelatedEntryDataset
import at.norvatix.networking.entities.result.SuggestionData
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * A path prefix joined into each POST's relative URL, so changing it moves every dispatch call at
 * once.
 */
const val API_VERSION = "apiv2"

interface ApiService {

    @GET()
    fun fetchConfig(@Url url: String): Single<ForceUpdateConfig>

    @POST( "$API_VERSION/dispatch.php")
    fun loadRelatedClassifieds(@Body requestData: RelatedClassifiedsRequestData): Single<List<RelatedEntryDataset>>

    @POST( "$API_VERSION/dispatch.php")
    fun loadHomescreenValues(@Body requestData: HomescreenRequestData): Single<HomeScreen>

    @POST( "$API_VERSION/dispatch.php")
    fun addTrackingEvent(@Body requestData: EventTrackingRequest): Single<ResponseBody>

    @POST( "$API_VERSION/dispatch.php")
    fun loadSuggestions(@Body requestData: SuggestionsRequestData): Single<List<SuggestionData>>

    @POST( "$API_VERSION/dispatch.php")
    fun saveSearchAgent(@Body requestData: SaveSearchAgentRequestData): Single<ResponseBody>

    @POST( "$API_VERSION/dispatch.php")
    fun loadSearchAgents(@Body requestData: SearchAgentListRequestData): Single<List<LwSearchAgent>>

    @POST( "$API_VERSION/dispatch.php")
    fun removeSearchAgent(@Body requestData: SearchAgentDeleteRequestData): Single<ResponseBody>

}
