/*
 * Epoxy controller for the photo contest list, built on the base list controller with an ad unit
 * path and the injected ad services. Entries become list models through newItemModel. addModels
 * puts a description header before them when description data is set and there is at least one
 * entry. Setting the description data or toggling its expand state both call requestModelBuild, so
 * the header is rebuilt with current values.
 */
package com.zenlalia.gui.photocontest.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.zenlalia.classes.ads.EpoxyAdModelGenerator
import com.zenlalia.classes.ads.GlobalAdManager
import com.zenlalia.entities.photocontestentities.PhotoContestData
import com.zenlalia.entities.photocontestentities.PhotoContestEntry
import com.zenlalia.gui.all.epoxy.BaseEpoxyListController
import com.zenlalia.gui.all.epoxy.EPOXY_LIST_TYPES
import com.zenlalia.gui.all.epoxy.EpoxyListType

import javax.inject.Inject

class PhotoContestListController @Inject constructor(
        globalAdManager: GlobalAdManager,
        epoxyAdModelGenerator: EpoxyAdModelGenerator
) : BaseEpoxyListController<PhotoContestEntry>(
        "/4095575/lwms_fotocontest_overview",
        globalAdManager,
        epoxyAdModelGenerator
) {

    override fun getPossibleListTypes(): List<EpoxyListType> {
        return EPOXY_LIST_TYPES.PHOTOLIST.items
    }

    /**
     * Assigning this directly does not rebuild; only changeExpandState follows the change with
     * requestModelBuild.
     */
    var descriptionExpanded = false
    var photoContestDescription: PhotoContestData? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun newItemModel(item: PhotoContestEntry, spanSize: Int, layoutID: Int): EpoxyModel<*> {
        // The entry's id becomes the model id so Epoxy can match rows across rebuilds.
        return PhotoContestListEpoxyModel_()
                .id(item.getID())
                .spanSize(spanSize)
                .layoutID(layoutID)
                .item(item)
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        val allModels = mutableListOf<EpoxyModel<*>>()
        // With no entries the header is left out too, and an empty list is passed on.
        if(models.isEmpty().not()) {
            photoContestDescription?.let {
                allModels.add(PhotoContestDescriptionModel_()
                        .id("photo-contest-description")
                        .expand(descriptionExpanded)
                        .expandCallback(::changeExpandState)
                        .data(it))
            }
            allModels.addAll(models)
        }
        super.addModels(allModels)
    }

    /**
     * Passed to the header as its expandCallback: stores the requested state, then rebuilds so the
     * header binds with it.
     */
    private fun changeExpandState(newState: Boolean) {
        descriptionExpanded = newState
        requestModelBuild()
    }
}
