/*
 * The helpers first and range turn the callback-based loadInitial and loadRange into return
 * values. Each stores what its callback receives, then waits on the main looper until that value
 * is set. Expected results are fetched straight from the same API with blockingGet, so the checks
 * follow whatever the backend seeds rather than fixed ids. The offline case swaps in a dynamic
 * proxy for ApiMethods whose calls all fail.
 */
package com.zenlalia.shared

import androidx.paging.PositionalDataSource
import com.zenlalia.backend.ApiHelper
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.paging.ClassifiedsListDataSource
import com.zenlalia.classes.paging.GmmListDataSource
import com.zenlalia.classes.schedulers.AppSchedulers
import com.zenlalia.entities.request.ClassifiedsListRequest
import com.zenlalia.entities.request.OfferRequest
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The paging sources of the classifieds and offer lists: the first page is asked from offset 0
 * with the page size, a range with its own start and size, and each delivers what the stand-in
 * answered; a failed call is reported on networkStatus and delivers an empty page.
 */
@RunWith(RobolectricTestRunner::class)
class PagingDataSourceTest : AppTest() {

    /**
     * The same API client the app builds, which AppTest points at the backend before the
     * application starts.
     */
    private val api = ApiHelper.getZenlaliaApi()

    /** What the source delivers for its first page (items and position) and for a range. */
    private fun <T> PositionalDataSource<T>.first(requestedStart: Int, pageSize: Int): Pair<List<T>, Int> {
        var page: Pair<List<T>, Int>? = null
        // The parameters are the requested start, the load size, the page size and placeholders
        // off; the page size is passed as both the load size and the page size.
        loadInitial(PositionalDataSource.LoadInitialParams(requestedStart, pageSize, pageSize, false),
            object : PositionalDataSource.LoadInitialCallback<T>() {
                // Both onResult overloads are overridden, so the page is caught whether or not the
                // source reports a total count.
                override fun onResult(data: List<T>, position: Int, totalCount: Int) { page = data to position }
                override fun onResult(data: List<T>, position: Int) { page = data to position }
            })
        AppTestSupport.waitFor("the first page") { page != null }
        return page!!
    }

    private fun <T> PositionalDataSource<T>.range(start: Int, size: Int): List<T> {
        var items: List<T>? = null
        loadRange(PositionalDataSource.LoadRangeParams(start, size),
            object : PositionalDataSource.LoadRangeCallback<T>() {
                override fun onResult(data: List<T>) { items = data }
            })
        AppTestSupport.waitFor("a range") { items != null }
        return items!!
    }

    @Test
    fun classifiedsSourceLoadsTheFirstPageAndARangeByStartAndLimit() {
        // A limit of 100 fetches the seeded classifieds in one call, giving the full order to
        // compare pages against.
        val all = api.getClassifieds(ClassifiedsListRequest().apply { limit = 100 }.params).blockingGet().classifieds.map { it.id }
        assertTrue("the stand-in seeds enough classifieds", all.size >= 4)
        val source = ClassifiedsListDataSource(api, AppSchedulers(), ClassifiedsListRequest())

        // The requested start is 3, yet the page comes back at position 0 with the first two
        // items. With ids [a, b, c, d], the first page is [a, b].
        val (first, position) = source.first(requestedStart = 3, pageSize = 2)
        assertEquals(0, position)
        assertEquals(all.take(2), first.map { it.id })
        assertTrue(source.networkStatus.value!!.isSuccess)
        // A range of start 2 and size 2 must give the third and fourth items, [c, d] in that
        // example, so start acts as the offset and size as the limit.
        assertEquals(all.subList(2, 4), source.range(2, 2).map { it.id })
    }

    @Test
    fun offerSourceLoadsTheFirstPageAndARangeWithTheRequestsSearch() {
        val request = OfferRequest().apply { searchTerm = "Steyr" }
        // A separate request object with the same search term is used, so the direct call does not
        // touch the request the source holds.
        val all = api.getOffers(OfferRequest().apply { searchTerm = "Steyr" }.params).blockingGet().offers.map { it.title }
        assertTrue(all.size >= 2)
        val source = GmmListDataSource(api, AppSchedulers(), request)

        val (first, position) = source.first(requestedStart = 0, pageSize = 1)
        assertEquals(0, position)
        assertEquals(all.take(1), first.map { it.title })
        // A range of start 1 and size 5 must return every match after the first. For example, with
        // 2 matches it returns just the second one.
        assertEquals(all.drop(1), source.range(1, 5).map { it.title })
        assertTrue(source.networkStatus.value!!.isSuccess)
    }

    @Test
    fun aFailedCallIsReportedAsErrorAndDeliversAnEmptyPage() {
        // The proxy implements ApiMethods and answers every call with a Single failing with
        // IOException, whatever method is called.
        val offline = Proxy.newProxyInstance(ApiMethods::class.java.classLoader, arrayOf(ApiMethods::class.java)) { _, _, _ ->
            Single.error<Any>(IOException("keine Verbindung"))
        } as ApiMethods
        val source = GmmListDataSource(offline, AppSchedulers(), OfferRequest())
        // Before any load, the status already reads loading.
        assertTrue("a new source starts as loading", source.networkStatus.value!!.isLoading)

        // A failed call yields an empty page instead of an exception, and leaves the status in
        // error for both the first page and a range.
        assertEquals(emptyList<Any>(), source.first(requestedStart = 0, pageSize = 30).first)
        assertTrue(source.networkStatus.value!!.isError)
        assertEquals(emptyList<Any>(), source.range(30, 30))
        assertTrue(source.networkStatus.value!!.isError)
    }
}
