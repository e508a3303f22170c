/*
 * Binds the third upselling flipper page, a LinearLayout root with a single text view, tvVip.
 * inflate builds the view tree and hands its root to bind. bind finds tvVip by id and stores it
 * with the root, or throws NullPointerException naming tvVip when it is missing.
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
 * A view binding class for the include_upselling_flipper_page3.xml layout file
 */
public final class IncludeUpsellingFlipperPage3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvVip;

    private IncludeUpsellingFlipperPage3Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeUpsellingFlipperPage3Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with a null parent and attachToParent
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeUpsellingFlipperPage3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the check below does, and it requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_upselling_flipper_page3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeUpsellingFlipperPage3Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.tvVip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new IncludeUpsellingFlipperPage3Binding((LinearLayout) rootView, tvVip);
        }
        // tvVip is the only id tried, so it is the one any missing-view error reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
