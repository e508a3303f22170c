package com.zenlalia.gui.all.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.classes.preferences.AdapterViewTypePreferences;
import com.zenlalia.classes.utils.ads.ZenlaliaAdCallback;
import com.zenlalia.classes.utils.ads.ZenlaliaUnifiedAdsManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Null entries in the dataset are ad placeholders, so getItem can return null and subclasses must
 * check the view type before binding. The view type constants are kept apart so that content types
 * (1 to 3) never collide with ad types (8, 9, 10, 81).
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    private static final String TAG = "BaseRecyclerAdapter";
    public static final int ADAPTER_VIEW_TYPE_NORMAL_LIST = 1;
    public static final int ADAPTER_VIEW_TYPE_BIG_IMAGE = 2;
    public static final int ADAPTER_VIEW_TYPE_SMALL_IMAGE = 3;
    /**
     * Same value as SMALL_IMAGE, so photo-text lists share that layout slot and get the
     * small-image ad type.
     */
    public static final int ADAPTER_VIEW_TYPE_PHOTO_TEXT = ADAPTER_VIEW_TYPE_SMALL_IMAGE;

    public static final int AD_VIEW_TYPE_NORMAL = 8;
    public static final int AD_VIEW_TYPE_SMALL_IMAGE = 9;
    public static final int AD_VIEW_TYPE_BIG_IMAGE = 10;
    public static final int AD_VIEW_TYPE_SMALL_BANNER = 81;

    private boolean showFirstItemAsBanner = true;
    private int mItemViewType = ADAPTER_VIEW_TYPE_NORMAL_LIST;
    private int mAdPositions = 10;
    private boolean mSmallBannerAdAvailable = false;

    private List<T> mDataset;
    private Context mContext;
    private SparseIntArray mLayoutIDs;
    private String mAdapterName;
    private boolean mAdsLoaded;
    private ZenlaliaUnifiedAdsManager mNativeAdManager;
    protected RecyclerView.LayoutManager mLayoutManager;

    /**
     * This field is initialized before the constructor body runs, so it is already non-null when
     * it is handed to the ads manager.
     */
    private ZenlaliaAdCallback mZenlaliaAdCallback = new ZenlaliaAdCallback() {
        @Override
        public void onAdLoaded() {
            mAdsLoaded = true;
            addAdItems();
            notifyDataSetChanged();
        }

        @Override
        public void onAdLoadingFailed() {
            // Placeholders inserted earlier are not removed here; they stay in the dataset.
            mAdsLoaded = false;
            notifyDataSetChanged();
        }

        @Override
        public void onSmallBannerAdAvailable() {
            mSmallBannerAdAvailable = true;
            addInitialAdItem();
            notifyDataSetChanged();
        }
    };

    public void setShowFirstItemAsBanner(boolean show) {
        showFirstItemAsBanner = show;
    }

    /**
     * Only inserts when index 0 is not already null, so repeated calls never stack two banners at
     * the top.
     */
    private void addInitialAdItem() {

        if (showFirstItemAsBanner && mSmallBannerAdAvailable && mDataset.size() > 0 && mDataset.get(0) != null) {
            mDataset.add(0, null);
        }
    }

    /**
     * Continues from the last existing placeholder. mAdPositions grows by one for each inserted ad
     * and keeps that value for later calls. Example with mAdPositions 10 and 35 rows and no
     * placeholders: nulls are inserted at 10, 20 and 31, and mAdPositions ends at 13.
     */
    private void addAdItems() {

        int lastAdIndex = 0;
        for (int adIndex = 0; adIndex < mDataset.size(); adIndex++) {
            if (mDataset.get(adIndex) == null) {
                lastAdIndex = adIndex;
            }
        }

        int nextAdIndex = lastAdIndex;
        if (mAdsLoaded) {
            // Add ad placeholder (null) items to the list; the step uses the spacing before the last increment
            int adStep = mAdPositions;
            while ((nextAdIndex += adStep) < mDataset.size()) {
                mDataset.add(nextAdIndex, null);
                adStep = mAdPositions++;
            }
        }
        addInitialAdItem();
    }

    /**
     * Initializes the view type with the normal list as default.
     * Should be called in a subclass's constructor.
     */
    public final void initViewType() {
        initViewType(ADAPTER_VIEW_TYPE_NORMAL_LIST);
    }

    /**
     * Initializes the view type, using the stored preference if available.
     * Should be called in a subclass's constructor.
     *
     * @param defaultViewType - view type used when no preference is stored
     */
    public void initViewType(int defaultViewType) {
        initViewType(defaultViewType, true);
    }


    /**
     * Initializes the view type without reading the stored preference.
     * Should be called in a subclass's constructor.
     *
     * @param defaultViewType - view type to use
     */
    public void initViewTypeWithoutPreferences(int defaultViewType) {
        initViewType(defaultViewType, false);
    }


    /**
     * Initializes the view type, falling back to the normal list if no layout is registered for it.
     *
     * @param defaultViewType - view type to use by default
     * @param usePreference   - using preference or not when setting adapter viewtype
     */
    private void initViewType(int defaultViewType, boolean usePreference) {

        // addLayoutID must be called before this, or every type falls back to the normal list.
        int displayViewType = mLayoutIDs.get(defaultViewType, -1) == -1 ? ADAPTER_VIEW_TYPE_NORMAL_LIST : defaultViewType;

        if (usePreference) {
            mItemViewType = AdapterViewTypePreferences.getAdapterViewType(mContext, mAdapterName, displayViewType);
            int resourceID = mLayoutIDs.get(mItemViewType, -1);
            // A stored type with no registered layout is reset, and the reset value is written
            // back to the preferences.
            if (resourceID == -1) {
                mItemViewType = ADAPTER_VIEW_TYPE_NORMAL_LIST;
                AdapterViewTypePreferences.setAdapterViewType(mContext, mAdapterName, getItemViewType());
            }
        } else {
            mItemViewType = displayViewType;
        }
    }

    // adapterName = adapter name used for storing adapter viewtypes in shared preferences
    // mediumAdID = ad unit ID passed to the ads manager
    public BaseRecyclerAdapter(Context context, String adapterName, String mediumAdID) {
        mContext = context;
        mDataset = new ArrayList<T>();
        mAdapterName = adapterName;
        mLayoutIDs = new SparseIntArray();
        mAdsLoaded = false;

        mNativeAdManager = new ZenlaliaUnifiedAdsManager(mContext, mediumAdID, mZenlaliaAdCallback);
    }

    /**
     * Should be overridden by subclasses to create their view holders.
     *
     * @param parent   - view group
     * @param viewType - the view type
     * @return viewholder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Should be overridden by subclasses to bind their view holders.
     *
     * @param holder   - holder
     * @param position - position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                    int position) {

    }

    // -------------------------------------------------------------------------
    // Adding data to the RecyclerView
    // -------------------------------------------------------------------------
    public void addItems(List<T> items) {
        if (items == null) {
            return;
        }
        // Where in the list to start inserting the new rows
        int startingIndex = mDataset.size();

        mDataset.addAll(items);

        if (mAdsLoaded) {
            addAdItems();
        }
        try {
            // When addAdItems also inserted placeholders, their positions may lie among the new
            // rows, so the whole list is refreshed instead. RecyclerView throws
            // IllegalStateException when notified during layout or scrolling, so the error is
            // logged instead of crashing.
            if (mDataset.size() - startingIndex == items.size()) {
                notifyItemRangeInserted(startingIndex, items.size());
            } else {
                notifyDataSetChanged();
            }
        } catch (IllegalStateException e) {
            Timber.e(e);
        }

        // Trigger loading of an ad after new rows were added
        getAdManager().loadGoogleAd();
    }

    // -------------------------------------------------------------------------
    // Getting data from the RecyclerView
    // -------------------------------------------------------------------------

    public T getItem(int position) {
        return mDataset.get(position);
    }

    // -------------------------------------------------------------------------
    // Clearing data from the RecyclerView
    // -------------------------------------------------------------------------

    public void clear() {
        mDataset.clear();
        notifyDataSetChanged();
    }

    // -------------------------------------------------------------------------
    // Summary
    // -------------------------------------------------------------------------

    @Override
    public int getItemViewType(int position) {
        if (mDataset.get(position) == null) {
            return getAdViewType(position);
        } else {
            return mItemViewType;
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public int getItemViewType() {
        return mItemViewType;
    }

    // -------------------------------------------------------------------------
    // Viewtypes
    // -------------------------------------------------------------------------
    private int getAdViewType(int position) {
        // Index 0 only holds a null when the small banner was inserted by addInitialAdItem.
        if (position == 0) {
            return AD_VIEW_TYPE_SMALL_BANNER;
        }
        int adViewType;
        switch (mItemViewType) {
            case ADAPTER_VIEW_TYPE_NORMAL_LIST:
                adViewType = AD_VIEW_TYPE_NORMAL;
                break;
            case ADAPTER_VIEW_TYPE_BIG_IMAGE:
                adViewType = AD_VIEW_TYPE_BIG_IMAGE;
                break;
            default:
                adViewType = AD_VIEW_TYPE_SMALL_IMAGE;
                break;
        }
        return adViewType;
    }

    // Does not notify the adapter; call notifyDataSetChanged() afterwards
    public void setItemViewType(int viewType) {
        mItemViewType = viewType;
    }

    /**
     * Assumes view types are registered as consecutive values from 1. With three layouts, type 3
     * wraps to 1.
     */
    public void setNextViewType() {
        int viewType = mItemViewType + 1; // First viewtype is always 1

        if (viewType > mLayoutIDs.size()) {
            viewType = 1;
        }

        mItemViewType = viewType;
        AdapterViewTypePreferences.setAdapterViewType(mContext, mAdapterName, mItemViewType);
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when no layout is registered for the current type.
     */
    public int getLayoutID() {
        return mLayoutIDs.get(mItemViewType, -1);
    }

    public void addLayoutID(int viewType, int id) {
        mLayoutIDs.put(viewType, id);
    }

    // -------------------------------------------------------------------------
    // Other getters / setters
    // -------------------------------------------------------------------------
    public ZenlaliaUnifiedAdsManager getAdManager() {
        return mNativeAdManager;
    }

    /**
     * Returns the live list, so changes made through it bypass the adapter's notifications.
     */
    public List<T> getDataset() {
        return mDataset;
    }

    /**
     * Null is ignored. The contents are copied into the existing list, and no ad placeholders are
     * re-added.
     */
    public void setDataset(List<T> dataset) {
        if (dataset != null) {
            if (this.mDataset == null) {
                this.mDataset = new ArrayList<>();
            }
            mDataset.clear();
            mDataset.addAll(dataset);
            notifyDataSetChanged();
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Only affects placeholders inserted later; the existing ones keep their positions.
     */
    public void setAdPositions(int adPositions) {
        mAdPositions = adPositions;
        notifyDataSetChanged();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    // -------------------------------------------------------------------------
    // Ads handling
    // -------------------------------------------------------------------------
    public int getPositionWithoutAds(int position) {
        // Base implementation returns the position unchanged
        return position;
    }

    public boolean isAdView(int viewType) {
        return viewType == AD_VIEW_TYPE_SMALL_BANNER
                || viewType == AD_VIEW_TYPE_BIG_IMAGE
                || viewType == AD_VIEW_TYPE_SMALL_IMAGE
                || viewType == AD_VIEW_TYPE_NORMAL;
    }
}
