/*
 * Deletes files and directory trees and writes bitmaps to storage as JPEG. saveBitmapToMemory
 * writes a bitmap unchanged at full quality and swallows I/O errors. saveScaledPhotoToFile reads
 * an orientation angle through BitmapUtils from the file at the image URI's path, shrinks the
 * bitmap through getScaledBitmap and one of the two scaleDemins methods, compresses it at quality
 * 70 and lets IOException reach the caller. Scaling picks the longer side, caps it by the caller's
 * limit and by a fixed share of its original length, and derives the other side from the aspect
 * ratio.
 */
package com.zenlalia.classes.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public final class FileUtils {

    /**
     * JPEG quality for saveBitmapToMemory; 100 is the top of the 0 to 100 range that
     * Bitmap.compress accepts.
     */
    public static final int MAX_QUALITY = 100;

    private FileUtils() {
        /* Cannot be instantiated */
    }

    /**
     * Caps the target width of a landscape image at 75% of its original width, so a 3000 pixel
     * wide image becomes at most 2250 wide even if maxWidth is larger.
     */
    public static final double WIDTH_MAX_PERCENT = 0.75;
    /**
     * Same cap for the height of portrait or square images at 55%, so an image 2000 pixels high
     * becomes at most 1100 high.
     */
    public static final double HEIGHT_MAX_PERCENT = 0.55;
    /**
     * Lower JPEG quality used only by saveScaledPhotoToFile.
     */
    public static final int REDUCED_QUALITY_70 = 70;

    private static final String TAG = "FileUtils";

    /**
     * Deletes depth-first: children go before their parent because File.delete fails on a
     * non-empty directory. Null input returns at once, and the boolean results of delete are
     * ignored, so a failure leaves files behind without notice.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return;
        }
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Deletes path/filename if present; a missing file is a no-op and a failed delete is not
     * reported.
     */
    public static void deleteFile(String path, String filename) {

        File file = new File(path, filename);
        if (file.exists()) {
            file.delete();
        }

    }

    /**
     * Writes the bitmap as a full-quality JPEG at path/filename, creating missing parent
     * directories and the file first. Any IOException is logged and swallowed, so the caller
     * cannot tell whether the write succeeded.
     */
    public static void saveBitmapToMemory(String path, String filename, Bitmap bitmap) {

        try {

            File dir = new File(path);
            File file = new File(dir, filename);

            if (!dir.exists()) {
                dir.mkdirs();
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            // Passing ownerOnly false makes the file readable by all users, not only by this app's
            // user.
            file.setReadable(true, false);
            FileOutputStream fOut = new FileOutputStream(file);

            // The finally closes the stream even when compress or flush throws; that exception
            // then reaches the outer catch.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, MAX_QUALITY, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }


        } catch (IOException e) {

            Timber.e(e);

        }

    }

    /**
     * Returns without writing when the bitmap is null. Otherwise the orientation from imageUri's
     * file, if a URI is given, is applied during scaling, and the result is compressed to JPEG
     * quality 70 in memory and then written over file. I/O errors propagate to the caller.
     */
    public static void saveScaledPhotoToFile(Bitmap selectedImageBitmap, Uri imageUri, File file, int maxHeight, int maxWidth) throws IOException {

        // A value of -1 means no rotation; it stays so when imageUri is null, and the scale
        // methods skip setRotate for it.
        int orientationAngle = -1;

        if (selectedImageBitmap == null) {
            return;
        }

        if (imageUri != null) {

            // The URI's path is treated as a file path.
            File imageFile = new File(imageUri.getPath());

            BitmapUtils bitmapUtils = new BitmapUtils();
            orientationAngle = bitmapUtils.getOrientationAngle(imageFile.getAbsolutePath());
        }


        int width = selectedImageBitmap.getWidth();
        int height = selectedImageBitmap.getHeight();

        // Both ratios are computed up front; for example 4000x3000 gives widthRatio 1.333 and
        // leightRatio 0.75. The width path uses leightRatio and the height path uses widthRatio.
        double widthRatio = 1.0 * width / height;
        double leightRatio = 1.0 * height / width;

        Bitmap scaledBitmap = getScaledBitmap(selectedImageBitmap, width, height, widthRatio, leightRatio, maxHeight, maxWidth, orientationAngle);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Compressing into a byte array first means the file is opened only after encoding has
        // finished.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, REDUCED_QUALITY_70, bos);

        byte[] bitmapdata = bos.toByteArray();

        // createNewFile returns false if the file exists; FileOutputStream then truncates it, so
        // an existing file is overwritten.
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(bitmapdata);
        } finally {
            fos.close();
        }
    }


    /**
     * A bitmap within both limits comes back as the same instance with no scaling and no rotation;
     * a square one over the limit is scaled like a portrait one.
     */
    private static Bitmap getScaledBitmap(Bitmap srcBmp, int width, int height,
                                          double widthRatio, double leightRatio, int maxHeight, int maxWidth, int orientationAngle) {

        // Starts as the source so that the no-scaling case returns it unchanged.
        Bitmap scaledBitmap = srcBmp;

        if (width > maxWidth || height > maxHeight) {

            Timber.v(String.format("RESIZING bitmap FROM %sx%s ", width, height));

            // Trace: 4000x3000 with maxWidth 1920 and maxHeight 1080 takes the width path and
            // gives 1920x1440; only the chosen side is checked against its limit, and the other
            // side follows the ratio.
            if (width > height) {
                scaledBitmap = scaleDeminsFromWidth(srcBmp, maxWidth, width, leightRatio, orientationAngle);
            } else {
                scaledBitmap = scaleDeminsFromHeight(srcBmp, maxHeight, height, widthRatio, orientationAngle);
            }

            Timber.v(String.format("RESIZED bitmap TO %sx%s ", scaledBitmap.getWidth(), scaledBitmap.getHeight()));
        }

        return scaledBitmap;
    }

    /**
     * Example: height 2000, maxHeight 1000, widthRatio 0.75 gives localHeight min(1000, 1100) =
     * 1000 and localWidth 750. The rotation is applied after scaling.
     */
    private static Bitmap scaleDeminsFromHeight(Bitmap srcBmp, int maxHeight, int height,
                                                double widthRatio, int orientationAngle) {

        Bitmap scaledBitmap;

        // The casts truncate: a height of 1999 gives 1099.45, so localHeight is 1099. The width is
        // then truncated from localHeight times widthRatio.
        int localHeight = (int) Math.min(maxHeight, (height * HEIGHT_MAX_PERCENT));
        int localWidth = (int) (localHeight * widthRatio);

        scaledBitmap = Bitmap.createScaledBitmap(srcBmp, localWidth, localHeight, true);


        Matrix matrix = new Matrix();
        if (orientationAngle != -1) {
            matrix.setRotate(orientationAngle);
        }
        // Builds a rotated copy of the whole scaled bitmap; with no angle the matrix is identity
        // and the size is kept. A rotation by 90 or 270 swaps the width and height of the result.
        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);

        return scaledBitmap;


    }

    /**
     * Example: width 3000, maxWidth 1920, leightRatio 0.75 gives localWidth min(1920, 2250) =
     * 1920 and localHeight 1440.
     */
    private static Bitmap scaleDeminsFromWidth(Bitmap srcBmp, int maxWidth, int width,
                                               double leightRatio, int orientationAngle) {

        Bitmap scaledBitmap;

        // Same scheme as the height path but with the 75% cap; the rotation below is likewise
        // applied after scaling.
        int localWidth = (int) Math.min(maxWidth, (width * WIDTH_MAX_PERCENT));
        int localHeight = (int) (localWidth * leightRatio);

        scaledBitmap = Bitmap.createScaledBitmap(srcBmp, localWidth, localHeight, true);


        Matrix matrix = new Matrix();
        if (orientationAngle != -1) {
            matrix.setRotate(orientationAngle);
        }
        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);

        return scaledBitmap;
    }

}
