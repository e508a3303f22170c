/*
 * Carries only the agent id, tagged with "agent" and "delete".
 */
package at.norvatix.networking.entities.request

class SearchAgentDeleteRequestData(
    val agentId: Long) : BaseRequestDataset("agent", "delete")
