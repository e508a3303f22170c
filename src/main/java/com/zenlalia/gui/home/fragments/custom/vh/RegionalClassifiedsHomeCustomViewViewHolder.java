/*
 * Holds the regional classifieds card's container, title and two OfferSquareView slots, each found
 * once under parent.
 */
package com.zenlalia.gui.home.fragments.custom.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.OfferSquareView;

public class RegionalClassifiedsHomeCustomViewViewHolder {

    public final LinearLayout llClassifieds;
    public final TextView tvRegionalClassifiedsTitle;
    public final OfferSquareView osvClassifieds1;
    public final OfferSquareView osvClassifieds2;


    public RegionalClassifiedsHomeCustomViewViewHolder(View parent) {
        // Here llClassifieds is cast to LinearLayout, whereas ClassifiedsHomeCustomViewViewHolder
        // casts the same id to RelativeLayout; building this holder on that layout would throw
        // ClassCastException.
        llClassifieds = (LinearLayout) parent.findViewById(R.id.llClassifieds);
        tvRegionalClassifiedsTitle = (TextView) parent.findViewById(R.id.tvRegionalClassifiedsTitle);
        osvClassifieds1 = (OfferSquareView) parent.findViewById(R.id.osvClassifieds1);
        osvClassifieds2 = (OfferSquareView) parent.findViewById(R.id.osvClassifieds2);
    }
}
