/*
 * Binds the first upselling flipper page: a LinearLayout root holding five text views, tvCombo,
 * tvEquals, tvPlus, tvTop and tvVip. inflate creates the page, optionally attaches it to a parent,
 * and passes the root to bind. bind resolves every child by id before building the instance, so a
 * returned binding has all five fields set. The first child not found stops the lookups and raises
 * NullPointerException with its resource name.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

/**
 * A view binding class for the include_upselling_flipper_page1.xml layout file
 */
public final class IncludeUpsellingFlipperPage1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCombo;

    @NonNull
    public final TextView tvEquals;

    @NonNull
    public final TextView tvPlus;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView tvVip;

    private IncludeUpsellingFlipperPage1Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCombo, @NonNull TextView tvEquals, @NonNull TextView tvPlus,
            @NonNull TextView tvTop, @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.tvCombo = tvCombo;
        this.tvEquals = tvEquals;
        this.tvPlus = tvPlus;
        this.tvTop = tvTop;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUpsellingFlipperPage1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root's layout params are not derived from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUpsellingFlipperPage1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attachment to the branch below, where a true attachToParent with a null
        // parent would fail in addView.
        View root = inflater.inflate(R.layout.include_upselling_flipper_page1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUpsellingFlipperPage1Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The lookups run in constructor-argument order, and that order decides which id is
            // reported when several are missing.
            id = R.id.tvCombo;
            TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
            if (tvCombo == null) {
                break missingId;
            }

            id = R.id.tvEquals;
            TextView tvEquals = ViewBindings.findChildViewById(rootView, id);
            if (tvEquals == null) {
                break missingId;
            }

            id = R.id.tvPlus;
            TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
            if (tvPlus == null) {
                break missingId;
            }

            id = R.id.tvTop;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.tvVip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // The root cast happens only after all five children are found; a non-LinearLayout
            // root throws ClassCastException here.
            return new IncludeUpsellingFlipperPage1Binding((LinearLayout) rootView, tvCombo, tvEquals, tvPlus, tvTop, tvVip);
        }
        // With tvPlus and tvVip both absent, the lookups stop at tvPlus, so only its name appears
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
