/*
 * Lets Epoxy model-building blocks add a classified list model configured through its generated
 * builder.
 */
package com.zenlalia.gui.classifieds.epoxy

import com.airbnb.epoxy.ModelCollector

internal inline fun ModelCollector.classifiedList(modelInitializer: ClassifiedListEpoxyModelBuilder.() -> Unit) {
    add(ClassifiedListEpoxyModel_().apply(modelInitializer))
}
