/*
 * Pages photo contest entries from the backend by position. Before each getPhotoContestList call
 * it writes start and limit into the shared request object. The call runs on the io scheduler and
 * delivers on the Android main thread. There the outcome is pushed to networkStatus and the
 * entries go to the paging callback. Only the first load also publishes the contest description
 * through photoContestData, which the factory forwards while this source is current. An error
 * response or a failed call yields an empty page rather than an exception.
 */
package com.zenlalia.classes.paging

import androidx.paging.PositionalDataSource
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.schedulers.AppSchedulers
import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.photocontestentities.PhotoContestData
import com.zenlalia.entities.photocontestentities.PhotoContestEntry
import com.zenlalia.entities.request.PhotoContestListRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class PhotoContestListDataSource @Inject constructor(
        private val apiMethods: ApiMethods,
        private val schedulers: AppSchedulers,
        private val requestParams: PhotoContestListRequest
): PositionalDataSource<PhotoContestEntry>() {
    /**
     * Replays the latest load state to late subscribers, starting with the Loading pushed in init.
     */
    val networkStatus = BehaviorSubject.create<Resource<Unit>>()
    val photoContestData = BehaviorSubject.create<Resource<PhotoContestData?>>()

    init {
        networkStatus.onNext(Resource.Loading())
    }

    /**
     * A load at startPosition 40 with loadSize 20 sends a request with start 40 and limit 20.
     */
    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<PhotoContestEntry>) {
        networkStatus.onNext(Resource.Loading())

        // requestParams is the same object the factory holds, so these writes also change the
        // factory's request.
        requestParams.start = params.startPosition
        requestParams.limit = params.loadSize

        apiMethods.getPhotoContestList(requestParams.params)
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response flagged as an error is reported the same way as a failed call,
                    // and the page comes back empty.
                    if (it.isError) {
                        networkStatus.onNext(Resource.Error(exception = IllegalArgumentException()))
                        callback.onResult(emptyList())
                    } else {
                        networkStatus.onNext(Resource.Success(Unit))
                        callback.onResult(it.photoContestEntries)
                    }
                }, {
                    networkStatus.onNext(Resource.Error(exception = IllegalArgumentException()))
                    callback.onResult(emptyList())
                })
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<PhotoContestEntry>) {

        // The first page starts at position 0, whatever position was requested, and takes the page
        // size as its limit: pageSize 20 gives start 0, limit 20; the 0 passed to onResult matches
        // this start.
        requestParams.start = 0
        requestParams.limit = params.pageSize

        // Subscribers see Loading before the description arrives; range loads never touch
        // photoContestData again.
        photoContestData.onNext(Resource.Loading(null))

        apiMethods.getPhotoContestList(requestParams.params)
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.isError) {
                            networkStatus.onNext(Resource.Error(exception = IllegalArgumentException()))
                            callback.onResult(emptyList(), 0)
                            photoContestData.onNext(Resource.Error(exception = IllegalArgumentException()))
                        } else {
                            networkStatus.onNext(Resource.Success(Unit))
                            photoContestData.onNext(Resource.Success(it.photoContestData))
                            callback.onResult(it.photoContestEntries, 0)
                        }
                    },
                    {
                        networkStatus.onNext(Resource.Error(exception = IllegalArgumentException()))
                        photoContestData.onNext(Resource.Error(exception = IllegalArgumentException()))
                        callback.onResult(emptyList(), 0)
                    }
                )
    }
}
