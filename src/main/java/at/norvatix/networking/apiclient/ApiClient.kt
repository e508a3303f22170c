package at.norvatix.networking.apiclient

import at.norvatix.networking.services.ApiService

/**
 * Hands out the JSON dispatch service for a base URL. One instance is kept per base URL, so every
 * caller asking for the same host shares it.
 */
object ApiClient {

    private val clients = HashMap<String, ApiService>()

    @Synchronized
    fun getClient(baseUrl: String): ApiService =
            clients.getOrPut(baseUrl) { JsonRetrofit.build(baseUrl).create(ApiService::class.java) }
}
