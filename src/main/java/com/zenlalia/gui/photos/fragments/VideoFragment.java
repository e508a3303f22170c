/*
 * Shows one video page as a zoomable thumbnail with a play button. The GmmVideo comes from the
 * fragment arguments; setup wires the play and retry buttons, and loadImage attaches
 * PhotoViewAttacher for pinch zoom before loading the thumbnail URL with Glide, showing it with an
 * animation or an error layout on failure. Tapping play hands the video URL to an external player,
 * and getBitmap lets the activity read the thumbnail for sharing.
 */
package com.zenlalia.gui.photos.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eftimoff.androidplayer.Player;
import com.eftimoff.androidplayer.actions.property.PropertyAction;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.zenlalia.R;
import com.zenlalia.entities.gmm.GmmVideo;
import com.zenlalia.gui.photos.fragments.vh.VideoFragmentViewHolder;

import timber.log.Timber;

public class VideoFragment extends Fragment {

    private static final int ANIMATION_DURATION = 550;

    private GmmVideo mVideo;
    private VideoFragmentViewHolder mViewHolder;

    /**
     * Zoom handler for the thumbnail, created in loadImage, so it is null before the first load
     * and replaced on each retry.
     */
    private PhotoViewAttacher mAttacher;

    public static VideoFragment getInstance(GmmVideo video) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", video);

        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mVideo = getArguments().getParcelable("video");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_video_item, container, false);
        mViewHolder = new VideoFragmentViewHolder(view);
        setup();
        return view;
    }

    private void setup() {
        // Returns early when not attached; the play and retry buttons then stay unwired and
        // nothing loads.
        if (getActivity() == null)
            return;

        mViewHolder.ivPlay.setOnClickListener(view -> onPlayVideoClicked());
        mViewHolder.btRetry.setOnClickListener(mOnRetryClickListener);
        mViewHolder.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        loadImage();
    }

    private void onPlayVideoClicked(){
        String url = mVideo.getVideoURL();
        // setDataAndType below replaces the data from this constructor with the same URI plus the
        // video/mp4 type, so only apps that handle MP4 video match; when none does, startActivity
        // throws ActivityNotFoundException and a toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Uri videoUri = Uri.parse(url);
        intent.setDataAndType(videoUri, "video/mp4");
        try{
            startActivity(intent);
        }catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No Videoplayer found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadImage() {
        mAttacher = new PhotoViewAttacher(mViewHolder.photoView);
        // Hides the play icon while zoomed in past 1x so it does not cover the enlarged thumbnail,
        // and shows it again at 1x or below. Example: zooming to 2.5 hides it, returning to 1.0
        // shows it.
        mAttacher.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {
            Timber.d("scale: " + scaleFactor);
            if (mAttacher.getScale() > 1f) {
                mViewHolder.ivPlay.setVisibility(View.GONE);
            } else {
                mViewHolder.ivPlay.setVisibility(View.VISIBLE);
            }
        });

        Glide.with(getActivity())
                .asBitmap()
                .load(mVideo.getThumbURL())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mViewHolder.progressBar.setVisibility(View.GONE);
                        mViewHolder.photoView.setImageBitmap(resource);

                        // Show image with animation
                        mViewHolder.photoView.setVisibility(View.VISIBLE);
                        mViewHolder.llBaseError.setVisibility(View.GONE);
                        // The play icon is made visible together with the thumbnail; the failure
                        // path leaves its visibility unchanged.
                        mViewHolder.ivPlay.setVisibility(View.VISIBLE);

                        PropertyAction action = PropertyAction.newPropertyAction(mViewHolder.photoView)
                                .scaleX(0)
                                .scaleY(0)
                                .duration(ANIMATION_DURATION)
                                .alpha(0)
                                .build();

                        Player.init()
                                .animate(action)
                                .play();

                        // Tells the attacher the drawable changed so its zoom bounds are
                        // recomputed for the new bitmap.
                        mAttacher.update();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        mViewHolder.progressBar.setVisibility(View.GONE);
                        mViewHolder.photoView.setVisibility(View.GONE);
                        mViewHolder.llBaseError.setVisibility(View.VISIBLE);
                    }
                });
    }

    public Bitmap getBitmap() {
        // Returns null until loadImage has created the attacher or while no thumbnail is shown;
        // the cast holds because setImageBitmap sets a BitmapDrawable.
        if (mAttacher != null) {
            ImageView imageView = mViewHolder.photoView;
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                if (drawable != null) {
                    return ((BitmapDrawable) drawable).getBitmap();
                }
            }
        }
        return null;
    }


    /**
     * Retry reruns loadImage, which attaches a new PhotoViewAttacher and requests the thumbnail
     * again.
     */
    private View.OnClickListener mOnRetryClickListener = view -> loadImage();

    public void setImagePosition(int position) {
    }
}
