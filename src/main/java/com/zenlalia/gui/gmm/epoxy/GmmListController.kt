/*
 * Builds the offer list for Epoxy on top of BaseEpoxyListController, passing it an ad unit path
 * and the injected ad helpers. It supplies the GMM list types and turns each Offer into a
 * generated GmmListEpoxyModel_ keyed by the offer id, using the span size and layout ID it is
 * given.
 */
package com.zenlalia.gui.gmm.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.zenlalia.classes.ads.EpoxyAdModelGenerator
import com.zenlalia.classes.ads.GlobalAdManager
import com.zenlalia.entities.gmm.Offer
import com.zenlalia.gui.all.epoxy.BaseEpoxyListController
import com.zenlalia.gui.all.epoxy.EPOXY_LIST_TYPES
import com.zenlalia.gui.all.epoxy.EpoxyListType

import javax.inject.Inject

class GmmListController @Inject constructor(
    globalAdManager: GlobalAdManager,
    epoxyAdModelGenerator: EpoxyAdModelGenerator
) : BaseEpoxyListController<Offer>("/4095575/lwms_gmm_overview", globalAdManager,
    epoxyAdModelGenerator) {
    override fun getPossibleListTypes(): List<EpoxyListType> = EPOXY_LIST_TYPES.GMM.items

    override fun newItemModel(item: Offer, spanSize: Int, layoutID: Int): EpoxyModel<*> {
        return GmmListEpoxyModel_().id(item.id).spanSize(spanSize).layoutID(layoutID).item(item)
    }

}
