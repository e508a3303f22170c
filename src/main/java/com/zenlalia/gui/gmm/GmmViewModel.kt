/*
 * Drives a paged offer list from one shared, mutable OfferRequest. The orderBy, filterData and
 * searchTerm setters write into that request and emit on refreshDataSubject. dataSubject
 * switchMaps each emission into a fresh paged-list observable built from the request as it is at
 * that moment, dropping the previous one. Filter and search changes also feed
 * filterFieldsObservable, which recomputes the values shown by the filter UI, while the current
 * data source's network status is forwarded to networkState.
 */
package com.zenlalia.gui.gmm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.classes.paging.GmmDataSourceFactory
import com.zenlalia.classes.paging.PagingConfig
import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.FilterData
import com.zenlalia.entities.OrderByItem
import com.zenlalia.entities.gmm.Offer
import com.zenlalia.entities.request.OfferRequest
import com.zenlalia.extensionfunctions.FilterValuesViewData
import com.zenlalia.extensionfunctions.generateFilterValues
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class GmmViewModel @Inject constructor(
    private val context: Context,
    private val sourceFactory: GmmDataSourceFactory
) : ViewModel() {

    /**
     * Mutated by the setters and the location lookup, then handed to the factory on every refresh,
     * so its state at refresh time decides what loads.
     */
    private val offerRequest = OfferRequest()

    var networkState: BehaviorSubject<Resource<Unit>> = BehaviorSubject.create<Resource<Unit>>()
    val refreshDataSubject: BehaviorSubject<Unit> = BehaviorSubject.create<Unit>()
    val searchAgentSubject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()

    private val filterObservable: BehaviorSubject<FilterData> = BehaviorSubject.create<FilterData>()
    private val searchTermObservable: BehaviorSubject<String> = BehaviorSubject.create<String>()

    /**
     * startWith seeds both streams, so combineLatest emits at once with an empty term and a
     * default FilterData instead of waiting for both setters.
     */
    val filterFieldsObservable: Observable<FilterValuesViewData> =
        Observables.combineLatest(searchTermObservable.startWith(""),
            filterObservable.startWith(FilterData())) { t1, t2 -> t2.generateFilterValues(context, t1) }

    var orderBy: OrderByItem = OrderByItem()
        set(value) {
            // The request's orderBy is always updated, but only a value that differs from the old
            // one triggers a reload.
            val hasChanged = field != value
            field = value
            offerRequest.orderBy = value.orderBy
            if (hasChanged)
                refreshDataSubject.onNext(Unit)
        }
    var filterData: FilterData = FilterData()
        set(value) {
            // Unlike orderBy, this setter reloads even when given an equal value.
            field = value
            offerRequest.filterData = value
            refreshDataSubject.onNext(Unit)
            filterObservable.onNext(value)
        }

    var searchTerm: String = ""
        set(value) {
            field = value
            offerRequest.searchTerm = value
            refreshDataSubject.onNext(Unit)
            searchTermObservable.onNext(searchTerm)
        }


    var dataSubject: Observable<PagedList<Offer>> =
        refreshDataSubject
            .switchMap {
                // Coordinates are written only when a location is known; otherwise lat and lng
                // keep their earlier values.
                ZenlaliaApplication.get().lastKnownLocation?.let { location ->
                    offerRequest.lat = location.latitude
                    offerRequest.lng = location.longitude
                }
                // Emits true when any of category, subcategory, brand or region is selected, or
                // when the search term is not empty.
                searchAgentSubject.onNext((hasSearchAgentFilterActivated() || searchTerm.isNotEmpty()))
                sourceFactory.setOfferRequest(offerRequest)
                // Page-load notifications arrive on Epoxy's async background looper rather than
                // the main thread.
                RxPagedListBuilder(sourceFactory, PagingConfig.pagedListConfig)
                    .setNotifyScheduler(
                        AndroidSchedulers.from(
                            EpoxyAsyncUtil.getAsyncBackgroundHandler().looper
                        )
                    )
                    .buildObservable()
            };


    init {
        // Follows only the newest data source's status. An error is recorded in Crashlytics and
        // ends this subscription.
        sourceFactory.dataSourceSubject
            .switchMap { it.networkStatus }
            .subscribe({
                networkState.onNext(it)
            }, {
                FirebaseCrashlytics.getInstance().recordException(it)
            })
        // BehaviorSubject replays this value, so a later subscriber to dataSubject starts the
        // first load straight away.
        refreshDataSubject.onNext(Unit)
    }

    private fun hasSearchAgentFilterActivated() =
        filterData.selectedCategory != null || filterData.selectedSubCategory != null || filterData.selectedBrand != null || filterData.selectedRegion != null

    /**
     * Reloads with the request as it stands, updating only the location.
     */
    fun refresh() {
        refreshDataSubject.onNext(Unit)

    }
}
