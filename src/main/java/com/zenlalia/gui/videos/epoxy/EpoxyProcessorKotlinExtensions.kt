package com.zenlalia.gui.videos.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * A generated extension to add [VideoListEpoxyModel] models via a DSL
 */
fun ModelCollector.videoList(modelInitializer: VideoListEpoxyModelBuilder.() -> Unit) {
    // The initializer runs on a fresh model before it is added, so ids and attributes set inside
    // it are part of the added model.
    add(VideoListEpoxyModel_().apply(modelInitializer))
}
