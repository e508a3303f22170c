/*
 * Exposes a paged, filterable video list and its loading state to the UI. The category, search and
 * order setters write into one shared request object and then emit on refreshDataSubject. Each
 * emission makes dataSubject point the data source factory at that request and build a new paged
 * list. Load status comes from whichever data source the factory created last and is forwarded
 * into networkState. The filter label and the category list are produced on separate streams.
 */
package com.zenlalia.gui.videos

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlalia.R
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.paging.PagingConfig
import com.zenlalia.classes.paging.VideoDataSourceFactory
import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.FilterItem
import com.zenlalia.entities.OrderByItem
import com.zenlalia.entities.request.VideoListRequest
import com.zenlalia.entities.video.Video
import com.zenlalia.extensionfunctions.FilterValuesViewData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class VideoViewModel
@Inject
constructor(private val context: Context,
            private val apiMethods: ApiMethods,
            private val sourceFactory: VideoDataSourceFactory) : ViewModel() {

    // Assigned in init. Because of switchMap, a subscriber only gets pages from the paged list
    // built by the latest refresh, and the previous one is dropped.
    var dataSubject: Observable<PagedList<Video>>

    //categories that should be used for filters
    var categorySubject: BehaviorSubject<Resource<List<FilterItem>>> = BehaviorSubject.create()


    //observable that refreshes data when filters change
    val refreshDataSubject: BehaviorSubject<Unit> = BehaviorSubject.create()


    //parameters that are used for get video list
    private val videoListRequestData: VideoListRequest = VideoListRequest()

    private val searchTermObservable: BehaviorSubject<String> = BehaviorSubject.create()
    private val selectedCategoryObservable: BehaviorSubject<FilterItem> = BehaviorSubject.create()

    // startWith seeds both inputs so combineLatest emits a label at once, before either setter
    // runs. The lambda ignores its category argument and reads videoListRequestData.category
    // instead.
    val filterFieldsObservable: Observable<FilterValuesViewData> = Observable.combineLatest(searchTermObservable.startWith(""), selectedCategoryObservable.startWith(FilterItem()),
            BiFunction<String, FilterItem, FilterValuesViewData> { searchTerm, category -> generateFilterValues(context, searchTerm) })

    //observable to track network state of data loading
    var networkState: BehaviorSubject<Resource<Unit>> = BehaviorSubject.create()

    var selectedCategory: FilterItem = FilterItem()
        set(value) {
            field = value
            // Updated before the two emissions below, so the rebuilt paged list and the filter
            // label both see the new category.
            videoListRequestData.category = value
            refreshDataSubject.onNext(Unit)
            selectedCategoryObservable.onNext(value)
        }

    //search keywords that will be sent to backend
    var searchTerm: String = ""
        set(value) {
            field = value
            // Same ordering as the category setter: the request is updated first, then the refresh
            // and the label are triggered.
            videoListRequestData.searchTerm = value
            refreshDataSubject.onNext(Unit)
            searchTermObservable.onNext(field)
        }

    //value that the videos will be ordered by
    var orderByItem: OrderByItem = OrderByItem()
        set(value) {
            field = value
            videoListRequestData.orderBy = value.orderBy
            refreshDataSubject.onNext(Unit)
        }


    init {
        // Every refresh re-applies the same mutable request object to the shared factory, then
        // builds a fresh paged list from it.
        dataSubject = refreshDataSubject.switchMap {
            sourceFactory.setVideoListRequestParams(videoListRequestData)
            RxPagedListBuilder(sourceFactory, PagingConfig.pagedListConfig)
                    .setNotifyScheduler(AndroidSchedulers.from(EpoxyAsyncUtil.getAsyncBackgroundHandler().looper))
                    .buildObservable()
        }

        //track when new data source emits
        val dataSourceSubject = sourceFactory.dataSourceSubject
        //now track current data source changes
        val nextStatus = dataSourceSubject.switchMap { it.networkStatus }
        // Errors from the status chain are recorded in Crashlytics, and the chain then ends, so
        // networkState gets no further updates.
        nextStatus.subscribe({
            networkState.onNext(it)
        }, {
            FirebaseCrashlytics.getInstance().recordException(it)
        })

        // Triggers the first page load. BehaviorSubject keeps this value, so dataSubject
        // subscribers that arrive later still receive it.
        refreshDataSubject.onNext(Unit)
    }

    fun loadVideoCategories(lang: String) {
        apiMethods.getVideoCategories(lang)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response flagged as an error is reported as an IllegalArgumentException,
                    // the same way transport failures are reported below.
                    if (it.isError) {
                        categorySubject.onNext(Resource.Error(exception = IllegalArgumentException()))
                    } else {
                        categorySubject.onNext(Resource.Success(it.categories))
                    }
                },
                        {
                            categorySubject.onNext(Resource.Error(exception = it))
                        })
    }

    fun refresh() {
        refreshDataSubject.onNext(Unit)
    }

    // Example: no category id and searchTerm "yoga" gives the all-categories string plus "
    // (yoga)", with the flag false. An empty term gives just the category text, with the flag
    // true.
    private fun generateFilterValues(context: Context, searchTerm: String = ""): FilterValuesViewData {
        val resultBuilder = StringBuilder()

        //add category name, or "all categories" if none is selected
        if (videoListRequestData.category == null
                || videoListRequestData.category?.id == null) {
            resultBuilder.append(context.getString(R.string.all_categories))
        } else {
            resultBuilder.append(videoListRequestData.category?.name)
        }

        //add searchTerm to the result text
        val clearFilterButVisible = if (searchTerm.isNotEmpty()) {
            resultBuilder.append(" (").append(searchTerm).append(')')
            false
        } else {
            true
        }

        return FilterValuesViewData(resultBuilder.toString(), -1, clearFilterButVisible)
    }
}
