/*
 * Caches the views of a combined card with a news header and its count text, a photos label, and
 * one OfferSquareView each for news and photos, all found once under parent.
 */
package com.zenlalia.gui.home.fragments.custom.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.OfferSquareView;

public class NewsPhotoCustomHomeViewViews {
    public final LinearLayout llNewsHeader;
    public final TextView tvNewsCount;
    public final TextView tvPhotos;
    public final OfferSquareView osvNews;
    public final OfferSquareView osvPhotos;

    public NewsPhotoCustomHomeViewViews(View parent) {
        // A cast throws ClassCastException if an id maps to another view class.
        llNewsHeader = (LinearLayout) parent.findViewById(R.id.llNewsHeader);
        tvNewsCount = (TextView) parent.findViewById(R.id.tvNewsCount);
        tvPhotos = (TextView) parent.findViewById(R.id.tvPhotos);
        osvNews = (OfferSquareView) parent.findViewById(R.id.osvNews);
        osvPhotos = (OfferSquareView) parent.findViewById(R.id.osvPhotos);
    }
}
