/*
 * Base for list screens. onCreate installs a shared list layout, builds the view holder and wires
 * swipe-to-refresh, a retry button and endless scrolling, then hands off to the subclass. The
 * subclass supplies handleSpecificSetup, loadData and loadMore, and calls the public show methods
 * to switch between the loading, error, empty and content states. mLoadMoreScrollListener is
 * shared between list setup and those state methods, which reset it when a load starts or fails.
 */
package com.zenlalia.gui.all.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.norvatix.recyclerview.decorations.A3SeparatorDecoration;

import com.google.android.material.snackbar.Snackbar;
import com.zenlalia.R;
import com.zenlalia.classes.utils.AnimationUtils;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.gui.all.lists.EndlessRecyclerOnScrollListener;
import com.zenlalia.gui.classifieds.myclassifieds.vh.MyClassifiedsListActivityViewHolder;

public abstract class AbstractZenlaliaBaseListActivityNew
    extends ZenlaliaBaseActivityNew {

  protected EndlessRecyclerOnScrollListener mLoadMoreScrollListener;

  /**
   * Every subclass uses this view holder type, whatever its list shows.
   */
  protected MyClassifiedsListActivityViewHolder mViewHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is set before the view holder is created from this activity, and setup needs that
    // holder, so these three steps must stay in this order.
    setContentView(R.layout.layout_list);

    mViewHolder = new MyClassifiedsListActivityViewHolder(this);
    setup();
  }

  private void setup() {
    mViewHolder.swipeRefresh.setOnRefreshListener(this::loadData);
    mViewHolder.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.ZENLALIA_GREEN));

    mViewHolder.btRetry.setOnClickListener(v -> loadData());

    setupList();

    // Subclass setup runs after the list and scroll listener exist and before the first loadData,
    // so it can attach an adapter that the first load then fills.
    handleSpecificSetup();

    loadData();
  }

  private void setupList() {

    LinearLayoutManager listLayoutManager = new LinearLayoutManager(this);
    mViewHolder.listData.setLayoutManager(listLayoutManager);

    int accent = ContextCompat.getColor(this, R.color.SEAM);
    A3SeparatorDecoration separatorDecoration = new A3SeparatorDecoration(getResources(),
        accent);
    mViewHolder.listData.addItemDecoration(separatorDecoration);

    mLoadMoreScrollListener = new EndlessRecyclerOnScrollListener();
    // The page number passed by the listener is dropped; loadMore has to track its own paging
    // position.
    mLoadMoreScrollListener.setLoadMoreListener(currentPage -> loadMore());
    mLoadMoreScrollListener.setLayoutManager(listLayoutManager);

    mViewHolder.listData.addOnScrollListener(mLoadMoreScrollListener);
  }

  public void showLoadingMore() {
    mViewHolder.vgLoadMoreProgress.setVisibility(View.VISIBLE);
  }

  public void showLoadingStarted() {
    mViewHolder.llBaseError.setVisibility(View.GONE);
    mViewHolder.progressList.setVisibility(View.VISIBLE);
    // The scroll listener is reset on every fresh load, so paging starts over with the new data.
    mLoadMoreScrollListener.reset();
  }

  public void showLoadingFinished() {
    mViewHolder.swipeRefresh.setRefreshing(false);
    mViewHolder.progressList.setVisibility(View.GONE);
    mViewHolder.vgEmpty.setVisibility(View.GONE);
    mViewHolder.vgLoadMoreProgress.setVisibility(View.GONE);
  }

  public void showLoadingError() {
    mViewHolder.llBaseError.setVisibility(View.VISIBLE);
    mViewHolder.progressList.setVisibility(View.GONE);
    mViewHolder.vgEmpty.setVisibility(View.GONE);
    mViewHolder.swipeRefresh.setRefreshing(false);
  }

  /**
   * This path hides the full-screen states and reports the failure in a short snackbar instead of
   * the retry panel. It resets the scroll listener, so a later scroll can trigger loadMore again.
   */
  @SuppressWarnings("unused")
  public void showLoadingMoreError() {
    mViewHolder.progressList.setVisibility(View.GONE);
    mViewHolder.vgEmpty.setVisibility(View.GONE);
    mViewHolder.swipeRefresh.setRefreshing(false);
    mLoadMoreScrollListener.reset();
    Snackbar.make(mViewHolder.llContent, R.string.filter_error, Snackbar.LENGTH_SHORT).show();
  }

  public void showEmpty() {
    mViewHolder.vgEmpty.setVisibility(View.VISIBLE);
    mViewHolder.listData.setVisibility(View.GONE);
  }

  public void showBackendError(BaseResult result) {
    DialogUtils.showErrorDialog(this, result);
  }

  /**
   * The click listener is replaced on every call. The slide-in animation runs only while the fab
   * is GONE, so repeated calls do not replay it.
   */
  public void showFab(View.OnClickListener listener) {
    mViewHolder.fab.setOnClickListener(listener);
    if (mViewHolder.fab.getVisibility() == View.GONE) {
      AnimationUtils.animateFabIn(mViewHolder.fab, mViewHolder.listData.getHeight());
      mViewHolder.fab.setVisibility(View.VISIBLE);
    }
  }

  ////////////////////////////////////////////////////////////////////
  // ABSTRACT
  ////////////////////////////////////////////////////////////////////

  public abstract void handleSpecificSetup();

  /**
   * Called once from onCreate, again on each swipe refresh and again on each retry click.
   */
  public abstract void loadData();

  /**
   * Triggered by the endless scroll listener when the list nears its end.
   */
  public abstract void loadMore();
}
