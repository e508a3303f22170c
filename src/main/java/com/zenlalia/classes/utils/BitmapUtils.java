package com.zenlalia.classes.utils;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

import timber.log.Timber;

/**
 * Reads how a photo file must be turned to stand upright.
 */
public class BitmapUtils {

    /**
     * The clockwise rotation in degrees (90, 180 or 270) that the file's EXIF orientation asks
     * for, or -1 when the file has none, needs none or cannot be read.
     */
    public int getOrientationAngle(String path) {
        if (path == null) {
            return -1;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return -1;
            }
        } catch (IOException e) {
            Timber.d(e, "no EXIF data in %s", path);
            return -1;
        }
    }
}
