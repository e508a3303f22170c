/*
 * Declares the contract for an offer detail screen as two nested interfaces. Presenter takes user
 * actions such as sharing, watchlist toggles, reporting and chat messages, and loads an offer by
 * its Long id. View has callbacks that render loading states, offer content, media, technical and
 * equipment rows, dealer and auction data, and errors. No behaviour lives here, so implementers
 * supply all of it.
 */
package com.zenlalia.gui.gmm.activities

import android.view.View.OnClickListener

import at.norvatix.networking.entities.request.ChatData
import at.norvatix.networking.entities.result.ChatResponse

import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.Image
import com.zenlalia.entities.classifieds.Chat
import com.zenlalia.entities.gmm.GmmVideo
import com.zenlalia.entities.gmm.Offer
import com.zenlalia.entities.gmm.OfferDetail
import com.zenlalia.entities.gmm.OfferExternalData
import com.zenlalia.entities.gmm.OfferResult
import com.zenlalia.entities.gmm.OffersResult
import com.zenlalia.entities.gmm.TransportService
import com.zenlalia.gui.chat.SendbirdChatActivity

interface GmmDetailContract {

    interface Presenter {
        fun onShare()
        fun updateWatchlistState()
        /**
         * Nullable, so callers must check that a detail is present before using it.
         */
        fun offerDetail(): OfferDetail?
        fun loadDetail(gmmID: Long)
        fun postChatMessage(chatData: ChatData)
        fun getSendbirdChatData(): SendbirdChatActivity.SendbirdChatData?
        fun handleSimpleOffer(simpleOffer: Offer?)
        fun onReportGmm(reportType: Int)
        fun onWatchlistToggled()
        fun onDealerWatchlistToggled()
    }

    interface View {
        /**
         * Both the Resource wrapper and its OfferResult payload are nullable, so an implementation
         * must handle a null state as well as a state that carries no data.
         */
        fun showOfferDetailState(offerDetailState: Resource<OfferResult?>?)
        fun showRelatedOffersState(relatedOffersState: Resource<OffersResult?>?)
        fun showWatchlistState(active: Boolean)
        fun showDealerWatchlistState(active: Boolean)
        fun showOfferDetailBase(offer: Offer)
        fun showOfferDetailMedia(images: List<Image>, videos: List<GmmVideo>)
        /**
         * Technical rows arrive as one title and value pair per call, and hideTechnicalData is the
         * counterpart for hiding the whole section.
         */
        fun addTechnicalDataItem(title: String, value: String)
        fun addEquipmentDataItem(value: String)
        fun hideTechnicalData()
        fun hideEquipmentData()
        fun share(url: String)
        fun showLogin()
        fun showDealerMap(offer: OfferDetail)
        fun showBackendError(baseResult: BaseResult)
        fun showConnectionError()
        fun handleInqueryButton(inquery: Chat?)
        fun showChatResult(chatResponse: ChatResponse)
        fun onReported()
        fun showContact(offer: OfferDetail)
        fun handleDealerData(offerDetail: OfferDetail)
        fun hideDealerMap()
        fun showDescription(offerDetail: OfferDetail)
        fun showBadges(isTop: Boolean, isDiscount: Boolean, discount: String)
        fun showAwards(badges: List<String>)
        fun showRelatedOffers(relatedOffers: List<Offer>)
        fun showTransportServices(transportServices: List<TransportService>)
        fun showAuctionData(externalData: OfferExternalData)
        fun showAuctionStart(startTimer: String)
        fun showAuctionEnd(endTimer: String)
        fun showAuctionOfferData()
        /**
         * Receives the android.view click listener to attach to the auction layout, instead of
         * reporting clicks back itself.
         */
        fun showAuctionLayout(clickListener: OnClickListener)
    }
}
