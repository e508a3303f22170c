/*
 * Lets the user add up to mMaxImagesCount images, each shown as an ImageChooserItem tile in a row.
 * The add button checks the camera permission and then offers camera or gallery. The host activity
 * must pass its results to onActivityResult. The picked URIs are trimmed to the free slots,
 * decoded on a background task, and added as tiles on the UI thread. Images can also be preset
 * from server Image objects or from shared URIs. setActivity and setMaxImagesCount need to be
 * called before the user adds images. The chosen images can be read back as ChosenImage objects,
 * as upload request bodies, or saved into a Bundle.
 */
package com.zenlalia.gui.all.custom;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import at.norvatix.imagepicker.FilePickerUtilFragment;

import com.zenlalia.R;
import com.zenlalia.entities.Image;
import com.zenlalia.entities.imagechooser.ChosenImage;
import com.zenlalia.gui.all.custom.tasks.PrepareSharedImageTask;
import com.zenlalia.gui.all.custom.views.ImageChooserLayoutViews;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ImageChooserLayout extends ScrollView {
    // The host activity must call onActivityResult for results with these request codes.
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    private static final String TAG = "ImageChooserLayout";
    private ImageChooserLayoutListener mImageChooserLayoutListener;
    private ImageChooserLayoutViews mViews;
    // The order of this list matches the order of the tiles at the front of llImages.
    // handleImageDelete relies on that, because one index is used for both removals.
    private List<ImageChooserItem> mImagesItemViews;
    // The default is 0, in which case every pick is trimmed to nothing.
    private int mMaxImagesCount;
    private String mediaPath;
    private boolean mPhotosEditable = true;
    private PrepareSharedImageTask mPrepareSharedImageTask = null;
    // Set by user additions and deletions only. Presets leave it unchanged, so a form loaded with
    // existing images does not count as changed.
    private boolean mImagesChanged;
    // Holds the output URI of the pending camera capture between launching the camera and
    // receiving its result.
    private Uri tmpUri = null;
    private AppCompatActivity mActivity;
    private final ImageChooserItem.OnImageItemDeleteCallback mImageDeleteCallback = this::handleImageDelete;
    private final View.OnClickListener mOnAddClickListener = view -> handleAddClicked();
    private PrepareSharedImageTask.PrepareImageCallback mImageCallback = this::handleImagesPrepared;

    public ImageChooserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // A camera result is handled whatever the resultCode and uses tmpUri from when the camera was
    // launched, not the returned data; a layout created after that launch has no tmpUri and drops
    // the result. A gallery result with several picks arrives as ClipData; a single pick arrives
    // as getData.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            if (tmpUri != null) onImagePicked(tmpUri);
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            ArrayList<Uri> selectedImages = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Every selected item is collected here; the limit to free slots is applied in
                // onImagesPicked.
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    selectedImages.add(item.getUri());
                }
                onImagesPicked(selectedImages);
            } else {
                Uri uri = data.getData();
                if (uri != null) onImagePicked(uri);
            }
        }
    }

    // The add button is shown again after any delete, because a slot has been freed.
    private void handleImageDelete(ImageChooserItem item) {
        try {
            mImagesChanged = true;
            int index = mImagesItemViews.indexOf(item);
            // If indexOf and removeViewAt throw an IndexOutOfBoundsException, it is logged, and
            // the list and the views stay as they were.
            mViews.llImages.removeViewAt(index);
            mImagesItemViews.remove(index);
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e);
        }
        mViews.btAddPhoto.setVisibility(VISIBLE);
    }

    private void handleAddClicked() {
        // The camera permission gates both choices, gallery included. Without it, only the
        // listener is told.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            showPickerChoiceDialog();
        } else {
            if (mImageChooserLayoutListener != null) {
                mImageChooserLayoutListener.onMissingPermission();
            }
        }
    }

    private void showPickerChoiceDialog() {
        final CharSequence[] items = {getContext().getString(R.string.picker_camera),
                getContext().getString(R.string.picker_gallery)};
        new AlertDialog.Builder(mActivity)
                .setItems(items, (dialog, item) -> {
                    // Index 0 is the camera and any other index is the gallery, following the
                    // order of the items array.
                    if (item == 0) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = createImageFile();
                        // FileProvider resolves this authority, so a provider with the package
                        // name plus ".fileprovider" must be declared for getUriForFile to succeed.
                        final String authority = mActivity.getPackageName() + ".fileprovider";
                        tmpUri = FileProvider.getUriForFile(mActivity, authority, file);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tmpUri);
                        // These flags let the camera app write the photo through the content URI.
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        mActivity.startActivityForResult(cameraIntent, REQUEST_CAMERA);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        // Multiple selection is offered only when more than one image is allowed.
                        // A multi-pick can still exceed the free slots and is trimmed later.
                        if (mMaxImagesCount > 1) {
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        }
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        mActivity.startActivityForResult(Intent.createChooser(intent, ""), REQUEST_GALLERY);
                    }
                })
                .create()
                .show();
    }

    private void onImagePicked(Uri uri) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        onImagesPicked(uris);
    }

    // The list is trimmed twice. First it is cut to the maximum, then to the slots still free. For
    // example, with a maximum of 5, 3 tiles shown and 4 picked: the first trim keeps all 4, and 4
    // + 3 > 5 cuts the list to the first 2. With every slot full, the second trim leaves an empty
    // list.
    public void onImagesPicked(ArrayList<Uri> images) {
        if (images != null) {
            if (images.size() > mMaxImagesCount) {
                images = new ArrayList<>(images.subList(0, mMaxImagesCount));
            }
            int currentImageCount = mImagesItemViews.size();
            if (images.size() + currentImageCount > mMaxImagesCount) {
                images = new ArrayList<>(images.subList(0, mMaxImagesCount - currentImageCount));
            }
            // The URIs are read on a background thread; each image that decodes becomes a tile
            // through onProgressUpdate.
            new SaveBitmapsThread(getContext()).execute(images);
        }
    }

    private void init() {
        mImagesItemViews = new ArrayList<>();
        inflate(getContext(), R.layout.custom_image_chooser_layout, this);
        mViews = new ImageChooserLayoutViews(this);
        mViews.btAddPhoto.setOnClickListener(mOnAddClickListener);
    }

    public void setActivity(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    public List<ImageChooserItem> getImagesItemViews() {
        return mImagesItemViews;
    }

    public void presetImagesFromUriList(List<Uri> mImages) {
        if (mImages == null) return;
        // The task is kept in a field so that onDestroy can flag it.
        mPrepareSharedImageTask = new PrepareSharedImageTask(getContext());
        mPrepareSharedImageTask.setImageCallback(mImageCallback);
        mPrepareSharedImageTask.execute(mImages);
    }

    // These are added as presets, so hasImagesChanged is not affected. The listener is told only
    // after all of them are added.
    private void handleImagesPrepared(List<ChosenImage> mImages) {
        for (ChosenImage image : mImages) {
            addNewImage(image, true);
        }
        if (mImageChooserLayoutListener != null) mImageChooserLayoutListener.onImagesPrepared();
    }

    public void presetImages(List<Image> images) {
        // This only applies when no tiles exist yet, so calling it again does not duplicate
        // images. The big URL becomes the file path and the thumbnail URL becomes the thumbnail.
        if (images != null && mImagesItemViews.isEmpty()) {
            for (Image image : images) {
                ChosenImage chosenImage = new ChosenImage();
                chosenImage.setFilePath(image.getBigUrl());
                chosenImage.setFilePathThumbnail(image.getThumbUrl());
                addNewImage(chosenImage, true);
            }
        }
    }

    private void addNewImage(final ChosenImage image, final boolean pPreset) {
        if (image == null) return;
        // The add button is hidden when this addition fills the last slot. For example, with a
        // maximum of 3 and 2 tiles, 2 + 1 == 3 hides it.
        if ((mImagesItemViews.size() + 1) == mMaxImagesCount) {
            mViews.btAddPhoto.setVisibility(GONE);
        }
        if (!pPreset) mImagesChanged = true;
        ImageChooserItem item = new ImageChooserItem(getContext(), null);
        item.setDeleteCallback(mImageDeleteCallback);
        item.setImage(image);

        if (!mPhotosEditable) {
            item.hideDeleteButton();
        }

        mImagesItemViews.add(item);
        // The tile is inserted right after the previous tiles, ahead of any other children of
        // llImages.
        mViews.llImages.addView(item, mImagesItemViews.size() - 1);
        item.fadeIn();
    }

    public boolean hasImagesChanged() {
        return mImagesChanged;
    }

    public void setImagesChanged(boolean pImagesChanged) {
        mImagesChanged = pImagesChanged;
    }

    public void setMaxImagesCount(int pMaxImagesCount) {
        mMaxImagesCount = pMaxImagesCount;
    }

    public ChosenImage tryToGetImageFileAtPosition(int pIndex) {
        // Returns null when the index is past the last tile.
        if (mImagesItemViews == null || (mImagesItemViews.size() - 1) < pIndex ||
                mImagesItemViews.get(pIndex) == null) return null;
        return mImagesItemViews.get(pIndex).getImage();
    }

    public RequestBody tryToGetTypedFileAtPosition(int pIndex) {
        if (mImagesItemViews == null || (mImagesItemViews.size() - 1) < pIndex ||
                mImagesItemViews.get(pIndex) == null) return null;

        ChosenImage imageFile = tryToGetImageFileAtPosition(pIndex);
        // Only a non-empty path that does not start with "http" yields a body. Preset remote
        // images return null, so they are not uploaded again.
        if (imageFile != null && !TextUtils.isEmpty(imageFile.getFilePath()) &&
                !imageFile.getFilePath().startsWith("http")) {
            File file = new File(imageFile.getFilePath());
            return RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
        return null;
    }

    // Only tiles added later lose their delete button; existing tiles keep theirs.
    public void disablePhotoEditing() {
        mPhotosEditable = false;
    }

    /**
     * Store images on activity state changes
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("imageChooser", mediaPath);
        // Slots 0 to 8 are stored under the keys "image0" to "image8". Empty slots are skipped,
        // and tiles beyond the ninth are not saved.
        for (int i = 0; i < 9; ++i) {
            storeImageAtPosition(outState, i);
        }
    }

    private void storeImageAtPosition(Bundle state, int pPosition) {
        ChosenImage image = tryToGetImageFileAtPosition(pPosition);
        if (image != null) {
            Image portfolioImage = new Image();
            portfolioImage.setBigUrl(image.getFilePath());
            portfolioImage.setThumbUrl(image.getFilePathThumbnail());
            state.putParcelable("image" + pPosition, portfolioImage);
        }
    }

    public void setImageChooserLayoutListener(ImageChooserLayoutListener imageChooserLayoutListener) {
        mImageChooserLayoutListener = imageChooserLayoutListener;
    }

    public void onDestroy() {
        // Does nothing if presetImagesFromUriList was never called.
        if (mPrepareSharedImageTask != null) {
            mPrepareSharedImageTask.setCancelled(true);
        }
    }

    private File createImageFile() {
        // Locale.US keeps the timestamp in ASCII digits whatever the device locale.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File[] externalMediaDirs = ContextCompat.getExternalFilesDirs(mActivity, Environment.DIRECTORY_PICTURES);
        // Index 0 is the app's directory on primary external storage.
        File mediaStorageDir = externalMediaDirs[0];
        mediaStorageDir = new File(mediaStorageDir, "images");
        //noinspection ResultOfMethodCallIgnored
        mediaStorageDir.mkdirs();
        return FilePickerUtilFragment.Companion_2.createTempFile(imageFileName, ".jpg", mediaStorageDir);
    }

    public interface ImageChooserLayoutListener {
        void onImagesPrepared();

        void onMissingPermission();
    }

    // Checks each picked URI on a background thread by decoding it. Each URI that decodes is
    // published to the UI thread as a ChosenImage, with the URI string as both the file path and
    // the thumbnail.
    private class SaveBitmapsThread extends AsyncTask<List<Uri>, ChosenImage, Void> {
        private Context mContext;

        public SaveBitmapsThread(final Context context) {
            mContext = context;
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(List<Uri>... params) {
            // Only the first list passed to execute is processed.
            for (Uri uri : params[0]) {
                ChosenImage image = new ChosenImage();
                image.setFilePath(uri.toString());
                image.setFilePathThumbnail(uri.toString());

                try {
                    InputStream inputStream = getContext().getContentResolver().openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    // A URI whose content does not decode as a bitmap is skipped without adding a
                    // tile.
                    if (bitmap == null) continue;
                    String pathFull = mContext.getExternalFilesDir(null).toString();
                    String pathSmall = pathFull;
                    String filenameBase = "image_" + System.currentTimeMillis();
                    String filenameFull = "full" + filenameBase;
                    String filenameSmall = "thumb" + filenameBase;
                    pathFull = pathFull + File.separator + filenameFull;
                    pathSmall = pathSmall + File.separator + filenameSmall;
                    // This is published before recycling, and the ChosenImage holds only the URI
                    // string, so the tile later decodes the image again by itself.
                    publishProgress(image);
                    bitmap.recycle();
                } catch (OutOfMemoryError | IOException e) {
                    Timber.e(e);
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(ChosenImage... values) {
            // Runs on the UI thread, so the tile is added safely as a user addition.
            addNewImage(values[0], false);
        }
    }
}
