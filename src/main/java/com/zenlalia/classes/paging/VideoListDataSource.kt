/*
 * Loads videos by position through getVideos, writing start and limit into the request object
 * before each call. Each call runs on the io scheduler and delivers on the main thread. There
 * networkStatus gets Success or Error and the paging callback gets the videos. An error response
 * or a failed call produces an empty page instead of an exception.
 */
package com.zenlalia.classes.paging

import androidx.paging.PositionalDataSource
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.schedulers.AppSchedulers
import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.request.VideoListRequest
import com.zenlalia.entities.video.Video
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class VideoListDataSource @Inject constructor(
        private val apiMethods: ApiMethods,
        private val schedulers: AppSchedulers,
        private val requestParams: VideoListRequest
): PositionalDataSource<Video>() {
    /**
     * Replays its latest value to new subscribers, starting with Loading.
     */
    val networkStatus = BehaviorSubject.create<Resource<Unit>>()

    init {
        networkStatus.onNext(Resource.Loading())
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Video>) {
        // Only range loads emit Loading again; the first load relies on the Loading set in init.
        networkStatus.onNext(Resource.Loading())

        // startPosition 60 with loadSize 20 sends start 60 and limit 20; the object is the
        // factory's request, so it keeps these values.
        requestParams.start = params.startPosition
        requestParams.limit = params.loadSize

        apiMethods.getVideos(requestParams.params)
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isError) {
                        networkStatus.onNext(Resource.Error(exception = IllegalArgumentException()))
                        callback.onResult(emptyList())
                    } else {
                        networkStatus.onNext(Resource.Success(Unit))
                        callback.onResult(it.videos)
                    }
                }, {
                    networkStatus.onNext(Resource.Error(exception = IllegalArgumentException()))
                    callback.onResult(emptyList())
                })
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Video>) {

        // The initial page starts at position 0 regardless of the requested position, and the 0
        // passed to onResult matches this start.
        requestParams.start = 0
        requestParams.limit = params.pageSize

        apiMethods.getVideos(requestParams.params)
                .subscribeOn(schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response flagged as an error is treated like a failed call.
                    if (it.isError) {
                        networkStatus.onNext(Resource.Error(exception = IllegalArgumentException()))
                        callback.onResult(emptyList(), 0)
                    } else {
                        networkStatus.onNext(Resource.Success(Unit))
                        callback.onResult(it.videos, 0)
                    }
                }, {
                    networkStatus.onNext(Resource.Error(exception = IllegalArgumentException()))
                    callback.onResult(emptyList(), 0)
                })
    }
}
