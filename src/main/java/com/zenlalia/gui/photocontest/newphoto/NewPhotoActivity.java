/*
 * Collects a title, an optional description and a single image, checks them, and posts them with
 * the logged-in user's email and password as one multipart request; the same form edits an
 * existing entry when one arrives in the intent. onCreate inflates the binding and calls setup,
 * which reads the intent extras and fills the form. The save button runs doInputChecks and then
 * sendPhotoToBackend, whose reply reaches mSubmitSubscriber on the main thread. mBinding, mEntry
 * and mContestID are set during onCreate and read by the later handlers. Activity results go
 * either to the login check or to the image chooser.
 */
package com.zenlalia.gui.photocontest.newphoto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import at.norvatix.a3utilities.A3SoftInput;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.IntentUtils;
import com.zenlalia.databinding.ActivityNewPhotoContestEntryBinding;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.photocontestentities.PhotoContestDetailResult;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.entities.request.SubmitPhotoContestEntryRequest;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.all.custom.ImageChooserLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a photo to a contest: title, description and one photo chosen through the
 * ImageChooserLayout (camera or gallery), sent as a multipart form. Given an entry, it changes
 * that entry instead. Ends with RESULT_OK after a successful save, so the caller reloads.
 * Uploading needs a login; without one the login opens first.
 */
public class NewPhotoActivity extends ZenlaliaBaseActivityNew {

    /**
     * Keys for the extras that newIntent writes and setup reads back, so both sides must use these
     * same constants.
     */
    private static final String EXTRA_ITEM = "item";
    private static final String EXTRA_CONTEST_ID = "contestId";
    /**
     * Identifies the camera permission request, so onRequestPermissionsResult reacts only to its
     * own answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 300;
    /**
     * Limits the chooser to one image, which matches sendPhotoToBackend reading only position 0.
     */
    private static final int MAX_IMAGE_COUNT = 1;

    private ActivityNewPhotoContestEntryBinding mBinding;
    private PhotoContestEntry mEntry;
    private long mContestID;

    private final View.OnClickListener mOnSaveClickListener = view -> doInputChecks();

    /**
     * onImagesPrepared closes the progress dialog once the chooser is done. onMissingPermission
     * first marks the permission view as missing and then asks for the camera, and the answer
     * arrives in onRequestPermissionsResult.
     */
    private final ImageChooserLayout.ImageChooserLayoutListener mImageChooserLayoutListener = new ImageChooserLayout.ImageChooserLayoutListener() {
        @Override
        public void onImagesPrepared() {
            dismissProgressDialog();
        }

        @Override
        public void onMissingPermission() {
            mBinding.vgMissingPermission.updatePermissionStatus(false);
            String[] permissions = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(NewPhotoActivity.this, permissions, PERMISSION_REQUEST_CODE);
        }
    };

    /**
     * Every outcome closes the progress dialog. Both failure paths re-enable the save button that
     * sendPhotoToBackend disabled, so the user can retry, while success ends the screen instead.
     */
    private final MySingleSubscriber<PhotoContestDetailResult> mSubmitSubscriber = new MySingleSubscriber<PhotoContestDetailResult>() {
        @Override
        public void success(PhotoContestDetailResult result) {
            dismissProgressDialog();
            handleSubmitSuccessful();
        }

        @Override
        public void error(Throwable e) {
            dismissProgressDialog();
            mBinding.btSave.setEnabled(true);
            DialogUtils.showConnectionErrorDialog(NewPhotoActivity.this);
        }

        @Override
        public void backendError(BaseResult result) {
            dismissProgressDialog();
            mBinding.btSave.setEnabled(true);
            DialogUtils.showErrorDialog(NewPhotoActivity.this, result);
        }
    };

    /**
     * entry is null for a new photo; contestID is the contest the photo is uploaded to.
     */
    public static Intent newIntent(Context context, PhotoContestEntry entry, long contestID) {
        final Intent intent = new Intent(context, NewPhotoActivity.class);
        intent.putExtra(EXTRA_ITEM, entry);
        intent.putExtra(EXTRA_CONTEST_ID, contestID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityNewPhotoContestEntryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        enableHomeAsUp(mBinding.toolbar);

        setup();
    }

    private void setup() {
        // A missing contest extra falls back to -1. For an edit it is replaced whenever the entry
        // carries a positive contest id: an entry of contest 42 started with 7 is saved to 42,
        // while an entry with contest 0 keeps 7.
        mEntry = getIntent().getParcelableExtra(EXTRA_ITEM);
        mContestID = getIntent().getLongExtra(EXTRA_CONTEST_ID, -1);
        // An edit keeps the contest of its entry.
        if (mEntry != null && mEntry.getContestID() > 0) {
            mContestID = mEntry.getContestID();
        }

        // The title and the analytics screen both depend only on whether an entry was passed: null
        // means adding, and any entry means editing.
        getSupportActionBar().setTitle(mEntry == null ? R.string.media_new_photo_title_add : R.string.media_new_photo_title_edit);
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, mEntry == null
                ? AppConstants.Firebase.Screens.PHOTO_CONTEST_DETAIL_ADD
                : AppConstants.Firebase.Screens.PHOTO_CONTEST_DETAIL_EDIT, null);

        mBinding.etTitle.setHint(R.string.media_new_photo_hint_title);
        mBinding.etDescription.setHint(R.string.media_new_photo_hint_description);
        mBinding.btSave.setOnClickListener(mOnSaveClickListener);

        mBinding.vgMissingPermission.setPermissionText(R.string.permission_storage_new_classifieds_text);
        // The permission view starts as granted and is switched off only by onMissingPermission or
        // by a denied request.
        mBinding.vgMissingPermission.updatePermissionStatus(true);

        mBinding.imageChooserLayout.setActivity(this);
        mBinding.imageChooserLayout.setMaxImagesCount(MAX_IMAGE_COUNT);
        mBinding.imageChooserLayout.setImageChooserLayoutListener(mImageChooserLayoutListener);

        if (mEntry != null) {
            mBinding.etTitle.setText(mEntry.getTitle());
            mBinding.etDescription.setText(mEntry.getDescription());
            // The entry's photo is shown as a preset; replacing it marks the images as changed.
            mBinding.imageChooserLayout.presetImages(mEntry.getImages());
        }

        // The login opens at once, and onActivityResult closes this screen if the user comes back
        // without having logged in.
        if (!ZenlaliaApplication.get().isLoggedIn()) {
            IntentUtils.openLoginActivityWithResult(this, null);
        }
    }

    private void doInputChecks() {
        A3SoftInput.hide(this);
        if (!isInputValid()) {
            return;
        }
        sendPhotoToBackend();
    }

    private boolean isInputValid() {
        // The image is checked before the title, so with both missing only the image error is
        // shown. The description may stay empty.
        if (mBinding.imageChooserLayout.getImagesItemViews().isEmpty()) {
            DialogUtils.showErrorDialog(this, R.string.media_new_photo_error_image_title, R.string.media_new_photo_error_image_text);
            return false;
        }

        if (TextUtils.isEmpty(mBinding.etTitle.getText())) {
            DialogUtils.showErrorDialog(this, R.string.media_new_photo_error_title_title, R.string.media_new_photo_error_title_text);
            mBinding.etTitle.requestFocus();
            return false;
        }

        return true;
    }

    private void sendPhotoToBackend() {
        final UserObject loggedInUser = ZenlaliaApplication.get().getLoggedInUser();
        // The login is checked again here because the user can be logged out after setup, and
        // nothing is sent without a user.
        if (loggedInUser == null) {
            IntentUtils.openLoginActivityWithResult(this, null);
            return;
        }

        showProgressDialog();
        // Disabling save stops a second submission while the request runs, until the subscriber
        // re-enables it on failure.
        mBinding.btSave.setEnabled(false);

        final boolean hasImagesChanged = mBinding.imageChooserLayout.hasImagesChanged();
        final SubmitPhotoContestEntryRequest request = new SubmitPhotoContestEntryRequest();
        request.setEmail(loggedInUser.getEmail());
        request.setPassword(loggedInUser.getPassword());
        request.setTitle(mBinding.etTitle.getText().toString());
        request.setDescription(mBinding.etDescription.getText().toString());
        request.setContestID(mContestID);
        request.setImagesChanged(hasImagesChanged);
        if (mEntry != null) {
            // Only an edit carries an entry id; for a new photo it stays unset.
            request.setEntryID(mEntry.getID());
        }

        final MultipartBody.Builder partMapParams = request.getPartMapParams();
        // Only a locally chosen photo is sent; the preset photo of an edit stays on the server.
        final RequestBody imageBody = mBinding.imageChooserLayout.tryToGetTypedFileAtPosition(0);
        // The part is added only when the chooser reports a change and can deliver the file. If
        // the file cannot be read, the request still goes out without an image.
        if (hasImagesChanged && imageBody != null) {
            partMapParams.addFormDataPart("image0", "image0.jpg", imageBody);
        }

        // Results are observed on the main thread because the subscriber touches dialogs and
        // views.
        getApiMethods().submitPhotoContestEntry(partMapParams.build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubmitSubscriber);
    }

    private void handleSubmitSuccessful() {
        Toast.makeText(this, R.string.media_new_photo_saved, Toast.LENGTH_LONG).show();
        // Every caller starts this screen for a result and reloads on RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Lets the image chooser release what it holds before the activity itself is destroyed.
        mBinding.imageChooserLayout.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentUtils.REQUEST_CODE_LOGIN) {
            // Without a login nothing can be uploaded.
            if (resultCode != Activity.RESULT_OK && !ZenlaliaApplication.get().isLoggedIn()) {
                finish();
            }
        } else if (requestCode == ImageChooserLayout.REQUEST_CAMERA || requestCode == ImageChooserLayout.REQUEST_GALLERY) {
            // A cancelled camera or gallery pick is dropped here, so the chooser keeps its current
            // images.
            if (resultCode == RESULT_OK) {
                mBinding.imageChooserLayout.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as denied.
            final boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            mBinding.vgMissingPermission.updatePermissionStatus(granted);
        }
    }
}
