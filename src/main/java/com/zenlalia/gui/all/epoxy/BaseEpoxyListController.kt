/*
 * Builds a paged Epoxy list on a background handler: the paging layer calls buildItemModel for
 * each loaded item, and addModels then wraps those item models with state models and ads. Only one
 * state model (error, empty or loading) replaces the items when none are loaded; otherwise a
 * header banner, the items with ads between chunks, and an optional error footer are emitted. The
 * layout variant lives in typeData and changes only through the currentListType subject, whose
 * subscription exists only while the controller is attached to a RecyclerView. A finished ad load
 * in GlobalAdManager also triggers a rebuild.
 */
package com.zenlalia.gui.all.epoxy

import android.util.SparseArray
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.zenlalia.R
import com.zenlalia.classes.ads.AdType
import com.zenlalia.classes.ads.EpoxyAdModelGenerator
import com.zenlalia.classes.ads.GlobalAdManager
import com.zenlalia.classes.epoxy.EmptyScreenModel_
import com.zenlalia.classes.epoxy.EpoxyField
import com.zenlalia.classes.epoxy.EpoxyFieldDelegate
import com.zenlalia.classes.epoxy.ListErrorModel_
import com.zenlalia.classes.epoxy.ListFooterErrorModel_
import com.zenlalia.classes.epoxy.ListLoadingIndicatorModel_
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject

abstract class BaseEpoxyListController<T>(
    private val adUnitID: String = "/0000000/placeholder_native_unit",
    private val globalAdManager: GlobalAdManager,
    private val epoxyAdModelGenerator: EpoxyAdModelGenerator
) : PagedListEpoxyController<T>(
    modelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * Keys are adapter positions of built items. Entries are overwritten on rebuild and never
     * removed here.
     */
    val dataset = SparseArray<T>()

    /**
     * Being a BehaviorSubject, it replays the last type to a new subscriber, so a type picked by
     * preselectListType before attach is applied when onAttachedToRecyclerView subscribes.
     */
    val currentListType = BehaviorSubject.create<EpoxyListType>()

    abstract fun getPossibleListTypes(): List<EpoxyListType>

    /**
     * The JVM setter name is changed so it doesn't clash with the setError(Boolean) function
     * below, and likewise for the other two properties.
     */
    @set:JvmName("updateError")
    var isError by EpoxyFieldDelegate(false)
    @set:JvmName("updateRetryClickListener")
    var retryClickListener: () -> Unit = {}

    @set:JvmName("updateLoading")
    var isLoading by EpoxyField(true)

    // Setter forms of the three properties above, for callers that write setLoading(true).
    fun setError(error: Boolean) {
        isError = error
    }

    fun setRetryClickListener(listener: () -> Unit) {
        retryClickListener = listener
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    private lateinit var typeData: EpoxyListType
    /**
     * It starts as an already disposed instance, so onDetachedFromRecyclerView can dispose it even
     * if the controller was never attached.
     */
    private var disposable: Disposable = Disposables.disposed()

    init {
        // preset list type with the first possible list type
        typeData = getPossibleListTypes().first()

        // load ads for the ad unit
        globalAdManager.loadAds(adUnitID)

        // Each ad batch is handed to the generator with a span size of 2, the full-width span the
        // state models also use, followed by a rebuild so the ads get placed.
        globalAdManager.adLoadedSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adModelLists ->
                epoxyAdModelGenerator.apply {
                    setupAds(adModelLists)
                    spanSize = 2
                }
                requestModelBuild()
            }
    }

    abstract fun newItemModel(item: T, spanSize: Int, layoutID: Int): EpoxyModel<*>

    /**
     * A null item, such as a paging placeholder, throws instead of producing a model.
     */
    override fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*> {
        item?.let {
            dataset.put(currentPosition, item)
            return newItemModel(it, typeData.spanCount, typeData.layoutID)
        } ?: throw Exception("item is not available")
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        val modelList = mutableListOf<EpoxyModel<*>>()

        // Branch order matters: a failed first page shows the error with its retry button, and
        // only an empty list without error and with loading off shows the empty screen.
        when {
            (isError && models.isEmpty()) -> ListErrorModel_()
                .id("list_error")
                .onRetryClickListener(retryClickListener)
                .spanSize(2)
                .also(modelList::add)

            ((models.isEmpty()) && !isLoading) -> EmptyScreenModel_()
                .id("empty")
                .spanSize(2)
                .textResID(R.string.error_empty)
                .also(modelList::add)

            (isLoading && models.isEmpty()) -> ListLoadingIndicatorModel_()
                .spanSize(2)
                .id("list-loading")
                .also(modelList::add)

            else -> {
                addHeaderBanner(modelList = modelList)
                addItemModels(models = models, modelList = modelList)
                // The else branch is reached only when models is non-empty, so this shows the
                // footer exactly when isError is true and isLoading is false.
                if ((isLoading && models.isNotEmpty()).not() && isError && models.isNotEmpty()) {
                    ListFooterErrorModel_()
                        .id("error_footer")
                        .onRetryClickListener(retryClickListener)
                        .spanSize(2)
                        .also(modelList::add)
                }
            }
        }

        super.addModels(modelList)
    }

    private fun addItemModels(models: List<EpoxyModel<*>>, modelList: MutableList<EpoxyModel<*>>) {
        if (epoxyAdModelGenerator.hasAds().not()) {
            modelList.addAll(models)
            return
        }

        // For example, 25 items give chunks of 10, 10 and 5, and the generator is asked for an ad
        // after each chunk, including the last partial one.
        models.chunked(10)
            .forEach { listItem ->
                modelList.addAll(listItem)
                epoxyAdModelGenerator.addAdModel(modelList)
            }
    }

    private fun addHeaderBanner(modelList: MutableList<EpoxyModel<*>>) {
        epoxyAdModelGenerator.addAdModel(AdType.TYPE_DFP_BANNER_SMALL, modelList)
    }

    /**
     * This cycles through the first three possible types (0→1→2→0) and needs at least three
     * entries. typeData changes only in the attached subscription, so calling this while detached
     * emits the same next type each time.
     */
    fun changeType() {
        val posibleTypes = getPossibleListTypes()
        currentListType.onNext(
            when (typeData) {
                posibleTypes[0] -> posibleTypes[1]
                posibleTypes[1] -> posibleTypes[2]
                else -> posibleTypes[0]
            }
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // rebuild the models whenever a supported list type is selected
        disposable = currentListType.subscribe { item ->
            getPossibleListTypes().takeUnless { it.isEmpty() }?.let { possibleTypes ->

                for (type in possibleTypes) {
                    // Types are matched by layoutID, and the emitted item itself becomes typeData.
                    // The forced rebuild is needed because every item model takes its span and
                    // layout from typeData.
                    if (type.layoutID == item.layoutID) {
                        typeData = item
                        requestForcedModelBuild()
                        return@subscribe
                    }
                }

            }

            // fallback: if item not found or posibleTypes is empty
            currentListType.onNext(getPossibleListTypes()[0])
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        disposable.dispose()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * A layout ID that doesn't match any possible type is ignored, and the current type is kept.
     */
    fun preselectListType(@LayoutRes selectedViewType: Int) {
        val selectedListType = getPossibleListTypes().find { it.layoutID == selectedViewType }

        if (selectedListType != null) {
            currentListType.onNext(selectedListType)
        }
    }

}
