/*
 * Epoxy controller that turns a list of classifieds into models, handing the ad unit id, ad
 * manager and ad model generator to BaseEpoxyListController. It supplies the classified list types
 * and builds one ClassifiedListEpoxyModel per item, using the span and layout that the base
 * controller passes in.
 */
package com.zenlalia.gui.classifieds.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.zenlalia.classes.ads.EpoxyAdModelGenerator
import com.zenlalia.classes.ads.GlobalAdManager
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.gui.all.epoxy.BaseEpoxyListController
import com.zenlalia.gui.all.epoxy.EPOXY_LIST_TYPES
import com.zenlalia.gui.all.epoxy.EpoxyListType
import javax.inject.Inject

class ClassifiedsListController
@Inject constructor(globalAdManager: GlobalAdManager, epoxyAdModelGenerator: EpoxyAdModelGenerator) :
    BaseEpoxyListController<Classified>(AD_UNIT_ID,globalAdManager, epoxyAdModelGenerator) {

    override fun getPossibleListTypes(): List<EpoxyListType> {
        return EPOXY_LIST_TYPES.CLASSIFIED.items
    }

    override fun newItemModel(item: Classified, spanSize: Int, layoutID: Int): EpoxyModel<*> {
        // The classified id becomes the model id, so Epoxy can match each row across rebuilds.
        return ClassifiedListEpoxyModel_()
            .id(item.id)
            .spanSize(spanSize)
            .layoutID(layoutID)
            .item(item)
    }

    companion object {
        const val AD_UNIT_ID = "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_ID"
    }
}
