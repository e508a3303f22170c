/*
 * Caches the card, content layout, image and text views of a square offer item. Each is looked up
 * once by id from the item view, so adapters can rebind data without repeating findViewById.
 */
package com.zenlalia.gui.all.custom.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.PicassoImageView;

public class OfferSquareViewViewHolder {

    public final CardView cardView;
    public final LinearLayout llContent;
    public final PicassoImageView ivItemImage;
    public final TextView tvOfferTop;
    public final TextView tvDiscount;
    public final TextView tvTop;
    public final TextView tvVip;
    public final TextView tvTitle;
    public final TextView tvPrice;

    /**
     * Each lookup searches the given view's hierarchy; a field is null if that id is missing from
     * the inflated layout.
     */
    public OfferSquareViewViewHolder(View convertView) {
        this.cardView = convertView.findViewById(R.id.cardView);
        this.llContent = convertView.findViewById(R.id.llContent);
        this.ivItemImage = convertView.findViewById(R.id.ivItemImage);
        this.tvOfferTop = convertView.findViewById(R.id.tvOfferTop);
        this.tvDiscount = convertView.findViewById(R.id.tvDiscount);
        this.tvTop = convertView.findViewById(R.id.tvTop);
        this.tvVip = convertView.findViewById(R.id.tvVip);
        this.tvTitle = convertView.findViewById(R.id.tvTitle);
        this.tvPrice = convertView.findViewById(R.id.tvPrice);
    }
}
