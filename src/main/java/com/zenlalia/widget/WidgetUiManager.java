package com.zenlalia.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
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
			bmp = BitmapFactory.decodeStream(((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getInputStream());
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
}
