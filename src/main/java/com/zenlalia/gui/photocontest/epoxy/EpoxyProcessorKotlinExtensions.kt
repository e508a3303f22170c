/*
 * Extension functions let a ModelCollector build either model in a builder block: each creates the
 * generated model, applies the block to it, then adds it.
 */
package com.zenlalia.gui.photocontest.epoxy

import com.airbnb.epoxy.ModelCollector

@kotlin.Suppress("unused", "UNUSED_PARAMETER")
public fun ModelCollector.photoContestDescription(modelInitializer: PhotoContestDescriptionModelBuilder.() -> Unit) {
    add(PhotoContestDescriptionModel_().apply(modelInitializer))
}

@kotlin.Suppress("unused", "UNUSED_PARAMETER")
public fun ModelCollector.photoContestList(modelInitializer: PhotoContestListEpoxyModelBuilder.() -> Unit) {
    add(PhotoContestListEpoxyModel_().apply(modelInitializer))
}
