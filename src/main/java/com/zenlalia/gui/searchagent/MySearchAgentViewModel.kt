/*
 * Loads and deletes the user's search agents through the API service and reports results through
 * two BehaviorSubjects, which receive them on the main thread. loadMySearchAgents wraps each list
 * or failure in a Resource on agentListSubject. removeSearchAgent reloads the list after a
 * successful delete, so observers see a removal as a fresh list. A failed delete goes to
 * errorSubject instead.
 */
package com.zenlalia.gui.searchagent

import androidx.lifecycle.ViewModel
import at.norvatix.networking.apiclient.ApiClient
import at.norvatix.networking.entities.request.SearchAgentDeleteRequestData
import at.norvatix.networking.entities.request.SearchAgentListRequestData
import at.norvatix.networking.entities.result.LwSearchAgent
import at.norvatix.networking.services.ApiService
import com.zenlalia.classes.utils.LanguageUtils
import com.zenlalia.classes.utils.Resource
import com.zenlalia.extensionfunctions.init
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class MySearchAgentViewModel : ViewModel() {
    /**
     * Built lazily, so no client exists until the first load or delete runs.
     */
    private val apiClient: ApiService by lazy { ApiClient.getClient("https://app.example/") }

    /**
     * A BehaviorSubject replays its last Resource to a new subscriber, so a screen that subscribes
     * again gets the latest list or error at once.
     */
    val agentListSubject: BehaviorSubject<Resource<List<LwSearchAgent>>> = BehaviorSubject.create()
    val errorSubject: BehaviorSubject<Throwable> = BehaviorSubject.create()

    fun loadMySearchAgents() {
        // The error case carries no list, only the throwable.
        apiClient.loadSearchAgents(SearchAgentListRequestData(LanguageUtils.getCurrencyString()).apply { init() })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { agentListSubject.onNext(Resource.Success(it)) },
                        { agentListSubject.onNext(Resource.Error<List<LwSearchAgent>>(null, it)) }
                )
    }

    fun removeSearchAgent(agentData: LwSearchAgent) {
        apiClient.removeSearchAgent(SearchAgentDeleteRequestData(agentData.id).apply { init() })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { loadMySearchAgents() }, { errorSubject.onNext(it) }
                )
    }

}
