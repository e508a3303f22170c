/*
 * Carries just a search term, tagged "home" and "suggestions".
 */
package at.norvatix.networking.entities.request

class SuggestionsRequestData(
        val searchTerm: String) : BaseRequestDataset("home", "suggestions")
