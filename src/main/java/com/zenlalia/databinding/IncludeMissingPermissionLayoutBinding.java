/*
 * Holds typed references to the views of the include_missing_permission_layout layout: a close
 * image button, an app-settings button, a text view and the root LinearLayout. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up each child by id and builds
 * the instance, or throws a NullPointerException naming the first id it cannot find.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;

/**
 * A view binding class for the include_missing_permission_layout.xml layout file
 */
public final class IncludeMissingPermissionLayoutBinding implements ViewBinding {
    /**
     * The same object as vgPermissions, because bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btClosePermission;

    @NonNull
    public final Button btOpenAppSettings;

    @NonNull
    public final TextView tvPermissionText;

    @NonNull
    public final LinearLayout vgPermissions;

    private IncludeMissingPermissionLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btClosePermission, @NonNull Button btOpenAppSettings,
            @NonNull TextView tvPermissionText, @NonNull LinearLayout vgPermissions) {
        this.rootView = rootView;
        this.btClosePermission = btClosePermission;
        this.btOpenAppSettings = btOpenAppSettings;
        this.tvPermissionText = tvPermissionText;
        this.vgPermissions = vgPermissions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMissingPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params and the view is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMissingPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater take layout params from it, and false keeps the view
        // detached until the check below. A true attachToParent therefore needs a non-null parent,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.include_missing_permission_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeMissingPermissionLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.btClosePermission;
            ImageButton btClosePermission = ViewBindings.findChildViewById(rootView, id);
            if (btClosePermission == null) {
                break missingId;
            }

            id = R.id.btOpenAppSettings;
            Button btOpenAppSettings = ViewBindings.findChildViewById(rootView, id);
            if (btOpenAppSettings == null) {
                break missingId;
            }

            id = R.id.tvPermissionText;
            TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionText == null) {
                break missingId;
            }

            // No lookup is made here; the root is cast, so a root that is not a LinearLayout
            // throws ClassCastException.
            LinearLayout vgPermissions = (LinearLayout) rootView;

            return new IncludeMissingPermissionLayoutBinding((LinearLayout) rootView,
                    btClosePermission, btOpenAppSettings, tvPermissionText, vgPermissions);
        }
        // id still holds the last id tried, so only the first missing view is reported; if
        // btClosePermission and tvPermissionText are both absent, the message names
        // btClosePermission.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
