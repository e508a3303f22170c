/*
 * Declares the contract between a classified detail screen and its presenter as two nested
 * interfaces. View takes display calls, mostly with Classified, Image, UserObject, Chat or
 * Resource-wrapped results. Presenter takes an id, user actions and argument flags, and hands back
 * the current Classified and chat data.
 */
package com.zenlalia.gui.classifieds.detail

import at.norvatix.networking.entities.result.RelatedEntryDataset
import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.Image
import com.zenlalia.entities.UserObject
import com.zenlalia.entities.classifieds.Chat
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.entities.classifieds.ClassifiedsDetailResult
import com.zenlalia.gui.chat.SendbirdChatActivity

interface ClassifiedDetailContract {
    interface View {
        /**
         * Takes the whole Resource wrapper rather than unwrapped data, so the implementation can
         * react to every state Resource carries.
         */
        fun showClassifiedDetailState(res: Resource<ClassifiedsDetailResult>)
        fun showClassifiedDetailBase(classified: Classified)
        fun showDetailMedia(images: List<Image>)
        fun showDescription(cla: Classified)
        fun showUserMap(cla: Classified)
        fun hideUserMap()
        fun showUser(cla: Classified, user: UserObject)

        fun showBadges(showTop: Boolean, showVip: Boolean)
        fun showUpselling(cla: Classified)
        fun hideUpselling()
        fun showBackendError(result: BaseResult)

        fun showWatchlistState(active: Boolean)
        fun showConnectionError()
        fun updateMenuItems(isOwnDetail: Boolean, isActive: Boolean)
        fun showRelatedClassifieds(items: List<RelatedEntryDataset>)
        /**
         * Like showClassifiedDetailState, this passes the Resource itself, separate from
         * showRelatedClassifieds, which gets plain items.
         */
        fun showRelatedClassifiedsState(res: Resource<List<RelatedEntryDataset>>)
        fun share(url: String)
        fun showTranslation(cla: Classified, language: String)
        fun showIncentiveDialog(cla: Classified)
        fun showReport()
        fun onReported()
        fun onDeleted()
        fun onDeactivated()
        fun handleInqueryButton(chat: Chat)
        fun showLogin()
    }


    interface Presenter {
        fun loadDetail(id: Long)
        fun onWatchlistToggled()
        fun onShare()
        fun updateMenuItemState()
        fun handleArgs(
            active: Boolean,
            showIncentive: Boolean,
            sharedByFacebook: Boolean
        )
        fun handleSimpleClassified(cla: Classified)
        /**
         * Returns a nullable Classified, so callers must handle the case where none is available.
         */
        fun classifiedDetail(): Classified?
        fun onReportClassified(type: Int)
        /**
         * Also nullable; callers must check for null before using the chat data.
         */
        fun getSendbirdChatData(): SendbirdChatActivity.SendbirdChatData?
        fun onDelete()
        fun onDeactivate()
    }
}
