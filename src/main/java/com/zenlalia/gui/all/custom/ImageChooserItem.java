/*
 * Shows one chosen-image tile with a progress indicator and a delete button. setImage decodes the
 * image's file path as a bitmap through Glide. When the bitmap is ready, a SaveBitmapTask
 * processes it. Its callback replaces the held ChosenImage with the result, loads that result's
 * thumbnail into the tile and hides the progress indicator. Tapping delete runs fadeOut, and the
 * delete callback fires only when that animation ends without being cancelled. Glide requests are
 * cleared when the tile is detached.
 */
package com.zenlalia.gui.all.custom;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenlalia.R;
import com.zenlalia.entities.imagechooser.ChosenImage;
import com.zenlalia.gui.all.custom.tasks.SaveBitmapTask;
import com.zenlalia.gui.all.custom.views.ImageChooserItemViews;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ImageChooserItem extends FrameLayout {
    // The duration is in milliseconds and is shared by fadeIn and fadeOut.
    private static final int ANIMATION_DURATION = 500;
    private ChosenImage mImage;
    private RequestManager mRequestManager;
    private ImageChooserItemViews mViews;
    private View.OnClickListener mOnDeleteClickListener = view -> fadeOut();
    private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        // This flag is reset at each animation start, so a cancel in an earlier run does not
        // suppress the callback of a later run.
        private boolean mCancelled;

        @Override
        public void onAnimationStart(final Animator animation) {
            mCancelled = false;
        }

        @Override
        public void onAnimationEnd(final Animator animation) {
            // A cancelled fade-out leaves the tile in place, and the owner is not told to remove
            // it.
            if (mCancelled) return;
            if (mDeleteCallback != null) mDeleteCallback.onDeleteClicked(ImageChooserItem.this);
        }

        @Override
        public void onAnimationCancel(final Animator animation) {
            mCancelled = true;
        }

        @Override
        public void onAnimationRepeat(final Animator animation) {
            // ignore
        }
    };
    // Receives the decoded full-size bitmap from setImage and starts a separate SaveBitmapTask for
    // it.
    private SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(final Bitmap resource, final Transition<? super Bitmap> transition) {
            SaveBitmapTask task = new SaveBitmapTask(getContext());
            task.setImageCallback(mDownloadCallback);
            task.execute(resource);
        }
    };
    // After this runs, getImage returns the image produced by the task, not the one passed to
    // setImage. The thumbnail from that result is what appears in the tile.
    private SaveBitmapTask.DownloadImageCallback mDownloadCallback = image -> {
        mImage = image;
        mRequestManager.load(image.getFilePathThumbnail()).into(mViews.ivImage);
        mViews.progress.setVisibility(GONE);
    };
    private OnImageItemDeleteCallback mDeleteCallback;

    public ImageChooserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.custom_image_item, this);
        mViews = new ImageChooserItemViews(this);
        // Delete only animates here. Removing the tile is left to the OnImageItemDeleteCallback
        // when the fade-out ends.
        mViews.btDelete.setOnClickListener(mOnDeleteClickListener);
        mRequestManager = Glide.with(getContext());
    }

    public void fadeIn() {
        // The tile starts fully transparent at zero scale, so the bounce grows it from nothing to
        // full size.
        setAlpha(0);
        setScaleX(0);
        setScaleY(0);
        animate().alpha(1)
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(new BounceInterpolator())
                .setDuration(ANIMATION_DURATION)
                .start();
    }

    public void hideDeleteButton() {
        mViews.btDelete.setVisibility(GONE);
    }

    public void fadeOut() {
        // The listener is attached only here, so the delete callback is tied to the fade-out and
        // not to fadeIn.
        animate().alpha(0f)
                .scaleX(0)
                .scaleY(0)
                .setListener(mAnimatorListener)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .start();
    }

    public void setDeleteCallback(OnImageItemDeleteCallback callback) {
        mDeleteCallback = callback;
    }

    public ChosenImage getImage() {
        return mImage;
    }

    public void setImage(ChosenImage image) {
        // The progress indicator stays visible until mDownloadCallback has loaded the saved
        // thumbnail.
        mViews.progress.setVisibility(VISIBLE);
        mImage = image;
        mRequestManager.asBitmap()
                .load(mImage.getFilePath())
                .into(target);
    }

    // Glide requests for this tile run only while it is attached; they are cleared on detach.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRequestManager.resumeRequests();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both the bitmap target and the image view are cleared, so neither the save step nor the
        // thumbnail load is left running for a detached tile.
        mRequestManager.clear(target);
        mRequestManager.clear(mViews.ivImage);
        super.onDetachedFromWindow();
    }

    @FunctionalInterface
    public interface OnImageItemDeleteCallback {
        /**
         * Called with the tile itself, so the owner can find it in its own list and remove it.
         */
        void onDeleteClicked(ImageChooserItem item);
    }
}
