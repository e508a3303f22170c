/*
 * Fills photo contest entry cells in two layouts, chosen by the holder type passed to the
 * overloaded onBindStaggeredViewHolder. The list-style cell shows title, description, vote count
 * and the first image. The staggered image cell sizes its image from the display width divided by
 * the column count, times the image's height ratio. In both, clicks go through a
 * SingleClickListener to the adapter's listener, and a null listener is skipped.
 */
package com.zenlalia.classes.viewbinder;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;

import at.norvatix.a3utilities.A3Device;

import com.bumptech.glide.Glide;
import com.zenlalia.R;
import com.zenlalia.entities.Image;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.gui.all.listener.SingleClickListener;
import com.zenlalia.gui.photocontest.list.adapter.PhotoContestStaggeredAdapter;
import com.zenlalia.gui.photocontest.list.adapter.views.PhotoContestNormalListViewHolder;
import com.zenlalia.gui.photocontest.list.adapter.views.PhotoContestStaggeredImageViewHolder;

public final class PhotoContestAdapterViewBinder {

    /**
     * Display width in pixels, read again on every bind that needs it so it follows the current
     * orientation. -1 means it has not been read yet. This cache is separate from the one in ClassifiedsAdapterViewBinder.
     */
    public static float mDeviceWidth = -1.0f;

    private PhotoContestAdapterViewBinder() {
    }

    /**
     * Binds the list-style cell; the position gives unique transition names such as "transition3"
     * and "transitiontitle3". A null entry returns at once and leaves the cell unchanged.
     */
    public static void onBindStaggeredViewHolder(final Context context, final int position, final PhotoContestNormalListViewHolder views, final PhotoContestEntry item, final PhotoContestStaggeredAdapter.OnItemClickListener clickListener) {
        if (item == null) {
            return;
        }

        views.rlContent.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClicked(View view) {
                PhotoContestStaggeredAdapter.OnItemClickListener listener = clickListener;
                if (listener != null) {
                    listener.onItemClick(views, item);
                }
            }
        });

        ViewCompat.setTransitionName(views.ivItemImage.getImageView(), "transition" + position);
        ViewCompat.setTransitionName(views.tvTitle, "transitiontitle" + position);

        // The progress indicator is turned off, and any old bitmap is cleared before the new load.
        views.ivItemImage.doNotShowProgress();
        views.ivItemImage.getImageView().setImageBitmap(null);
        if (item.getImages() == null || item.getImages().isEmpty()) {
            views.ivItemImage.setViewIsEmpty();
        } else {
            views.ivItemImage.loadImage(item.getImages().get(0).getBigUrl());
        }
        views.tvTitle.setText(item.getTitle());
        views.tvSubtitle.setText(item.getDescription());
        views.tvVotes.setText(item.getVotesCount(context));
    }

    /**
     * Binds the staggered image cell; columns must be positive, since it divides the width. For
     * example, 1080 px, 2 columns and a ratio of 0.75 give 405 px.
     */
    public static void onBindStaggeredViewHolder(final Context context, final PhotoContestStaggeredImageViewHolder views, final PhotoContestEntry item, final PhotoContestStaggeredAdapter.OnStaggeredItemClickListener clickListener, int columns) {
        views.ivItemImage.setImageBitmap(null);

        views.flContent.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClicked(View view) {
                PhotoContestStaggeredAdapter.OnStaggeredItemClickListener listener = clickListener;
                if (listener != null) {
                    listener.onItemClick(views, item);
                }
            }
        });

        if (views.tvTitle != null) {
            views.tvTitle.setText(item.getTitle());
        }

        if (views.tvCaption != null) {
            views.tvCaption.setText(item.getVotesCount(context));
        }

        // The placeholder is made visible on every bind, even when the entry has no images.
        if (views.ivPlaceholder != null) {
            views.ivPlaceholder.setVisibility(View.VISIBLE);
        }

        // Without images, the sizes and the image's visibility stay as the layout or an earlier
        // bind left them.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            final Image image = item.getImages().get(0);
            float ratio = image.getHeightRatio();

            views.ivItemImage.setVisibility(View.GONE);

            mDeviceWidth = A3Device.getDisplayWidth(context);

            int finalsize = (int) ((mDeviceWidth / columns) * ratio);
            views.ivItemImage.getLayoutParams().height = finalsize;

            // Layouts without a placeholder view show the image directly, with Glide's placeholder
            // drawable. Otherwise both views get the same height and load through ViewBinderGlide
            // Target.
            if (views.ivPlaceholder == null) {
                /* show glide image on holder */
                views.ivItemImage.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(image.getThumbUrl())
                        .dontAnimate()
                        .fitCenter()
                        .placeholder(R.drawable.logo_trac_white)
                        .into(views.ivItemImage);

            } else {
                /* use the placeholder imageview */
                views.ivPlaceholder.getLayoutParams().height = finalsize;


                Glide.with(context)
                        .asBitmap()
                        .load(image.getThumbUrl())
                        .fitCenter()
                        .dontAnimate()
                        .dontTransform()
                        .into(new ViewBinderGlideTarget(views.ivPlaceholder, views.ivItemImage));
            }
        }
    }

}
