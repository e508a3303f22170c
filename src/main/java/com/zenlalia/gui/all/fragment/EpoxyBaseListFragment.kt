package com.zenlalia.gui.all.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner

import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.R
import com.zenlalia.classes.viewbinder.SearchSuggestionBuilder
import com.zenlalia.database.SearchResultDbAccess
import com.zenlalia.databinding.ListEpoxyBinding
import com.zenlalia.di.Injectable
import com.zenlalia.di.viewmodel.ViewModelFactory
import com.zenlalia.entities.OrderByItem
import com.zenlalia.gui.account.activities.LoginActivity
import com.zenlalia.gui.all.custom.searchbox.SearchboxHelper
import com.zenlalia.gui.all.handler.searchsuggestion.SearchSuggestionCallback
import com.zenlalia.gui.all.handler.searchsuggestion.SearchSuggestionHandler
import com.zenlalia.gui.classifieds.list.EpoxyClassifiedsListFragment
import com.zenlalia.gui.gmm.adapter.OrderBySpinnerAdapter
import com.zenlalia.gui.gmm.fragments.EpoxyGmmListFragment
import com.zenlalia.gui.searchagent.SearchAgentActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.quinny898.library.persistentsearch.SearchBox

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * Base for list screens that share a toolbar, a search box with suggestions and voice input, a
 * swipe-to-refresh list, an order-by spinner and a search-agent button. Subclasses supply the
 * suggestion type, the menu and the search, reload, view-type and filter actions.
 */
abstract class EpoxyBaseListFragment : Fragment(), Injectable {
    /**
     * Holds subscriptions made through observe. It is cleared when the view is destroyed, so it
     * can be reused for the next view, and disposed when the fragment is destroyed. After that,
     * RxJava disposes anything added to it at once.
     */
    protected var clearOnDestroyViewDisposeOnDestroy = CompositeDisposable()

    private lateinit var searchboxHelper: SearchboxHelper

    /**
     * The JVM name moves the property's generated setter off setSearchSuggestionHandler. Without
     * it, the setter would clash with the explicit function of the same signature below.
     */
    @set:JvmName("updateSearchSuggestionHandler")
    protected var searchSuggestionHandler: SearchSuggestionHandler? = null

    // Setter form of the property above, for subclasses that write setSearchSuggestionHandler(..).
    protected fun setSearchSuggestionHandler(handler: SearchSuggestionHandler?) {
        searchSuggestionHandler = handler
    }

    private var orderBySpinner: Spinner? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: ListEpoxyBinding? = null
    val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scopes the ViewModel to this fragment. viewModelFactory must already be injected, or the
     * lateinit read throws.
     */
    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(
            this,
            viewModelFactory
    ).get(T::class.java)

    abstract fun getSearchSuggestionType(): Int

    @MenuRes
    abstract fun getMenuResID(): Int

    /**
     * Emits Unit each time the filter bar's cancel button is clicked. As a BehaviorSubject, it
     * replays the last emission to late subscribers.
     */
    val filterCancelSubject = BehaviorSubject.create<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and the menu handling below are not called.
        setHasOptionsMenu(true)

        // Runs in onCreate so the handler exists before onViewCreated attaches the suggestion
        // callback in initSearchSuggestion. A handler set later gets no callback from this class.
        initSuggestionHandler()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = ListEpoxyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.swipeRefresh.setOnRefreshListener(onSwipeRefreshListener)
        binding.swipeRefresh.setColorSchemeResources(R.color.ZENLALIA_GREEN)

        // The listener is set before searchboxHelper exists. It only touches the helper in
        // onSearch, which runs after this method has finished.
        binding.searchbox.setSearchListener(mSearchListener)
        binding.searchbox.enableVoiceRecognition(this)

        searchboxHelper = SearchboxHelper(binding.searchbox)
        searchboxHelper.refreshSearchboxResults(getSearchSuggestionType())

        initDrawer()
        showShowcase()

        initFilterSelectionView()

        initSearchSuggestion()

        initSearchAgentButton()
    }

    private fun initSearchAgentButton() {
        binding.fabSearchAgent.setOnClickListener {
            // When logged in, only the two subclass types below start anything. Any other subclass
            // does nothing on click.
            if (ZenlaliaApplication.get().isLoggedIn) {
                when (this) {
                    is EpoxyGmmListFragment -> {
                        FirebaseAnalytics.getInstance(requireContext())
                                .logEvent("gmm_search_agent") {
                                    param("status", "click")
                                }
                        startActivity(SearchAgentActivity.newIntentGmm(requireContext()))
                    }
                    is EpoxyClassifiedsListFragment -> {
                        FirebaseAnalytics.getInstance(requireContext())
                                .logEvent("classified_search_agent") {
                                    param("status", "click")
                                }
                        startActivity(SearchAgentActivity.newIntentClassifieds(requireContext()))
                    }
                }
            } else {
                // Both list types send a logged-out user to the login screen instead.
                startActivity(LoginActivity.newIntent(requireContext(), null))
            }
        }
    }

    abstract fun initSuggestionHandler()

    private fun initSearchSuggestion() {
        // If the subclass left the handler null, no suggestions are ever delivered.
        searchSuggestionHandler?.setSearchSuggestionCallback(searchSuggestionCallback)
    }

    private fun initFilterSelectionView() {
        binding.vgFilterValues.setOnCancelClickListener { filterCancelSubject.onNext(Unit) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the subclass's menu before the superclass call.
        inflater.inflate(getMenuResID(), menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // In the main screen Home opens the drawer; any other host goes back.
        android.R.id.home -> {
            val host = activity
            // If the fragment is detached, host is null and nothing happens, but the item still
            // counts as handled.
            if (host is MainNavigationDrawerActivity) host.toggleDrawer() else host?.onBackPressed()
            true
        }
        R.id.menuDashboard -> {
            changeViewType()
            true
        }
        R.id.menuFilter -> {
            showFilter()
            true
        }
        R.id.menuSearch -> {
            binding.searchbox.revealFromMenuItem(R.id.menuSearch, activity as Activity)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @JvmOverloads
    open fun setupSpinner(
            toolbar: Toolbar?,
            items: List<OrderByItem>?,
            onItemSelectedListener: AdapterView.OnItemSelectedListener?,
            positionToPreselect: Int = 0
    ) {
        // With no toolbar, the title stays shown and no spinner is created.
        if (toolbar == null) {
            return
        }
        (activity as AppCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)

        // The spinner is inflated and added to the toolbar only once per fragment view; later
        // calls only swap the adapter and selection.
        if (orderBySpinner == null) {
            // Inflated without a parent. The toolbar's addView then supplies the layout params.
            val spinnerView = LayoutInflater.from(context).inflate(R.layout.toolbar_spinner, null, false)
            toolbar.addView(spinnerView)
            orderBySpinner = spinnerView.findViewById<View>(R.id.toolbarSpinner) as Spinner
        }

        // A fresh adapter is built on every call, so the previous item list is replaced rather
        // than extended.
        val spinnerAdapter = OrderBySpinnerAdapter(context)
        spinnerAdapter.addItems(items)

        orderBySpinner!!.apply {
            adapter = spinnerAdapter
            visibility = View.VISIBLE
            setSelection(positionToPreselect)
            setOnItemSelectedListener(onItemSelectedListener)
        }
    }

    fun setSpinnerPosition(position: Int) {
        // Does nothing before setupSpinner has run or after onDestroyView has reset the spinner.
        orderBySpinner?.setSelection(position)
    }

    private val searchSuggestionCallback = SearchSuggestionCallback { searchSuggestionList ->
        if (activity != null) {
            SearchSuggestionBuilder.prepareSearchSuggestions(
                    requireActivity(),
                    searchSuggestionList!!,
                    R.drawable.dashboard_search,
                    binding.searchbox,
                    getSearchSuggestionType()
            )
        }
    }

    private val mSearchListener = object : SearchBox.SearchListener {
        override fun onSearchTermChanged() {
            val searchText = binding.searchbox.searchText
            // An empty or null term clears the suggestions without asking the handler.
            if (TextUtils.isEmpty(searchText)) {
                binding.searchbox.clearSuggestions()
            } else {
                if (searchSuggestionHandler != null) {
                    searchSuggestionHandler?.onSearchTermChanged(searchText)
                }
            }
        }

        override fun onSearch(searchTerm: String, data: Any?) {
            // The term is stored first. The refresh after startSearch then rebuilds the list from
            // the saved results, which now include it.
            SearchResultDbAccess.saveSearchResult(searchTerm, getSearchSuggestionType())

            startSearch(searchTerm, data)

            searchboxHelper.refreshSearchboxResults(getSearchSuggestionType())
        }

        override fun onSearchOpened() {}
        override fun onSearchCleared() {}
        override fun onSearchClosed() {
            // Closing hides the box with its reveal animation and also hides its results list.
            binding.searchbox.hideCircularly(activity as Activity)
            binding.searchbox.hideResults()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The search box's voice button starts the recognizer for this fragment; the best match
        // goes into the box.
        if (requestCode == SearchBox.VOICE_RECOGNITION_CODE && resultCode == Activity.RESULT_OK && _binding != null) {
            binding.searchbox.populateBestResultToEditText(data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    protected fun <T> Observable<T>.observe(action: (T) -> Unit) {
        // Ties the subscription to the view's lifetime. It is cut in onDestroyView, so the action
        // never runs against a destroyed binding.
        clearOnDestroyViewDisposeOnDestroy.add(subscribe(action))
    }

    override fun onDestroyView() {
        // clear() disposes current subscriptions but keeps the container usable for the next view.
        // dispose() in onDestroy ends it for good.
        clearOnDestroyViewDisposeOnDestroy.clear()
        // Reset so the next view inflates a new spinner into its own toolbar instead of reusing
        // one attached to the old view.
        orderBySpinner = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        clearOnDestroyViewDisposeOnDestroy.dispose()
        super.onDestroy()
    }

    /**
     * Every pull-down gesture delegates to the subclass's reloadData.
     */
    private val onSwipeRefreshListener = SwipeRefreshLayout.OnRefreshListener { reloadData() }

    private fun initDrawer() {
        // Only the main drawer activity has a drawer to set up. Other hosts skip this.
        if (activity is MainNavigationDrawerActivity) {
            (activity as MainNavigationDrawerActivity).initDrawer()
        }
    }

    private fun showShowcase() {
        // Receives the spinner as it stands at this point in onViewCreated. It is null unless
        // setupSpinner has already run for this view.
        if (activity is MainNavigationDrawerActivity) {
            (activity as MainNavigationDrawerActivity).showSearchShowcase(orderBySpinner, binding.toolbar)
        }
    }

    /**
     * Called with the submitted term and the data the search box attached to it, which may be
     * null.
     */
    abstract fun startSearch(searchTerm: String, searchData: Any?)
    abstract fun reloadData()
    abstract fun changeViewType()
    abstract fun showFilter()
    /**
     * Needs onViewCreated to have run, since searchboxHelper is lateinit and throws if read before
     * it is set.
     */
    fun refreshSearchBox() {
        searchboxHelper.refreshSearchboxResults(getSearchSuggestionType())
    }
}
