/*
 * Binds the item_ad_list_big_image_content layout, a RelativeLayout root holding the parts of a
 * native ad item. These are an action button, image containers, an app icon, an item image, a
 * Google Mobile Ads MediaView, a play-button image, a rating bar, price, subtitle and title texts,
 * and a details LinearLayout. inflate builds the tree and passes its root to bind. bind resolves
 * every child by id in a fixed order before constructing the instance, so a returned binding has
 * all thirteen view fields set. The first child not found stops the lookups and raises
 * NullPointerException naming it.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.zenlalia.R;

/**
 * A view binding class for the item_ad_list_big_image_content.xml layout file
 */
public final class ItemAdListBigImageContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btAction;

    @NonNull
    public final FrameLayout flImage;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ImageView ivItemImage;

    /**
     * A MediaView from Google Mobile Ads rather than a plain ImageView, despite the iv prefix.
     */
    @NonNull
    public final MediaView ivMediaView;

    @NonNull
    public final ImageView ivYoutubeButton;

    @NonNull
    public final RatingBar ratingApp;

    /**
     * Not looked up by id: bind assigns the root itself, so this field and getRoot return the same
     * object.
     */
    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout vgDetails;

    @NonNull
    public final FrameLayout vgTemplateAdImage;

    /**
     * Arguments must follow this exact order, matching the single call at the end of bind.
     */
    private ItemAdListBigImageContentBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btAction, @NonNull FrameLayout flImage, @NonNull ImageView ivAppIcon,
            @NonNull ImageView ivItemImage, @NonNull MediaView ivMediaView,
            @NonNull ImageView ivYoutubeButton, @NonNull RatingBar ratingApp,
            @NonNull RelativeLayout rlContent, @NonNull TextView tvPrice,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull LinearLayout vgDetails,
            @NonNull FrameLayout vgTemplateAdImage) {
        this.rootView = rootView;
        this.btAction = btAction;
        this.flImage = flImage;
        this.ivAppIcon = ivAppIcon;
        this.ivItemImage = ivItemImage;
        this.ivMediaView = ivMediaView;
        this.ivYoutubeButton = ivYoutubeButton;
        this.ratingApp = ratingApp;
        this.rlContent = rlContent;
        this.tvPrice = tvPrice;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vgDetails = vgDetails;
        this.vgTemplateAdImage = vgTemplateAdImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdListBigImageContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, no attachment, and no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdListBigImageContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the inflater layout params but does not attach; that happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ad_list_big_image_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdListBigImageContentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The checks run in constructor-argument order, so when several ids are missing, the
            // earliest in this list is the one reported.
            id = R.id.btAction;
            Button btAction = ViewBindings.findChildViewById(rootView, id);
            if (btAction == null) {
                break missingId;
            }

            id = R.id.flImage;
            FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
            if (flImage == null) {
                break missingId;
            }

            id = R.id.ivAppIcon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.ivItemImage;
            ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItemImage == null) {
                break missingId;
            }

            id = R.id.ivMediaView;
            MediaView ivMediaView = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaView == null) {
                break missingId;
            }

            id = R.id.ivYoutubeButton;
            ImageView ivYoutubeButton = ViewBindings.findChildViewById(rootView, id);
            if (ivYoutubeButton == null) {
                break missingId;
            }

            id = R.id.ratingApp;
            RatingBar ratingApp = ViewBindings.findChildViewById(rootView, id);
            if (ratingApp == null) {
                break missingId;
            }

            // The root is cast directly, with no lookup; a root that is not a RelativeLayout
            // throws ClassCastException here.
            RelativeLayout rlContent = (RelativeLayout) rootView;

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vgDetails;
            LinearLayout vgDetails = ViewBindings.findChildViewById(rootView, id);
            if (vgDetails == null) {
                break missingId;
            }

            id = R.id.vgTemplateAdImage;
            FrameLayout vgTemplateAdImage = ViewBindings.findChildViewById(rootView, id);
            if (vgTemplateAdImage == null) {
                break missingId;
            }

            // Reached only if all eleven lookups succeeded; the root is cast again for the
            // rootView field.
            return new ItemAdListBigImageContentBinding((RelativeLayout) rootView, btAction, flImage,
                    ivAppIcon, ivItemImage, ivMediaView, ivYoutubeButton, ratingApp, rlContent,
                    tvPrice, tvSubtitle, tvTitle, vgDetails, vgTemplateAdImage);
        }
        // If ivItemImage and tvTitle are both missing, the lookups stop at ivItemImage, so only
        // that name appears.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
