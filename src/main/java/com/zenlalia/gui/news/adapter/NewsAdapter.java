/*
 * Binds a list of NewsItem objects into a RecyclerView whose positions also hold ads managed by
 * the base class. onCreateViewHolder and onBindViewHolder treat each position as either an ad,
 * delegated to the ad manager, or a news row held by NewsAdapterViews. News rows map the adapter
 * position back to a dataset index, fill in title, teaser, date and image, and forward taps to the
 * OnItemClickListener if one is set.
 */
package com.zenlalia.gui.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.classes.utils.DateUtils;
import com.zenlalia.entities.news.NewsItem;
import com.zenlalia.gui.all.adapter.BaseRecyclerAdapter;
import com.zenlalia.gui.all.listener.SingleClickListener;
import com.zenlalia.gui.news.adapter.views.NewsAdapterViews;

import java.util.Date;

public class NewsAdapter extends BaseRecyclerAdapter<NewsItem> {

    private OnItemClickListener mOnItemClickListener;
    private DateUtils mDateUtils;

    public NewsAdapter(Context context) {
        super(context, "NewsAdapter", "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_ID");
        // Ad layouts are set up here, before any view holder is created.
        getAdManager().initLayoutsForNews();
        mDateUtils = new DateUtils();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isAdView(viewType)) {
            return getAdManager().getCorrectViewHolder(getItemViewType(), parent);
        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutID(), parent, false);
        return new NewsAdapterViews(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsAdapterViews) {
            NewsAdapterViews news = (NewsAdapterViews) holder;
            // Ad slots shift positions, so the index is corrected before reading the dataset.
            NewsItem item = getDataset().get(getPositionWithoutAds(position));

            // The item is kept as the row's tag for code that only has the view.
            holder.itemView.setTag(item);
            news.tvTitle.setText(item.getTitle());
            news.tvSubtitle.setText(item.getTeaser());
            news.rlContent.setOnClickListener(new SingleClickListener() {
                @Override
                public void onClicked(View v) {
                    // With no listener set, taps are ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(news, item);
                    }
                }
            });

            // The timestamp is read as epoch milliseconds and shown as a date without time.
            news.tvDate.setText(mDateUtils.getDateOnly().format(new Date(item.getTimestamp())));
            news.tvDate.setVisibility(View.VISIBLE);

            news.ivItemImage.loadImage(item.getImages().get(0).getBigUrl());

        } else {
            getAdManager().showAd(holder.itemView, position);
        }

        // The base class bind runs for both news and ad rows, after this class's own binding.
        super.onBindViewHolder(holder, position);
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @FunctionalInterface
    public interface OnItemClickListener {
        void onItemClick(NewsAdapterViews viewHolder, NewsItem item);
    }
}
