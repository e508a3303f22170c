/*
 * Wraps an image and a progress bar inflated from a layout, and loads remote images into the image
 * with Glide. The XML attribute read in the constructor picks the scale type once. At each
 * loadImage call, the doNotShowProgress flag decides which path runs: either a custom target
 * manages both the image and the progress bar, or the shared request listener only reveals the
 * image once loading succeeds.
 */
package com.zenlalia.gui.all.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zenlalia.R;
import com.zenlalia.gui.all.custom.views.PicassoImageViewViews;

import timber.log.Timber;

public class PicassoImageView extends FrameLayout {
    private final static String TAG = "PicassoImageView";

    /**
     * These are the values of the first PicassoImageView styleable attribute; any other value
     * leaves the image's scale type as the layout defines it.
     */
    private static final int CENTER_CROP = 1;
    private static final int CENTER_INSIDE = 2;
    private static final int FIT_START = 3;
    private static final int FIT_XY = 4;

    private PicassoImageViewViews mViews;
    private boolean mDoNotShowProgress;
    private int mScaleType;
    /**
     * Both callbacks return false, so Glide still goes on to its default handling and puts the
     * result, or the error drawable, into the target.
     */
    private RequestListener mRequestListener = new RequestListener() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target,
                                    boolean isFirstResource) {
            Timber.e("error");
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target,  DataSource
                dataSource, boolean isFirstResource) {
            mViews.ivPicassoImage.setVisibility(VISIBLE);
            return false;
        }
    };

    /**
     * Only the XML-inflation constructor exists. The attribute at index 0 defaults to CENTER_CROP,
     * and the TypedArray is recycled in finally even if reading it throws.
     */
    public PicassoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.PicassoImageView, 0, 0);

        try {
            mScaleType = typedArray.getInteger(0, CENTER_CROP);
        } finally {
            typedArray.recycle();
        }
        // init must run after mScaleType is read, because it applies that scale type to the
        // freshly inflated image.
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.customview_picasso_image, this);
        mViews = new PicassoImageViewViews(this);

        if (mScaleType == CENTER_CROP) {
            mViews.ivPicassoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        else if (mScaleType == CENTER_INSIDE) {
            mViews.ivPicassoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        else if (mScaleType == FIT_START) {
            mViews.ivPicassoImage.setScaleType(ImageView.ScaleType.FIT_START);
        }
        else if (mScaleType == FIT_XY) {
            mViews.ivPicassoImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    public ImageView getImageView() {
        return mViews.ivPicassoImage;
    }

    public void loadImage(String imageUrl) {
        try {
            RequestBuilder builder =  Glide.with(getContext())
                    .load(imageUrl);
            // The flag is read here, so doNotShowProgress only affects loads started after it was
            // called. In this branch the target sets the drawable, shows the image and hides the
            // progress bar on success. On failure it shows an emptied image and hides the bar.
            if(mDoNotShowProgress) {
                ((RequestBuilder) ((RequestBuilder) builder.dontTransform()).fitCenter()).into(new DrawableImageViewTarget(mViews.ivPicassoImage) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        mViews.ivPicassoImage.setVisibility(VISIBLE);
                        mViews.ivPicassoImage.setImageBitmap(null);
                        mViews.progressBar.setVisibility(GONE);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        mViews.ivPicassoImage.setImageDrawable(resource);
                        mViews.ivPicassoImage.setVisibility(VISIBLE);
                        mViews.progressBar.setVisibility(GONE);

                    }
                });

            }
            else {
                ((RequestBuilder) ((RequestBuilder) builder.dontTransform())
                                .fitCenter())
                                .listener(mRequestListener)
                                .into(mViews.ivPicassoImage);
            }
        }
        catch (IllegalArgumentException ex) {
            // An IllegalArgumentException thrown while building or starting the request is only
            // logged, and the view is left as it was.
            Timber.e(ex);
        }
    }

    public void setViewIsEmpty() {
        mViews.progressBar.setVisibility(GONE);
        mViews.ivPicassoImage.setVisibility(VISIBLE);
        mViews.ivPicassoImage.setImageBitmap(null);
    }

    /**
     * Hides the bar right away and sets the flag that later loadImage calls read to pick the
     * custom-target branch.
     */
    public void doNotShowProgress() {
        mDoNotShowProgress = true;
        mViews.progressBar.setVisibility(GONE);
    }
}
