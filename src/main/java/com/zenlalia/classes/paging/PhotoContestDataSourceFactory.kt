package com.zenlalia.classes.paging

import androidx.paging.DataSource
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.schedulers.AppSchedulers
import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.photocontestentities.PhotoContestData
import com.zenlalia.entities.photocontestentities.PhotoContestEntry
import com.zenlalia.entities.request.PhotoContestListRequest
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Creates a PhotoContestListDataSource each time paging asks for one. The BehaviorSubjects outlive
 * each source and replay its latest values to late subscribers.
 */
class PhotoContestDataSourceFactory @Inject constructor(
        private val apiMethods: ApiMethods,
        private val schedulers: AppSchedulers
): DataSource.Factory<Int, PhotoContestEntry>() {
    private lateinit var photoContestListDataSource: PhotoContestListDataSource

    val dataSourceSubject = BehaviorSubject.create<PhotoContestListDataSource>()
    val photoContestDescriptionSubject = BehaviorSubject.create<Resource<PhotoContestData?>>()

    @set:JvmName("updatePhotoContestListRequestParams")
    var photoContestListRequestParams = PhotoContestListRequest()
        set(value) {
            field = value
            // Before the first create() there is nothing to invalidate, and create() picks up the
            // new value. Afterwards, invalidation makes paging call create() again with these
            // params.
            if (::photoContestListDataSource.isInitialized) photoContestListDataSource.invalidate()
        }

    // Setter form of the property above, for callers that write setPhotoContestListRequestParams(..).
    fun setPhotoContestListRequestParams(value: PhotoContestListRequest) {
        photoContestListRequestParams = value
    }

    override fun create(): DataSource<Int, PhotoContestEntry> {
        val source = PhotoContestListDataSource(apiMethods, schedulers, photoContestListRequestParams)
        photoContestListDataSource = source
        dataSourceSubject.onNext(source)
        // Forward the contest description of the new data source, and only while it is the
        // current one: a replaced source (another contest) may still answer later.
        source.photoContestData.subscribe {
            if (source === photoContestListDataSource) photoContestDescriptionSubject.onNext(it)
        }
        return source
    }
}
