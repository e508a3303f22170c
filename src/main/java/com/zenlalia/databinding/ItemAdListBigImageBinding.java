/*
 * Binds the item_ad_list_big_image layout: a CardView root wrapping a Google Mobile Ads
 * NativeAdView. inflate creates the card and passes it to bind. bind finds the NativeAdView by id,
 * so callers can fill it with ad content. If the child is absent, bind throws NullPointerException
 * with its resource name.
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
 * A view binding class for the item_ad_list_big_image.xml layout file
 */
public final class ItemAdListBigImageBinding implements ViewBinding {
    /**
     * Typed as CardView, so getRoot returns the card itself rather than the ad view inside it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final NativeAdView nativeAdView;

    private ItemAdListBigImageBinding(@NonNull CardView rootView,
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
    public static ItemAdListBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the card gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdListBigImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the branch below; a true attachToParent with a null parent fails
        // in addView.
        View root = inflater.inflate(R.layout.item_ad_list_big_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdListBigImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.nativeAdView;
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException at this cast, even though
            // the child was found.
            return new ItemAdListBigImageBinding((CardView) rootView, nativeAdView);
        }
        // nativeAdView is the only id tried, so it is the one reported when missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
