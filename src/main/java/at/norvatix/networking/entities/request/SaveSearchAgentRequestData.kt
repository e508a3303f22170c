/*
 * Pairs a currency with one SearchAgentData under "agent" and "save".
 */
package at.norvatix.networking.entities.request

class SaveSearchAgentRequestData(
    val currency: String,
    val agent: SearchAgentData) : BaseRequestDataset("agent", "save")
