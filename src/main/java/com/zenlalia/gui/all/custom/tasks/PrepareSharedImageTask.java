/*
 * Turns a list of content Uris into ChosenImage entries off the main thread, each backed by a
 * full-size and a thumbnail copy written to the app's external files directory. doInBackground
 * decodes each Uri to a bitmap and has FileUtils write both scaled files. onPostExecute then
 * passes the list to the callback from setImageCallback, unless setCancelled(true) was called. A
 * Uri that throws IOException is logged and dropped, so the result can be shorter than the input.
 */
package com.zenlalia.gui.all.custom.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.FileUtils;
import com.zenlalia.entities.imagechooser.ChosenImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

// Copies images shared from other apps into the app's files directory
public class PrepareSharedImageTask extends AsyncTask<List<Uri>, Void, List<ChosenImage>> {

    private static final String TAG = "PrepareSharedImageTask";

    private PrepareImageCallback mImageCallback;
    /**
     * Checked only in onPostExecute; setting it does not stop the background work.
     */
    private boolean mIsCancelled = false;
    private Context mContext;


    public PrepareSharedImageTask(Context context) {
        this.mContext = context;
    }

    @Override
    protected List<ChosenImage> doInBackground(List<Uri>... params) {
        // Only the first argument list is processed.
        List<Uri> imageUris = params[0];
        List<ChosenImage> chosenList = new ArrayList<>();
        // The directory is resolved before the null/empty check, so it is looked up even when
        // there is nothing to copy.
        String sdCardAppDirectoryPath = mContext.getExternalFilesDir(null).toString();
        // A null or empty input yields an empty list, which still reaches the callback.
        if (imageUris == null || imageUris.isEmpty()) return chosenList;

        for (Uri originalUri : imageUris) {
            try {
                // The name comes only from the current time in milliseconds.
                String imageName = "image_" + System.currentTimeMillis();
                // For directory "/d" and name "image_123", the files are "/d/fullimage_123" and
                // "/d/thumbimage_123"; the prefix is joined with no separator.
                String fullImagePath = sdCardAppDirectoryPath + File.separator + "full" + imageName;
                String thumbnailImagePath = sdCardAppDirectoryPath + File.separator + "thumb" + imageName;

                // Grant read permission for the Uri
                mContext.grantUriPermission(mContext.getPackageName(), originalUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Decoding failures raise IOException and skip this Uri via the catch below.
                Bitmap original = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), originalUri);
                //Create different formats for image
                FileUtils.saveScaledPhotoToFile(original, originalUri, new File(fullImagePath), AppConstants.MAX_IMAGE_SIZE, AppConstants.MAX_IMAGE_SIZE);
                // The same decoded bitmap is scaled again, this time to the thumbnail bounds.
                FileUtils.saveScaledPhotoToFile(original, originalUri, new File(thumbnailImagePath), AppConstants.MAX_THUMBNAIL_SIZE, AppConstants.MAX_THUMBNAIL_SIZE);

                ChosenImage chosenImage = new ChosenImage();
                chosenImage.setFilePath(fullImagePath);
                chosenImage.setFilePathThumbnail(thumbnailImagePath);
                chosenList.add(chosenImage);
            } catch (IOException e) {
                // Logs the failure and continues with the next Uri.
                Timber.e(e);
            }
        }
        return chosenList;
    }

    @Override
    protected void onPostExecute(List<ChosenImage> preparedImageList) {
        super.onPostExecute(preparedImageList);
        // No callback runs if none is set or the task was marked cancelled.
        if (mImageCallback != null && !mIsCancelled){
            mImageCallback.onImagesPrepared(preparedImageList);
        }
    }

    public void setCancelled(boolean cancelled) {
        this.mIsCancelled = cancelled;
    }

    public void setImageCallback(PrepareImageCallback imageCallback) {
        this.mImageCallback = imageCallback;
    }

    @FunctionalInterface
    public interface PrepareImageCallback {
        void onImagesPrepared(List<ChosenImage> imageList);
    }
}
