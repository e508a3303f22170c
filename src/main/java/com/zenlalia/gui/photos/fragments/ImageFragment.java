/*
 * Shows one image page: the Image is passed in the fragment arguments, read back in onCreate, and
 * onCreateView inflates the layout and starts loading. Glide fetches the image's big URL as a
 * bitmap; success shows it with a scale and fade animation, failure shows an error layout whose
 * retry button repeats the load. The activity reads the displayed bitmap through getBitmap when
 * sharing.
 */
package com.zenlalia.gui.photos.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eftimoff.androidplayer.Player;
import com.eftimoff.androidplayer.actions.property.PropertyAction;
import com.zenlalia.R;
import com.zenlalia.entities.Image;
import com.zenlalia.gui.photos.fragments.vh.ImageFragmentViewHolder;

public class ImageFragment extends Fragment {

    private static final int ANIMATION_DURATION = 550;

    private Image mImage;
    private ImageFragmentViewHolder mViewHolder;

    /**
     * Keeping the Image in the arguments bundle rather than only in a field lets it be restored
     * when the system recreates the fragment.
     */
    public static ImageFragment getInstance(Image image) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("image", image);

        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mImage = getArguments().getParcelable("image");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_photo_item, container, false);
        mViewHolder = new ImageFragmentViewHolder(view);
        setup();
        return view;
    }

    private void setup() {
        // Returns early when the fragment is not attached to an activity; the retry button then
        // stays unwired and nothing is loaded.
        if (getActivity() == null)
            return;

        mViewHolder.btRetry.setOnClickListener(mOnRetryClickListener);
        mViewHolder.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        loadImage();
    }

    private void loadImage() {
        // Reached from setup and from the retry button, both after onCreateView has created
        // mViewHolder, which the callbacks below use.
        Glide.with(requireContext())
                .asBitmap()
                .load(mImage.getBigUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mViewHolder.progressBar.setVisibility(View.GONE);
                        mViewHolder.photoView.setImageBitmap(resource);

                        // Show image with animation
                        mViewHolder.photoView.setVisibility(View.VISIBLE);
                        mViewHolder.llBaseError.setVisibility(View.GONE);
                        // Builds a 550 ms animation on the photo view with scale and alpha values
                        // of 0 and plays it through Player to reveal the loaded image.
                        PropertyAction action = PropertyAction.newPropertyAction(mViewHolder.photoView)
                                .scaleX(0)
                                .scaleY(0)
                                .duration(ANIMATION_DURATION)
                                .alpha(0)
                                .build();

                        Player.init()
                                .animate(action)
                                .play();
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
        ImageView imageView = mViewHolder.photoView;
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // The cast holds because the bitmap is shown through setImageBitmap, which wraps
                // it in a BitmapDrawable; before a successful load there is no drawable and null
                // is returned.
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        return null;
    }


    private View.OnClickListener mOnRetryClickListener = view -> loadImage();

    public void setImagePosition(int position) {
    }
}
