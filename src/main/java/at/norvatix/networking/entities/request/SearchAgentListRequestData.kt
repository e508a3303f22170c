/*
 * Carries currency and paging, defaulting to start 0 with limit 500.
 */
package at.norvatix.networking.entities.request

class SearchAgentListRequestData(
    val currency: String,
    val start: Int = 0,
    val limit: Int = 500): BaseRequestDataset("agent", "overview")
