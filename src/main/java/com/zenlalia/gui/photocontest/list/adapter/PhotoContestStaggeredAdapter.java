/*
 * Feeds photo contest entries and ad rows to a RecyclerView, choosing each row's holder by view
 * type and filling photo rows through PhotoContestAdapterViewBinder. onCreateViewHolder builds a
 * small banner holder for type 81, an ad-manager holder for other ad types, a staggered image
 * holder for type 3 and a normal list holder otherwise. onBindViewHolder then dispatches on the
 * holder's class. Click listeners set beforehand are handed to the binder at bind time, and
 * removeItem lets the screen drop one entry with a removal animation.
 */
package com.zenlalia.gui.photocontest.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenlalia.R;
import com.zenlalia.classes.viewbinder.PhotoContestAdapterViewBinder;
import com.zenlalia.classes.viewbinder.SmallBannerViewHolder;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.gui.all.adapter.BaseRecyclerAdapter;
import com.zenlalia.gui.all.custom.views.ZenlaliaAdManagerViews;
import com.zenlalia.gui.photocontest.list.adapter.views.PhotoContestNormalListViewHolder;
import com.zenlalia.gui.photocontest.list.adapter.views.PhotoContestStaggeredImageViewHolder;

public class PhotoContestStaggeredAdapter extends BaseRecyclerAdapter<PhotoContestEntry> {

    /**
     * Handed to the staggered-image binding, while mOnItemClickListener goes to the normal-list
     * binding; either stays null until its setter is called.
     */
    private OnStaggeredItemClickListener mOnNormalClickListener;
    private OnItemClickListener mOnItemClickListener;

    public static final int COLUMN_COUNT_2 = 2;
    public static final int COLUMN_COUNT_3 = 3;

    /**
     * Removes the first entry equal to item and reports the removal at that same index, so the
     * list animates instead of rebinding everything. An entry no longer in the list, such as one a
     * reload has replaced, changes nothing.
     */
    public void removeItem(PhotoContestEntry item) {
        int index = getDataset().indexOf(item);
        if (index < 0) return;
        getDataset().remove(index);
        notifyItemRemoved(index);
    }
    public PhotoContestStaggeredAdapter(Context context, String adUnitID) {
        super(context, PhotoContestStaggeredAdapter.class.getName(), adUnitID);

        // Ad manager layouts are prepared once here, before RecyclerView asks for any holder.
        getAdManager().initLayoutsForPhotoContest();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnNormalClickListener(OnStaggeredItemClickListener listener) {
        this.mOnNormalClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        // The ID is the adapter position, so an entry's ID changes when a row above it is removed.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 81 is the small banner ad
        if (viewType == 81) {
            View vgAd = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_banner, parent, false);
            return new SmallBannerViewHolder(vgAd);

        } else if (isAdView(viewType)) {
            // Other ad types get their holder from the ad manager, chosen by the adapter-wide
            // getItemViewType() value rather than by viewType.
            return getAdManager().getCorrectViewHolder(getItemViewType(), parent);
        }

        View viewList = LayoutInflater.from(parent.getContext()).inflate(getLayoutID(), null);

        // Any type other than 3, including the 1 that MyPhotoListActivity sets, falls through to
        // the normal list holder.
        if (viewType == 3) {
            return new PhotoContestStaggeredImageViewHolder(viewList);
        } else {
            return new PhotoContestNormalListViewHolder(viewList);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position counts every adapter row and is what showAd receives; listPosition is the index
        // used against the dataset.
        int listPosition = getPositionWithoutAds(position);
        PhotoContestEntry item = getDataset().get(listPosition);

        if (holder instanceof SmallBannerViewHolder) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) params;
                // A full span makes the banner stretch across all columns of a staggered grid
                // instead of taking a single column.
                staggeredParams.setFullSpan(true);
                holder.itemView.setLayoutParams(staggeredParams);

                // Span assignments already made would keep the banner's old one-column slot, so
                // they are invalidated and the layout recomputes them.
                if (mLayoutManager != null && mLayoutManager instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) mLayoutManager).invalidateSpanAssignments();
                }
            }

            getAdManager().showBannerAd(((SmallBannerViewHolder) holder).vgContent);
        } else if (holder instanceof ZenlaliaAdManagerViews) {
            getAdManager().showAd(holder.itemView, position);
        } else {

            // The cast follows the adapter-wide type, which must agree with the type
            // onCreateViewHolder used for this row, or the cast throws.
            if (getItemViewType() == 3) {
                PhotoContestStaggeredImageViewHolder staggeredViewHolder = (PhotoContestStaggeredImageViewHolder) holder;
                // Staggered tiles are bound for a two-column grid.
                PhotoContestAdapterViewBinder.onBindStaggeredViewHolder(getContext(), staggeredViewHolder, item, mOnNormalClickListener, COLUMN_COUNT_2);
            } else {
                PhotoContestNormalListViewHolder normalViewHolder = (PhotoContestNormalListViewHolder) holder;
                PhotoContestAdapterViewBinder.onBindStaggeredViewHolder(getContext(), listPosition, normalViewHolder, item, mOnItemClickListener);
            }
        }
    }

    /**
     * Called with the tapped normal-list holder and its entry; MyPhotoListActivity uses the
     * holder's image and votes views for its detail transition.
     */
    @FunctionalInterface
    public interface OnItemClickListener {
        void onItemClick(PhotoContestNormalListViewHolder clickedViewHolder, PhotoContestEntry item);
    }

    /**
     * Counterpart for staggered image tiles, set through setOnNormalClickListener.
     */
    @FunctionalInterface
    public interface OnStaggeredItemClickListener {
        void onItemClick(PhotoContestStaggeredImageViewHolder clickedViewHolder, PhotoContestEntry item);
    }


}
