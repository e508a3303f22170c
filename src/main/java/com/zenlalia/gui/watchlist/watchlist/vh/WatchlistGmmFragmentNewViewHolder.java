/*
 * Holds the views of the watchlist offers screen, each found once in the constructor from an
 * inflated root view. They cover the list and its swipe-to-refresh wrapper, the empty view, the
 * error text and retry button, and the progress views for the first load and for loading more.
 */
package com.zenlalia.gui.watchlist.watchlist.vh;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class WatchlistGmmFragmentNewViewHolder {

    public final RelativeLayout rlMain;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout llContent;
    public final RecyclerView listData;
    public final TextView tvEmpty;
    public final RelativeLayout vgEmpty;
    public final ProgressWheel progressList;
    public final LinearLayout llBaseError;
    public final TextView tvBaseError;
    public final Button btRetry;
    public final FrameLayout vgLoadMoreProgress;


    /**
     * The view passed in must be the inflated layout that contains these IDs; any ID it lacks
     * leaves that field null, because findViewById returns null.
     */
    public WatchlistGmmFragmentNewViewHolder(View view) {
        rlMain = view.findViewById(R.id.rlMain);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        llContent = view.findViewById(R.id.llContent);
        listData = view.findViewById(R.id.listData);
        vgEmpty = view.findViewById(R.id.vgEmpty);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        progressList = view.findViewById(R.id.progressList);
        llBaseError = view.findViewById(R.id.llBaseError);
        tvBaseError = view.findViewById(R.id.tvBaseError);
        btRetry = view.findViewById(R.id.btRetry);
        vgLoadMoreProgress = view.findViewById(R.id.vgLoadMoreProgress);
    }
}
