/*
 * Small UI helpers: a cached, pseudo-randomly chosen post-it bitmap, a default avatar picked from
 * a gender string, and a dip-to-pixel conversion. The three post-it bitmaps are decoded from
 * resources once, on first use, and kept in static fields that all callers share.
 */
package com.zenlalia.classes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenlalia.R;
import com.zenlalia.entities.UserObject;

import timber.log.Timber;

/**
 * utility methods for UI related stuff
 */
public final class UiUtils {

	private final static String TAG = "UiUtils";

	/**
	 * Added before the int cast so that the pixel value is rounded to the nearest integer.
	 */
	public static final float SCALE_CONSTANT = 0.5f;

	private UiUtils() {

	}

	/**
	 * Static cache, filled lazily, so each bitmap is decoded at most once per process.
	 */
	private static Bitmap staticPostitYellow;
	private static Bitmap staticPostitGreen;
	private static Bitmap staticPostitLila;
	private final static int MAX_POSTIT_RANDOM_COUNT = 3;
	public final static int POSTIT_0 = 0;
	public final static int POSTIT_1 = 1;
	public final static int POSTIT_2 = 2;

	public static Bitmap getRandomPostit(Context context, long random) {

		Bitmap postit = null;
		try {
			// The cast applies before the modulo: 7 gives 1 (yellow), 8 gives 2 (green), 9 gives 0
			// (lila), and a negative value gives a negative remainder, which falls to default
			// (lila).
			switch ((int) random % MAX_POSTIT_RANDOM_COUNT) {
				case POSTIT_1:
					if (staticPostitYellow == null) {
						staticPostitYellow = BitmapFactory.decodeResource(context.getResources(),
								R.drawable.postit_yellow);
					}
					postit = staticPostitYellow;
					break;
				case POSTIT_2:
					if (staticPostitGreen == null) {
						staticPostitGreen = BitmapFactory.decodeResource(context.getResources(),
								R.drawable.postit_green);
					}
					postit = staticPostitGreen;
					break;

				case POSTIT_0:
				default:
					if (staticPostitLila == null) {
						staticPostitLila = BitmapFactory.decodeResource(context.getResources(),
								R.drawable.postit_lila);
					}
					postit = staticPostitLila;
			}
		} catch (OutOfMemoryError oom) {
			Timber.e(oom);
		}
		return postit;
	}

	/**
	 * get default user image for a gender
	 * @param user user with gender
	 * @return default image resource id
	 */
	public static int getGenderDefaultUserImage(UserObject user) {
		return getGenderDefaultUserImage(user.getGender());
	}

	public static int getGenderDefaultUserImage(String gender) {
		// Any value other than "male" in any letter case, including null, gives the female image.
		if ("male".equalsIgnoreCase(gender)) {
			return R.drawable.ic_user_male;
		}

		return R.drawable.ic_user_female;
	}

	/**
	 * le dip to px
	 */
	public static float convertDipToPx(Context context, int pixel) {
		if (context != null && context.getResources() != null && context.getResources().getDisplayMetrics() != null) {
			// Example: density 1.5 and 3 dip give 4.5 + 0.5 = 5.0, so 5; density 2.0 and 10 dip
			// give 20.5, which truncates to 20.
			return (int) (pixel * context.getResources().getDisplayMetrics().density + SCALE_CONSTANT);
		} else {
			return 0;
		}
	}

}
