/*
 * Shows the logged-in user's own contest photos and lets the user add entries or swipe them away.
 * handleSpecificSetup wires up a MyPhotosPresenter, the adapter and a swipe-to-delete helper.
 * Loading, paging and deletes go to the presenter, which answers through the MyPhotosContract.View
 * methods here to clear, fill, shrink or restore the list. A new photo is taken in
 * NewPhotoActivity, and the list reloads when that screen returns RESULT_OK or when
 * RELOAD_LIST_DATA is set at the next resume.
 */
package com.zenlalia.gui.photocontest.myphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.listener.SwipeToDeleteCallback;
import com.zenlalia.classes.transitions.PhotoContestTransitionHelper;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.gui.all.activities.AbstractZenlaliaBaseListActivityNew;
import com.zenlalia.gui.photocontest.list.adapter.PhotoContestStaggeredAdapter;
import com.zenlalia.gui.photocontest.newphoto.NewPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoListActivity extends AbstractZenlaliaBaseListActivityNew implements MyPhotosContract.View {

    /**
     * Tags the NewPhotoActivity launch so onActivityResult can tell its result apart from others.
     */
    private static final int NEW_PHOTO_REQUEST_CODE = 2000;

    private PhotoContestStaggeredAdapter mAdapter;
    private PhotoContestStaggeredAdapter.OnItemClickListener mOnPhotoClickListener = (holder, photoContestEntry) -> {
        PhotoContestTransitionHelper.openDetail(MyPhotoListActivity.this, holder.ivItemImage.getImageView(),
                holder.tvVotes, photoContestEntry, true, true);
    };

    private View.OnClickListener mOnNewPhotoClickListener = view -> {
        this.mListPresenter.onNewClicked();
    };


    private MyPhotosPresenter mListPresenter;
    private SwipeToDeleteCallback mSwipeToDeleteCallback;

    /**
     * Checked in onResume and cleared after one reload, so setting it true refreshes the list the
     * next time this screen resumes.
     */
    public static boolean RELOAD_LIST_DATA = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyPhotoListActivity.class);
    }

    @Override
    public void handleSpecificSetup() {
        enableHomeAsUp(mViewHolder.toolbar);

        mListPresenter = new MyPhotosPresenter(this, this, getApiMethods());
        // The user must be set before loadData, since startLoading reads the user ID and
        // deleteItem reads the credentials.
        mListPresenter.setZenlaliaUser(((ZenlaliaApplication) getApplication()).getLoggedInUser());

        mAdapter = new PhotoContestStaggeredAdapter(this, "/0000000/AD_UNIT_ID_PLACEHOLDER");
        mAdapter.addLayoutID(1, R.layout.item_photocontest_normal_list);
        // Type 1 is not 3, so the adapter builds normal list holders from the layout registered
        // for 1.
        mAdapter.setItemViewType(1);
        mAdapter.setOnItemClickListener(mOnPhotoClickListener);


        mSwipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The row is not removed here: showDeleteSuccessfull drops it once the server
                // confirms, and showDeleteFailed rebinds it so the swiped row is drawn again.
                PhotoContestEntry oldItem = mAdapter.getDataset().get(viewHolder.getAdapterPosition());
                mListPresenter.deleteItem(oldItem);

            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mSwipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(mViewHolder.listData);

        mViewHolder.listData.setAdapter(mAdapter);

        mViewHolder.tvEmpty.setText(R.string.my_photolist_empty);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the new photo screen reloads the list; every result still reaches
        // super.
        if (requestCode == NEW_PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (RELOAD_LIST_DATA) {
            loadData();
            RELOAD_LIST_DATA = false;
        }

        FirebaseAnalytics.getInstance(this).setCurrentScreen(this,
                AppConstants.Firebase.Screens.MY_ZENLALIA_PHOTOS, null);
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
        // Clearing the adapter and resetting the scroll listener matches the presenter's restart
        // at offset 0, so paging does not continue from the old list.
        mAdapter.clear();
        mViewHolder.progressList.setVisibility(View.VISIBLE);
        mLoadMoreScrollListener.reset();
    }

    @Override
    public void showLoadingFinished() {
        super.showLoadingFinished();
        showFab(mOnNewPhotoClickListener);
    }

    @Override
    public void showData(List<PhotoContestEntry> data) {
        mAdapter.addItems(data);
        // Recomputed over the whole dataset after every page, because showData appends only the
        // new page.
        extractDisabledPositions();
        mViewHolder.vgEmpty.setVisibility(View.GONE);
        mViewHolder.listData.setVisibility(View.VISIBLE);
    }

    /**
     * Collects the dataset indices of inactive entries and gives them to the swipe callback,
     * skipping null entries. For entries [active, inactive, active, inactive] the list is [1, 3].
     */
    private void extractDisabledPositions() {
        List<Integer> disabledPositions = new ArrayList<>();

        for (int i = 0; i < mAdapter.getDataset().size(); i++) {
            PhotoContestEntry entry = mAdapter.getDataset().get(i);
            if (entry != null) {
                if (!entry.isActive()) {
                    disabledPositions.add(i);
                }
            }
        }

        mSwipeToDeleteCallback.setDisabledPositions(disabledPositions);
    }

    @Override
    public void showNewClicked(long photoContestID) {
        startActivityForResult(NewPhotoActivity.newIntent(this, null, photoContestID),
                NEW_PHOTO_REQUEST_CODE);
    }

    @Override
    public void showNewClickedNotPossible() {
        DialogUtils.showErrorDialog(this, R.string.dialog_error_photocontest_closed_title,
                R.string.dialog_error_photocontest_closed_text);
    }

    @Override
    public void showItemCounts(int allItemCount, int activeItemCount) {
        // The total picks the plural form and is also the formatted number, so a total of 1 and a
        // total of 5 may use different wording.
        String filterValue = getResources().getQuantityString(R.plurals.my_photos_count, allItemCount, allItemCount);
        mViewHolder.vgFilterValues.setFilterLayoutValues(filterValue, -1, true);
    }

    @Override
    public void showDeleteSuccessfull(PhotoContestEntry deletedItem) {
        mAdapter.removeItem(deletedItem);
    }

    @Override
    public void showDeleteFailed(PhotoContestEntry item) {
        DialogUtils.showConnectionErrorDialog(this);
        // Rebinding the entry's row brings back the row that the swipe moved aside.
        mAdapter.notifyItemChanged(mAdapter.getDataset().indexOf(item));
    }
}
