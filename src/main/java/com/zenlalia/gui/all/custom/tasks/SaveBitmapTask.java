/*
 * Writes one bitmap off the main thread as a full-size and a thumbnail file in the app's external
 * files directory. The two file paths are then given to the callback as a ChosenImage. File names
 * join the current milliseconds with a random number so that quick successive saves are less
 * likely to collide.
 */
package com.zenlalia.gui.all.custom.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.FileUtils;
import com.zenlalia.entities.imagechooser.ChosenImage;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;

import timber.log.Timber;

// Save bitmap to file in background
public class SaveBitmapTask extends AsyncTask<Bitmap, Void, ChosenImage> {

    /**
     * Exclusive bound for nextInt, so the suffix is 0 to 19999.
     */
    public static final int MAX_RANDOM_DIGIT = 20000;
    private static final String TAG = "SaveBitmapTask";

    private DownloadImageCallback mImageCallback;
    private Context mContext;
    private SecureRandom mRandom;


    public SaveBitmapTask(Context context) {
        this.mContext = context;
        this.mRandom = new SecureRandom();
    }

    @Override
    protected ChosenImage doInBackground(Bitmap... params) {
        // Only the first bitmap argument is saved.
        Bitmap original = params[0];
        ChosenImage chosenImage = new ChosenImage();
        try {
            String sdCardAppDirectoryPath = mContext.getExternalFilesDir(null).toString();
            // Millis 123 and random 45 give "image_12345"; the parts are joined with no separator.
            String imageName = "image_" + System.currentTimeMillis() + mRandom.nextInt(MAX_RANDOM_DIGIT);
            String fullImagePath = sdCardAppDirectoryPath + File.separator + "full" + imageName;
            String thumbnailImagePath = sdCardAppDirectoryPath + File.separator + "thumb" + imageName;

            //Create different formats for image
            FileUtils.saveScaledPhotoToFile(original, null, new File(fullImagePath), AppConstants.MAX_IMAGE_SIZE, AppConstants.MAX_IMAGE_SIZE);
            // A null Uri is passed because the source is an in-memory bitmap, not a content Uri.
            FileUtils.saveScaledPhotoToFile(original, null, new File(thumbnailImagePath), AppConstants.MAX_THUMBNAIL_SIZE, AppConstants.MAX_THUMBNAIL_SIZE);

            chosenImage.setFilePath(fullImagePath);
            chosenImage.setFilePathThumbnail(thumbnailImagePath);
        } catch (IOException e) {
            // On failure neither path is set on the returned object, even if the full-size file
            // was already written.
            Timber.e(e);
        }
        return chosenImage;
    }

    @Override
    protected void onPostExecute(ChosenImage chosenImage) {
        super.onPostExecute(chosenImage);
        // The callback receives the ChosenImage whether or not saving succeeded.
        if (mImageCallback != null){
            mImageCallback.onImagesDownloaded(chosenImage);
        }
    }

    public void setImageCallback(DownloadImageCallback imageCallback) {
        this.mImageCallback = imageCallback;
    }

    @FunctionalInterface
    public interface DownloadImageCallback {
        void onImagesDownloaded(ChosenImage chosenImage);
    }
}
