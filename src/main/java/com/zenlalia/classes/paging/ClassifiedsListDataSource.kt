/*
 * Loads classified listings page by page for a positional paged list. loadInitial fetches from
 * position 0 and loadRange fetches from the requested start position. Both write start and limit
 * into the shared request object, call getClassifieds on the io scheduler and deliver results on
 * the Android main thread. networkStatus reports Loading, Success or Error for the fetches. When
 * the server sets its error flag or the call fails, the callback still receives an empty list, so
 * the paged list is not left waiting.
 */
package com.zenlalia.classes.paging

import androidx.paging.PositionalDataSource
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.schedulers.AppSchedulers
import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.entities.request.ClassifiedsListRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class ClassifiedsListDataSource @Inject constructor(
    private val apiMethods: ApiMethods,
    private val schedulers: AppSchedulers,
    private val requestParams: ClassifiedsListRequest
) : PositionalDataSource<Classified>() {

    /**
     * A BehaviorSubject replays the current status to late subscribers. It is seeded with Loading
     * here because loadInitial emits no Loading of its own.
     */
    val networkStatus: BehaviorSubject<Resource<Unit>> = BehaviorSubject.create()

    init {
        this.networkStatus.onNext(Resource.Loading()) //TODO() do we need it here?
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Classified>) {
        this.networkStatus.onNext(Resource.Loading())

        // Example with the shared config: the initial load fetched 30 items, so the next range
        // request arrives as start 30, limit 30.
        requestParams.start = params.startPosition
        requestParams.limit = params.loadSize

        val single = apiMethods.getClassifieds(requestParams.getParams())
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        single.subscribe(
            { result ->
                if (!result.isError) {
                    this.networkStatus.onNext(Resource.Success(Unit))
                    callback.onResult(result.classifieds)
                } else {
                    this.networkStatus.onNext(Resource.Error(null, IllegalArgumentException()))
                    callback.onResult(emptyList())
                }
            },
            {
                this.networkStatus.onNext(Resource.Error(null, IllegalArgumentException()))
                callback.onResult(emptyList())
            }
        )
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Classified>) {
        requestParams.start = 0
        // This takes pageSize rather than requestedLoadSize, so the first fetch is one full page
        // (30 with the shared config) and the initial-size hint is not used.
        requestParams.limit = params.pageSize

        val single = apiMethods.getClassifieds(requestParams.getParams())
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        single.subscribe(
            { result ->
                if (!result.isError) {
                    this.networkStatus.onNext(Resource.Success(Unit))
                    // Passing a position without a total count is the onResult form that requires
                    // placeholders to be disabled, which the shared config does.
                    callback.onResult(result.classifieds, 0)
                } else {
                    this.networkStatus.onNext(Resource.Error(null, IllegalArgumentException()))
                    callback.onResult(emptyList(), 0)
                }
            },
            {
                this.networkStatus.onNext(Resource.Error(null, IllegalArgumentException()))
                callback.onResult(emptyList(), 0)
            }
        )
    }
}
