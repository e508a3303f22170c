/*
 * Builds paging data sources for classified listings and lets callers swap the request filter.
 * Each create() call makes a new ClassifiedsListDataSource from the current request, keeps it, and
 * publishes it on dataSourceSubject so observers can follow its network status. Assigning new
 * request params invalidates the kept source, so the paging library can ask for a fresh one
 * through create().
 */
package com.zenlalia.classes.paging

import androidx.paging.DataSource
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.schedulers.AppSchedulers
import com.zenlalia.entities.classifieds.Classified
import com.zenlalia.entities.request.ClassifiedsListRequest
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class ClassifiedsDataSourceFactory @Inject constructor(
    private val apiMethods: ApiMethods,
    private val schedulers: AppSchedulers
) : DataSource.Factory<Int, Classified>() {

    /**
     * Unset until the first create(). The setter checks isInitialized, so params assigned earlier
     * do not throw.
     */
    private lateinit var classifiedsListDataSource: ClassifiedsListDataSource

    val dataSourceSubject: BehaviorSubject<ClassifiedsListDataSource> = BehaviorSubject.create()

    /**
     * The JVM name keeps the generated setter from clashing with the explicit
     * setClassifiedListRequestParams function below.
     */
    @set:JvmName("updateClassifiedListRequestParams")
    var classifiedListRequestParams = ClassifiedsListRequest()
        set(value) {
            field = value

            if (::classifiedsListDataSource.isInitialized) {
                classifiedsListDataSource.invalidate()
            }
        }

    // Setter form of the property above, for callers that write setClassifiedListRequestParams(..).
    fun setClassifiedListRequestParams(value: ClassifiedsListRequest) {
        classifiedListRequestParams = value
    }

    override fun create(): DataSource<Int, Classified> {
        // The request object is handed over as is, and the source writes start and limit into it
        // on every load.
        classifiedsListDataSource = ClassifiedsListDataSource(apiMethods, schedulers,classifiedListRequestParams)

        dataSourceSubject.onNext(classifiedsListDataSource)

        return classifiedsListDataSource
    }
}
