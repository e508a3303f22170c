/*
 * Receives the edit or remove choice for a search agent from the options sheet.
 */
package com.zenlalia.gui.searchagent

import at.norvatix.networking.entities.result.LwSearchAgent

interface SearchAgentOptionCallback {
    fun onEditClicked(agentData: LwSearchAgent)
    fun onRemoveClicked(agentData: LwSearchAgent)
}
