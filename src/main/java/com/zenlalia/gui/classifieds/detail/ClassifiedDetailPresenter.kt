/*
 * Drives a classified detail screen by turning API results into view calls and answering the
 * screen's actions. loadDetail pushes Loading and then the API outcome into a BehaviorSubject. The
 * init subscription hands every emission to the view and, on success, renders the classified,
 * seller, translation, watchlist and menu state. For someone else's classified it also starts the
 * related-items request through a second subject. The last detail resource stays in the subject
 * and is the only source for classifiedDetail(), user() and isOwnDetailObject, so the share,
 * watchlist, delete, deactivate and report actions do nothing until a successful, non-error result
 * is held. handleArgs must run before that result arrives, because its flags are read while
 * rendering.
 */
package com.zenlalia.gui.classifieds.detail

import android.content.Context
import android.text.TextUtils

import at.norvatix.networking.entities.request.RelatedClassifiedsRequestData
import at.norvatix.networking.entities.result.RelatedEntryDataset
import at.norvatix.networking.services.ApiService

import com.zenlalia.ZenlaliaApplication
import com.zenlalia.backend.ApiMethods
import com.zenlalia.backend.MySingleSubscriber
import com.zenlalia.backend.ResourceSubscriber
import com.zenlalia.classes.utils.AnalyticsManager
import com.zenlalia.classes.utils.ErrorHandler
import com.zenlalia.classes.utils.LanguageUtils
import com.zenlalia.classes.utils.Resource
import com.zenlalia.classes.utils.WatchlistHelper
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.UserObject
import com.zenlalia.entities.classifieds.Chat
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.entities.classifieds.ClassifiedsDetailResult
import com.zenlalia.entities.request.IdLocationRequest
import com.zenlalia.entities.request.ReportItemRequest
import com.zenlalia.entities.request.SimpleUserDataIDRequest
import com.zenlalia.extensionfunctions.init
import com.zenlalia.gui.chat.SendbirdChatActivity

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class ClassifiedDetailPresenter(private val mContext: Context,
                                private val mView: ClassifiedDetailContract.View,
                                private val mApiMethods: ApiMethods,
                                private val apiService: ApiService,
                                private val mWatchlistHelper: WatchlistHelper,
                                private val mAnalyticsManager: AnalyticsManager) : ClassifiedDetailContract.Presenter {
    // Members
    private var sharedByFacebook = false
    private var showIncentive = false
    private var watchlistActive = false
    private var active = true
    /**
     * Holds the latest detail resource. It is also the state that the getters below read, so every
     * later action depends on what was last emitted here.
     */
    private val classifiedResult: BehaviorSubject<Resource<ClassifiedsDetailResult>> = BehaviorSubject.create()
    private val relatedResult: BehaviorSubject<Resource<List<RelatedEntryDataset>>> = BehaviorSubject.create()

    // Initialization
    init {
        // The subscriptions are made once, at construction, and are never disposed; each emission,
        // including Loading, reaches the handlers synchronously.
        classifiedResult.subscribe { this.handleClassifiedDetailResource(it) }
        relatedResult.subscribe { this.handleRelatedClassifiedsResource(it) }
    }

    // Methods
    override fun loadDetail(id: Long) {
        val request = createIdLocationRequest(id)

        // Emitting Loading first replaces any earlier success. Until the new result arrives,
        // classifiedDetail() returns null and actions such as share or delete are ignored.
        classifiedResult.onNext(Resource.Loading())
        mApiMethods.getClassifiedsDetail(request.params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResourceSubscriber(classifiedResult))
    }

    /**
     * Errors are logged and wrapped as Resource.Error with null data, so the view's related-items
     * state shows the failure instead of staying in Loading.
     */
    private fun loadRelated(classifiedsTitle: String, id: Long, catId: Long) {
        val currencyString = LanguageUtils.getCurrencyString()
        val data = RelatedClassifiedsRequestData(currencyString, classifiedsTitle, id, catId)
        data.init()

        relatedResult.onNext(Resource.Loading())
        apiService.loadRelatedClassifieds(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ relatedResult.onNext(Resource.Success(it)) },
                           { Timber.e(it); relatedResult.onNext(Resource.Error(null, it)) })
    }

    private fun handleClassifiedDetailResource(res: Resource<ClassifiedsDetailResult>) {
        mView.showClassifiedDetailState(res)
        // Loading and error resources only update the state view; rendering happens only when data
        // is present.
        if (res.isSuccessWithData) {
            val classified = res.dataNonNull.classified
            val userObject = res.dataNonNull.userObject
            val chat = res.dataNonNull.chat
            handleClassifiedDetail(classified, userObject, chat)
        }
    }

    override fun handleArgs(_active: Boolean, _showIncentive: Boolean, _sharedByFacebook: Boolean) {
        active = _active
        showIncentive = _showIncentive
        sharedByFacebook = _sharedByFacebook
    }

    override fun handleSimpleClassified(cla: Classified) {
        mView.showClassifiedDetailBase(cla)
        handleBadges(cla)
        mView.showDescription(cla)
        mView.showDetailMedia(cla.images)
    }

    private fun handleClassifiedDetail(cla: Classified, user: UserObject?, chat: Chat?) {
        handleSimpleClassified(cla)
        // The result may come without <user> or <chat>: the seller row and the inquiry button then stay unset.
        user?.let { mView.showUser(cla, it) }
        chat?.let { mView.handleInqueryButton(it) }
        handleUserData(cla, user)
        // Without a seller object, the translation uses the app's current language code from
        // LanguageUtils.
        mView.showTranslation(cla, user?.language ?: LanguageUtils.getLanguageCode())
        // Seeds watchlistActive from the server flag, so the next toggle picks add or remove
        // correctly.
        handleWatchlistState(cla.isOnWatchList)

        // A BehaviorSubject stores its value before notifying, so user() already sees this result
        // here. Related items and the report option appear only when the seller is not the
        // logged-in user.
        if (!isOwnDetailObject) {
            val title = cla.title
            loadRelated(title, cla.id, cla.categoryID)
            mView.showReport()
        }

        // This also reapplies the watchlist state from the same server flag, which repeats the
        // call above with the same value.
        updateMenuItemState()
        handleUpselling(cla)
        handleIncentiveDialog(cla)
        handleTracking(cla)

    }

    private fun handleUserData(cla: Classified, user: UserObject?) {
        // The map follows only the classified's isShowAddress flag.
        if (cla.isShowAddress) {
            mView.showUserMap(cla)
        } else {
            mView.hideUserMap()
        }
    }

    private fun handleBadges(cla: Classified) {
        mView.showBadges(cla.isTop, cla.isVip)
    }

    private fun handleUpselling(cla: Classified) {
        // Upselling needs the seller to be the logged-in user, the active flag from handleArgs,
        // and a classified that qualifies. For example, an inactive own classified hides it.
        if (isOwnDetailObject && active && isClassifiedUpsellingPossible(cla)) {
            mView.showUpselling(cla)
        } else {
            mView.hideUpselling()
        }
    }

    private fun isClassifiedUpsellingPossible(classified: Classified): Boolean {
        // For example, three images that are neither top nor VIP gives true; no images, or a top
        // classified, gives false.
        return !classified.images.isEmpty() && !classified.isTop && !classified.isVip
    }

    private fun handleIncentiveDialog(cla: Classified) {
        // The dialog is shown again each time a detail result succeeds while the flag stays set,
        // for example after a reload.
        if (showIncentive) {
            mView.showIncentiveDialog(cla)
        }
    }

    private fun handleRelatedClassifiedsResource(res: Resource<List<RelatedEntryDataset>>) {
        mView.showRelatedClassifiedsState(res)
        if (res.isSuccessWithData) {
            handleRelatedClassifieds(res.dataNonNull)
        }
    }

    private fun handleRelatedClassifieds(classifieds: List<RelatedEntryDataset>) {
        mView.showRelatedClassifieds(classifieds)
    }

    override fun onWatchlistToggled() {
        // Logged-out users are sent to login before any request is made.
        if (!ZenlaliaApplication.get().isLoggedIn) {
            mView.showLogin()
            return
        }

        val classified = classifiedDetail()

        classified?.let {
            // The choice follows the local watchlistActive flag. The flag changes only in the
            // success callback, so a failed request leaves the shown state as it was.
            if (watchlistActive) {
                mWatchlistHelper.removeFromWatchlist(2,
                                                     it.id,
                                                     defaultSubscriber<BaseResult> { handleWatchlistState(false) })
            } else {
                mWatchlistHelper.addToWatchlist(2,
                                                it.id,
                                                defaultSubscriber<BaseResult> { handleWatchlistState(true) })
            }
        }
    }

    override fun updateMenuItemState() {
        mView.updateMenuItems(isOwnDetailObject, active)
        updateWatchlistState()
    }

    private fun updateWatchlistState() {
        classifiedDetail()?.let { handleWatchlistState(it.isOnWatchList) }
    }

    /**
     * The parameter shadows the field named active; only watchlistActive and the view change here.
     */
    private fun handleWatchlistState(active: Boolean) {
        watchlistActive = active
        mView.showWatchlistState(active)
    }

    override fun onShare() {
        // Nothing is shared while no classified is loaded or its shareUrl is null.
        classifiedDetail()?.let { it.shareUrl?.let { shareUrl -> mView.share(shareUrl) } }
    }

    override fun onDelete() {
        // A null request, meaning no classified is loaded, skips the call entirely.
        val request = createSimpleUserDataIdRequest()
        request?.let {
            mApiMethods.deleteClassified(it.params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(defaultSubscriber<BaseResult> { mView.onDeleted() })
        }
    }

    override fun onDeactivate() {
        val request = createSimpleUserDataIdRequest()
        request?.let {
            mApiMethods.deactivateClassified(it.params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(defaultSubscriber<BaseResult> { mView.onDeactivated() })
        }
    }

    override fun getSendbirdChatData(): SendbirdChatActivity.SendbirdChatData? {
        // Null while no detail result with a classified and its user is loaded.
        val data = classifiedResult.value?.data ?: return null
        val classified = data.classified ?: return null
        val user = data.userObject ?: return null
        // Both ids are sent as strings, together with the fixed "classified" type and a false
        // flag.
        return SendbirdChatActivity.SendbirdChatData(classified.id.toString(),
                                                     user.userID.toString(),
                                                     "classified",
                                                     false)
    }

    override fun onReportClassified(type: Int) {
        classifiedDetail()?.let {
            val request = ReportItemRequest()
            request.itemID = it.id
            request.reportType = type
            // The userID is taken from the detail result's user object, the seller, and is left
            // unset when that object is missing.
            user()?.let { userObject -> request.userID = userObject.userID }

            mApiMethods.reportClassified(request.params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(defaultSubscriber<BaseResult> { result ->
                        if (ErrorHandler.checkBackendRequestOk(mContext, result, true)) {
                            mView.onReported()
                        }
                    })
        }
    }

    private fun handleTracking(cla: Classified) {
        if (sharedByFacebook) {
            mAnalyticsManager.trackEvent("SOCIAL SHARING", "Automatisches Sharing via Facebook", cla.shareUrl)
        }

        // TextUtils.isEmpty treats both null and "" as empty, so no page event is sent without a
        // URL. The Facebook event below is always logged.
        if (!TextUtils.isEmpty(cla.shareUrl)) {
            mAnalyticsManager.trackPageEvent(cla.shareUrl, "Service/Rubrikenmaerkte/Sonstiges")
        }
        mAnalyticsManager.logFacebookEvent(cla.id)
    }

    private fun createSimpleUserDataIdRequest(): SimpleUserDataIDRequest? {
        // Returns null when no classified is loaded. Email and password are filled in only for a
        // logged-in user.
        return classifiedDetail()?.let {
            SimpleUserDataIDRequest().apply {
                itemID = it.id
                val loggedInUser = ZenlaliaApplication.get().loggedInUser
                loggedInUser?.let {
                    email = loggedInUser.email
                    password = loggedInUser.password
                }
            }
        }

    }

    /**
     * Sends success results to the given callback. onError shows a connection error and
     * backendError passes the result to the view. error and onSubscribe do nothing, so the
     * disposable is not kept and these requests cannot be cancelled here.
     */
    private fun <T> defaultSubscriber(next: (T) -> Unit): MySingleSubscriber<T> {
        return object : MySingleSubscriber<T>() {
            override fun success(result: T) {
                next.invoke(result)
            }

            override fun onError(error: Throwable) {
                mView.showConnectionError()
            }

            override fun backendError(result: BaseResult) {
                mView.showBackendError(result)
            }

            override fun error(error: Throwable) {
            }

            override fun onSubscribe(disposable: Disposable) {
            }
        }
    }

    override fun classifiedDetail(): Classified? {
        // Returns null while nothing has been emitted, while the value is Loading or Error, or
        // when the result itself carries isError.
        return if (classifiedResult.hasValue()) {
            classifiedResult.value!!.let {
                if (it.isSuccessWithData) {
                    if (!it.dataNonNull.isError) {
                        it.dataNonNull.classified
                    } else null
                } else null
            }
        } else null
    }

    private fun user(): UserObject? {
        // Applies the same checks as classifiedDetail(), but returns the seller object.
        return if (classifiedResult.hasValue()) {
            classifiedResult.value!!.let {
                if (it.isSuccessWithData) {
                    if (!it.dataNonNull.isError) {
                        it.dataNonNull.userObject
                    } else null
                } else null
            }
        } else null
    }

    private fun createIdLocationRequest(id: Long): IdLocationRequest {
        val request = IdLocationRequest()
        request.id = id
        val loggedInUser = ZenlaliaApplication.get().loggedInUser
        // userID is set only for a logged-in user; otherwise it keeps the request's default.
        loggedInUser?.let {
            request.userID = loggedInUser.userID
        }
        return request
    }

    private val isOwnDetailObject: Boolean
        get() {
            val user = user()

            return if (user != null) {
                val loggedInUser = ZenlaliaApplication.get().loggedInUser
                loggedInUser != null && loggedInUser.userID == user.userID
            } else {
                false
            }
        }
}
