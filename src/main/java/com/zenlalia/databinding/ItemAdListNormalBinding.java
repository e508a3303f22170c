/*
 * Binds the item_ad_list_normal layout, whose root is itself a Google Mobile Ads NativeAdView with
 * no child lookups. inflate builds the view and passes it to bind. bind checks for null, casts the
 * root, and exposes it both as the root and as nativeAdView.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlalia.R;

/**
 * A view binding class for the item_ad_list_normal.xml layout file
 */
public final class ItemAdListNormalBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    /**
     * Always the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    private ItemAdListNormalBinding(@NonNull NativeAdView rootView,
            @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdListNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdListNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from parent without attaching; the branch below
        // attaches, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ad_list_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdListNormalBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is rejected explicitly; no id
        // lookup exists to catch it later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here, because no child search is
        // done.
        NativeAdView nativeAdView = (NativeAdView) rootView;

        return new ItemAdListNormalBinding((NativeAdView) rootView, nativeAdView);
    }
}
