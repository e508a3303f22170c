/*
 * Lets Epoxy model-building code add a configured search agent model.
 */
package com.zenlalia.gui.searchagent

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.searchAgent(modelInitializer: SearchAgentModelBuilder.() -> Unit) {
    add(SearchAgentModel_().apply(modelInitializer))
}
