/*
 * Keeps the photos header text and the two OfferSquareView slots of a photos home card, found once
 * under parent, so binding code reads fields instead of searching again.
 */
package com.zenlalia.gui.home.fragments.custom.vh;

import android.view.View;
import android.widget.TextView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.OfferSquareView;

public class PhotosCustomHomeViewViewHolder {

    public final TextView tvPhotos;
    public final OfferSquareView osvPhotos1;
    public final OfferSquareView osvPhotos2;

    public PhotosCustomHomeViewViewHolder(View parent) {
        tvPhotos = (TextView) parent.findViewById(R.id.tvPhotos);
        osvPhotos1 = (OfferSquareView) parent.findViewById(R.id.osvPhotos1);
        osvPhotos2 = (OfferSquareView) parent.findViewById(R.id.osvPhotos2);
    }
}
