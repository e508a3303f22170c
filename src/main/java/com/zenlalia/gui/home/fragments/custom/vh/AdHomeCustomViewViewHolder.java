/*
 * Looks up the child views of an inflated native ad card once and keeps them in final public
 * fields, so callers can bind ad content without repeated findViewById searches.
 */
package com.zenlalia.gui.home.fragments.custom.vh;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlalia.R;

public class AdHomeCustomViewViewHolder {
    public final CardView vgAd;
    public final NativeAdView nativeAdView;
    public final FrameLayout flImage;
    public final ImageView ivItemImage;
    public final ImageView ivYoutubeButton;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final Button btAction;

    /**
     * Each lookup searches only the subtree of parent; an id absent from that layout leaves its
     * field null, and a view of another class than the cast throws ClassCastException here.
     */
    public AdHomeCustomViewViewHolder(View parent) {
        vgAd = (CardView) parent.findViewById(R.id.vgAd);
        nativeAdView = (NativeAdView) parent.findViewById(R.id.nativeAdView);
        flImage = (FrameLayout) parent.findViewById(R.id.flImage);
        ivItemImage = (ImageView) parent.findViewById(R.id.ivItemImage);
        ivYoutubeButton = (ImageView) parent.findViewById(R.id.ivYoutubeButton);
        tvTitle = (TextView) parent.findViewById(R.id.tvTitle);
        tvSubtitle = (TextView) parent.findViewById(R.id.tvSubtitle);
        btAction = (Button) parent.findViewById(R.id.btAction);
    }
}
