/*
 * Holds the classified list's order, filter and search term, writes each change into one shared
 * request object, and triggers a reload through refreshDataSubject. In init, every refresh signal
 * is switch-mapped to a fresh paged-list observable built from the data source factory, so only
 * the newest request's list is delivered. The status of the factory's current data source is
 * forwarded into networkState. filterFieldsObservable separately merges the search term and filter
 * into view data for the filter UI.
 */
package com.zenlalia.gui.classifieds

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.classes.paging.ClassifiedsDataSourceFactory
import com.zenlalia.classes.paging.PagingConfig
import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.FilterData
import com.zenlalia.entities.OrderByItem
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.entities.request.ClassifiedsListRequest
import com.zenlalia.extensionfunctions.FilterValuesViewData
import com.zenlalia.extensionfunctions.generateFilterValues
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class ClassifiedsViewModel @Inject constructor(private val context: Context, private val sourceFactory: ClassifiedsDataSourceFactory) : ViewModel() {

    private val classifiedsListRequest: ClassifiedsListRequest = ClassifiedsListRequest()

    var networkState: BehaviorSubject<Resource<Unit>> = BehaviorSubject.create()

    val refreshDataSubject = BehaviorSubject.create<Unit>()

    val searchAgentSubject = BehaviorSubject.create<Boolean>()

    private val filterObservable: BehaviorSubject<FilterData> = BehaviorSubject.create()
    private val searchTermObservable: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * combineLatest emits only after both sources have a value; startWith seeds an empty term and
     * a default FilterData so view data appears immediately.
     */
    val filterFieldsObservable: Observable<FilterValuesViewData> = Observables.combineLatest(
            searchTermObservable.startWith(""),
            filterObservable.startWith(FilterData()),
            { x, y -> y.generateFilterValues(context, x) }
    )

    /**
     * -----------------------------------------------------------------------------
     *   VALUES FOR FILTER / ORDER
     * -----------------------------------------------------------------------------
     */

    var orderBy : OrderByItem = OrderByItem()
        set(value) {
            // Measured before assignment, by equality with the old value; the request's orderBy is
            // updated either way, but a reload happens only on a real change.
            val changed = field != value

            field = value
            classifiedsListRequest.orderBy = value.orderBy

            if(changed) {
                refreshDataSubject.onNext(Unit)
            }
        }

    var filterData: FilterData = FilterData()
        set(value) {
            // Unlike orderBy, this setter reloads on every assignment, even when the new value
            // equals the old one.
            field = value
            classifiedsListRequest.filterData = value
            refreshDataSubject.onNext(Unit)
            filterObservable.onNext(value)
        }

    var searchTerm: String = ""
        set(value) {
            // The request object is mutated in place, so the change only reaches the data source
            // on the next refresh, which this setter triggers.
            field = value
            classifiedsListRequest.searchTerm = value
            refreshDataSubject.onNext(Unit)
            searchTermObservable.onNext(searchTerm)
        }

    fun refresh() {
        refreshDataSubject.onNext(Unit)
    }

    var dataSubject: Observable<PagedList<Classified>>

    init {
        // switchMap drops the previous paged list's subscription on each refresh. Example: two
        // quick filter changes leave only the second request's list observed.
        dataSubject = refreshDataSubject.switchMap {

            // When no location is known, the request keeps whatever coordinates it had before.
            ZenlaliaApplication.get().lastKnownLocation?.let { location ->
                classifiedsListRequest.latitude = location.latitude
                classifiedsListRequest.longitude =location.longitude
            }

            // hasSearchAgentFilterActivated ignores a whitespace-only term, but isNotEmpty counts
            // it, so "  " still emits true here.
            searchAgentSubject.onNext(this.hasSearchAgentFilterActivated() || searchTerm.isNotEmpty())

            sourceFactory.setClassifiedListRequestParams(classifiedsListRequest)

            // Page-load notifications are delivered on the looper of Epoxy's async background
            // handler rather than the main thread.
            RxPagedListBuilder<Int, Classified>(sourceFactory, PagingConfig.pagedListConfig)
                    .setNotifyScheduler(AndroidSchedulers.from(EpoxyAsyncUtil.getAsyncBackgroundHandler().looper))
                    .buildObservable()
        }

        // switchMap tracks only the newest data source's status; an error is recorded to
        // Crashlytics, and it also ends this subscription.
        sourceFactory.dataSourceSubject
                .switchMap { it.networkStatus }
                .subscribe({
                    networkState.onNext(it)
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                })

        // Sent last, after dataSubject is assigned; the BehaviorSubject replays it, so anyone
        // subscribing later still starts the first load.
        refreshDataSubject.onNext(Unit)
    }

    private fun hasSearchAgentFilterActivated() : Boolean {
        return filterData.selectedCategory != null ||
                filterData.selectedSubCategory != null ||
                filterData.selectedBrand != null ||
                filterData.selectedRegion != null ||
                !searchTerm.isBlank()

    }
}
