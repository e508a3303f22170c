/*
 * Shows offers in a RecyclerView with ad slots mixed in, using the base adapter's ad manager set
 * up for GMM layouts. onCreateViewHolder picks a holder by view type: a small banner, an ad holder
 * from the ad manager, or an offer row. onBindViewHolder converts adapter positions to dataset
 * indices before binding offers. The click listener, deletable flag and targeting parameters are
 * read at bind time, so setting them later affects only rows bound afterwards.
 */
package com.zenlalia.gui.gmm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.classes.viewbinder.OffersAdapterViewBinder;
import com.zenlalia.classes.viewbinder.SmallBannerViewHolder;
import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.gui.all.adapter.BaseRecyclerAdapter;
import com.zenlalia.gui.gmm.adapter.views.OffersAdapterViews;

import timber.log.Timber;

public class GmmListAdapter extends BaseRecyclerAdapter<Offer> {

    private static final String TAG = "GmmListAdapter";

    private OnItemClickListener mOnItemClickListener;
    private boolean mIsDeleteAble;
    private String mSingleTargetingParameters;

    public GmmListAdapter(Context context, String adUnit) {
        super(context, TAG, adUnit);
        // Both constructors switch the ad manager to its GMM layouts right after the base setup,
        // before any view holder is created.
        getAdManager().initLayoutsForGmm();
    }

    public GmmListAdapter(Context context, String tag, String adUnit) {
        super(context, tag, adUnit);
        getAdManager().initLayoutsForGmm();
    }

    public void setSingleTargetingParameters(String singleTargetingParameters) {
        this.mSingleTargetingParameters = singleTargetingParameters;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // view type of the small banner
        if (viewType == 81) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_small_banner, viewGroup, false);
            return new SmallBannerViewHolder(view);
        } else if (isAdView(viewType)) {
            return getAdManager().getCorrectViewHolder(getItemViewType(), viewGroup);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutID(), viewGroup, false);
            return new OffersAdapterViews(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OffersAdapterViews) {
            // Adapter positions count ad slots but the dataset does not, so the position is
            // converted first and that converted index is both the dataset key and what the binder
            // receives.
            int itemPositionWithoutAd = getPositionWithoutAds(position);
            OffersAdapterViewBinder.bind((OffersAdapterViews) holder, itemPositionWithoutAd, getDataset().get(itemPositionWithoutAd), mOnItemClickListener, mIsDeleteAble);
        } else if (holder instanceof SmallBannerViewHolder) {
            getAdManager().showBannerAd(((SmallBannerViewHolder) holder).vgContent);
        } else {
            // Any other holder is an ad; it gets the raw adapter position, not an offer index,
            // together with the targeting parameters.
            getAdManager().showAd(holder.itemView, position, mSingleTargetingParameters);
        }
        // The base adapter's bind runs last, after every holder type has been filled.
        super.onBindViewHolder(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Once set, the flag cannot be cleared; every later offer bind passes true.
     */
    public void setDeleteAble() {
        this.mIsDeleteAble = true;
    }

    /**
     * Finds the first offer with the given ID by a linear scan, skipping null entries. If none
     * matches, delPos stays -1 and remove(-1) throws IndexOutOfBoundsException, which the catch
     * below handles.
     */
    public void deleteOffer(long itemID) {
        int delPos = -1;
        for (int index = 0; index < getDataset().size(); index++) {
            Offer myOffer = getDataset().get(index);
            if (myOffer != null && myOffer.getID() == itemID) {
                delPos = index;
                break;
            }
        }
        try {
            getDataset().remove(delPos);
            notifyItemRemoved(delPos);
        } catch (IndexOutOfBoundsException e) {
            // An ID that is not in the list is logged and the list is left as it is.
            Timber.e(e);
        }
    }

    /**
     * Callbacks for a bound offer row, each given the row's holder and its offer: one for a tap on
     * the row, one for a tap on its delete control.
     */
    public interface OnItemClickListener {
        void onItemClick(OffersAdapterViews v, Offer gmm);

        void onDeleteClick(OffersAdapterViews v, Offer gmm);
    }
}
