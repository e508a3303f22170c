/*
 * Holds the child views of one offer row so a RecyclerView adapter can fill them without searching
 * the layout again on every bind. The constructor looks up each widget once by its resource id and
 * keeps it in a public final field. Callers then read those fields directly when binding an offer
 * to a recycled row.
 */
package com.zenlalia.gui.gmm.adapter.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;

/**
 * Exposes each widget as a public final field, so the references stay fixed for the holder's whole
 * life and are reused each time RecyclerView recycles this row.
 */
public class OffersAdapterViews extends RecyclerView.ViewHolder {
	
	public final FrameLayout flContainer;
	public final PicassoImageView ivItemImage;
	public final TextView tvDiscount;
	public final TextView tvOfferTop;
	public final TextView tvDescription;
	public final TextView tvTitle;
	public final TextView tvSubhead;
	public final TextView tvRatingCount;
	public final TextView tvNoRating;
	public final TextView tvRating;
	public final TextView tvSubtitle;
	public final TextView tvAuctionStartPrice;
	public final TextView tvShortStats;
	public final TextView tvPrice;
	public final TextView tvVatOptions;
	public final TextView tvAuctionText;
	public final View vgRatings;
	public final ImageButton btDelete;
	public final FrameLayout flImage;
	public final ImageView ivAbAuction;
	public final ImageView ivDealerImage;
	public final ImageView ivVideoIndicator;
	public final RatingBar rating;
	public final RelativeLayout rlContent;

	/**
	 * The passed view is the inflated row. findViewById returns null for any id the layout lacks,
	 * so a field is null if this holder is used with a layout missing that widget.
	 */
	public OffersAdapterViews(View view) {
		super(view);
		
		this.flContainer = view.findViewById(R.id.flContainer);
		this.rlContent = view.findViewById(R.id.rlContent);
		this.ivItemImage = view.findViewById(R.id.ivItemImage);
		this.tvDiscount = view.findViewById(R.id.tvDiscount);
		this.tvOfferTop = view.findViewById(R.id.tvOfferTop);
		this.tvDescription = view.findViewById(R.id.tvDescription);	
		this.tvTitle = view.findViewById(R.id.tvTitle);	
		this.tvSubhead = view.findViewById(R.id.tvSubhead);	
		this.tvRatingCount = view.findViewById(R.id.tvRatingCount);
		this.tvNoRating = view.findViewById(R.id.tvNoRating);
		this.tvRating = view.findViewById(R.id.tvRating);
		this.tvSubtitle = view.findViewById(R.id.tvSubtitle);
		this.tvAuctionStartPrice = view.findViewById(R.id.tvAuctionStartPrice);
		this.tvShortStats = view.findViewById(R.id.tvShortStats);
		this.tvPrice = view.findViewById(R.id.tvPrice);
		this.tvVatOptions = view.findViewById(R.id.tvVatOptions);
		this.tvAuctionText = view.findViewById(R.id.tvAuctionText);	
		this.btDelete = view.findViewById(R.id.btDelete);	
		this.flImage = view.findViewById(R.id.flImage);	
		this.ivAbAuction = view.findViewById(R.id.ivAbAuction);	
		this.ivDealerImage = view.findViewById(R.id.ivDealerImage);	
		this.ivVideoIndicator = view.findViewById(R.id.ivVideoIndicator);	
		// vgRatings is kept as a plain View, so only View-level calls such as visibility changes
		// can be made on it without a cast.
		this.vgRatings = view.findViewById(R.id.vgRatings);	
		this.rating = view.findViewById(R.id.rating);	
	}

}
