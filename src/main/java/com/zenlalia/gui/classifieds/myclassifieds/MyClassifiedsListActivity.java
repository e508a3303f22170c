/*
 * Shows the signed-in user's own classifieds as a grouped list with section headers and acts as
 * the view for MyClassifiedsPresenter, which it creates during setup with the logged-in user. The
 * overridden loadData and loadMore hand work to the presenter, and the presenter pushes pages,
 * counts and states back through the view methods here. The static FORCE_RELOAD flag lets other
 * code ask for a full reload on the next resume. Tapping an item opens its detail with the
 * presenter's active/inactive answer, and after each load a floating button is offered for
 * creating a new classified.
 */
package com.zenlalia.gui.classifieds.myclassifieds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.transitions.ClassifiedsTransitionHelper;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.gui.all.activities.AbstractZenlaliaBaseListActivityNew;
import com.zenlalia.gui.all.lists.GroupHeaderDecoration;
import com.zenlalia.gui.all.lists.ViewHeaderLayouter;
import com.zenlalia.gui.classifieds.adapter.ClassifiedsNormalListAdapter;
import com.zenlalia.gui.classifieds.adapter.MyClassifiedsGroupListAdapter;
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsNormalListAdapterViews;
import com.zenlalia.gui.classifieds.newedit.NewEditClassifiedItemActivity;

import java.util.List;

public class MyClassifiedsListActivity extends AbstractZenlaliaBaseListActivityNew implements ListActivityContract.View<Classified> {


    /**
     * Static, so it can be set without a reference to a running activity and is shared by every
     * instance; onCreate and onResume clear it.
     */
    public static boolean FORCE_RELOAD;

    private MyClassifiedsGroupListAdapter mAdapter;

    private ListActivityContract.Presenter mListPresenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyClassifiedsListActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the base class has just loaded the list, so a reload asked for earlier is done
        FORCE_RELOAD = false;
        ZenlaliaApplication.get()
                             .getAnalyticsManager()
                             .trackPageEvent("/Mein Zenlalia - Meine Kleinanzeigen", "Service/Rubrikenmaerkte/Sonstiges");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing the flag after the reload means one request causes exactly one reload.
        if (FORCE_RELOAD) {
            mListPresenter.startLoading();
            FORCE_RELOAD = false;
        }

        FirebaseAnalytics.getInstance(this)
                         .setCurrentScreen(this, AppConstants.Firebase.Screens.MY_ZENLALIA_CLASSIFIEDS, null);
    }

    @Override
    public void handleSpecificSetup() {
        setup();
        setupList();
    }

    /**
     * setZenlaliaUser must run before any load, because the presenter's startLoading reads the
     * user's ID.
     */
    private void setup() {
        enableHomeAsUp(mViewHolder.toolbar);
        mListPresenter = new MyClassifiedsPresenter(this, getApiMethods());
        mListPresenter.setZenlaliaUser(ZenlaliaApplication.get().getLoggedInUser());
    }

    private void setupList() {
        // Captured because inside the anonymous listener "this" refers to the listener, not the
        // activity.
        final Activity activity = this;
        mAdapter = new MyClassifiedsGroupListAdapter(this);

        mAdapter.setOnItemClickListener(new ClassifiedsNormalListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ClassifiedsNormalListAdapterViews views, Classified item) {

                // True only if an item with this ID is among the active items loaded since the
                // last full load.
                boolean isActiveItem = mListPresenter.isActiveItem(item);

                ClassifiedsTransitionHelper.openClassifiedsDetail(activity, item, isActiveItem);
            }



            @Override
            public void onDeleteClick(ClassifiedsNormalListAdapterViews views, Classified item) {

            }

        });

        mViewHolder.listData.setAdapter(mAdapter);

        // Inflated with the list as parent but not attached, so it gets the list's layout params
        // without becoming a child, and the decoration uses it for the group headers.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_section, mViewHolder.listData, false);
        mViewHolder.listData.addItemDecoration(new GroupHeaderDecoration(new MyClassifiedsHeaderViewLayouter(headerView)));
    }

    @Override
    public void loadMore() {
        mListPresenter.loadMore();
    }

    @Override
    public void loadData() {
        mListPresenter.startLoading();
    }

    @Override
    public void showLoadingStarted() {
        super.showLoadingStarted();
        // The presenter clears its own lists on a full load, so the adapter is cleared too;
        // otherwise the new first page would be added after the old rows.
        mAdapter.clear();
    }

    @Override
    public void showItemCounts(int activeItemsCount, int inactiveItemsCount) {
        // The counts go both to the adapter and to the filter bar text, which is built from the
        // string resource with the active count first.
        mAdapter.setClassifiedsCount(activeItemsCount, inactiveItemsCount);
        String countValue = getString(R.string.classifieds_active_inactive_count, activeItemsCount, inactiveItemsCount);
        mViewHolder.vgFilterValues.setFilterLayoutValues(countValue, -1, true);
    }

    @Override
    public void showData(List<Classified> data) {
        // Appends rather than replaces, since each page arrives separately and a full reload has
        // already cleared the adapter.
        mAdapter.addDataset(data);
        mViewHolder.listData.setVisibility(View.VISIBLE);
    }

    /**
     * Created once and reused, because the button is shown again after every load.
     */
    private final View.OnClickListener mOnNewClickListener = view -> mListPresenter.onNewClicked();

    @Override
    public void showLoadingFinished() {
        super.showLoadingFinished();
        // This runs after successful loads and after both error paths, so the create button is
        // always offered again.
        showFab(mOnNewClickListener);

    }

    @Override
    public void showNewClicked(long categoryId) {
        startActivity(NewEditClassifiedItemActivity.newIntent(this, null, true, true));
    }

    @Override
    public void showNewClickedNotPossible() {
        //nothing
    }

    /**
     * Writes the group label into the section header; a null group leaves whatever text the reused
     * header view already had.
     */
    private static class MyClassifiedsHeaderViewLayouter extends ViewHeaderLayouter<String> {

        private MyClassifiedsHeaderViewLayouter(View headerView) {
            super(headerView);
        }

        @Override
        protected void bindGroup(View headerView, String group) {
            TextView tvSection = headerView.findViewById(R.id.tvSection);
            if(group != null) {
                tvSection.setText(group);
            }
        }
    }


}
