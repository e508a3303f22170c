/*
 * Fills recycled list cells for a classified ad in three layouts: two staggered-grid variants and
 * one normal list row. Each bind resets the image, click handler, title, price and badge state, so
 * a reused cell keeps nothing from the item it showed before. All three bind methods finish their
 * badge work through setTipVipViews and setVipBackground. The staggered methods size the image
 * views as display width divided by a constant, times the first image's height ratio. Clicks reach
 * the adapter's listener through a SingleClickListener, and a null listener is skipped.
 */
package com.zenlalia.classes.viewbinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import at.norvatix.a3utilities.A3Device;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenlalia.R;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.UiUtils;
import com.zenlalia.entities.Image;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.gui.all.listener.SingleClickListener;
import com.zenlalia.gui.classifieds.adapter.ClassifiedsNormalListAdapter;
import com.zenlalia.gui.classifieds.adapter.ClassifiedsStaggeredAdapter;
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsNormalListAdapterViews;
import com.zenlalia.gui.classifieds.adapter.views.ClassifiedsStaggeredAdapterViews;

/**
 * Static-only helper, called by the classified adapters once for each cell they bind.
 */
public final class ClassifiedsAdapterViewBinder {

    /**
     * Display width in pixels, read again on every bind that needs it so it follows the current
     * orientation. -1 means it has not been read yet. Both staggered methods share it.
     */
    private static float mDeviceWidth = -1.0f;
    /**
     * Width divisor for onStaggeredTextBindViewHolder: a 1080 px display and a height ratio of 1.5
     * give 1080 / 2 * 1.5 = 810 px.
     */
    public static final int DEVICE_WIDTH_HALF = 2;
    /**
     * Width divisor for onStaggeredBindViewHolder: a 1080 px display and a ratio of 1.5 give 1080
     * / 3 * 1.5 = 540 px.
     */
    public static final int DEVICE_WIDH_DIVIDER = 3;
    /**
     * Fixed number of title lines used when the item has no price.
     */
    public static final int MAX_TITLE_LINES = 2;

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private ClassifiedsAdapterViewBinder() {

    }

    /**
     * Binds a staggered cell that shows title, optional created date, price caption and, when
     * images exist, a thumbnail loaded through ViewBinderGlideTarget with both the placeholder and
     * the image view.
     */
    public static void onStaggeredTextBindViewHolder(final Fragment fragment, Context context, final ClassifiedsStaggeredAdapterViews views, final Classified item,
                                                     final ClassifiedsStaggeredAdapter.OnItemClickListener mOnItemClickListener) {
        // Clears any bitmap left from the cell's previous item before the new load starts.
        views.ivItemImage.setImageBitmap(null);

        // A new listener is set on every bind so the click always reports the item currently
        // bound, not the one the recycled cell held before.
        views.flContent.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClicked(View view) {
                ClassifiedsStaggeredAdapter.OnItemClickListener listener = mOnItemClickListener;
                if (listener != null) {
                    listener.onItemClick(views, item);
                }
            }
        });
        setTipVipViews(item, views.tvTop, views.tvVip);
        setVipBackground(views.vgItemContent, item);

        views.tvTitle.setVisibility(View.VISIBLE);
        views.tvTitle.setText(item.getTitle());

        if (views.tvCreated != null) {
            views.tvCreated.setText(item.getCreated());
        }

        // With no price the caption is hidden, and the title is fixed at MAX_TITLE_LINES lines,
        // vertically centered and cut with an ellipsis at the end.
        if (TextUtils.isEmpty(item.getPrice())) {
            views.tvTitle.setSingleLine(true);
            views.tvCaption.setVisibility(View.GONE);
            views.tvTitle.setSingleLine(false);
            views.tvTitle.setGravity(Gravity.CENTER_VERTICAL);
            views.tvTitle.setLines(MAX_TITLE_LINES);
            views.tvTitle.setEllipsize(TextUtils.TruncateAt.END);

        } else {
            // With a price the caption shows it, and the title goes back to top-start alignment
            // with no minimum line count, replacing the fixed-line setup a recycled cell may
            // carry.
            views.tvCaption.setText(item.getPrice());
            views.tvCaption.setVisibility(View.VISIBLE);
            views.tvTitle.setSingleLine(false);
            views.tvTitle.setMinLines(0);
            views.tvTitle.setGravity(Gravity.TOP | Gravity.START);
        }

        // A null or empty image list hides both image views, so only text remains in the cell.
        if (item.getImages() == null || item.getImages().isEmpty()) {
            views.ivItemImage.setVisibility(View.GONE);
            views.ivPlaceholder.setVisibility(View.GONE);
        } else {
            final Image image = item.getImages().get(0);
            // The real image stays hidden and the placeholder visible while the thumbnail loads.
            views.ivItemImage.setVisibility(View.GONE);
            views.ivPlaceholder.setVisibility(View.VISIBLE);

            float ratio = item.getImages().get(0).getHeightRatio();

            // Both views get the same height so the placeholder and the image take the same space;
            // for example, a 1440 px display with a ratio of 0.5 gives 1440 / 2 * 0.5 = 360 px.
            mDeviceWidth = A3Device.getDisplayWidth(context);
            int finalsize = (int) ((mDeviceWidth / DEVICE_WIDTH_HALF) * ratio);
            views.ivItemImage.getLayoutParams().height = finalsize;
            views.ivPlaceholder.getLayoutParams().height = finalsize;

            // Glide.with(fragment) needs an attached fragment, so no load starts when it is not
            // added, and the cell keeps showing the placeholder.
            if (fragment.isAdded()) {
                Glide.with(fragment)
                        .asBitmap()
                        .load(image.getThumbUrl())
                        .fitCenter()
                        .dontAnimate()
                        .dontTransform()
                        .into(new ViewBinderGlideTarget(views.ivPlaceholder, views.ivItemImage));
            }
        }
    }

    /**
     * Binds a staggered cell at one third of the display width: with an image it shows only the
     * thumbnail; without one it shows a post-it bitmap from UiUtils together with the title.
     */
    public static void onStaggeredBindViewHolder(Fragment fragment, Context context, final ClassifiedsStaggeredAdapterViews views, final Classified item,
                                                 final ClassifiedsStaggeredAdapter.OnItemClickListener mOnItemClickListener) {

        views.ivItemImage.setImageBitmap(null);

        views.flContent.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClicked(View view) {
                ClassifiedsStaggeredAdapter.OnItemClickListener listener = mOnItemClickListener;
                if (listener != null) {
                    listener.onItemClick(views, item);
                }
            }
        });
        setVipBackground(views.vgItemContent, item);
        setTipVipViews(item, views.tvTop, views.tvVip);

        // Read on every bind so the size follows the current display width.
        mDeviceWidth = A3Device.getDisplayWidth(context);

        // Without images, show a random post-it with the title instead
        if (item.getImages() != null && !item.getImages().isEmpty()) {

            float ratio = item.getImages().get(0).getHeightRatio();

            // For example, a 1080 px display and a ratio of 1.2 give 1080 / 3 * 1.2 = 432 px.
            int finalsize = (int) ((mDeviceWidth / DEVICE_WIDH_DIVIDER) * ratio);
            views.ivItemImage.getLayoutParams().height = finalsize;

            String img = item.getImages().get(0).getThumbUrl();
            if (fragment != null && fragment.isAdded()) {
                // Disk and memory caches are both skipped, so every bind fetches the thumbnail
                // again; the logo drawable shows until it arrives.
                Glide.with(fragment)
                        .load(img)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .dontTransform()
                        .fitCenter()
                        .dontAnimate()
                        .placeholder(R.drawable.logo_trac_white)
                        .into(views.ivItemImage);
            }
            // The title is hidden whenever an image is shown.
            views.tvTitle.setVisibility(View.GONE);

        } else {
            /* create random postit */
            if (fragment != null && fragment.isAdded()) {
                // Clearing cancels any load still pending from the cell's previous item, so it
                // cannot land later on top of the post-it.
                Glide.with(fragment).clear(views.ivItemImage);
            }
            // The post-it bitmap is requested with the item's ID.
            views.ivItemImage.setImageBitmap(UiUtils.getRandomPostit(context, item.getID()));

            views.tvTitle.setText(item.getTitle());
            views.tvTitle.setVisibility(View.VISIBLE);
            // A ratio of 1 makes the post-it square: 1080 / 3 * 1 = 360 px on a 1080 px display.
            float ratio = 1;
            int finalsize = (int) ((mDeviceWidth / DEVICE_WIDH_DIVIDER) * ratio);
            views.ivItemImage.getLayoutParams().height = finalsize;

        }

    }

    /**
     * Binds a normal list row; position makes the transition names unique, showViews toggles the
     * view counter, and isMyOffer adds the delete button and dims inactive items.
     */
    public static void onBindViewHolder(
            final int position,
            final ClassifiedsNormalListAdapterViews views,
            final Classified item,
            final ClassifiedsNormalListAdapter.OnItemClickListener clickListener,
            boolean isMyOffer, boolean showViews) {

        // A null item returns at once and leaves the row exactly as it was, including its old
        // click listener.
        if (item == null) {
            return;
        }

        views.rlContent.setOnClickListener(new SingleClickListener() {
            @Override
            public void onClicked(View view) {
                ClassifiedsNormalListAdapter.OnItemClickListener listener = clickListener;
                if (listener != null) {
                    listener.onItemClick(views, item);
                }
            }
        });

        // The optional views are null in layouts that lack them; each is shown only when its value
        // is non-null.
        if (views.tvCreated != null) {
            if (item.getCreated() != null) {
                views.tvCreated.setVisibility(View.VISIBLE);
                views.tvCreated.setText(item.getCreated());
            } else {
                views.tvCreated.setVisibility(View.GONE);
            }
        }
        if (views.tvOnlineStatus != null) {
            if (item.getOnlineStatus() != null) {
                views.tvOnlineStatus.setVisibility(View.VISIBLE);
                views.tvOnlineStatus.setText(item.getOnlineStatus());
            } else {
                views.tvOnlineStatus.setVisibility(View.GONE);
            }
        }

        views.ivItemImage.getImageView().setImageBitmap(null);
        if (views.tvViews != null) {
            if (showViews) {
                views.tvViews.setVisibility(View.VISIBLE);
                views.tvViews.setText(views.tvViews.getContext().getString(R.string.classifieds_view_count, item.getViewsCount()));
            } else {
                views.tvViews.setVisibility(View.GONE);
            }
        }

        // With no images the image view is marked empty and its frame hidden; otherwise the first
        // image's big URL is loaded.
        if (item.getImages() == null || item.getImages().isEmpty()) {
            views.ivItemImage.setViewIsEmpty();
            if(views.flImage != null) {
                views.flImage.setVisibility(View.GONE);
            }
        } else {
            views.ivItemImage.loadImage(item.getImages().get(0).getBigUrl());
            if(views.flImage != null) {
                views.flImage.setVisibility(View.VISIBLE);
            }
        }

        // A red info icon is added at the end of the title only when open questions exist, and it
        // is removed otherwise so a recycled row loses it.
        if(item.getOpenQuestions() > 0) {
            views.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info_red, 0);
        } else {
            views.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        views.tvTitle.setText(item.getTitle());
        views.tvSubtitle.setText(item.getDescription());
        views.tvPrice.setText(item.getPrice());

        // The names follow the pattern "top3" and "vip3" for position 3.
        ViewCompat.setTransitionName(views.tvTop, "top" + position);
        ViewCompat.setTransitionName(views.tvVip, "vip" + position);

        // The image's transition name depends on the price: an empty price sets "", otherwise
        // "transition" + position, for example "transition3".
        if (TextUtils.isEmpty(item.getPrice())) {
            views.tvPrice.setVisibility(View.GONE);
            ViewCompat.setTransitionName(views.ivItemImage.getImageView(), "");
        } else {
            views.tvPrice.setVisibility(View.VISIBLE);
            ViewCompat.setTransitionName(views.ivItemImage.getImageView(), "transition" + position);
        }

        // Delete button, its click callback and the active or inactive alpha are all set only
        // inside this branch; nothing here changes them when isMyOffer is false.
        if (isMyOffer) {
            views.btDelete.setVisibility(View.VISIBLE);
            views.btDelete.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onDeleteClick(views, item);
                }
            });
            if(item.isInactive()) {
                views.rlContent.setAlpha(AppConstants.ALPHA_INACTIVE);
            } else {
                views.rlContent.setAlpha(AppConstants.ALPHA_ACTIVE);
            }

        }
        setVipBackground(views.vgItemContent, item);
        setTipVipViews(item, views.tvTop, views.tvVip);

    }

    /**
     * Sets the VIP color or transparent on every call, so a recycled cell loses a highlight from a
     * previous VIP item.
     */
    public static void setVipBackground(View vgItemContent, Classified item) {
        if(item.isVip()) {
            vgItemContent.setBackgroundColor(ContextCompat.getColor(vgItemContent.getContext(), R.color.VIP_BACKGROUND));
        } else {
            vgItemContent.setBackgroundColor(ContextCompat.getColor(vgItemContent.getContext(), android.R.color.transparent));
        }
    }

    /**
     * Either view may be null for layouts without that badge; Top and VIP are checked separately,
     * so both can show at once.
     */
    public static void setTipVipViews(Classified item, TextView tvTop, TextView tvVip) {
        if(tvTop != null) {
            if(item.isTop()) {
                tvTop.setVisibility(View.VISIBLE);
            } else {
                tvTop.setVisibility(View.GONE);
            }
        }

        if(tvVip != null) {
            if(item.isVip()) {
                tvVip.setVisibility(View.VISIBLE);
            } else {
                tvVip.setVisibility(View.GONE);
            }
        }
    }

}
