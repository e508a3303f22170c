/*
 * Holds state for creating or editing a search agent: a LiveData title shown to the user and a
 * subject that reports the result of saving. In edit mode the title comes from an existing agent;
 * otherwise it is composed from the selected filters. saveSearchAgent wraps the data with the
 * current currency string and sends it through the API service. It then pushes Success or Error
 * into saveSubject, which replays the latest result to new subscribers.
 */
package com.zenlalia.gui.searchagent

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.norvatix.networking.apiclient.ApiClient
import at.norvatix.networking.entities.request.SaveSearchAgentRequestData
import at.norvatix.networking.entities.request.SearchAgentData
import at.norvatix.networking.entities.result.LwSearchAgent
import at.norvatix.networking.services.ApiService
import com.zenlalia.classes.utils.LanguageUtils
import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.FilterData
import com.zenlalia.extensionfunctions.init
import io.reactivex.subjects.BehaviorSubject
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.Unit

class SearchAgentViewModel : ViewModel() {

    /**
     * The client is created on first use, which happens when saving.
     */
    private val apiClient: ApiService by lazy {
        ApiClient.getClient("https://api.marketplace.example/")
    }

    val searchAgentTitle = MutableLiveData<String>()
    val saveSubject: BehaviorSubject<Resource<Unit>> = BehaviorSubject.create()

    fun saveSearchAgent(agentData: SearchAgentData) {
        val requestData = SaveSearchAgentRequestData(LanguageUtils.getCurrencyString(), agentData)
        requestData.init()
        apiClient.saveSearchAgent(requestData)
            .subscribe({
                saveSubject.onNext(Resource.Success(Unit))
            }, {
                saveSubject.onNext(Resource.Error(null, it))
            })
    }

    fun setDataForEdit(dataForEdit: LwSearchAgent) {
        searchAgentTitle.value = dataForEdit.title
    }

    fun setFilterData(filterData: FilterData) {
        searchAgentTitle.value = titleFromFilters(filterData)
    }

    /**
     * Joins category, subcategory and brand with " - " and then appends the region after a comma.
     * A non-empty search term replaces everything built so far. A short local-format date is
     * always appended. For example, category Cars, brand Audi and region Vienna give "Cars - Audi,
     * Vienna, <date>".
     */
    private fun titleFromFilters(filterData: FilterData): String {
        var title = ""

        filterData.selectedCategory?.let { category ->
            title += category.name
        }

        filterData.selectedSubCategory?.let { subCategory ->
            title = addDivider(title)
            title += subCategory.name
        }

        filterData.selectedBrand?.let { brand ->
            title = addDivider(title)
            title += brand.name
        }

        filterData.selectedRegion?.let { region ->
            if (title.isEmpty()) {
                title = region.name
            } else {
                title = "$title, ${region.name}"
            }
        }

        if (!TextUtils.isEmpty(filterData.searchTerm)) {
            title = filterData.searchTerm ?: ""
        }

        title += ", ${DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(Date())}"

        return title
    }

    /**
     * Adds the separator only when text already precedes it, so a title never starts with " - ".
     */
    private fun addDivider(currentTitle: String): String {
        var title = currentTitle
        if (!title.isEmpty()) {
            title += " - "
        }
        return title
    }
}
