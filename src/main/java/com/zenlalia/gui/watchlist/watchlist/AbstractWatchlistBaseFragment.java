/*
 * Shared screen logic for a watchlist tab over item type T. It builds the list, pull-to-refresh
 * and retry button, and turns the presenter's callbacks into view state. A subclass supplies the
 * presenter, the adapter, the item click action and the deletion. Creating the view runs setup,
 * which takes the presenter, hands it the logged-in user, prepares the list and adapter, and
 * starts the first load. Deleting goes through a confirmation dialog whose answer asks the
 * presenter which item was chosen.
 */
package com.zenlalia.gui.watchlist.watchlist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.norvatix.recyclerview.decorations.A3SeparatorDecoration;

import com.google.android.material.snackbar.Snackbar;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.WatchlistHelper;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.gui.all.lists.EndlessRecyclerOnScrollListener;
import com.zenlalia.gui.watchlist.watchlist.vh.WatchlistGmmFragmentNewViewHolder;

public abstract class AbstractWatchlistBaseFragment<T> extends Fragment implements WatchListGmmContract.View<T> {
    protected WatchListGmmContract.Presenter<T> mListPresenter;
    protected WatchlistHelper mWatchlistHelper;
    protected EndlessRecyclerOnScrollListener mLoadMoreScrollListener;
    protected WatchlistGmmFragmentNewViewHolder mViewHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watchlist, container, false);
        // The view holder must exist before setup runs, because setup reads its views.
        mViewHolder = new WatchlistGmmFragmentNewViewHolder(view);
        setup();
        return view;
    }

    /**
     * Both callbacks are left empty, so they change nothing on this screen.
     */
    @Override
    public void startLocationLoading() {}
    @Override
    public void showFilterValues(String filterTitle, int itemCount, boolean showFilter) {}

    private void setup() {
        mListPresenter = getListPresenter();

        // The cast requires the host application to be ZenlaliaApplication. The user is handed
        // over before the first load so that the request can carry it.
        ZenlaliaApplication application = (ZenlaliaApplication) getActivity().getApplication();

        mListPresenter.setZenlaliaUser(application.getLoggedInUser());

        mViewHolder.swipeRefresh.setColorSchemeResources(R.color.ZENLALIA_GREEN);
        // Pull-to-refresh and the retry button both restart the list from its first page.
        mViewHolder.swipeRefresh.setOnRefreshListener(this::startLoading);
        mViewHolder.btRetry.setOnClickListener(v -> startLoading());

        ApiMethods zenlaliaApi = ApiHelper.getZenlaliaApi();
        mWatchlistHelper = new WatchlistHelper(zenlaliaApi);

        // The adapter is created inside setupList before the first load. startLoading soon leads
        // to showLoadingStarted, which a subclass may use to clear that adapter.
        setupList();
        startLoading();
    }

    private void setupList() {
        int dividerColor = ContextCompat.getColor(getContext(), R.color.SEAM);
        A3SeparatorDecoration itemDecoration = new A3SeparatorDecoration(getResources(), dividerColor);
        mViewHolder.listData.addItemDecoration(itemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mViewHolder.listData.setLayoutManager(layoutManager);
        mLoadMoreScrollListener = new EndlessRecyclerOnScrollListener();
        // Scrolling near the end asks the presenter for the next page. The page number the
        // listener passes in is not used.
        mLoadMoreScrollListener.setLoadMoreListener(currentPage -> loadMore());
        mLoadMoreScrollListener.setLayoutManager(layoutManager);
        mViewHolder.listData.addOnScrollListener(mLoadMoreScrollListener);

        setupAdapter();
    }

    private void startLoading() {
        mListPresenter.startLoading();
    }

    private void loadMore() {
        mListPresenter.loadMore();
    }

    @Override
    public void showEmpty() {
        mViewHolder.vgEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingStarted() {
        mViewHolder.progressList.setVisibility(View.VISIBLE);
        mViewHolder.llBaseError.setVisibility(View.GONE);
        mViewHolder.listData.setVisibility(View.GONE);
        mViewHolder.vgEmpty.setVisibility(View.GONE);

        // The scroll listener is reset on every full reload, but not when a further page loads.
        mLoadMoreScrollListener.reset();
    }

    @Override
    public void showLoadMoreStarted() {
        mViewHolder.vgLoadMoreProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingFinished() {
        // Ends every loading indicator at once, whether the load was a full reload, a refresh or a
        // further page.
        mViewHolder.swipeRefresh.setRefreshing(false);
        mViewHolder.progressList.setVisibility(View.GONE);
        mViewHolder.vgLoadMoreProgress.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingErrorWithoutData() {
        mViewHolder.llBaseError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingErrorWithData() {
        // The snackbar needs the fragment's view as its anchor, so nothing is shown once that view
        // is gone.
        if (getView() != null) {
            Snackbar.make(getView(), R.string.filter_error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showBackendError(BaseResult result) {
        DialogUtils.showErrorDialog(getContext(), result);
    }

    @Override
    public void showDeleteConfirmationDialog() {
        DialogUtils.showWatchlistDeleteDialog(getActivity(), mOnItemDeleteClickListener);
    }

    @Override
    public void showItemInactive() {
        DialogUtils.showInactiveDialog(getActivity());
    }

    @Override
    public void showItemClicked(T item) {
        onItemClicked(item);
    }

    public abstract WatchListGmmContract.Presenter<T> getListPresenter();
    public abstract void setupAdapter();
    public abstract void onItemClicked(T item);
    public abstract void deleteItem(long id);

    /**
     * Runs when the dialog is clicked and deletes the item the presenter last recorded through a
     * select or delete click. The button index is ignored.
     */
    private DialogInterface.OnClickListener mOnItemDeleteClickListener = (dialogInterface, i) -> deleteItem(mListPresenter.getSelectedItemID());
}
