/*
 * Builds VideoListDataSource instances for the paging library from the current VideoListRequest
 * and announces each new source on dataSourceSubject, whose subscribers receive the latest source,
 * e.g. to read its networkStatus. Assigning new request parameters invalidates the current source,
 * after which the paging library asks for a new one through create, built with the new parameters.
 */
package com.zenlalia.classes.paging

import androidx.paging.DataSource
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.schedulers.AppSchedulers
import com.zenlalia.entities.request.VideoListRequest
import com.zenlalia.entities.video.Video
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class VideoDataSourceFactory @Inject constructor(
        private val apiMethods: ApiMethods,
        private val schedulers: AppSchedulers
): DataSource.Factory<Int, Video>() {

    /**
     * Holds the most recent source and is only set by create.
     */
    private lateinit var videoListDataSource: VideoListDataSource

    val dataSourceSubject = BehaviorSubject.create<VideoListDataSource>()

    @set:JvmName("updateVideoListRequestParams")
    var videoListRequestParams = VideoListRequest()
        set(value) {
            field = value
            // Skipped before the first create, when no source exists yet.
            if (::videoListDataSource.isInitialized) videoListDataSource.invalidate()
        }

    // Setter form of the property above, for callers that write setVideoListRequestParams(..).
    fun setVideoListRequestParams(value: VideoListRequest) {
        videoListRequestParams = value
    }

    override fun create(): DataSource<Int, Video> {
        videoListDataSource = VideoListDataSource(apiMethods, schedulers, videoListRequestParams)
        dataSourceSubject.onNext(videoListDataSource)
        return videoListDataSource
    }
}
