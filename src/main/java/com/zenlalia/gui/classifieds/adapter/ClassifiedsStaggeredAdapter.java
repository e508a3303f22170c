/*
 * Binds a list of Classified items, in which null entries mark ad slots, into either staggered
 * cards or normal list rows, and mixes in a small banner and other ads from the base class's ad
 * manager. onCreateViewHolder picks the holder from the view type. onBindViewHolder then checks
 * the item: a null at position 0 becomes a full-span banner, other nulls show an ad, and real
 * classifieds go to ClassifiedsAdapterViewBinder with the listener that matches the layout.
 * Listeners, the delete flag and the targeting string only affect rows bound after they are set.
 */
package com.zenlalia.gui.classifieds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenlalia.R;
import com.zenlalia.classes.viewbinder.ClassifiedsAdapterViewBinder;
import com.zenlalia.classes.viewbinder.SmallBannerViewHolder;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.gui.all.adapter.BaseRecyclerAdapter;
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsNormalListAdapterViews;
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsStaggeredAdapterViews;

import timber.log.Timber;

public class ClassifiedsStaggeredAdapter extends BaseRecyclerAdapter<Classified> {
    private static final String TAG = "ClassifiedsStaggeredAdapter";
    private OnItemClickListener mOnItemClickListener;
    private ClassifiedsNormalListAdapter.OnItemClickListener mOnNormalClickListener;
    private boolean mIsDeleteAble;
    private Fragment mFragment;
    private String mSingleTargetingParamters;

    @FunctionalInterface
    public interface OnItemClickListener {
        void onItemClick(ClassifiedsStaggeredAdapterViews adapterViews,
                         Classified item);
    }

    /**
     * Ad layouts are prepared at construction, before any view holder can be created.
     */
    public ClassifiedsStaggeredAdapter(Fragment fragment, Context context, String screenIdentifier) {
        super(context, ClassifiedsStaggeredAdapter.class.getName(), screenIdentifier);
        mFragment = fragment;
        getAdManager().initLayoutsForClassifieds();
    }

    public void setSingleTargetingParameters(String targetingIdentifier) {
        mSingleTargetingParamters = targetingIdentifier;
    }

    public void setDeleteAble() {
        mIsDeleteAble = true;
    }

    /**
     * Finds the first non-null item with the given ID; null entries, which are ad slots, are
     * skipped.
     */
    public void deleteClassified(long classifiedID) {
        int index = -1;
        for (int i = 0; i < getDataset().size(); i++) {
            Classified classified = getDataset().get(i);
            if (classified != null) {
                if (classified.getID() == classifiedID) {
                    index = i;
                    break;
                }
            }
        }

        // If nothing matched, index stays -1, remove throws IndexOutOfBoundsException, and the
        // catch only logs it, leaving the list and the view unchanged.
        try {
            getDataset().remove(index);
            notifyItemRemoved(index);
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 81: small banner, 3: staggered item
        if (viewType == 81) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_small_banner, parent, false);
            return new SmallBannerViewHolder(view);
        } else if (isAdView(viewType)) {
            //get correct ad view holder
            return getAdManager().getCorrectViewHolder(getItemViewType(), parent);
        } else {
            // Inflated with no parent, so layout params declared on the root of the layout file
            // are not applied.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(getLayoutID(), null);
            // Type 3 gets the staggered holder and any other non-ad type gets the normal holder;
            // the bind step checks getItemViewType() against 3 the same way, so the two choices
            // must agree for its casts to succeed.
            if (viewType == 3) {
                return new ClassifiedsStaggeredAdapterViews(view);
            } else {
                return new ClassifiedsNormalListAdapterViews(view);
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null item marks an ad slot rather than a classified.
        Classified item = getDataset().get(position);
        if (item == null) {
            // Position 0 holds the small banner. Its params are set to full span so it stretches
            // across every column, and span assignments are then invalidated so the staggered grid
            // recomputes column placement.
            if (position == 0) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                    holder.itemView.setLayoutParams(params);
                    if (mLayoutManager != null && mLayoutManager instanceof StaggeredGridLayoutManager) {
                        ((StaggeredGridLayoutManager) mLayoutManager).invalidateSpanAssignments();
                    }
                }
                // The cast relies on position 0 having been created as the small banner holder
                // (type 81).
                getAdManager().showBannerAd(((SmallBannerViewHolder) holder).vgContent);
            } else {
                // Every other ad slot passes its position and the single targeting string to the
                // ad manager.
                getAdManager().showAd(holder.itemView, position, mSingleTargetingParamters);
            }
        } else {
            if (getItemViewType() == 3) {
                ClassifiedsStaggeredAdapterViews classifiedsStaggeredAdapterViews = (ClassifiedsStaggeredAdapterViews) holder;
                ClassifiedsAdapterViewBinder.onStaggeredTextBindViewHolder(
                        mFragment,
                        getContext(),
                        classifiedsStaggeredAdapterViews,
                        item,
                        mOnItemClickListener
                );
            } else {
                ClassifiedsNormalListAdapterViews classifiedsNormalListAdapterViews = (ClassifiedsNormalListAdapterViews) holder;
                // The position is shifted by getPositionWithoutAds so the binder gets the item's
                // index with the ad slots left out.
                ClassifiedsAdapterViewBinder.onBindViewHolder(getPositionWithoutAds(position),
                        classifiedsNormalListAdapterViews,
                        item, mOnNormalClickListener, mIsDeleteAble, false);
            }
        }
        // The base class bind runs last, after the item or ad has been filled in.
        super.onBindViewHolder(holder, position);
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnNormalClickListener(ClassifiedsNormalListAdapter.OnItemClickListener mOnNormalClickListener) {
        this.mOnNormalClickListener = mOnNormalClickListener;
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so an item's ID changes whenever an item before it is removed.
        return position;
    }
}
