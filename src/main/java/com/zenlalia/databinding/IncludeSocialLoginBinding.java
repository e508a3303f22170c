/*
 * Holds typed references to a text label and a Google SignInButton from the include_social_login
 * layout. inflate adds the layout's views straight into a required parent and then binds against
 * that parent, so the parent becomes the binding's root. bind can also be called on any view that
 * already contains both children.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.zenlalia.R;

/**
 * A view binding class for the include_social_login.xml layout file
 */
public final class IncludeSocialLoginBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever container the views were inflated into or found
     * under.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView googleOrLabel;

    @NonNull
    public final SignInButton loginGoogle;

    private IncludeSocialLoginBinding(@NonNull View rootView, @NonNull TextView googleOrLabel,
            @NonNull SignInButton loginGoogle) {
        this.rootView = rootView;
        this.googleOrLabel = googleOrLabel;
        this.loginGoogle = loginGoogle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSocialLoginBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent is rejected here
        // before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, which leaves no separate root
        // to bind, so parent is passed to bind instead.
        inflater.inflate(R.layout.include_social_login, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeSocialLoginBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.googleOrLabel;
            TextView googleOrLabel = ViewBindings.findChildViewById(rootView, id);
            if (googleOrLabel == null) {
                break missingId;
            }

            id = R.id.loginGoogle;
            SignInButton loginGoogle = ViewBindings.findChildViewById(rootView, id);
            if (loginGoogle == null) {
                break missingId;
            }

            return new IncludeSocialLoginBinding(rootView, googleOrLabel, loginGoogle);
        }
        // googleOrLabel is checked first, so it is the name reported when both children are
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
