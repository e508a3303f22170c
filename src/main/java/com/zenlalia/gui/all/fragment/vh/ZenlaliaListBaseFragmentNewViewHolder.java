/*
 * Finds a list screen's views once from an inflated root and exposes them as public final fields.
 * Code that builds the screen creates the holder after inflation and then uses the fields directly
 * instead of repeated lookups. It covers the app bar and toolbar, filter values, swipe-to-refresh
 * list, empty and error states, progress indicators, floating buttons, distance text,
 * missing-permission view and search box.
 */
package com.zenlalia.gui.all.fragment.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.FilterValuesView;
import com.zenlalia.gui.home.fragments.custom.MissingPermissionView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.quinny898.library.persistentsearch.SearchBox;

public class ZenlaliaListBaseFragmentNewViewHolder {

    /**
     * These are set only in the constructor. Any id absent from the given view leaves its field
     * null, so users must check fields whose views a layout may omit.
     */
    public final AppBarLayout appbar;
    public final Toolbar toolbar;
    public final FilterValuesView vgFilterValues;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout llContent;
    public final RecyclerView listData;
    public final RelativeLayout vgEmpty;
    public final TextView tvEmpty;
    public final ProgressWheel progressList;
    public final LinearLayout llBaseError;
    public final TextView tvBaseError;
    public final Button btRetry;
    public final FloatingActionButton fab;
    public final FloatingActionButton fabSearchAgent;
    public final FrameLayout vgLoadMoreProgress;
    public final TextView tvDistance;
    public final MissingPermissionView vgMissingPermission;
    public final SearchBox searchbox;
    public final ViewGroup vgListLayoutRoot;

    /**
     * Pass the root inflated from the list layout. Each lookup is cast to a concrete class, so a
     * layout declaring a different view type for an id throws ClassCastException here rather than
     * later.
     */
    public ZenlaliaListBaseFragmentNewViewHolder(View view) {
        appbar = (AppBarLayout) view.findViewById(R.id.appbar);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        vgFilterValues = (FilterValuesView) view.findViewById(R.id.vgFilterValues);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        llContent = (RelativeLayout) view.findViewById(R.id.llContent);
        listData = (RecyclerView) view.findViewById(R.id.listData);
        vgEmpty = (RelativeLayout) view.findViewById(R.id.vgEmpty);
        tvEmpty = (TextView) view.findViewById(R.id.tvEmpty);
        progressList = (ProgressWheel) view.findViewById(R.id.progressList);
        llBaseError = (LinearLayout) view.findViewById(R.id.llBaseError);
        tvBaseError = (TextView) view.findViewById(R.id.tvBaseError);
        btRetry = (Button) view.findViewById(R.id.btRetry);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fabSearchAgent = (FloatingActionButton) view.findViewById(R.id.fabSearchAgent);
        vgLoadMoreProgress = (FrameLayout) view.findViewById(R.id.vgLoadMoreProgress);
        tvDistance = (TextView) view.findViewById(R.id.tvDistance);
        vgMissingPermission = (MissingPermissionView) view.findViewById(R.id.vgMissingPermission);
        searchbox = (SearchBox) view.findViewById(R.id.searchbox);
        // The root is cast only to ViewGroup, so the layout may use any container type for it.
        vgListLayoutRoot = (ViewGroup) view.findViewById(R.id.vgListLayoutRoot);
    }
}
