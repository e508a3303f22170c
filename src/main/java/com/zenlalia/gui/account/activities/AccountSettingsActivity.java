/*
 * Lets the logged-in user edit their profile and upload a new avatar. setup copies the stored user
 * into the form. Country and region lists then load from the backend in sequence: the countries
 * response preselects the user's country by name and requests its regions, and that response
 * preselects the region. Picking an avatar passes through a camera-permission check, a camera or
 * gallery intent, a Glide bitmap load and a SaveBitmapTask, and the progress view stays visible
 * until the saved file is stored in mChosenImage. Saving validates the form, builds a multipart
 * request with the optional image and finishes with RESULT_OK on success.
 */
package com.zenlalia.gui.account.activities;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import at.norvatix.a3utilities.A3SoftInput;
import at.norvatix.imagepicker.FilePickerUtilFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.LanguageUtils;
import com.zenlalia.classes.utils.UiUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.imagechooser.ChosenImage;
import com.zenlalia.entities.request.UpdateProfileRequest;
import com.zenlalia.entities.user.CountryResult;
import com.zenlalia.entities.user.RegionResult;
import com.zenlalia.extensionfunctions.UserObject_extKt;
import com.zenlalia.gui.account.activities.vh.AccountSettingsActivityViewHolder;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.all.custom.tasks.SaveBitmapTask;
import com.zenlalia.gui.all.dialogs.FilterItemDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class AccountSettingsActivity extends ZenlaliaBaseActivityNew {
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result; any
     * other code goes to the superclass.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;

    /**
     * Passed with the camera permission request; onRequestPermissionsResult does not compare it.
     */
    public static final int PERMISSION_REQUEST_CODE = 4;
    /**
     * Content URI of the file the camera app writes into. It is set just before the capture intent
     * starts and read back when the capture returns RESULT_OK.
     */
    private Uri tmpUri = null;

    private AccountSettingsActivityViewHolder mViewHolder;

    private UserObject mUserObject;
    /**
     * Null means no new avatar is sent. While a picked image is being saved it holds the picked
     * URI as a string, and the save callback then replaces it with the saved file's paths.
     */
    private ChosenImage mChosenImage;
    
    private FilterItemDialogFragment mCountryDialogFragment;
    private FilterItemDialogFragment mRegionDialogFragment;
    
    /**
     * Current choices that checkInput validates and sendData copies into the request.
     * mSelectedRegion is null when the country has no regions or none is chosen.
     */
    private FilterItem mSelectedCountry;
    private FilterItem mSelectedRegion;

    public static Intent newIntent(Context context) {
        return new Intent(context, AccountSettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_settings);
        mViewHolder = new AccountSettingsActivityViewHolder(this);

        // setup finishes the activity and returns early when no user is logged in, but the
        // tracking call below still runs in that case.
        setup();

        ZenlaliaApplication.get().getAnalyticsManager().trackPageEvent("/Mein Zenlalia - Meine Einstellungen", "Service/Sonstiges/Sonstiges");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is reported again after returning from the camera or
        // gallery.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, AppConstants.Firebase.Screens.MY_ZENLALIA_USERPROFILE, null);
    }

    private void setup() {

        if (ZenlaliaApplication.get().getLoggedInUser() == null) {
            finish();
            return;
        }

        enableHomeAsUp(mViewHolder.toolbar);

        mViewHolder.profileIcon.setOnClickListener(mOnAddClickListener);
        mUserObject = ZenlaliaApplication.get().getLoggedInUser();

        if (TextUtils.isEmpty(mUserObject.getAvatar())) {
            mViewHolder.profileIcon.setImageResource(UserObject_extKt.getDefaultUserIcon(mUserObject));
        } else {
            Glide.with(this)
                    .load(mUserObject.getAvatar())
                    .placeholder(UiUtils.getGenderDefaultUserImage(mUserObject))
                    .centerCrop()
                    .into(mViewHolder.profileIcon);
        }

        mViewHolder.btSave.setOnClickListener(mOnSendClickListener);

        String zip = mUserObject.getZip();
        String city = mUserObject.getCity();
        String format = getString(R.string.two_strings_with_space);
        String fullName = String.format(Locale.getDefault(), format, mUserObject.getFirstName(), mUserObject.getLastName());
        mViewHolder.tvName.setText(fullName);
        mViewHolder.tvPhone.setText(mUserObject.getPhone());
        mViewHolder.tvEmail.setText(mUserObject.getEmail());
        // Checked means male. A female user gives isFemale true, so the switch starts unchecked
        // and the label reads female; sendData sends isChecked as the gender value.
        mViewHolder.switchGender.setChecked(!mUserObject.isFemale());
        mViewHolder.switchGender.setOnCheckedChangeListener(mOnGenderChangeListener);
        
        if(mUserObject.isFemale()) {
            mViewHolder.tvGender.setText(R.string.settings_female);
        } else {
            mViewHolder.tvGender.setText(R.string.settings_male);
        }
        
        mViewHolder.etCity.setText(city);
        mViewHolder.etZip.setText(zip);
        mViewHolder.etStreet.setText(mUserObject.getStreet());
        
        mViewHolder.tvSelectedCountry.setOnClickListener(mOnCountryClickListener);
        mViewHolder.tvSelectedRegion.setOnClickListener(mOnRegionClickListener);

        // The dialogs must exist before loadCountries, because its success handler fills
        // mCountryDialogFragment.
        initDialogFragments();
        loadCountries();
        
        // The marketing option is made visible only here, when the stored street is null, empty or
        // only whitespace, and it then starts unchecked; sendData reads the switch in every case.
        if(mUserObject.getStreet() == null
                || mUserObject.getStreet().isEmpty()
                || mUserObject.getStreet().trim().equals("")) {
            mViewHolder.marketingAboLayout.setVisibility(View.VISIBLE);
            mViewHolder.switchMarketingAbo.setChecked(false);
        }

        mViewHolder.switchNewsletter.setChecked(mUserObject.hasNewsletter());
        mViewHolder.switchClassifiedsNewsletter.setChecked(mUserObject.hasNewsletterClassifieds());
        mViewHolder.switchBusinessUser.setChecked(mUserObject.isCommercialUser());
        // The business flag is shown but cannot be changed here, and sendData does not send it.
        mViewHolder.switchBusinessUser.setEnabled(false);
        mViewHolder.switchBusinessUser.setClickable(false);

        mViewHolder.etAboNumber.setText(mUserObject.getAboNumber());
        mViewHolder.etAboNumber.setEnabled(true);

    }

    private void handleCountrySelection() {
        // The selection replaces mSelectedCountry even when it is null; the early return then
        // leaves the label and the region group unchanged.
        mSelectedCountry = mCountryDialogFragment.getSelectedFilterItemOrNull();
        if(isCountryInvalid()) {
            return;
        }
        mViewHolder.tvSelectedCountry.setText(mSelectedCountry.getName());

        // A country with regions reloads the region list for the new ID. For other countries the
        // region is cleared, so isRegionInvalid passes and sendData adds no region fields.
        if(LanguageUtils.isCountryWithRegions(mSelectedCountry.getID())) {
            loadRegions(mSelectedCountry.getID());
            mViewHolder.vgRegion.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.vgRegion.setVisibility(View.GONE);
            mSelectedRegion = null;
        }
    }

    private void showCountryDialog() {
        // With an empty list, for example after a failed load, a tap starts a new load instead of
        // opening the dialog, and the user taps again once it arrives.
        if(mCountryDialogFragment.hasItems()) {
            mCountryDialogFragment.show(getSupportFragmentManager(), "dialog_country");
        } else {
            loadCountries();
        }
    }

    private void showRegionDialog() {
        if(mRegionDialogFragment.hasItems()) {
            mRegionDialogFragment.show(getSupportFragmentManager(), "dialog_region");
        } else {
            // Regions load for the country dialog's selected or default item, not for
            // mSelectedCountry.
            FilterItem countryItem = mCountryDialogFragment.getSelectedFilterItemOrDefault();
            loadRegions(countryItem.getID());
        }
    }

    private void initDialogFragments() {
        mCountryDialogFragment = FilterItemDialogFragment.newInstance();
        mRegionDialogFragment = FilterItemDialogFragment.newInstance();

        mCountryDialogFragment.setOnClickListener(mOnCountrySelectedClickListener);
        mRegionDialogFragment.setOnClickListener(mOnRegionSelectedClickListener);
    }

    private void loadCountries() {
        // The spinner is hidden again in setCountry on success, or in mCountriesSubscriber's error
        // callbacks.
        mViewHolder.progressCountries.setVisibility(View.VISIBLE);
        getApiMethods()
                .getCountriesUser(LanguageUtils.getLanguageCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCountriesSubscriber);
    }
    private void handleRegionSelection() {
        mSelectedRegion = mRegionDialogFragment.getSelectedFilterItemOrNull();
        if(mSelectedRegion == null) {
            return;
        }
        mViewHolder.tvSelectedRegion.setText(mSelectedRegion.getName());
    }

    /**
     * Matches by name against the user's stored country name. The loop does not stop at a match,
     * so with duplicate names the last one is selected. If nothing matches, mSelectedCountry can
     * stay null and no region request follows.
     */
    private void setCountry(List<FilterItem> filterItems) {
        for (FilterItem item : filterItems) {
            if (item.getName().equals(mUserObject.getCountryName())) {
                mCountryDialogFragment.setSelectedItem(item);
            }
        }

        mSelectedCountry = mCountryDialogFragment.getSelectedFilterItemOrNull();
        if(mSelectedCountry != null) {
            mViewHolder.tvSelectedCountry.setText(mSelectedCountry.getName());
        }

        mViewHolder.progressCountries.setVisibility(View.GONE);
        if(mSelectedCountry != null) {
            // This request is made whether or not LanguageUtils lists regions for the country, and
            // handleRegionsResult always shows the region group.
            loadRegions(mSelectedCountry.getID());
        }
    }

    private void loadRegions(@NonNull String countryID) {
        mViewHolder.progressRegion.setVisibility(View.VISIBLE);
        getApiMethods()
                .getRegionsUser(LanguageUtils.getLanguageCode(), countryID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRegionsSubscriber);
    }

    /**
     * Preselects the region whose name equals the user's stored region name, and the last match
     * wins. The label shows the dialog's default item name even when no match leaves
     * mSelectedRegion null; checkInput then still rejects the form for a country with regions.
     */
    private void handleRegionsResult(@NonNull RegionResult regionResult) {
        mViewHolder.progressRegion.setVisibility(View.GONE);

        mRegionDialogFragment.setFilterItems(regionResult.getRegions());
        
        for (FilterItem item : regionResult.getRegions()) {
            if (item.getName().equals(mUserObject.getRegionName())) {
                mRegionDialogFragment.setSelectedItem(item);
            }
        }

        mSelectedRegion = mRegionDialogFragment.getSelectedFilterItemOrNull();
        mViewHolder.tvSelectedRegion.setText(mRegionDialogFragment.getSelectedFilterItemOrDefault().getName());

        mViewHolder.vgRegion.setVisibility(View.VISIBLE);
    }

    /**
     * Used by both region error callbacks after they clear the list and the selection.
     */
    private void showRegionsLoadingError() {
        mViewHolder.tvSelectedRegion.setText(R.string.filter_error);
        mViewHolder.progressRegion.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar save item and the save button both end in click().
        if (item.getItemId() == R.id.menuSave) {
            click();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void click() {
        // While a picked image is still being saved, its path is not yet a file that can be sent.
        if (mViewHolder.progress.getVisibility() == View.VISIBLE) {
            return;
        }
        // checkInput marks the first invalid field and throws, so the keyboard stays open and
        // nothing is sent; the exception is only logged.
        try {
            checkInput();
            A3SoftInput.hide(this);
            sendData();
        } catch (FormNotValidException e) {

            Timber.e(e);
        }
    }

    private void sendData() {
        // The image is attached only when mChosenImage is set. click refuses to send while the
        // progress view is visible, which covers the time before the saved file path replaces the
        // picked URI.
        RequestBody requestBody = null;
        if (mChosenImage != null) {
            File file = new File(mChosenImage.getFilePath());
            requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        }
        
        UpdateProfileRequest params = new UpdateProfileRequest();
        // Email and password come from the stored user, not from the form; the name, phone and
        // email views are display only.
        params.setEmail(mUserObject.getEmail());
        params.setPassword(mUserObject.getPassword());
        params.setAboNumber(mViewHolder.etAboNumber.getText().toString());
        params.setGender(mViewHolder.switchGender.isChecked());
        params.setNewsletter(mViewHolder.switchNewsletter.isChecked());
        params.setNewsletterClassified(mViewHolder.switchClassifiedsNewsletter.isChecked());
        params.setCity(mViewHolder.etCity.getText().toString());
        // Only the street is trimmed; city, zip and subscription number are sent as typed.
        params.setStreet(mViewHolder.etStreet.getText().toString().trim());
        params.setZip(mViewHolder.etZip.getText().toString());
        params.setMarketing(mViewHolder.switchMarketingAbo.isChecked());

        // checkInput has already rejected a null country, so mSelectedCountry has a value here.
        params.setCountryID(mSelectedCountry.getID());
        params.setCountryName(mSelectedCountry.getName());

        if(mSelectedRegion != null) {
            // The region ID is sent as a number, so it must be a decimal string; otherwise
            // Long.parseLong throws.
            params.setRegionID(Long.parseLong(mSelectedRegion.getID()));
            params.setRegionName(mSelectedRegion.getName());
        }

        MultipartBody.Builder bodyParams = params.getRequestBodyParams();

        if (requestBody != null) {
            // The image is added as one form part named image0, after the text fields built by
            // UpdateProfileRequest.
            bodyParams.addFormDataPart("image0", "image0", requestBody);
        }

        getApiMethods()
                .updateUserProfile(bodyParams.build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProfileUpdateSubscriber);
    }

    private void checkInput() throws FormNotValidException {
        // Earlier error markers are cleared first, so only the field that fails this attempt is
        // marked.
        mViewHolder.etStreet.setError(null);
        mViewHolder.etZip.setError(null);
        mViewHolder.etCity.setError(null);


        // Checks run in a fixed order and stop at the first failure. Country must come before
        // region because isRegionInvalid reads mSelectedCountry's ID.
        if (isZipInvalid()) {
            mViewHolder.etZip.setError(getString(R.string.register_error_zip_text));
            mViewHolder.etZip.requestFocus();
            throw new FormNotValidException();
        }
        if (isCityInvalid()) {
            mViewHolder.etCity.setError(getString(R.string.register_error_city_text));
            mViewHolder.etCity.requestFocus();
            throw new FormNotValidException();
        }
        if (isStreetInvalid()) {
            mViewHolder.etStreet.setError(getString(R.string.register_error_street_text));
            mViewHolder.etStreet.requestFocus();
            throw new FormNotValidException();
        }

        if(isCountryInvalid()) {
            Toast.makeText(this, R.string.register_error_country_text, Toast.LENGTH_SHORT).show();
            throw new FormNotValidException();
        }
        if(isRegionInvalid()) {
            Toast.makeText(this, R.string.register_error_region_text, Toast.LENGTH_SHORT).show();
            throw new FormNotValidException();
        }
    }

    private void startImageChoosing() {
        // Without camera permission the dialog is deferred. After a grant,
        // onRequestPermissionsResult calls this method again and this branch shows it. The gallery
        // option also waits for this permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            showPickerChoiceDialog();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial or an empty result array does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startImageChoosing();
        }
    }

    private void showPickerChoiceDialog() {
        CharSequence[] items = new CharSequence[] {
                getString(R.string.picker_camera),
                getString(R.string.picker_gallery)
        };

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(items, (dialogInterface, i) -> {
                    // Index 0 is the camera entry and any other index is the gallery, matching the
                    // items array above.
                    if(i == 0) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full image into this file through EXTRA_OUTPUT,
                        // and the grant flags let the camera app write to the URI.
                        File externalImageFile = createImageFile();
                        tmpUri = FileProvider.getUriForFile(
                                AccountSettingsActivity.this,
                                AccountSettingsActivity.this.getPackageName() + ".fileprovider",
                                externalImageFile);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tmpUri);
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        startActivityForResult(cameraIntent, REQUEST_CAMERA);
                    } else {
                        Intent galleryIntent = new Intent();
                        galleryIntent.setType("image/*");
                        galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(galleryIntent, ""), REQUEST_GALLERY);
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CAMERA) {
            // A cancelled capture leaves the file empty.
            if (resultCode == RESULT_OK) {
                onImagePicked(tmpUri);
            }
        } else if(requestCode == REQUEST_GALLERY) {
            // a cancelled picker delivers no intent
            if (intent == null) {
                return;
            }
            ArrayList<Uri> list = new ArrayList<>();

            // ClipData is read first. When it is present every item is collected, though
            // onImagesPicked uses only the first.
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    list.add(clipData.getItemAt(i).getUri());
                }
                onImagesPicked(list);

            } else {
                Uri uri = intent.getData();
                if (uri != null) {
                    onImagePicked(uri);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private File createImageFile() {
        // The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp in US locale and an underscore. The
        // file gets a ".jpg" suffix and sits in an images folder under the first external pictures
        // directory, which mkdirs creates when absent.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String fileName = "JPEG_" + timeStamp + "_";
        File storageDir = ContextCompat.getExternalFilesDirs(this, Environment.DIRECTORY_PICTURES)[0];
        storageDir = new File(storageDir, "images");
        storageDir.mkdirs();
        return FilePickerUtilFragment.Companion.createTempFile(fileName, ".jpg", storageDir);
    }

    /**
     * Wraps one URI for onImagesPicked and returns null as its Unit value.
     */
    private Unit onImagePicked(Uri uri) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        onImagesPicked(uris);
        return null;
    }

    /**
     * Only the first URI is used. Progress is shown here and hidden by the save callback or by
     * onLoadFailed, and click ignores saves while it is visible.
     */
    public void onImagesPicked(@NonNull ArrayList<Uri> cntList) {
        if (!cntList.isEmpty()) {
            mViewHolder.progress.setVisibility(View.VISIBLE);
            Uri uri = cntList.get(0);
            mChosenImage = new ChosenImage();
            mChosenImage.setFilePath(uri.toString());
            mChosenImage.setFilePathThumbnail(uri.toString());

            // load img thumbnail for preview
            Glide.with(this)
                    .asBitmap()
                    .load(uri)
                    .placeholder(R.drawable.ic_user_male)
                    .centerCrop()
                    .into(target);
        }
    }

    private boolean isCityInvalid() {
        return mViewHolder.etCity.getText().toString().trim().length() == 0;
    }

    private boolean isZipInvalid() {
        // The length after trimming must reach RegisterActivity.ZIP_MIN_LENGTH, so spaces around
        // the digits do not count.
        return mViewHolder.etZip.getText().toString().trim().length() < RegisterActivity.ZIP_MIN_LENGTH;
    }

    private boolean isStreetInvalid() {
        return mViewHolder.etStreet.getText().toString().trim().length() == 0;
    }

    private boolean isRegionInvalid() {
        // Needs a non-null mSelectedCountry. A region is required only for countries that
        // LanguageUtils lists as having regions.
        return mSelectedRegion == null && LanguageUtils.isCountryWithRegions(mSelectedCountry.getID());
    }

    private boolean isCountryInvalid() {
        return mSelectedCountry == null;
    }

    /**
     * These listeners and subscribers are instance fields, so they exist before onCreate and setup
     * attach them; their bodies touch mViewHolder only when they fire.
     */
    private View.OnClickListener mOnCountryClickListener = (view) -> showCountryDialog();

    private View.OnClickListener mOnRegionClickListener = (view) -> showRegionDialog();
    
    private DialogInterface.OnClickListener mOnCountrySelectedClickListener = (dialog, which) -> handleCountrySelection();
    private DialogInterface.OnClickListener mOnRegionSelectedClickListener = (dialog, which) -> handleRegionSelection();
    
    /**
     * On success the list is set before setCountry, so the dialog can select an item from it. Both
     * error paths hide the spinner and show an error text in place of the country name.
     */
    private MySingleSubscriber<CountryResult> mCountriesSubscriber = new MySingleSubscriber<CountryResult>() {
        @Override
        public void success(@NonNull CountryResult countryResult) {
            mCountryDialogFragment.setFilterItems(countryResult.getCountries());
            setCountry(countryResult.getCountries());
        }

        @Override
        public void backendError(BaseResult baseResult) {
            mViewHolder.progressCountries.setVisibility(View.GONE);
            mViewHolder.tvSelectedCountry.setText(R.string.filter_error);
        }

        @Override
        public void error(Throwable exception) {
            mViewHolder.progressCountries.setVisibility(View.GONE);
            mViewHolder.tvSelectedCountry.setText(R.string.filter_error);
        }
    };

    private MySingleSubscriber<RegionResult> mRegionsSubscriber = new MySingleSubscriber<RegionResult>() {
        @Override
        public void success(RegionResult regionResult) {
            handleRegionsResult(regionResult);
        }

        @Override
        public void backendError(BaseResult baseResult) {
            // With the list and selection cleared, checkInput rejects a country with regions until
            // a later load succeeds.
            mRegionDialogFragment.setFilterItems(null);
            mSelectedRegion = null;
            showRegionsLoadingError();
        }

        @Override
        public void error(Throwable exception) {
            mRegionDialogFragment.setFilterItems(null);
            mSelectedRegion = null;
            showRegionsLoadingError();
        }
    };
    
    /**
     * Only updates the label; sendData reads the checked state itself.
     */
    private CompoundButton.OnCheckedChangeListener mOnGenderChangeListener = (buttonView, isChecked) -> {
        if (isChecked) {
            mViewHolder.tvGender.setText(R.string.settings_male);
        } else {
            mViewHolder.tvGender.setText(R.string.settings_female);
        }
    };

    private View.OnClickListener mOnSendClickListener = (v) -> click();

    private MySingleSubscriber<BaseResult> mProfileUpdateSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(BaseResult profileResult) {
            // Finishing with RESULT_OK lets the caller react to the saved profile; on errors the
            // activity stays open for another attempt.
            AccountSettingsActivity.this.setResult(RESULT_OK);
            AccountSettingsActivity.this.finish();
        }

        @Override
        public void backendError(BaseResult baseResult) {
            DialogUtils.showErrorDialog(AccountSettingsActivity.this, baseResult);
        }

        @Override
        public void error(Throwable exception) {
            DialogUtils.showConnectionErrorDialog(AccountSettingsActivity.this);
        }
    };

    
    private View.OnClickListener mOnAddClickListener = (view) -> startImageChoosing();
    
    /**
     * Glide delivers the decoded bitmap here. SaveBitmapTask writes it out and hands back a
     * ChosenImage through mDownloadCallback.
     */
    private SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            SaveBitmapTask saveTask = new SaveBitmapTask(AccountSettingsActivity.this);
            saveTask.setImageCallback(mDownloadCallback);
            saveTask.execute(bitmap);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // Nothing usable was picked, so nothing is uploaded.
            mChosenImage = null;
            mViewHolder.progress.setVisibility(View.GONE);
        }
    };
    
    /**
     * Replaces the URI-based value with the saved image, shows its thumbnail in the icon and hides
     * the progress view, which lets click send again.
     */
    private SaveBitmapTask.DownloadImageCallback mDownloadCallback = chosenImage -> {
        mChosenImage = chosenImage;
        Glide.with(AccountSettingsActivity.this)
                .load(chosenImage.getFilePathThumbnail())
                .into(mViewHolder.profileIcon);
        mViewHolder.progress.setVisibility(View.GONE);
    };
}
