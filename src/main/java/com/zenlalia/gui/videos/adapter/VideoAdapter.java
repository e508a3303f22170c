/*
 * Adapts a list of Video items to RecyclerView rows on top of BaseRecyclerAdapter, whose ad
 * manager mixes ad rows in among the videos. onCreateViewHolder picks the row by view type: 81
 * gets a small banner, types that isAdView accepts get the ad manager's holder, and all other
 * types get a video row. onBindViewHolder converts the adapter position to a dataset index without
 * ads, then fills video rows or asks the ad manager to fill ad and banner rows. Clicks on a video
 * row go to the optional OnItemClickListener.
 */
package com.zenlalia.gui.videos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.classes.viewbinder.SmallBannerViewHolder;
import com.zenlalia.entities.video.Video;
import com.zenlalia.gui.all.adapter.BaseRecyclerAdapter;
import com.zenlalia.gui.all.listener.SingleClickListener;
import com.zenlalia.gui.videos.adapter.views.VideoAdapterViews;

public class VideoAdapter extends BaseRecyclerAdapter<Video> {
    private OnItemClickListener mOnItemClickListener;

    public VideoAdapter(Context context, String tag, String section) {
        super(context, "VideoAdapter", section);
        // The ad manager's video layouts are set up before any row is created.
        getAdManager().initLayoutsForVideos();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This check runs before isAdView, so type 81 always gets the small banner even if
        // isAdView would also accept it.
        if(viewType==81){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_banner, parent, false);
            return new SmallBannerViewHolder(v);
        }
        // ADS
        if (isAdView(viewType)) {
            return getAdManager().getCorrectViewHolder(getItemViewType(), parent);
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutID(), parent, false);
        return new VideoAdapterViews(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoAdapterViews) {

            final VideoAdapterViews views = (VideoAdapterViews) holder;
            // Ad rows take adapter positions, so the position is mapped back to an index in the
            // dataset before the lookup.
            final Video item = getDataset().get(getPositionWithoutAds(position));

            // A null entry returns early: the row gets no tag, no text and no click listener, and
            // super.onBindViewHolder is skipped.
            if (item == null) {
                return;
            }

            holder.itemView.setTag(item);

            views.tvTitle.setText(item.getTitle());
            views.tvCategory.setText(item.getShortText());

            // The count selects the plural form and is also formatted into the text; a count of 1
            // uses the "one" quantity on most locales.
            final String viewText = getContext().getResources().getQuantityString(R.plurals.video_list_viewcount, item.getViewCount(), item.getViewCount());
            views.tvViews.setText(viewText);

            views.rlContent.setOnClickListener(new SingleClickListener() {
                @Override
                public void onClicked(View v) {
                    // The listener is read at click time, so a listener set after binding still
                    // receives clicks.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(views, item);
                    }
                }
            });

            // show duration
            views.tvLength.setText(item.getDuration());
            views.tvLength.setVisibility(View.VISIBLE);
            // Loads only the first image, so each item needs at least one image or get(0) throws.
            views.ivItemImage.loadImage(item.getImages().get(0).getBigUrl());
        }
        else if(holder instanceof  SmallBannerViewHolder){
            getAdManager().showBannerAd(((SmallBannerViewHolder) holder).vgContent);

        } else {
            getAdManager().showAd(holder.itemView, position);
        }
        // Reached for video, banner and ad rows alike, after the type-specific binding.
        super.onBindViewHolder(holder, position);
    }

    /**
     * @return OnItemClickListener
     */
    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * @param mOnItemClickListener for click events
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @FunctionalInterface
    public interface OnItemClickListener {
        void onItemClick(VideoAdapterViews views, Video item);
    }
}
