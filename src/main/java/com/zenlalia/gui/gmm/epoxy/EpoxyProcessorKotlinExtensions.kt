package com.zenlalia.gui.gmm.epoxy

import com.airbnb.epoxy.ModelCollector

// Adds a GmmListEpoxyModel_ configured by modelInitializer to this collector.
fun ModelCollector.gmmList(modelInitializer: GmmListEpoxyModelBuilder.() -> Unit) {
    // The initializer runs before add, so every attribute is set when the model is collected.
    add(GmmListEpoxyModel_().apply(modelInitializer))
}
