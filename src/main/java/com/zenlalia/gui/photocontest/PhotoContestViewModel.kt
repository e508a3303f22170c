/*
 * Keeps the filter state for a paged list of photo contest entries and rebuilds that list whenever
 * the state changes. The contest, search term and sort order setters write into one shared request
 * object, then push refreshDataSubject. Its switchMap hands that request to the data source
 * factory and builds a fresh PagedList observable. Loading categories picks a default contest
 * through the same setter, which also reports whether photos may be added.
 */
package com.zenlalia.gui.photocontest

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.paging.PagingConfig
import com.zenlalia.classes.paging.PhotoContestDataSourceFactory
import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.FilterItem
import com.zenlalia.entities.OrderByItem
import com.zenlalia.entities.photocontestentities.PhotoContestData
import com.zenlalia.entities.photocontestentities.PhotoContestEntry
import com.zenlalia.entities.request.PhotoContestListRequest
import com.zenlalia.extensionfunctions.FilterValuesViewData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class PhotoContestViewModel @Inject constructor(
    private val apiMethods: ApiMethods,
    private val sourceFactory: PhotoContestDataSourceFactory
) : ViewModel() {

    var contestListSubject = BehaviorSubject.create<Resource<List<FilterItem>>>()
    val addPhotoActionSubject = BehaviorSubject.create<Resource<FilterItem>>()
    val refreshDataSubject = BehaviorSubject.create<Unit>()

    private val photoContestListRequestData: PhotoContestListRequest = PhotoContestListRequest()
    private val searchTermObservable = BehaviorSubject.create<String>()
    private val selectedContestObservable = BehaviorSubject.create<FilterItem>()
    val photoContestDescriptionSubject = BehaviorSubject.create<Resource<PhotoContestData?>>()

    /**
     * The request's contestID is written before the refresh is pushed, so the rebuilt list already
     * uses the new contest; checkOpenContest then republishes whether adding photos is allowed.
     */
    var selectedContest: FilterItem = FilterItem()
        set(value) {
            field = value
            photoContestListRequestData.contestID = value.idAsLong
            selectedContestObservable.onNext(value)
            checkOpenContest()
            refreshDataSubject.onNext(Unit)
        }

    var searchTerm: String = ""
        set(value) {
            field = value
            photoContestListRequestData.searchTerm = value
            searchTermObservable.onNext(searchTerm)
            refreshDataSubject.onNext(Unit)
        }

    var orderByItem: OrderByItem = OrderByItem()
        set(value) {
            field = value
            photoContestListRequestData.orderBy = value.orderBy
            refreshDataSubject.onNext(Unit)
        }

    /**
     * The startWith values make this emit once on subscription, before either setter runs. The
     * contest value itself is ignored, because generateFilterValues reads selectedContest
     * directly; its emission only triggers a new label.
     */
    val filterFieldsObservable: Observable<FilterValuesViewData> = Observables.combineLatest(
        searchTermObservable.startWith(""),
        selectedContestObservable.startWith(FilterItem())
    ) { searchTerm, _ -> generateFilterValues(searchTerm) }

    var dataSubject: Observable<PagedList<PhotoContestEntry>>
    var networkState = BehaviorSubject.create<Resource<Unit>>()

    init {
        // switchMap drops the previous list observable on each refresh, so only the list built
        // from the latest request reaches subscribers. Page updates are delivered on Epoxy's async
        // background looper.
        dataSubject = refreshDataSubject.switchMap {
            sourceFactory.setPhotoContestListRequestParams(photoContestListRequestData)
            RxPagedListBuilder(sourceFactory, PagingConfig.pagedListConfig)
                .setNotifyScheduler(AndroidSchedulers.from(EpoxyAsyncUtil.getAsyncBackgroundHandler().looper))
                .buildObservable()
        }
        sourceFactory.photoContestDescriptionSubject.subscribe {
            photoContestDescriptionSubject.onNext(it)
        }
        // Follows the network status of whichever data source the factory emitted last, so status
        // from replaced sources stops arriving. An error is recorded to Crashlytics and, as usual
        // in Rx, ends this subscription.
        sourceFactory.dataSourceSubject.switchMap {
            it.networkStatus
        }.subscribe(
            {
                networkState.onNext(it)
            },
            {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        )
        // Because refreshDataSubject is a BehaviorSubject, a screen that subscribes to dataSubject
        // later still receives this emission and gets the first list.
        refreshDataSubject.onNext(Unit)
    }

    fun loadPhotoContestCategories(lang: String) {
        apiMethods.getPhotoContestCategories(lang)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A response flagged isError and a failed request both publish Error with null
                    // data. Only a success publishes the categories and then chooses the initial
                    // contest.
                    if (it.isError) {
                        contestListSubject.onNext(Resource.Error(null, IllegalArgumentException()))
                    } else {
                        contestListSubject.onNext(Resource.Success(it.categories))
                        setInitialContest(it.categories)
                    }
                },
                {
                    contestListSubject.onNext(Resource.Error(null, it))
                }
            )
    }

    /**
     * Success carries the open contest so the add-photo action can use it, while a closed contest
     * publishes Error instead.
     */
    private fun checkOpenContest() {
        if (!selectedContest.isClosed) {
            addPhotoActionSubject.onNext(Resource.Success(selectedContest))
        } else {
            addPhotoActionSubject.onNext(Resource.Error(null, IllegalArgumentException()))
        }
    }

    private fun setInitialContest(contestList: List<FilterItem>) {
        // Only picks a default while no contest is chosen, so reloading categories keeps the
        // user's choice. An empty contest list leaves it unchosen.
        if (selectedContest.idAsLong <= 0) {
            if (contestList.isEmpty()) return
            selectedContest = contestList[0]
            checkOpenContest()
        } else if (selectedContest.name == null) {
            // A contest preselected by id only (deep link) takes its name and closed state from
            // the loaded list.
            contestList.find { it.idAsLong == selectedContest.idAsLong }?.let { selectedContest = it }
        }
    }

    fun refresh() {
        refreshDataSubject.onNext(Unit)
    }

    // Builds the filter summary label from the selected contest and the search term
    private fun generateFilterValues(
        searchTerm: String = ""
    ): FilterValuesViewData {
        var clearVisible = true
        val filterText = with(StringBuilder()) {
            // An id of -1 gives an empty contest part of the label; any other id appends the
            // contest name.
            if (selectedContest.idAsLong == -1L) {
                append("")
            } else {
                append(selectedContest.name)
            }
            // For example, contest "Nature" with the term "sea" gives "Nature - (sea) " and
            // isDefaultCategoryName false. An empty term leaves "Nature" and true.
            if (!TextUtils.isEmpty(searchTerm)) {
                append(" - ($searchTerm) ")
                clearVisible = false
            }
            toString()
        }
        return FilterValuesViewData(
            categoryName = filterText,
            filterCount = -1,
            isDefaultCategoryName = clearVisible
        )
    }
}
