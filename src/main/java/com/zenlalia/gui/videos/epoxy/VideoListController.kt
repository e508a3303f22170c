/*
 * Builds the Epoxy models for the video overview list on top of BaseEpoxyListController, which
 * receives an ad path and the injected ad helpers. This class limits the list types to video ones
 * and turns each video into a VideoListEpoxyModel_.
 */
package com.zenlalia.gui.videos.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.zenlalia.classes.ads.EpoxyAdModelGenerator
import com.zenlalia.classes.ads.GlobalAdManager
import com.zenlalia.entities.video.Video
import com.zenlalia.gui.all.epoxy.BaseEpoxyListController
import com.zenlalia.gui.all.epoxy.EPOXY_LIST_TYPES
import com.zenlalia.gui.all.epoxy.EpoxyListType
import javax.inject.Inject

/**
 * Controller of the video overview list, creates an epoxy model for each video
 */
class VideoListController @Inject constructor(
        globalAdManager: GlobalAdManager,
        epoxyAdModelGenerator: EpoxyAdModelGenerator
)
    : BaseEpoxyListController<Video>("/0000000/lwms_videos_overview", globalAdManager, epoxyAdModelGenerator) {

    override fun getPossibleListTypes(): List<EpoxyListType> {
        return EPOXY_LIST_TYPES.VIDEO.items
    }

    /**
     * The video's id becomes the model ID that Epoxy uses to match models between builds.
     */
    override fun newItemModel(item: Video, spanSize: Int, layoutID: Int): EpoxyModel<*> {
        return VideoListEpoxyModel_()
            .id(item.id)
            .spanSize(spanSize)
            .layoutID(layoutID)
            .item(item)
    }
}
