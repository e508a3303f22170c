package at.norvatix.networking.apiclient

import at.norvatix.networking.services.ChatApiService

/**
 * Hands out the chat service for a base URL, one instance per base URL.
 */
object ChatApiClient {

    private val clients = HashMap<String, ChatApiService>()

    @Synchronized
    fun getClient(baseUrl: String): ChatApiService =
            clients.getOrPut(baseUrl) { JsonRetrofit.build(baseUrl).create(ChatApiService::class.java) }
}
