/*
 * Looks up and holds the views of a list screen: toolbar, filter values, swipe refresh, the list,
 * its empty, error and load-more states, the distance label, the floating action button, the
 * missing-permission view and a search box. One constructor call resolves every field by id from
 * the activity's current content view and casts it to its widget type. After that the holder does
 * no work and keeps no other state. The activity therefore has to set its content view before
 * building the holder.
 */
package com.zenlalia.gui.classifieds.myclassifieds.vh;

import android.app.Activity;

import com.zenlalia.R;

public class MyClassifiedsListActivityViewHolder {

    public final android.widget.LinearLayout llBaseError;
    public final android.widget.TextView tvBaseError;
    public final android.widget.Button btRetry;
    public final android.widget.FrameLayout vgLoadMoreProgress;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.zenlalia.gui.all.custom.FilterValuesView vgFilterValues;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.RelativeLayout llContent;
    public final androidx.recyclerview.widget.RecyclerView listData;
    public final android.widget.RelativeLayout vgEmpty;
    public final android.widget.TextView tvEmpty;
    public final com.pnikosis.materialishprogress.ProgressWheel progressList;
    public final android.widget.TextView tvDistance;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final com.google.android.material.appbar.AppBarLayout appbar;
    public final com.zenlalia.gui.home.fragments.custom.MissingPermissionView vgMissingPermission;
    public final com.quinny898.library.persistentsearch.SearchBox searchbox;

    /**
     * Every field is final and set exactly once here. The assignment order differs from the
     * declaration order, which does not matter because each lookup is independent. An id absent
     * from the layout leaves its field null instead of failing. A view whose class differs from
     * the declared type throws ClassCastException at the cast.
     */
    public MyClassifiedsListActivityViewHolder(Activity container) {
        appbar = (com.google.android.material.appbar.AppBarLayout) container.findViewById(R.id.appbar);
        toolbar = (androidx.appcompat.widget.Toolbar) container.findViewById(R.id.toolbar);
        vgFilterValues = (com.zenlalia.gui.all.custom.FilterValuesView) container.findViewById(R.id.vgFilterValues);
        swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) container.findViewById(R.id.swipeRefresh);
        llContent = (android.widget.RelativeLayout) container.findViewById(R.id.llContent);
        listData = (androidx.recyclerview.widget.RecyclerView) container.findViewById(R.id.listData);
        vgEmpty = (android.widget.RelativeLayout) container.findViewById(R.id.vgEmpty);
        tvEmpty = (android.widget.TextView) container.findViewById(R.id.tvEmpty);
        progressList = (com.pnikosis.materialishprogress.ProgressWheel) container.findViewById(R.id.progressList);
        // The error container, its message text and the retry button are separate fields. The
        // activity can therefore set the message and the retry handler without walking the
        // container's children.
        llBaseError = (android.widget.LinearLayout) container.findViewById(R.id.llBaseError);
        tvBaseError = (android.widget.TextView) container.findViewById(R.id.tvBaseError);
        btRetry = (android.widget.Button) container.findViewById(R.id.btRetry);
        vgLoadMoreProgress = (android.widget.FrameLayout) container.findViewById(R.id.vgLoadMoreProgress);
        tvDistance = (android.widget.TextView) container.findViewById(R.id.tvDistance);
        fab = (com.google.android.material.floatingactionbutton.FloatingActionButton) container.findViewById(R.id.fab);
        vgMissingPermission = (com.zenlalia.gui.home.fragments.custom.MissingPermissionView) container.findViewById(R.id.vgMissingPermission);
        searchbox = (com.quinny898.library.persistentsearch.SearchBox) container.findViewById(R.id.searchbox);
    }
}
