/*
 * Glide bitmap target for a placeholder and image pair: once the bitmap is ready the placeholder
 * is hidden and the image shown with that bitmap, and on a failed load both views are hidden.
 */
package com.zenlalia.classes.viewbinder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ViewBinderGlideTarget extends SimpleTarget<Bitmap> {

	private final ImageView	mPlaceHolder;
	private final ImageView	mImage;

	public ViewBinderGlideTarget( final ImageView placeHolder, final ImageView image ) {

		super();

		mPlaceHolder = placeHolder;
		mImage = image;
	}

	@Override
	public void onResourceReady( final Bitmap resource, final Transition<? super Bitmap> glideAnimation ) {

		mPlaceHolder.setVisibility( View.GONE );
		mImage.setVisibility( View.VISIBLE );
		mImage.setImageBitmap( resource );
	}

	@Override
	public void onLoadFailed(Drawable errorDrawable) {
		mPlaceHolder.setVisibility(View.GONE);
		mImage.setVisibility(View.GONE);
	}

}
