/*
 * Caches the views of the regional offer home card in three groups, found once under parent: a
 * title row with icon and text, an offers row with two OfferSquareView slots inside a card, and an
 * ad block with image, title and text. Binding code can then show or fill each group through these
 * final fields.
 */
package com.zenlalia.gui.home.fragments.custom.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.OfferSquareView;

public class RegionalOfferHomeCustomViewViewHolder {


    public final LinearLayout llRegionalTitle;
    public final ImageView ivRegionalTitle;
    public final TextView tvRegionalTitle;
    public final LinearLayout llRegionalOffers;
    public final OfferSquareView osvRegional1;
    public final OfferSquareView osvRegional2;
    public final CardView cvRegionalOffers;
    public final RelativeLayout vgRegionalAd;
    public final ImageView ivRegionalAd;
    public final TextView tvRegionAdTitle;
    public final TextView tvRegionAdText;

    public RegionalOfferHomeCustomViewViewHolder(View parent) {
        // Title row: container, icon and text.
        llRegionalTitle = (LinearLayout) parent.findViewById(R.id.llRegionalTitle);
        ivRegionalTitle = (ImageView) parent.findViewById(R.id.ivRegionalTitle);
        tvRegionalTitle = (TextView) parent.findViewById(R.id.tvRegionalTitle);

        // Offers group, including the card view that wraps it.
        llRegionalOffers = (LinearLayout) parent.findViewById(R.id.llRegionalOffers);
        osvRegional1 = (OfferSquareView) parent.findViewById(R.id.osvRegional1);
        osvRegional2 = (OfferSquareView) parent.findViewById(R.id.osvRegional2);
        cvRegionalOffers = (CardView) parent.findViewById(R.id.cvRegionalOffers);

        // Ad block: container, image, title and text; any id missing from the layout leaves its
        // field null.
        vgRegionalAd = (RelativeLayout) parent.findViewById(R.id.vgRegionalAd);
        ivRegionalAd = (ImageView) parent.findViewById(R.id.ivRegionalAd);
        tvRegionAdTitle = (TextView) parent.findViewById(R.id.tvRegionAdTitle);
        tvRegionAdText = (TextView) parent.findViewById(R.id.tvRegionAdText);
    }
}
