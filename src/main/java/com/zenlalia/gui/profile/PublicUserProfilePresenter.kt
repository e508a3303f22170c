/*
 * Fetches a public user profile from the backend by user ID, passes the outcome to the view on the
 * Android main thread, and keeps the last successfully loaded profile so getCurrentUserProfile can
 * return it.
 */
package com.zenlalia.gui.profile

import com.zenlalia.backend.ApiMethods
import com.zenlalia.backend.MySingleSubscriber
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.request.PublicProfileRequest
import com.zenlalia.entities.user.PublicUserProfile
import com.zenlalia.entities.user.PublicUserResult

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Presenter for loading and managing public user profile
 */
class PublicUserProfilePresenter(
    val view: PublicUserProfileContract.View,
    val apiMethods: ApiMethods
) : PublicUserProfileContract.Presenter {

    /**
     * Null until a load succeeds; each later success replaces it, while error callbacks leave the
     * previous value in place.
     */
    private var publicUserProfile: PublicUserProfile? = null

    /**
     * loads the public profile page from backend
     */
    override fun loadUserProfile(userID: Long) {
        val request = PublicProfileRequest()
        request.userID = userID

        // Results are observed on the main thread because every callback below calls into the
        // view.
        apiMethods.getPublicUserProfile(request.params).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySingleSubscriber<PublicUserResult>() {
                override fun success(result: PublicUserResult) {
                    // Stored before the view is told, so getCurrentUserProfile already returns the
                    // new profile while showUserProfile runs.
                    this@PublicUserProfilePresenter.publicUserProfile = result.publicUserProfile
                    view.showUserProfile(result.publicUserProfile)
                }

                override fun error(error: Throwable) {
                    view.loadingError()
                }

                override fun backendError(errorResult: BaseResult) {
                    view.backendError(errorResult)
                }
            })
    }

    override fun getCurrentUserProfile(): PublicUserProfile? = publicUserProfile

}
