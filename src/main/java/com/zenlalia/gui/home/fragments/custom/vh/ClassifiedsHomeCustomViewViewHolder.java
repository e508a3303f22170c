/*
 * Holds the views of the classifieds home card, each found once in the given view's subtree, so
 * the code that fills the card reads fields instead of searching the hierarchy each time.
 */
package com.zenlalia.gui.home.fragments.custom.vh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.OfferSquareView;

public class ClassifiedsHomeCustomViewViewHolder {

    public final RelativeLayout llClassifieds;
    public final TextView tvClassifiedsCount;
    public final OfferSquareView osvClassifieds1;
    public final OfferSquareView osvClassifieds2;
    public final FloatingActionButton fabNewClassified;

    public ClassifiedsHomeCustomViewViewHolder(View view) {
        // The container is cast to RelativeLayout, so the view passed in must hold a
        // RelativeLayout under this id or construction throws ClassCastException.
        llClassifieds = (RelativeLayout) view.findViewById(R.id.llClassifieds);
        tvClassifiedsCount = (TextView) view.findViewById(R.id.tvClassifiedsCount);
        osvClassifieds1 = (OfferSquareView) view.findViewById(R.id.osvClassifieds1);
        osvClassifieds2 = (OfferSquareView) view.findViewById(R.id.osvClassifieds2);
        fabNewClassified = (FloatingActionButton) view.findViewById(R.id.fabNewClassified);
    }

}
