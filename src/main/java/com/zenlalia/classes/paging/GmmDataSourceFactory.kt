/*
 * Creates paging data sources for offers from the current OfferRequest and publishes each new
 * source on dataSourceSubject for status observers. Replacing the request invalidates the latest
 * source, so the paged list is rebuilt with the new filter.
 */
package com.zenlalia.classes.paging

import androidx.paging.DataSource
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.schedulers.AppSchedulers
import com.zenlalia.entities.gmm.Offer
import com.zenlalia.entities.request.OfferRequest
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class GmmDataSourceFactory @Inject constructor(
    private val apiMethods: ApiMethods,
    private val schedulers: AppSchedulers
) : DataSource.Factory<Int, Offer>() {

    /**
     * Stays uninitialized until create() first runs. The setter guards with isInitialized.
     */
    private lateinit var gmmDataSource: GmmListDataSource

    val dataSourceSubject: BehaviorSubject<GmmListDataSource> = BehaviorSubject.create()

    /**
     * This avoids a JVM signature clash with the setOfferRequest function declared below.
     */
    @set:JvmName("updateOfferRequest")
    var offerRequest = OfferRequest()
        set(value) {
            field = value

            if (::gmmDataSource.isInitialized) {
                gmmDataSource.invalidate()
            }
        }

    // Setter form of the property above, for callers that write setOfferRequest(..).
    fun setOfferRequest(value: OfferRequest) {
        offerRequest = value
    }

    override fun create(): DataSource<Int, Offer> {
        // The source keeps and mutates this same OfferRequest on each load.
        gmmDataSource = GmmListDataSource(apiMethods, schedulers,offerRequest)

        dataSourceSubject.onNext(gmmDataSource)

        return gmmDataSource
    }
}
