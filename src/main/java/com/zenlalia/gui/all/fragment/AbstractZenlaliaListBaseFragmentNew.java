package com.zenlalia.gui.all.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.listener.A3TimeoutCallback;
import com.zenlalia.classes.utils.AnalyticsManager;
import com.zenlalia.classes.utils.AnimationUtils;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.ZenlaliaCountDownTimer;
import com.zenlalia.classes.utils.UiUtils;
import com.zenlalia.classes.viewbinder.SearchSuggestionBuilder;
import com.zenlalia.database.SearchResultDbAccess;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.OrderByItem;
import com.zenlalia.entities.UserObject;
import com.zenlalia.gui.account.activities.LoginActivity;
import com.zenlalia.gui.all.adapter.BaseRecyclerAdapter;
import com.zenlalia.gui.all.adapter.MyItemDecoration;
import com.zenlalia.gui.all.adapter.SpacesItemDecoration;
import com.zenlalia.gui.all.custom.searchbox.SearchboxHelper;
import com.zenlalia.gui.all.fragment.vh.ZenlaliaListBaseFragmentNewViewHolder;
import com.zenlalia.gui.all.handler.searchsuggestion.SearchSuggestionCallback;
import com.zenlalia.gui.all.handler.searchsuggestion.SearchSuggestionHandler;
import com.zenlalia.gui.all.lists.EndlessRecyclerOnScrollListener;
import com.zenlalia.gui.classifieds.list.ClassifiedsListFragment;
import com.zenlalia.gui.gmm.adapter.OrderBySpinnerAdapter;
import com.zenlalia.gui.searchagent.SearchAgentActivity;
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity;
import com.quinny898.library.persistentsearch.SearchBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for list screens. It wires the toolbar, swipe refresh, endless scrolling, the search box,
 * the order spinner and a loading timeout. Subclasses do the actual loading, filtering and
 * searching.
 */
public abstract class AbstractZenlaliaListBaseFragmentNew extends Fragment {

    public static final int SPACE_IN_DIP = 2;
    /**
     * 50 * 1000 ms gives a 50 second timeout, ticking every TIMEOUT_STEP (1000 ms).
     */
    public static final int TIMEOUT_MAX_INTERVALL = 50 * 1000;
	public static final int TIMEOUT_STEP = 1000;

	protected ApiMethods apiMethods;

    //region ViewFields
	protected ZenlaliaListBaseFragmentNewViewHolder mViewHolder;

	//region Members
	/**
	 * handles the cancel click on the filter layout
	 */
	private View.OnClickListener mFilterCancelClickListener = v -> onFilterCancelClicked();

	/**
	 * a handler to load list data, for instance on retry
	 */
	private View.OnClickListener mOnRetryClickListener = v -> startLoading();
	/**
	 * a handler to load/refresh list data, for instance on swipe refresh action
	 */
	private SwipeRefreshLayout.OnRefreshListener mOnSwipeRefreshListener = this::startLoading;
	/**
	 * a handler to load more data if we have reached end of list
	 */
	protected EndlessRecyclerOnScrollListener mLoadMoreScrollListener;
	/**
	 * custom spinner
	 */
	private Spinner mOrderBySpinner;
	/**
	 * the underlying listview, managed by another class
	 */
	private RecyclerView mRecyclerView;
	/**
	 * the base adapter of the recycler view
	 */
	private BaseRecyclerAdapter mBaseRecyclerAdapter;
	/**
	 * the divider decoration for the recycler view
	 */
	private MyItemDecoration mDividerDecorator;
	/**
	 * the spaces decoration for the recycler view
	 */
	private SpacesItemDecoration mSpacesDecorator;
	/**
	 * A reference to analytics manager for tracking events and screen views
	 */
	private AnalyticsManager mAnalyticsManager;
	/**
	 * A global countdown timer for the loading timeout
	 */
	private ZenlaliaCountDownTimer mCountDownTimer;
	/**
	 * A handler to search for a suggestion list, this may be null if the specific subclass does not support search
	 */
	protected SearchSuggestionHandler mSearchSuggestionHandler;
	/**
	 * A callback to prepare and publish the search suggestions on the searchbar
	 */
	private SearchSuggestionCallback mSearchSuggestionCallback = suggestionList -> SearchSuggestionBuilder.prepareSearchSuggestions(getActivity(),
			suggestionList, R.drawable.dashboard_search, mViewHolder.searchbox, getSearchSuggestionType());

	/**
	 * A helper class to manage the recent searches on the searchbox
	 */
	private SearchboxHelper mSearchboxHelper;

	/**
	 * Listener for search box events
	 */
	private SearchBox.SearchListener mSearchListener = new SearchBox.SearchListener() {

		@Override
		public void onSearchOpened() {
		}

		@Override
		public void onSearchClosed() {
			mViewHolder.searchbox.hideCircularly(getActivity());
			mViewHolder.searchbox.hideResults();
		}

		@Override
		public void onSearchCleared() {
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onSearchTermChanged() {
			String searchTerm = mViewHolder.searchbox.getSearchText();
			// An empty term clears the suggestions without querying. The handler is null when the
			// subclass has no search support.
			if (TextUtils.isEmpty(searchTerm)) {
				mViewHolder.searchbox.clearSuggestions();
			} else {
				// start search suggestion service to load suggestions
				if (mSearchSuggestionHandler != null) {
					mSearchSuggestionHandler.onSearchTermChanged(searchTerm);
				}
			}
		}

		@Override
		public void onSearch(String searchTerm, Object extra) {
			SearchResultDbAccess.saveSearchResult(searchTerm, getSearchSuggestionType());

			startSearch(searchTerm, extra);
			// Runs after saveSearchResult, so the recent searches shown include the term just
			// searched.
			mSearchboxHelper.refreshSearchboxResults(getSearchSuggestionType());
		}

	};
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Must run before the callback is attached below. Only a handler created here gets the
        // suggestion callback.
        initSearchSuggestionHandler();

        // The application must be a ZenlaliaApplication, or this cast throws.
        ZenlaliaApplication application = (ZenlaliaApplication) getActivity().getApplication();
        UserObject userObject = application.getLoggedInUser();
        mAnalyticsManager = new AnalyticsManager(getContext(), userObject);

		// if search suggestion was supported in the specific derived class, set the listener for search suggestions
		if (mSearchSuggestionHandler != null) {
			mSearchSuggestionHandler.setSearchSuggestionCallback(mSearchSuggestionCallback);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.layout_list, container, false);
		mViewHolder = new ZenlaliaListBaseFragmentNewViewHolder(contentView);
		// setup reads mViewHolder, so it must follow the view holder's creation.
		setup();

		return contentView;
	}

	private void setup() {
		// apiMethods is set here rather than in onCreate, so it stays null until the view is
		// created.
		apiMethods = ApiHelper.getZenlaliaApi();

		// attach actionbar to this fragment
		((AppCompatActivity) getActivity()).setSupportActionBar(mViewHolder.toolbar);

		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// setup swipe refresh view
		mViewHolder.swipeRefresh.setOnRefreshListener(mOnSwipeRefreshListener);
		mViewHolder.swipeRefresh.setColorSchemeResources(R.color.ZENLALIA_GREEN);

		mLoadMoreScrollListener = new EndlessRecyclerOnScrollListener();
		mViewHolder.listData.addOnScrollListener(mLoadMoreScrollListener);
		// set onLoadMoreListener
		mLoadMoreScrollListener.setLoadMoreListener(page -> loadMore());

		// for updating the filter layout
		mViewHolder.vgFilterValues.setOnCancelClickListener(mFilterCancelClickListener);

		// on retry after backend error
		mViewHolder.btRetry.setOnClickListener(mOnRetryClickListener);

		// When logged in, only ClassifiedsListFragment opens the search agent; other subclasses do
		// nothing on tap. When logged out, the login screen opens.
		mViewHolder.fabSearchAgent.setOnClickListener(view -> {
			if (ZenlaliaApplication.get().isLoggedIn()) {
				if (this instanceof ClassifiedsListFragment) {
					startActivity(SearchAgentActivity.Companion.newIntentClassifieds(requireContext()));
				}
			} else {
				startActivity(LoginActivity.newIntent(requireContext(), null));
			}
		});

		// Hilfsimplementierungen
		handleSpecificSetup();
	}

	/**
	 * Only a MainNavigationDrawerActivity host gets a drawer. Other hosts are left unchanged.
	 */
	private void initDrawer() {
		if (getActivity() instanceof MainNavigationDrawerActivity) {
			MainNavigationDrawerActivity mainNavigationDrawerActivity = (MainNavigationDrawerActivity) getActivity();
			mainNavigationDrawerActivity.initDrawer();
		}
	}

	/**
	 * Passes the spinner as it is now, which is null unless setupSpinner has already run.
	 */
	private void showShowcase() {
		if (getActivity() instanceof MainNavigationDrawerActivity) {
			MainNavigationDrawerActivity mainDrawerActivity = (MainNavigationDrawerActivity) getActivity();
			mainDrawerActivity.showSearchShowcase(mOrderBySpinner, mViewHolder.toolbar);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(getMenuResID(), menu);

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The listener and mSearchboxHelper are set only here. onSearch uses mSearchboxHelper, so
		// it is null until the view exists.
		mViewHolder.searchbox.setSearchListener(mSearchListener);
		// The recognizer result comes back through onActivityResult below.
		mViewHolder.searchbox.enableVoiceRecognition(this);
		mSearchboxHelper = new SearchboxHelper(mViewHolder.searchbox);
		mSearchboxHelper.refreshSearchboxResults(getSearchSuggestionType());

		// Drawer initialization
		initDrawer();
		// show the first time showcase view
		showShowcase();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Handles only request code 1234 with RESULT_OK while the fragment is attached. Every
		// result is still passed on to super.
		if (isAdded() && requestCode == 1234 &&
				resultCode == Activity.RESULT_OK) {
			// populate the searchbox with the best match
			ArrayList<String> recognizedItems = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

			mViewHolder.searchbox.populateBestResultToEditText(recognizedItems);

			// track voice input use with best item
			if (recognizedItems != null && !recognizedItems.isEmpty()) {
				mAnalyticsManager.trackEvent("VoiceInput",
						"ListScreen", recognizedItems.get(0));
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The view type is advanced before the layout manager is chosen, so
		// setCorrectLayoutManager sees the new type.
		if (item.getItemId() == R.id.menuDashboard) {
			changeAdapterLayout();
			setCorrectLayoutManager();
		} else if (item.getItemId() == R.id.menuFilter) {
			showFilter();
		} else if (item.getItemId() == R.id.menuSearch) {
			mViewHolder.searchbox.revealFromMenuItem(R.id.menuSearch, getActivity());
		} else if (item.getItemId() == android.R.id.home) {
			// In the main screen Home opens the drawer; any other host goes back.
			if (getActivity() instanceof MainNavigationDrawerActivity) {
				((MainNavigationDrawerActivity) getActivity()).toggleDrawer();
			} else if (getActivity() != null) {
				getActivity().onBackPressed();
			}
		} else {
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

	public void setupSpinner(final Toolbar toolbar, List<OrderByItem> orderByList,
							 final AdapterView.OnItemSelectedListener listener) {
		// Selects the first entry by default.
		setupSpinner(toolbar, orderByList, listener, 0);
	}

	public void setupSpinner(final Toolbar toolbar, List<OrderByItem> orderByList,
							 final AdapterView.OnItemSelectedListener listener, int position) {
		// if there is no toolbar to layout on, return
		if (toolbar == null) {
			// Without a toolbar nothing is set up, including the item selected listener.
			return;
		}

		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

		// The spinner is inflated and added to a toolbar only once per fragment view. Later calls
		// reuse it, replace its adapter, and ignore the toolbar they are given for placement.
		if (mOrderBySpinner == null) {
			// The custom spinner and its actionbar location
			final View spinnerView = LayoutInflater.from(getContext()).inflate(R.layout.toolbar_spinner, null, false);

			toolbar.addView(spinnerView);
			mOrderBySpinner = (Spinner) spinnerView
					.findViewById(R.id.toolbarSpinner);
		}

		// finally add the items to the given spinner
		OrderBySpinnerAdapter adapter = new OrderBySpinnerAdapter(getContext());
		adapter.addItems(orderByList);
		mOrderBySpinner.setAdapter(adapter);
		mOrderBySpinner.setVisibility(View.VISIBLE);
		mOrderBySpinner.setSelection(position);

		mOrderBySpinner.setOnItemSelectedListener(listener);
	}

	public void setSpinnerPosition(int position) {
		if (mOrderBySpinner != null) {
			mOrderBySpinner.setSelection(position);
		}
	}

	/**
	 * Must be called before changeAdapterLayout or the menuDashboard item, which use the adapter,
	 * recycler view and decorators stored here.
	 */
	public void setItemDecorator(final RecyclerView recyclerView, final BaseRecyclerAdapter baseRecyclerAdapter) {
		mBaseRecyclerAdapter = baseRecyclerAdapter;
		mRecyclerView = recyclerView;

		int seamcolor = ContextCompat.getColor(getActivity(), R.color.SEAM);

		mDividerDecorator = new MyItemDecoration(getResources(), seamcolor, mBaseRecyclerAdapter.getItemViewType());
		mDividerDecorator.setPadding(0);

		mSpacesDecorator = new SpacesItemDecoration((int) UiUtils.convertDipToPx(getActivity(), SPACE_IN_DIP));

		setCorrectItemDecorator();
	}

	public void changeAdapterLayout() {
		// The adapter's view type must change before the divider learns it. Otherwise dividers are
		// drawn for the old type.
		mBaseRecyclerAdapter.setNextViewType();
		// it is important to update the view type for correct drawing
		mDividerDecorator.setCurrentViewType(mBaseRecyclerAdapter.getItemViewType());
		setCorrectItemDecorator();
	}

	private void setCorrectItemDecorator() {
		// view type 1 is drawn with dividers, the other types without decoration
		if (mBaseRecyclerAdapter.getItemViewType() == 1) {
			mRecyclerView.removeItemDecoration(mSpacesDecorator);
			mRecyclerView.addItemDecoration(mDividerDecorator);
		} else {
			mRecyclerView.removeItemDecoration(mSpacesDecorator);
			mRecyclerView.removeItemDecoration(mDividerDecorator);
		}
	}

	public abstract void startSearch(String searchTerm, Object extra);

	/**
	 * Return the division of the searchsuggestion list
	 *
	 * @return An integer determined in the @see SearchResult class for different division
	 */
	public abstract int getSearchSuggestionType();

	public abstract void loadMore();

	public abstract void onFilterCancelClicked();

	public abstract void handleSpecificSetup();

	public abstract void setCorrectLayoutManager();

	public abstract int getMenuResID();

	public abstract void showFilter();

	public abstract void startLoading();

	public abstract void initSearchSuggestionHandler();

	/**
	 * Unlike showEmpty and the error methods, this does not stop the timeout timer.
	 */
	public void showLoadingFinished() {
		mViewHolder.llBaseError.setVisibility(View.GONE);
		mViewHolder.progressList.setVisibility(View.GONE);
		mViewHolder.llContent.setVisibility(View.VISIBLE);
		mViewHolder.swipeRefresh.setRefreshing(false);
		// update loadMore and set load as finished
		mViewHolder.vgLoadMoreProgress.setVisibility(View.GONE);
	}

	public void showLoadMoreStarted() {
		mViewHolder.vgLoadMoreProgress.setVisibility(View.VISIBLE);
	}

	public void showFilterValues(String baseFilterValues, int numFavorites, boolean filterActive) {
		mViewHolder.vgFilterValues.setFilterLayoutValues(baseFilterValues, numFavorites, filterActive);
	}

	public void showEmpty() {
		// The timer is stopped first, so the timeout cannot replace the empty view with the error
		// view later.
		stopTimeout();
		mViewHolder.vgEmpty.setVisibility(View.VISIBLE);
		mViewHolder.listData.setVisibility(View.GONE);
	}

	public void showBackendError(BaseResult baseResult) {
		DialogUtils.showErrorDialog(getContext(), baseResult);
	}

	public void showLoadingErrorWithoutData() {
		stopTimeout();
		mViewHolder.llBaseError.setVisibility(View.VISIBLE);
		mViewHolder.progressList.setVisibility(View.GONE);
		mViewHolder.vgEmpty.setVisibility(View.GONE);
		mViewHolder.swipeRefresh.setRefreshing(false);
	}

	/**
	 * The existing list stays visible, and only a snackbar reports the error.
	 */
	public void showLoadingErrorWithData() {
		stopTimeout();
		mViewHolder.progressList.setVisibility(View.GONE);
		mViewHolder.vgEmpty.setVisibility(View.GONE);
		mViewHolder.swipeRefresh.setRefreshing(false);
		mLoadMoreScrollListener.reset();

		// getView is null once the view is destroyed, and Snackbar needs a view to attach to.
		if (getView() != null) {
			Snackbar.make(getView(), R.string.filter_error, Snackbar.LENGTH_SHORT).show();
		}
	}

	/**
	 * The receiver is registered before the update is requested, so a quick location broadcast is
	 * not missed. The timeout starts for every host, so a host without location updates shows the
	 * error after 50 seconds.
	 */
	public void startLocationLoading() {
		if (getActivity() instanceof MainNavigationDrawerActivity) {
			// register for location updates
			IntentFilter filter = new IntentFilter(AppConstants.ACTION_LOCATION_CHANGED);
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLocationChangedReceiver, filter);

			// trigger location request
			MainNavigationDrawerActivity mainActivity = (MainNavigationDrawerActivity) getActivity();
			mainActivity.startLocationUpdate();
		}

		// start global timeout timer
		// if the application does not return any response in this time frame, an error will be shown to the user
		startTimeout(mTimeoutCallback);
	}

	public void startTimeout(A3TimeoutCallback timeoutCallback) {
		// create and start new countdown timer
		mCountDownTimer = new ZenlaliaCountDownTimer(TIMEOUT_MAX_INTERVALL, TIMEOUT_STEP, timeoutCallback);
		mCountDownTimer.start();
	}

	public void stopTimeout() {
		// Does nothing before the first startTimeout.
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}
	}

	/**
	 * Shows the fab and sets the given click listener. The listview height is used to calculate the
	 * correct startposition
	 *
	 * @param fabClickListener The fabClickListener
	 */
	public void showFab(View.OnClickListener fabClickListener) {
		mViewHolder.fab.setOnClickListener(fabClickListener);

		// Animates in only from GONE. If the fab is already showing, only its listener is
		// replaced.
		if (mViewHolder.fab.getVisibility() == View.GONE) {
			int listViewHeight = mViewHolder.listData.getHeight();
			AnimationUtils.animateFabIn(mViewHolder.fab, listViewHeight);
			mViewHolder.fab.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroyView() {
		mOrderBySpinner = null;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mLocationChangedReceiver);
		super.onDestroy();
	}

	/**
	 * A broadcast receiver to receive a location change and then reload the list data
	 */
	private BroadcastReceiver mLocationChangedReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Broadcasts that arrive after the fragment is detached are ignored.
			if (getActivity() == null) {
				return;
			}
			// remove this receiver
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this);

			startLoading();
		}
	};

	/**
	 * On timeout the no-data error is shown, which also stops the timer.
	 */
	private A3TimeoutCallback mTimeoutCallback = this::showLoadingErrorWithoutData;
}
