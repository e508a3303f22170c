/*
 * Drives a machine offer detail screen. It loads the offer detail, then loads related offers for
 * the same id, and pushes each Resource into a BehaviorSubject whose subscriber renders it on the
 * view. The detail subject also caches the last result. offerDetail, chat data, reporting, sharing
 * and the watchlist toggles read that cached result, so they need a successful load first. Two
 * booleans track whether the offer and its dealer firm are watched; they are seeded from the
 * loaded detail and changed by the add and remove subscribers. Network results are moved to the
 * Android main thread before they reach the view.
 */
package com.zenlalia.gui.gmm.activities

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import at.norvatix.networking.entities.request.ChatData
import at.norvatix.networking.entities.result.PremiumLevel
import at.norvatix.networking.services.ChatApiService
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.R
import com.zenlalia.backend.ApiMethods
import com.zenlalia.backend.MySingleSubscriber
import com.zenlalia.backend.ResourceSubscriber
import com.zenlalia.classes.utils.ErrorHandler
import com.zenlalia.classes.utils.Resource
import com.zenlalia.classes.utils.WatchlistHelper
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.classifieds.Chat
import com.zenlalia.entities.gmm.Offer
import com.zenlalia.entities.gmm.OfferDetail
import com.zenlalia.entities.gmm.OfferResult
import com.zenlalia.entities.gmm.OffersResult
import com.zenlalia.entities.gmm.TransportService
import com.zenlalia.entities.request.IdLocationRequest
import com.zenlalia.entities.request.ReportItemRequest
import com.zenlalia.extensionfunctions.getPremiumLevel
import com.zenlalia.gui.all.activities.ZenlaliaWebActivity
import com.zenlalia.gui.chat.SendbirdChatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class GmmDetailPresenter(private val mContext: Context, val mView: GmmDetailContract.View, private val mApiMethods: ApiMethods, private val apiService: ChatApiService, private val mWatchlistHelper: WatchlistHelper) :GmmDetailContract.Presenter {

    /**
     * These flags decide whether a toggle sends a remove or an add request. They change only
     * through handleWatchlistState and handleDealerWatchlistState, so a failed request leaves them
     * as they were.
     */
    private var watchlistActive: Boolean = false
    private var dealerWatchlistActive: Boolean = false

    /**
     * A BehaviorSubject keeps the latest emitted Resource, which lets offerDetail and
     * getSendbirdChatData read the loaded result back at any time.
     */
    private val offerResult: BehaviorSubject<Resource<OfferResult>>
    private val relatedResult: BehaviorSubject<Resource<OffersResult>>

    /**
     * The subjects are still empty when these subscriptions are made, so nothing reaches the
     * handlers until a load emits Loading.
     */
    init {
        this.offerResult = BehaviorSubject.create()
        offerResult.subscribe { handleOfferDetailResource(it) }
        this.relatedResult = BehaviorSubject.create<Resource<OffersResult>>()
        relatedResult.subscribe { handleRelatedOffersResource(it) }
    }

    /**
     * A single instance is reused for every removal request. On success it flips the local state
     * off and updates the view's watchlist button.
     */
    private val watchlistRemoveSubscriber = object : MySingleSubscriber<BaseResult>()
    {
        override fun success(result: BaseResult) {
            handleWatchlistState(false)
        }

        override fun error(error: Throwable) {
            mView.showConnectionError()
        }

        override fun backendError(result: BaseResult) {
            mView.showBackendError(result)
        }
    }

    private val watchlistAddSubscriber = object : MySingleSubscriber<BaseResult>()
    {
        override fun success(result: BaseResult) {
            handleWatchlistState(true)
        }

        override fun error(error: Throwable) {
            mView.showConnectionError()
        }

        override fun backendError(result: BaseResult) {
            mView.showBackendError(result)
        }
    }

    private val dealerWatchlistRemoveSubscriber = object : MySingleSubscriber<BaseResult>()
    {
        override fun success(result: BaseResult) {
            handleDealerWatchlistState(false)
        }

        override fun error(error: Throwable) {
            mView.showConnectionError()
        }

        override fun backendError(result: BaseResult) {
            mView.showBackendError(result)
        }
    }

    private val dealerWatchlistAddSubscriber = object : MySingleSubscriber<BaseResult>()
    {
        override fun success(result: BaseResult) {
            handleDealerWatchlistState(true)
        }

        override fun error(error: Throwable) {
            mView.showConnectionError()
        }

        override fun backendError(result: BaseResult) {
            mView.showBackendError(result)
        }
    }

    /**
     * Loading is emitted before the request starts, so the view shows progress and offerDetail
     * returns null until ResourceSubscriber pushes the outcome into the same subject.
     */
    override fun loadDetail(offerId: Long) {
        val request = createIdLocationRequest(offerId)
        offerResult.onNext(Resource.Loading())
        mApiMethods.getOfferDetails(request.params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResourceSubscriber(offerResult))
    }

    /**
     * This requires a successful detail load, because the cached data is unwrapped with !!. The
     * final flag is true when the offer's premium level is at least PREMIUM.
     */
    override fun getSendbirdChatData(): SendbirdChatActivity.SendbirdChatData {
        val data = offerResult.value?.data!!
        return SendbirdChatActivity.SendbirdChatData(data.offer.id.toString(), data.offer.firmID.toString(), "gmm", data.offer.getPremiumLevel() >= PremiumLevel.PREMIUM)
    }

    private fun loadRelatedOffers(offerId: Long) {
        val request = createIdLocationRequest(offerId)
        relatedResult.onNext(Resource.Loading())
        mApiMethods.getRelatedOffers(request.params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResourceSubscriber(relatedResult))
    }

    /**
     * Every state goes to showOfferDetailState. Awards and the full rendering only happen when the
     * resource succeeded and carries data.
     */
    internal fun handleOfferDetailResource(res: Resource<OfferResult>) {
        mView.showOfferDetailState(res)
        if (res.isSuccessWithData()) {
            mView.showAwards(res.dataNonNull.awards)
            handleOfferDetail(res.dataNonNull.offer, res.dataNonNull.chat)
        }
    }

    /**
     * A null offer is ignored. Otherwise the base fields, media and badges are drawn;
     * handleOfferDetail reuses this for the shared part of a full detail.
     */
    override fun handleSimpleOffer(offer: Offer?) {
        if (offer == null) return
        mView.showOfferDetailBase(offer)
        // <videos> is optional, so a parsed offer without videos has none.
        mView.showOfferDetailMedia(offer.images, offer.gmmVideos ?: ArrayList())
        handleBadges(offer)
    }

    /**
     * The two watchlist flags are seeded from the server values here. Related offers are requested
     * only after a detail has arrived, using the same offer id.
     */
    private fun handleOfferDetail(offer: OfferDetail, chat: Chat?) {
        handleSimpleOffer(offer)
        mView.handleInqueryButton(chat)
        mView.showDescription(offer)
        mView.showContact(offer)
        handleTechnicalData(offer)
        handleEquipmentData(offer.equipment)
        handleDealer(offer)
        handleTransportData(offer.transportServices)
        handleWatchlistState(offer.isOnWatchList)
        handleDealerWatchlistState(offer.isFirmOnWatchList)

        handleAuction(offer)
        loadRelatedOffers(offer.id)
    }

    /**
     * The section is hidden first, and each item that has a non-empty value is then added as a
     * row.
     */
    private fun handleTechnicalData(offer: OfferDetail) {
        mView.hideTechnicalData()
        addTechnicalItem(mContext.getString(R.string.gmm_detail_year_of_build), offer.yearOfBuild)
        addTechnicalItem(mContext.getString(R.string.gmm_detail_hours_operation), offer.hoursOfOperation)

        // With ps "150" and kw "110" the row reads "150 / 110". With ps "150" and no kw it reads
        // "150 / -". Without ps, kw is shown alone, or no row is added if kw is empty as well.
        if(TextUtils.isEmpty(offer.ps))
            addTechnicalItem(mContext.getString(R.string.gmm_detail_ps_kw), offer.kw)
        else {
            val kw : String = if(!TextUtils.isEmpty(offer.kw)) { offer.kw } else "-"
            addTechnicalItem(mContext.getString(R.string.gmm_detail_ps_kw), offer.ps + " / " + kw)
        }

        addTechnicalItem(mContext.getString(R.string.gmm_detail_width), offer.width)
        addTechnicalItem(mContext.getString(R.string.gmm_detail_volume), offer.volume)
        addTechnicalItem(mContext.getString(R.string.gmm_detail_capacity), offer.capacity)

        // Custom fields are appended after the fixed rows in list order. Fields with an empty
        // value are skipped by addTechnicalItem.
        if (offer.customFields.isNotEmpty()) {
            offer.customFields.forEach {
                addTechnicalItem(it.name, it.value)
            }
        }
    }

    /**
     * Null or empty values add no row, and a null title is passed to the view as an empty string.
     */
    private fun addTechnicalItem(title: String?, value: String?) {
        if (value != null && value.isNotEmpty()) {
            mView.addTechnicalDataItem(title ?: "", value)
        }
    }

    private fun handleDealer(offer: OfferDetail) {
        mView.handleDealerData(offer)

        // hasPosition decides between showing and hiding the map, so the map state is set
        // explicitly on every load.
        if (offer.hasPosition()) {
            mView.showDealerMap(offer)
        } else {
            mView.hideDealerMap()
        }
    }

    /**
     * A null or empty list makes no view call, so the view is left as it was.
     */
    private fun handleTransportData(services: List<TransportService>?) {
        if (services != null && !services.isEmpty()) {
            mView.showTransportServices(services)
        }
    }

    /**
     * The list is hidden first. A null list adds nothing, and null or empty entries are skipped
     * one by one.
     */
    private fun handleEquipmentData(equipment: List<String>?) {
        mView.hideEquipmentData()
        equipment?.forEach { addEquipmentItem(it) }
    }

    private fun addEquipmentItem(value: String?) {
        if (value != null && value.isNotEmpty()) {
            mView.addEquipmentDataItem(value)
        }
    }

    /**
     * The discount badge flag is true only when discountRate is non-null and non-empty.
     */
    private fun handleBadges(offer: Offer) {
        mView.showBadges(offer.isTop,
                offer.discountRate != null && offer.discountRate!!.isNotEmpty(),
                offer.discountRate ?: "")
    }

    /**
     * Offers that are not auction items return here, so the view gets no auction calls for them.
     */
    private fun handleAuction(offer: Offer) {
        if (!offer.isAbAuctionItem) {
            return
        }

        // The click handler opens the external URL only when one exists. It logs the Firebase
        // "auction" event with the offer id whether or not a URL was present.
        mView.showAuctionLayout {
            offer.externalData?.externalUrl?.let({
                showWebsite(it)
            })

            val params = Bundle()
            params.putString("itemId", "${offer.id}")
            FirebaseAnalytics.getInstance(mContext).logEvent("auction", params)
        }

        // isAuction separates live auction data with start and end times from the plain
        // auction-offer layout.
        if (offer.isAuction) {
            mView.showAuctionData(offer.externalData)

            // timestamps are in seconds
            offer.externalData?.startTimestamp?.let({ if (it > 0) mView.showAuctionStart(formatTime(it*1000)) })
            // A value of 1200 seconds becomes 1200000 ms before formatting. Zero or negative
            // timestamps are not shown.
            offer.externalData?.endTimestamp?.let({ if (it > 0) mView.showAuctionEnd(formatTime(it*1000)) })
        }
        else {
            mView.showAuctionOfferData()
        }
    }

    /**
     * Nothing is sent unless a detail is loaded. The user id is attached only for a logged-in
     * user, and onReported runs only when ErrorHandler accepts the backend result.
     */
    override fun onReportGmm(type: Int) {
        val detail = offerDetail()
        if(detail != null) {
            val request = ReportItemRequest()
            request.itemID = detail.id
            request.reportType = type

            val currentUser = ZenlaliaApplication.get().loggedInUser
            if(currentUser != null)
                request.userID = currentUser.userID

            mApiMethods.reportGmm(request.params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(defaultSubscriber<BaseResult> { result ->
                            if(ErrorHandler.checkBackendRequestOk(mContext, result, true))
                                mView.onReported()
                        })
        }
    }

    /**
     * A successful result goes to block. A failure arriving through onError shows the connection
     * error, and backend errors go to showBackendError. The error and onSubscribe overrides are
     * left empty.
     */
    private fun <T> defaultSubscriber(block: (T) -> Unit): MySingleSubscriber<T> {
        return object : MySingleSubscriber<T>() {
            override fun success(result: T) {
                block(result)
            }

            override fun onError(error: Throwable) {
                mView.showConnectionError()
            }

            override fun backendError(result: BaseResult) {
                mView.showBackendError(result)
            }

            override fun error(error: Throwable) {
            }

            override fun onSubscribe(d: Disposable) {
            }
        }
    }

    /**
     * The time is taken in milliseconds, and both date and time are shown.
     */
    private fun formatTime(time: Long) : String {
        return DateUtils.formatDateTime(mContext, time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
    }

    private fun showWebsite(url: String) {
        val intent = ZenlaliaWebActivity.Builder(mContext)
                .with(url)
                .withLogo(R.drawable.navbar_logo)
                .enableHomeAsUp()
                .withNavigation().build()
        mContext.startActivity(intent)
    }

    /**
     * This mirrors handleOfferDetailResource: every state goes to the view, and the list is
     * rendered only on success with data.
     */
    internal fun handleRelatedOffersResource(res: Resource<OffersResult>) {
        mView.showRelatedOffersState(res)
        if (res.isSuccessWithData()) {
            handleRelatedOffers(res.dataNonNull.offers)
        }
    }

    private fun handleRelatedOffers(offers: List<Offer>) {
        mView.showRelatedOffers(offers)
    }

    /**
     * Logged-out users are sent to login first. Otherwise the local flag picks add or remove for
     * item type 1 with the offer id. Without a loaded detail nothing happens.
     */
    override fun onWatchlistToggled() {
        if (!ZenlaliaApplication.get().isLoggedIn) {
            mView.showLogin()
            return
        }

        val detail = offerDetail()
        if (detail != null) {
            // watchlist item type 1: offer
            if (watchlistActive) {
                mWatchlistHelper.removeFromWatchlist(1, detail.id, watchlistRemoveSubscriber)
            } else {
                mWatchlistHelper.addToWatchlist(1, detail.id, watchlistAddSubscriber)
            }
        }
    }

    /**
     * The state is reset from the cached detail's isOnWatchList. Add and remove calls don't change
     * that cached value, so this restores the state from the last load.
     */
    override fun updateWatchlistState() {
        val detail = offerDetail()

        if (detail != null)
            handleWatchlistState(detail.isOnWatchList)
    }

    private fun handleWatchlistState(active: Boolean) {
        watchlistActive = active
        mView.showWatchlistState(active)
    }

    /**
     * This works like onWatchlistToggled but uses item type 3 and the offer's firmID, with its own
     * flag and subscribers.
     */
    override fun onDealerWatchlistToggled() {
        if (!ZenlaliaApplication.get().isLoggedIn) {
            mView.showLogin()
            return
        }

        val detail = offerDetail()
        if (detail != null) {
            // watchlist item type 3: dealer firm
            if (dealerWatchlistActive) {
                mWatchlistHelper.removeFromWatchlist(3, detail.firmID, dealerWatchlistRemoveSubscriber)
            } else {
                mWatchlistHelper.addToWatchlist(3, detail.firmID, dealerWatchlistAddSubscriber)
            }
        }
    }

    private fun handleDealerWatchlistState(active: Boolean) {
        dealerWatchlistActive = active
        mView.showDealerWatchlistState(active)
    }

    /**
     * Sharing happens only when a detail is loaded and it has a share URL.
     */
    override fun onShare() {
        val detail = offerDetail()
        if (detail != null) {
            if (detail.shareURL != null)
                mView.share(detail.shareURL)
        }
    }

    /**
     * A detail is returned only when the subject holds a value, that value succeeded with data,
     * and the result's isError flag is false. Otherwise the result is null, including while a
     * reload is in progress.
     */
    override fun offerDetail(): OfferDetail? {
        return if (offerResult.hasValue() && offerResult.value!!.isSuccessWithData() && !offerResult.value!!.dataNonNull.isError)
            offerResult.value!!.dataNonNull.offer
        else
            null
    }

    /**
     * The request carries the offer id in every case. The user id is added only when someone is
     * logged in.
     */
    private fun createIdLocationRequest(offerId: Long): IdLocationRequest {
        val request = IdLocationRequest()
        request.id = offerId
        val currentUser = ZenlaliaApplication.get().loggedInUser
        if(currentUser != null)
            request.userID = currentUser.userID
        return request
    }

    /**
     * No observeOn is applied here, so both callbacks run on whatever thread the ChatApiService
     * Single emits on. Any error shows the connection error.
     */
    override fun postChatMessage(chatMessage: ChatData) {
        val single = apiService.postChatMessage(chatMessage)
        single.subscribe({ response -> mView.showChatResult(response!!) }) {
            mView.showConnectionError()
        }
    }
}
