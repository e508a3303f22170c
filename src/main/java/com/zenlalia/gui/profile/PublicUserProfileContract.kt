/*
 * Declares a presenter that fetches and keeps one public profile, and view callbacks for a loaded
 * profile, a backend error result or a loading failure.
 */
package com.zenlalia.gui.profile

import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.user.PublicUserProfile

interface PublicUserProfileContract {
    interface Presenter {
        fun loadUserProfile(userID: Long)
        fun getCurrentUserProfile(): PublicUserProfile?
    }

    interface View {
        fun showUserProfile(publicUserProfile: PublicUserProfile)
        fun backendError(errorResult: BaseResult)
        fun loadingError()
    }
}
