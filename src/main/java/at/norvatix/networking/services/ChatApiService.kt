/*
 * Declares the Retrofit calls for chat. Both post to the same ajaxchat.php path, so the server
 * tells a chat message from an activation code by the body alone, and each returns a Single with
 * its parsed reply.
 */
package at.norvatix.networking.services

import at.norvatix.networking.entities.request.ActivationData
import at.norvatix.networking.entities.request.ChatData
import at.norvatix.networking.entities.result.ActivationResult
import at.norvatix.networking.entities.result.ChatResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatApiService {

    @POST("chat/ajaxchat.php")
    fun postChatMessage(@Body requestData: ChatData): Single<ChatResponse>

    @POST("chat/ajaxchat.php")
    fun postActivationCode(@Body requestData: ActivationData): Single<ActivationResult>

}
