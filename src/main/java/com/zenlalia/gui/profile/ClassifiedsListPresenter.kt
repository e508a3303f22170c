/*
 * Pages through one user's classifieds with a single reused request: offset 0 and limit 100 are
 * set at construction, and setUserID must run before loadClassifieds. Each successful load
 * advances the offset by the number of items returned, then hands them to the view on the main
 * thread.
 */
package com.zenlalia.gui.profile

import com.zenlalia.backend.ApiMethods
import com.zenlalia.backend.MySingleSubscriber
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.classifieds.ClassifiedsListResult
import com.zenlalia.entities.request.ClassifiedsListRequest
import io.reactivex.android.schedulers.AndroidSchedulers

class ClassifiedsListPresenter(val view: ClassifiedsListContract.View,
                               val apiMethods: ApiMethods) : ClassifiedsListContract.Presenter {

    private var classifiedsRequest: ClassifiedsListRequest = ClassifiedsListRequest()

    init {
        initRequestData()
    }

    /**
     * Runs once from init. The offset set here is only moved afterwards by successful loads.
     */
    private fun initRequestData() {
        classifiedsRequest.setSearchTerm(null)
        classifiedsRequest.setStart(0)
        classifiedsRequest.setLimit(100)
        classifiedsRequest.setLookForAll()
    }

    override fun setUserID(userID: String) {
        classifiedsRequest.setUserID(userID)
    }

    override fun loadClassifieds() {
        apiMethods.getClassifieds(classifiedsRequest.params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySingleSubscriber<ClassifiedsListResult>() {
                    override fun success(result: ClassifiedsListResult) {
                        // Example: a start of 0 with 100 results gives 100, so the next call asks
                        // for the following page. An empty result leaves the start unchanged, so
                        // the same page is requested again.
                        val newStart = classifiedsRequest.getStart() + result.classifieds.size
                        classifiedsRequest.setStart(newStart)
                        view.showClassifieds(result.classifieds)
                    }

                    // Backend and network failures are dropped: the view is not told and the
                    // offset stays where it was.
                    override fun backendError(errorResult: BaseResult) {}
                    override fun error(error: Throwable) {}
                })
    }
}
