package com.zenlalia.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import timber.log.Timber;

public class WidgetUiManager
{
	private static final String TAG = "WidgetUiManager";

	/**
	 * Downloads on the calling thread and blocks it. A failed or undecodable download leaves bmp
	 * null, and the null is still passed to setImageViewBitmap.
	 */
	public void setImage(String imageUrl, RemoteViews views, int viewId)
	{
		Bitmap bmp = null;
		try
		{
			URL url = new URL(imageUrl);
			try (InputStream in = ((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getInputStream())
			{
				bmp = BitmapFactory.decodeStream(in);
			}
		}
		catch (ArrayIndexOutOfBoundsException | IOException e)
		{
			Timber.e(e);
		}
		try
		{
			views.setImageViewBitmap(viewId, bmp);
		}
		catch (NullPointerException | ArrayIndexOutOfBoundsException e)
		{
			Timber.e(e);
		}
	}

	/**
	 * Like setImage, waits on the calling thread: the host takes the RemoteViews as getViewAt
	 * returns them, so an item hands the answer (or the failure) to its observer before it returns
	 * its views.
	 */
	public <T> void load(Single<T> request, SingleObserver<T> observer)
	{
		T result;
		try
		{
			result = request.blockingGet();
		}
		catch (RuntimeException e)
		{
			observer.onError(e);
			return;
		}
		observer.onSuccess(result);
	}
}
