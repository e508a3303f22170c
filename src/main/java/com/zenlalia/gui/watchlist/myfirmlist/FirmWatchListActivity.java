/*
 * Shows the user's watchlist of firms as a paged list, with FirmWatchListPresenter loading pages
 * and calling back into this activity through the ListActivityContract view methods.
 * handleSpecificSetup builds the presenter, the watchlist helper and a single-layout adapter, then
 * attaches swipe-to-delete. A firm can be removed by swiping or by its delete button and a
 * confirming dialog; both paths store it in mSelectedFirm and call the helper with a subscriber
 * that drops the row on success or redraws it on failure. Tapping an active firm stores it as a
 * provider filter in the shared filter data and opens GmmListActivity. The add button opens
 * NewFirmListActivity for a result and reloads the list when it returns RESULT_OK.
 */
package com.zenlalia.gui.watchlist.myfirmlist;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.listener.SwipeToDeleteCallback;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.WatchlistHelper;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.Firm;
import com.zenlalia.gui.all.activities.AbstractZenlaliaBaseListActivityNew;
import com.zenlalia.gui.classifieds.myclassifieds.ListActivityContract;
import com.zenlalia.gui.gmm.activities.GmmListActivity;
import com.zenlalia.gui.watchlist.newfirmlist.NewFirmListActivity;
import com.zenlalia.gui.watchlist.newfirmlist.adapter.FirmAdapter;
import com.zenlalia.gui.watchlist.newfirmlist.adapter.vh.FirmAdapterViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FirmWatchListActivity extends AbstractZenlaliaBaseListActivityNew implements ListActivityContract.View<Firm> {

    /**
     * Marks the add-firm screen's result so that onActivityResult reloads only for that screen.
     */
    public static final int REQUEST_CODE = 1001;

    private FirmAdapter mAdapter;

    private ListActivityContract.Presenter<Firm> mListPresenter;

    private WatchlistHelper mWatchlistHelper;

    /**
     * The firm waiting for removal, set by onDeleteClick before the dialog and by a swipe;
     * handleDeleteClicked removes whichever firm was set last.
     */
    private Firm mSelectedFirm;

    /**
     * The button is shown only once loading finishes, in showLoadingFinished.
     */
    private View.OnClickListener mOnFabClickListener = view -> mListPresenter.onNewClicked();

    private FirmAdapter.OnItemClickListener mOnFirmClickListener = new FirmAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(FirmAdapterViewHolder viewHolder, Firm firm) {
            handleFirmClicked(firm);
        }

        @Override
        public void onDeleteClick(FirmAdapterViewHolder viewHolder, Firm firm) {
            mSelectedFirm = firm;
            DialogUtils.showWatchlistFirmDeleteDialog(FirmWatchListActivity.this, mOnItemDeleteClickListener);
        }
    };

    /**
     * The button index is not checked: any button that DialogUtils wires to this listener starts
     * the removal.
     */
    private DialogInterface.OnClickListener mOnItemDeleteClickListener = (dialogInterface, i) -> handleDeleteClicked();

    public static Intent newIntent(Context context) {
        return new Intent(context, FirmWatchListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent once per creation, while the Firebase screen below is set again on each resume.
        ZenlaliaApplication.get().getAnalyticsManager().trackPageEvent(
                "/Mein Zenlalia - Meine H\u00e4ndler",
                "Service/Rubrikenmaerkte/Sonstiges"
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, AppConstants.Firebase.Screens.MY_ZENLALIA_DEALERS, null);
    }

    @Override
    public void handleSpecificSetup() {
        enableHomeAsUp(mViewHolder.toolbar);
        ApiMethods api = ApiHelper.getZenlaliaApi();
        mWatchlistHelper = new WatchlistHelper(api);
        mListPresenter = new FirmWatchListPresenter(this, api);
        // The user may be null; the presenter then sends its request without credentials.
        mListPresenter.setZenlaliaUser(((ZenlaliaApplication) getApplication()).getLoggedInUser());
        mAdapter = new FirmAdapter(this);
        // Every row uses view type 1, which is mapped to the normal classified list row layout.
        mAdapter.addLayoutID(1, R.layout.item_classified_normal_list);
        mAdapter.setItemViewType(1);
        mAdapter.setOnItemClickListener(mOnFirmClickListener);
        mViewHolder.vgFilterValues.setVisibility(View.GONE);
        mViewHolder.listData.setAdapter(mAdapter);

        // A swiped row stays swiped until the request answers: success deletes the firm from the
        // adapter, and a failure rebinds its row so it slides back.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
                mSelectedFirm = (Firm) mAdapter.getDataset().get(viewHolder.getAdapterPosition());
                // Ad rows hold no firm; they are put back instead of being removed.
                if (mSelectedFirm == null) {
                    // Rebinding the row undoes the swipe, since nothing is removed.
                    mAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    return;
                }
                // watchlist type 3: firms
                mWatchlistHelper.removeFromWatchlist(3, mSelectedFirm.getID(), createRemoveFromWatchListSubscriber(mSelectedFirm));
            }
        });
        itemTouchHelper.attachToRecyclerView(mViewHolder.listData);
    }

    @Override
    public void loadData() {
        mListPresenter.startLoading();
    }

    @Override
    public void loadMore() {
        mListPresenter.loadMore();
    }

    @Override
    public void showLoadingStarted() {
        super.showLoadingStarted();
        // Clearing on each fresh load keeps a reload, such as the one after adding a firm, from
        // appending the same firms a second time.
        mAdapter.clear();
    }

    @Override
    public void showData(List<Firm> dataset) {
        // The presenter passes only the newest page, so appending builds up the whole list across
        // loadMore calls.
        mAdapter.addItems(dataset);
        mViewHolder.vgEmpty.setVisibility(View.GONE);
        mViewHolder.listData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingFinished() {
        super.showLoadingFinished();
        showFab(mOnFabClickListener);
    }

    @Override
    public void showNewClicked(long classifiedItemId) {
        // The item id is not used; the presenter passes -1.
        startActivityForResult(NewFirmListActivity.newIntent(this), REQUEST_CODE);
    }

    @Override
    public void showNewClickedNotPossible() {
        //do nothing, is not needed
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled add screen leaves the list as it is; only RESULT_OK reloads it from the
        // first page.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleFirmClicked(Firm firm) {
        // Inactive firms get a dialog and do not open the listing.
        if (firm.isInactive()) {
            DialogUtils.showInactiveFirmDialog(this);
        } else {
            try {
                // The firm's id and name are written as provider filter values into the
                // application's shared filter data before GmmListActivity is started; a JSON error
                // is only logged, and the listing still opens.
                JSONObject filterJson = new JSONObject();
                filterJson.put("providerID", firm.getID());
                filterJson.put("providerName", firm.getName());
                ZenlaliaApplication.get().getFilterData().setFilterValuesFromJsonString(filterJson.toString());
            } catch (JSONException e) {
                Timber.e(e);
            }

            Intent openGmmListIntent = GmmListActivity.newIntent(this);
            startActivity(openGmmListIntent);
        }
    }

    private void handleDeleteClicked() {
        // Relies on mSelectedFirm, set by onDeleteClick just before the dialog; type 3 is the firm
        // watchlist, as in the swipe handler.
        mWatchlistHelper.removeFromWatchlist(3, mSelectedFirm.getID(), createRemoveFromWatchListSubscriber(mSelectedFirm));
    }

    @Override
    public void showItemCounts(int activeItems, int inactiveItems) {
        //do nothing, is not needed
    }

    /**
     * The firm is captured here, so each result acts on the firm it was sent for even if
     * mSelectedFirm has changed since.
     */
    private MySingleSubscriber<BaseResult> createRemoveFromWatchListSubscriber(final Firm firm) {
        return new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(BaseResult result) {
            mAdapter.deleteFirm(firm);
            // Once the last firm is removed, the empty state replaces the list.
            if (mAdapter.getItemCount() == 0) {
                showEmpty();
            }
        }

        @Override
        public void error(Throwable e) {
            DialogUtils.showConnectionErrorDialog(FirmWatchListActivity.this);
            // Rebinding the firm's row restores a row that was swiped away, since the firm stays
            // in the list.
            int elementPos = mAdapter.getDataset().indexOf(firm);
            mAdapter.notifyItemChanged(elementPos);
        }

        @Override
        public void backendError(BaseResult response) {
            DialogUtils.showErrorDialog(FirmWatchListActivity.this, response);
            int elementPos = mAdapter.getDataset().indexOf(firm);
            mAdapter.notifyItemChanged(elementPos);
        }
        };
    }
}
