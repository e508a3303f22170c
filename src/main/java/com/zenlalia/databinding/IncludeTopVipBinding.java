/*
 * Binds the include_top_vip layout, a LinearLayout root holding two text views, tvTop and tvVip.
 * inflate builds the tree and hands its root to bind. bind finds both children by id in that order
 * and stores them with the root, or throws NullPointerException naming the child it could not
 * find.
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
 * A view binding class for the include_top_vip.xml layout file
 */
public final class IncludeTopVipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView tvVip;

    private IncludeTopVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTop,
            @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.tvTop = tvTop;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTopVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment, so the root's layout params do not
        // come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTopVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the check below, so a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.include_top_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTopVipBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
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

            // Reached only after both lookups succeed; if the root is not a LinearLayout, this
            // cast throws ClassCastException.
            return new IncludeTopVipBinding((LinearLayout) rootView, tvTop, tvVip);
        }
        // If tvTop is found but tvVip is not, id is R.id.tvVip here, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
