/*
 * Turns the search agent list and two flags into rows: an error screen, nothing while loading, an
 * empty screen, or one row per agent. Each agent row gets click callbacks for its options and for
 * opening it. Each build also sets the spinner on the passed SwipeRefreshLayout.
 */
package com.zenlalia.gui.searchagent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import at.norvatix.networking.entities.result.LwSearchAgent
import com.airbnb.epoxy.EpoxyController
import com.zenlalia.R
import com.zenlalia.classes.epoxy.EmptyScreenModel_

class MySearchAgentsController(
    val swipeRefresh: SwipeRefreshLayout,
    private val optionsClick: (LwSearchAgent) -> Unit,
    private val searchAgentClick: (LwSearchAgent) -> Unit
) : EpoxyController() {

    /**
     * Assigning a list counts as a fresh result, so it clears isError and rebuilds; changing
     * isError or isLoading alone does not rebuild until requestModelBuild runs.
     */
    var searchAgentList: List<LwSearchAgent> = listOf()
        set(value) {
            field = value
            isError = false
            requestModelBuild()
        }

    var isError: Boolean = false
    var isLoading = true

    override fun buildModels() {
        // The spinner shows only while loading with no error; with isLoading and isError both true
        // it is hidden.
        swipeRefresh.isRefreshing = isLoading && !isError

        // Branches are checked in order, so an error wins over loading and loading wins over the
        // empty state; agent rows are keyed by id so Epoxy can diff them.
        when {
            // An error replaces the whole list
            isError -> EmptyScreenModel_()
                .id("error")
                .textResID(R.string.dialog_error_text)
                .addTo(this)
            // No models are added while loading, so only the spinner shows.
            isLoading -> return
            searchAgentList.isEmpty() -> EmptyScreenModel_()
                .id("empty")
                .textResID(R.string.searchagent_list_empty)
                .addTo(this)
            else -> searchAgentList.forEach { searchAgent: LwSearchAgent ->
                SearchAgentModel_()
                    .id(searchAgent.id)
                    .optionClickListener { _ -> optionsClick(searchAgent) }
                    .searchAgentClickListener { _ -> searchAgentClick(searchAgent) }
                    .searchAgentData(searchAgent).addTo(this)
            }
        }
    }
}
