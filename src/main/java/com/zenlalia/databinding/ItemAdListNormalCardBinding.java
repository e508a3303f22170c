/*
 * Binds the item_ad_list_normal_card layout: a CardView root wrapping a Google Mobile Ads
 * NativeAdView. inflate creates the card and passes its root to bind. bind finds the NativeAdView
 * by id and stores it with the card, or throws NullPointerException naming the id when it is
 * absent.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlalia.R;

/**
 * A view binding class for the item_ad_list_normal_card.xml layout file
 */
public final class ItemAdListNormalCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final NativeAdView nativeAdView;

    private ItemAdListNormalCardBinding(@NonNull CardView rootView,
            @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdListNormalCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdListNormalCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only in the branch below, and a true attachToParent then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_ad_list_normal_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdListNormalCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // Here the ad view is a child found by id, while in item_ad_list_normal it is the root
            // itself.
            id = R.id.nativeAdView;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            // After the child is found, a root that is not a CardView throws ClassCastException at
            // this cast.
            return new ItemAdListNormalCardBinding((CardView) rootView, nativeAdView);
        }
        // nativeAdView is the single id tried, so it is always the one named in the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
