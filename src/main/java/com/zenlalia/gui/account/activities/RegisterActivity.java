package com.zenlalia.gui.account.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;

import at.norvatix.a3utilities.A3SoftInput;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.services.ConvertLocationToAddressTask;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.ErrorHandler;
import com.zenlalia.classes.utils.IntentUtils;
import com.zenlalia.classes.utils.LanguageUtils;
import com.zenlalia.classes.utils.RandomGenerator;
import com.zenlalia.classes.utils.SocialHelper;
import com.zenlalia.classes.utils.ValidationUtil;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;
import com.zenlalia.entities.request.CreateAccountRequest;
import com.zenlalia.entities.user.CheckEmailResult;
import com.zenlalia.entities.user.CountryResult;
import com.zenlalia.entities.user.RegionResult;
import com.zenlalia.entities.user.UserResult;
import com.zenlalia.gui.account.activities.vh.RegisterActivityViewHolder;
import com.zenlalia.gui.account.fragments.LoginContract;
import com.zenlalia.gui.account.fragments.LoginPresenter;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.all.dialogs.FilterItemDialogFragment;
import com.zenlalia.gui.all.dialogs.SimpleTextDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public class RegisterActivity extends ZenlaliaBaseActivityNew implements LoginContract.View {

    private static final String TAG = "RegisterActivity";
    public static final String EXTRA_SOCIAL_ID = "extra_social_id";
    public static final String EXTRA_EMAIL = "extra_email";
    public static final String EXTRA_SOCIAL_TYPE = "extra_social_type";
    public static final String EXTRA_FIRST_NAME = "extra_first_name";
    public static final String EXTRA_LAST_NAME = "extra_last_name";

    // Length of password
    public static final int PASSWORD_LENGTH = 10;
    /**
     * This is compared with the trimmed zip length, so "123 " counts as 3.
     */
    public static final int ZIP_MIN_LENGTH = 4;
    /**
     * This is compared with the raw, untrimmed phone text length.
     */
    public static final int MIN_PHONE_LENGTH = 8;

    private String mSocialID = null;
    private int mSocialType = SocialHelper.TYPE_NONE;

    private RegisterActivityViewHolder mViewHolder;
    private Disposable mCheckEmailDisposable;
    private LoginContract.Presenter mLoginPresenter;

    private FilterItemDialogFragment mCountryDialogFragment, mRegionDialogFragment;
    private String mCountryCode, mPassword, mEmail;
    private FilterItem mSelectedCountry, mSelectedRegion;
    private Address mGeocodedAddress;

    public static Intent newIntent(Context context, String email, String firstName, String lastName, String socialID, int socialType) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        // Null names and social ID are stored as "", so these extras are never null. Email is
        // passed as given, and setup treats null and "" alike.
        intent.putExtra(EXTRA_FIRST_NAME, firstName == null ? "" : firstName);
        intent.putExtra(EXTRA_LAST_NAME, lastName == null ? "" : lastName);
        intent.putExtra(EXTRA_SOCIAL_ID, socialID == null ? "" : socialID);
        intent.putExtra(EXTRA_SOCIAL_TYPE, socialType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mViewHolder = new RegisterActivityViewHolder(this);
        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Google Analytics
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, AppConstants.Firebase.Screens.ONBOARDING, null);
    }

    @Override
    protected void onDestroy() {
        if (mCheckEmailDisposable != null) {
            mCheckEmailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void setup() {
        enableHomeAsUp(mViewHolder.toolbar);
        mLoginPresenter = new LoginPresenter(this, getApiMethods());

        if (getIntent() != null) {
            // If prefill email when opening this activity with email pre filled
            String email = getIntent().getStringExtra(EXTRA_EMAIL);
            if (!TextUtils.isEmpty(email)) {
                mViewHolder.etEmail.setText(email);
                // With the email already filled in, the focus goes to the next empty field.
                mViewHolder.etFirstname.requestFocus();
            }

            // If prefill first name
            String firstName = getIntent().getStringExtra(EXTRA_FIRST_NAME);
            if (!TextUtils.isEmpty(firstName)) {
                mViewHolder.etFirstname.setText(firstName);
            }

            // If prefill last name
            String lastName = getIntent().getStringExtra(EXTRA_LAST_NAME);
            if (!TextUtils.isEmpty(lastName)) {
                mViewHolder.etLastname.setText(lastName);
            }

            // Init social variables
            mSocialType = getIntent().getIntExtra(EXTRA_SOCIAL_TYPE, SocialHelper.TYPE_NONE);
            mSocialID = getIntent().getStringExtra(EXTRA_SOCIAL_ID);

        }

        // Set on click listener for next button
        mViewHolder.btNext.setOnClickListener(mOnSaveClickListener);

        // Set onclick links
        mViewHolder.tvAgbs.setMovementMethod(LinkMovementMethod.getInstance());
        mViewHolder.tvAgbs.setText(HtmlCompat.fromHtml(this.getString(R.string.login_confirmation), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Init listener
        initListener();

        // Init dialog fragments
        initDialogFragments();

        // Load countries
        loadCountries();
    }

    /**
     * Function to init listeners.
     */
    private void initListener() {
        // Listener for phone number to prepend country code
        mViewHolder.etPhone.setOnFocusChangeListener(mOnPhoneNumberFocusChangedListener);
        // Listener for country
        mViewHolder.tvSelectedCountry.setOnClickListener(mOnCountryClickListener);
        // Listener for region
        mViewHolder.tvSelectedRegion.setOnClickListener(mOnRegionClickListener);
        // Listener for email
        mViewHolder.etEmail.setOnFocusChangeListener(mOnEmailFocusChangeListener);
    }

    private void initDialogFragments() {
        mCountryDialogFragment = FilterItemDialogFragment.newInstance();
        mRegionDialogFragment = FilterItemDialogFragment.newInstance();

        // Set on click listener for country fragment
        mCountryDialogFragment.setOnClickListener(mOnCountrySelectedClickListener);
        // Set on click listener for region fragment
        mRegionDialogFragment.setOnClickListener(mOnRegionSelectedClickListener);
    }

    private void loadCountries() {
        // The spinner is hidden again in the subscriber's callbacks.
        mViewHolder.progressCountries.setVisibility(View.VISIBLE);
        getApiMethods()
                .getCountriesUser(LanguageUtils.getLanguageCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCountriesSubscriber);
    }

    /*** Subscribers */
    /**
     * Load region subscriber
     */
    private MySingleSubscriber<RegionResult> mRegionsSubscriber = new MySingleSubscriber<RegionResult>() {
        @Override public void success(RegionResult regionResult) {
            handleRegionsResult(regionResult);
        }

        @Override public void error(Throwable e) {
            // Reset region dialog
            mRegionDialogFragment.setFilterItems(null);
            mSelectedRegion = null;
            showRegionsLoadingError();
        }

        @Override public void backendError(BaseResult baseResult) {
            // Reset region dialog
            mRegionDialogFragment.setFilterItems(null);
            mSelectedRegion = null;
            showRegionsLoadingError();
        }
    };

    private void handleRegionsResult(RegionResult result) {
        mViewHolder.progressRegion.setVisibility(View.GONE);

        mRegionDialogFragment.setFilterItems(result.getRegions());

        // Preselect a region, if reverse geocoding results found a region, but just if reverse geocoding worked
        if (mGeocodedAddress != null) {
            FilterItem tmp = new FilterItem();
            tmp.setName(mGeocodedAddress.getAdminArea());
            mRegionDialogFragment.setSelectedItemByName(tmp);
        }

        // Store now the selected option
        mSelectedRegion = mRegionDialogFragment.getSelectedFilterItemOrNull();

        // Show the selected option
        // Set first value from list, because the selection method selects just nothing if the preselect values isn't in the list
        mViewHolder.tvSelectedRegion.setText(mRegionDialogFragment.getSelectedFilterItemOrDefault().getName());

        mViewHolder.vgRegion.setVisibility(View.VISIBLE);
    }

    private void showRegionsLoadingError() {
        mViewHolder.tvSelectedRegion.setText(R.string.filter_error);
        mViewHolder.progressRegion.setVisibility(View.GONE);
    }

    /**
     * Load countries subscriber
     */
    private MySingleSubscriber<CountryResult> mCountriesSubscriber = new MySingleSubscriber<CountryResult>() {
        @Override
        public void success(CountryResult countryResult) {
            mCountryDialogFragment.setFilterItems(countryResult.getCountries());
            setCountryAndStartReverseGeocoding();
        }

        @Override
        public void error(Throwable e) {
            // On a connection error no country is set, but reverse geocoding still runs. It may
            // set the country from the address.
            mViewHolder.progressCountries.setVisibility(View.GONE);
            mViewHolder.tvSelectedCountry.setText(R.string.filter_error);
            startReverseGeocoding();
        }

        @Override
        public void backendError(BaseResult baseResult) {
            setCountryAndStartReverseGeocoding();
        }
    };

    private void setCountryAndStartReverseGeocoding() {
        mSelectedCountry = mCountryDialogFragment.getSelectedFilterItemOrNull();
        if (mSelectedCountry != null) {
            mViewHolder.tvSelectedCountry.setText(mSelectedCountry.getName());
        }
        mViewHolder.progressCountries.setVisibility(View.GONE);
        startReverseGeocoding();
    }
    /*** END Subscribers */

    /*** Region dialog */
    private View.OnClickListener mOnRegionClickListener = view -> showRegionDialog();

    private View.OnClickListener mOnCountryClickListener = view -> showCountryDialog();

    private DialogInterface.OnClickListener mOnCountrySelectedClickListener = (dialog, which) -> handleCountrySelection();

    private DialogInterface.OnClickListener mOnRegionSelectedClickListener = (dialog, which) -> handleRegionSelection();

    private View.OnFocusChangeListener mOnEmailFocusChangeListener = (view, hasFocus) -> {
        if (!hasFocus) {
            checkEmail();
        }
    };

    private DialogInterface.OnClickListener mOnYesClickListener = (dialog, which) -> {
        // The activity is closed and the login screen opens with the typed email prefilled.
        finish();
        // If users has an account, redirect him to login and prefill his login email
        IntentUtils.openStartActivityWithLoginFragment(this, mViewHolder.etEmail.getText().toString());
    };

    /**
     * Store and show the selected region
     */
    private void handleRegionSelection() {
        // mSelectedRegion is overwritten even when the selection is null. In that case the label
        // keeps its old text.
        mSelectedRegion = mRegionDialogFragment.getSelectedFilterItemOrNull();
        if (mSelectedRegion == null) { return; }
        mViewHolder.tvSelectedRegion.setText(mSelectedRegion.getName());
    }

    private MySingleSubscriber<CheckEmailResult> mCheckEmailSubscriber = new MySingleSubscriber<CheckEmailResult>() {
        @Override public void success(CheckEmailResult checkEmailResult) {
            handleCheckEmailResult(checkEmailResult);
        }

        @Override public void error(Throwable e) {
            dismissProgressDialog();
            DialogUtils.showConnectionErrorDialog(RegisterActivity.this);
        }

        @Override public void backendError(BaseResult baseResult) {
            dismissProgressDialog();
            DialogUtils.showErrorDialog(RegisterActivity.this, baseResult);
        }
    };

    /**
     * Function is called when the country has been selected. Update view and load regions
     */
    private void handleCountrySelection() {
        mSelectedCountry = mCountryDialogFragment.getSelectedFilterItemOrNull();
        // If nothing is selected, the label and region state stay unchanged.
        if (isCountryInvalid()) { return; } // Leave the handler in case the selection is empty
        mViewHolder.tvSelectedCountry.setText(mSelectedCountry.getName());

        // Load regions if just necessary, otherwise hide the region selection and reset the selected region
        if (LanguageUtils.isCountryWithRegions(mSelectedCountry.getID())) {
            loadRegions(mSelectedCountry.getID());
            mViewHolder.vgRegion.setVisibility(View.VISIBLE);
        } else {
            // Hiding the group and clearing the region lets isRegionInvalid pass, and sendRequest
            // then sends no region fields.
            mViewHolder.vgRegion.setVisibility(View.GONE);
            mSelectedRegion = null;
        }
    }

    private ConvertLocationToAddressTask.GeoLocationListener mGeoLocationListener = new ConvertLocationToAddressTask.GeoLocationListener() {
        @Override public void onAddressLoaded(List<Address> addresses) {
            handleGeoLocationResult(addresses);
        }

        @Override public void onLoadingError() { }
    };

    /**
     * Function to reverse geocode the last known location to set the current address if possible
     */
    private void startReverseGeocoding() {
        if (!Geocoder.isPresent() || ZenlaliaApplication.get().getLastKnownLocation() == null) {
            // In case geocoding can't run do not set the address, only load the regions for the selected country
            loadRegions(mCountryDialogFragment.getSelectedFilterItemOrDefault().getID());
            return;
        }

        // Geocoding only fills the form while street, city and zip are all empty, so text the user
        // typed is never overwritten. Otherwise regions are loaded straight away for the selected
        // or default country.
        if (TextUtils.isEmpty(mViewHolder.etStreet.getText()) &&
                TextUtils.isEmpty(mViewHolder.etCity.getText()) &&
                TextUtils.isEmpty(mViewHolder.etZip.getText())) {

            if (ZenlaliaApplication.get().getLastKnownLocation() != null) {
                ConvertLocationToAddressTask task = new ConvertLocationToAddressTask(this);
                task.setGeoLocationListener(mGeoLocationListener);
                task.execute(ZenlaliaApplication.get().getLastKnownLocation());
            }
        } else {
            loadRegions(mCountryDialogFragment.getSelectedFilterItemOrDefault().getID());
        }
    }

    private void handleGeoLocationResult(List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            // In case of invalid geocoding result do not set the address, only load the regions for the selected country
            loadRegions(isCountryInvalid() ? mCountryDialogFragment.getSelectedFilterItemOrDefault().getID() : mSelectedCountry.getID());
        } else {
            handleGeocodedAddress(addresses.get(0));
        }
        // The progress dialog is dismissed on both branches, whether or not an address was found.
        dismissProgressDialog();
    }


    /**
     * Load region depending on the selected country id
     */
    private void loadRegions(String countryID) {
        mViewHolder.progressRegion.setVisibility(View.VISIBLE);
        getApiMethods()
                .getRegionsUser(LanguageUtils.getLanguageCode(), countryID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRegionsSubscriber);
    }

    /**
     * Set the user inputs fields according to the result given by reverse geocoding
     * @param address the geocoded address to use
     */
    private void handleGeocodedAddress(Address address) {
        mGeocodedAddress = address;
        // Prefill the postal code with the result of the reverse geocoding
        mViewHolder.etZip.setText(address.getPostalCode());
        // Prefill the city with the result of the reverse geocoding, if the locality isn't set then prefill with sublocality
        String city = address.getLocality();
        // The sublocality is used when the locality is null or empty.
        if (TextUtils.isEmpty(city)) {
            city = address.getSubLocality();
        }
        mViewHolder.etCity.setText(city);
        // Prefill the street with the result of the reverse geocoding, skipping missing parts
        StringBuilder street = new StringBuilder();
        if (address.getThoroughfare() != null) {
            street.append(address.getThoroughfare());
        }
        if (address.getSubThoroughfare() != null) {
            if (street.length() > 0) {
                street.append(' ');
            }
            street.append(address.getSubThoroughfare());
        }
        mViewHolder.etStreet.setText(street.toString());
        mCountryCode = address.getCountryCode();
        // Preselect the country
        FilterItem tmp = new FilterItem();
        tmp.setID(mCountryCode);
        mCountryDialogFragment.setSelectedItem(tmp);
        // OrDefault is used so the label still gets a name when the geocoded country code is not
        // in the country list.
        mSelectedCountry = mCountryDialogFragment.getSelectedFilterItemOrDefault();
        mViewHolder.tvSelectedCountry.setText(mSelectedCountry.getName());
        // If the selected country has regions, load them
        if (LanguageUtils.isCountryWithRegions(mCountryCode)) {
            mViewHolder.vgRegion.setVisibility(View.VISIBLE);
            loadRegions(mCountryCode);
        }
    }
    /*** END Region dialog */

    /**
     * Function to handle event click on country
     */
    private void showCountryDialog() {
        // If dialog already has items
        if (mCountryDialogFragment.hasItems()) {
            mCountryDialogFragment.show(getSupportFragmentManager(), "dialog_country");
        } else {
            loadCountries();
        }
    }

    /**
     * Function to handle event click on region
     */
    private void showRegionDialog() {
        // If dialog already has items
        if (mRegionDialogFragment.hasItems()) {
            mRegionDialogFragment.show(getSupportFragmentManager(), "dialog_region");
        } else {
            loadRegions(mCountryDialogFragment.getSelectedFilterItemOrDefault().getID());
        }
    }

    /*** Input check */
    private void checkInput() throws FormNotValidException {
        // Reset error states
        mViewHolder.etCity.setError(null);
        mViewHolder.etEmail.setError(null);
        mViewHolder.etFirstname.setError(null);
        mViewHolder.etLastname.setError(null);
        mViewHolder.etPhone.setError(null);
        mViewHolder.etStreet.setError(null);
        mViewHolder.etZip.setError(null);

        Drawable iconErrorRed = AppCompatResources.getDrawable(this, R.drawable.ic_error_red);

        // Start input checks
        if (isEmailInvalid()) {
            mViewHolder.etEmail.setError(getString(R.string.register_error_email_text), iconErrorRed);
            mViewHolder.etEmail.requestFocus();
            throw new FormNotValidException();
        }

        if (isFirstnameInvalid()) {
            mViewHolder.etFirstname.setError(getString(R.string.register_error_firstname_text));
            mViewHolder.etFirstname.requestFocus();
            throw new FormNotValidException();
        }

        if (isLastNameInvalid()) {
            mViewHolder.etLastname.setError(getString(R.string.register_error_lastname_text));
            mViewHolder.etLastname.requestFocus();
            throw new FormNotValidException();
        }

        if (isPhoneInvalid()) {
            mViewHolder.etPhone.setError(getString(R.string.register_error_phone_text));
            mViewHolder.etPhone.requestFocus();
            throw new FormNotValidException();
        }

        if (isNumberInvalid()) {
            mViewHolder.etPhone.setError(getString(R.string.register_error_phone_text2));
            mViewHolder.etPhone.requestFocus();
            throw new FormNotValidException();
        }

        if (isStreetInvalid()) {
            mViewHolder.etStreet.setError(getString(R.string.register_error_street_text));
            mViewHolder.etStreet.requestFocus();
            throw new FormNotValidException();
        }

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

        if (isCountryInvalid()) {
            Toast.makeText(this, R.string.register_error_country_text, Toast.LENGTH_SHORT).show();
            throw new FormNotValidException();
        }

        if (isRegionInvalid()) {
            Toast.makeText(this, R.string.register_error_region_text, Toast.LENGTH_SHORT).show();
            throw new FormNotValidException();
        }
    }

    /**
     * Function to check if a region has been selected if a country with regions is selected
     * @return true if invalid
     */
    private boolean isRegionInvalid() {
        // This dereferences mSelectedCountry, so it must stay after the isCountryInvalid check in
        // checkInput, which guarantees a non-null country here.
        return mSelectedRegion == null && LanguageUtils.isCountryWithRegions(mSelectedCountry.getID());
    }

    /**
     * Function to check if country has been selected
     * @return true if invalid
     */
    private boolean isCountryInvalid() {
        return mSelectedCountry == null;
    }


    /**
     * Function to check if city has been entered
     * @return true if invalid
     */
    private boolean isCityInvalid() {
        // Property to check
        return mViewHolder.etCity.getText().toString().trim().length() == 0;
    }
    /**
     * Function to check if ZIP-code has been entered
     * @return true if invalid
     */
    private boolean isZipInvalid() {
        // Property to check
        return mViewHolder.etZip.getText().toString().trim().length() < ZIP_MIN_LENGTH;
    }

    /**
     * Function to check if street has been entered
     * @return true if invalid
     */
    private boolean isStreetInvalid() {
        // Property to check
        return mViewHolder.etStreet.getText().toString().trim().length() == 0;
    }

    /**
     * Function to check the validity of the telephone number.
     * @return true if number is invalid
     */
    private boolean isNumberInvalid() {
        return !isNumberLocalValid(mViewHolder.etPhone.getText().toString());
    }

    private boolean isEmailInvalid() {
        // Use custom validation for email check
        return !ValidationUtil.isValidEmail(mViewHolder.etEmail.getText().toString());
    }

    private boolean isFirstnameInvalid() {
        // Property to check
        return mViewHolder.etFirstname.getText().toString().trim().length() == 0;
    }

    private boolean isLastNameInvalid() {
        // Property to check
        return mViewHolder.etLastname.getText().toString().trim().length() == 0;
    }

    private boolean isPhoneInvalid() {
        String phoneNumber = mViewHolder.etPhone.getText().toString();
        // The length counts the raw text, including any "+" or "00" prefix and separators. So
        // "+4366412" with 8 characters already passes MIN_PHONE_LENGTH.
        return !PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber) || mViewHolder.etPhone.getText().length() < MIN_PHONE_LENGTH;
    }

    private static boolean isNumberLocalValid(String phoneNumber) {
        // This is true only for text starting with "00" or "+". An empty string is false, and the
        // length check keeps charAt(0) from being called on it.
        return phoneNumber.startsWith("00") || (phoneNumber.length() > 0 && '+' == phoneNumber.charAt(0));
    }
    /*** END Input check */

    private View.OnClickListener mOnSaveClickListener = view -> onSaveClicked();

    /**
     * Button save clicked, check data, and register user
     */
    private void onSaveClicked() {
        try {
            // Inorder to make sure the phone rules validation will work, we firstly have to set the phone number with correct prefix
            handlePhoneCountryCode();
            // Secondly: We have to check if all required fields has been entered and are valid for the register process
            checkInput();
            A3SoftInput.hide(RegisterActivity.this);
            // Finally: Send request to register user
            sendRequest();
        } catch (FormNotValidException e) {
            Timber.e(e);
        }
    }

    private void sendRequest() {
        mEmail = mViewHolder.etEmail.getText().toString();
        // The user never types a password. A random one is generated and kept in mPassword so that
        // doLogin can sign in right after registration. It is also stored on the user object in
        // handleCallbackSuccess.
        mPassword = new RandomGenerator().randomString(PASSWORD_LENGTH);

        CreateAccountRequest accountRequest = new CreateAccountRequest();
        accountRequest.setEmail(mEmail);
        accountRequest.setPassword(mPassword);
        accountRequest.setNewsletter(mViewHolder.cbNewsletter.isChecked());
        accountRequest.setFirstName(mViewHolder.etFirstname.getText().toString());
        accountRequest.setLastName(mViewHolder.etLastname.getText().toString());
        accountRequest.setPhone(mViewHolder.etPhone.getText().toString());
        accountRequest.setZip(mViewHolder.etZip.getText().toString());
        accountRequest.setCity(mViewHolder.etCity.getText().toString());
        accountRequest.setStreet(mViewHolder.etStreet.getText().toString());
        accountRequest.setCountryID(mSelectedCountry.getID());
        accountRequest.setCountryName(mSelectedCountry.getName());
        accountRequest.setMarketing(mViewHolder.cbSubscription.isChecked());

        // The social fields are sent only for a social sign-up. mSocialID may be "" because
        // newIntent replaces null with it.
        if (mSocialType != SocialHelper.TYPE_NONE) {
            accountRequest.setSocialType(mSocialType);
            accountRequest.setSocialID(mSocialID);
        }

        if (mSelectedRegion != null) {
            // Region IDs must be numeric strings. Long.parseLong throws NumberFormatException on
            // anything else, and that is not caught here.
            accountRequest.setRegionID(Long.parseLong(mSelectedRegion.getID()));
            accountRequest.setRegionName(mSelectedRegion.getName());
        }

        accountRequest.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        // Show progress; a dialog still open from the email check is closed first
        dismissProgressDialog();
        showProgressDialog();
        getApiMethods()
                .registerUser(accountRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRegisterSubscriber);
    }

    /**
     * This relies on mEmail and mPassword having been set by sendRequest, so it must only run
     * after a registration succeeds.
     */
    private void doLogin() {
        String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        mLoginPresenter.doLogin(mEmail, mPassword, androidID);
    }

    private void handleCallbackSuccess(UserResult result) {
        // On success the result is RESULT_OK, so the caller can tell a finished registration from
        // the user backing out.
        if (ErrorHandler.checkBackendRequestOk(this, result, true)) {
            // Set password
            result.getUserObject().setPassword(mPassword);
            // Save user and set logged in to true
            ZenlaliaApplication.get().setLoggedInUser(result.getUserObject());
            // Send broadcast to show updated status at all open activity that are using a broadcast receiver
            IntentUtils.sendLoginStatusChangedBroadcast(this, true);
            // Set result ok
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Function check if entered email is already in use
     */
    private void checkEmail() {
        String email = mViewHolder.etEmail.getText().toString();
        // Empty text is skipped, so leaving the field blank sends no request and shows no
        // progress.
        if (!TextUtils.isEmpty(email)) {

            // Show progress; a dialog still open from an earlier request is closed first
            dismissProgressDialog();
            showProgressDialog();

            getApiMethods()
                    .checkUserEmail(LanguageUtils.getLanguageCode(), email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> mCheckEmailDisposable = d)
                    .subscribe(mCheckEmailSubscriber);
        }
    }

    private void showAccountExistsDialog() {
        SimpleTextDialogFragment dialogFragment = SimpleTextDialogFragment.getFragmentInstance(R.string.dialog_register_email_available_title, R.string.dialog_register_email_available_text);
        dialogFragment.setOnYesClickListener(mOnYesClickListener);
        // The dialog cannot be dismissed with back or an outside tap.
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "dialog_exists");
    }

    /**
     * Handles the result of the check email request.
     *
     * @param result Result of checking email in backend.
     */
    private void handleCheckEmailResult(CheckEmailResult result) {
        // Hide progress
        dismissProgressDialog();

        if (result.isError()) {
            DialogUtils.showErrorDialog(RegisterActivity.this, result);
        } else {
            // If result is OK, then check if email is already in use
            if (result.isRegistered()) {
                showAccountExistsDialog();
            }
        }
    }

    private View.OnFocusChangeListener mOnPhoneNumberFocusChangedListener = (view, hasFocus) -> handlePhoneNumberFocusChanged(hasFocus);

    /**
     * Function to handle the focus changed event on phone number edit text.
     * @param hasFocus true if edit text has focus, false otherwise
     */
    private void handlePhoneNumberFocusChanged(boolean hasFocus) {
        // Do nothing during focus gained phase
        if (hasFocus) {
            return;
        }

        // If focus lost, modify input if necessary
        handlePhoneCountryCode();
    }

    /**
     * Function to handle phone country code
     */
    private void handlePhoneCountryCode() {
        // The prefix is added only when mCountryCode is set, and only handleGeocodedAddress sets
        // it. A country picked by hand in the dialog never causes the number to be rewritten.
        if (mCountryCode != null && LanguageUtils.isCountryWithRegions(mCountryCode)) {
            String enteredNumberText = mViewHolder.etPhone.getText().toString();
            if (!TextUtils.isEmpty(enteredNumberText) && !isNumberLocalValid(enteredNumberText)) {
                String countryCode = LanguageUtils.getPhoneCountryCode(mCountryCode);
                StringBuilder newNumber = new StringBuilder();
                // A leading zero is replaced by the country code. Example: with code "43",
                // "06641234567" becomes "+436641234567" and "6641234567" becomes "+436641234567".
                // A number already starting with "+" or "00" is left untouched.
                if (enteredNumberText.length() > 0 && '0' == enteredNumberText.charAt(0)) {
                    newNumber.append('+').append(countryCode).append(enteredNumberText.substring(1));
                } else {
                    newNumber.append('+').append(countryCode).append(enteredNumberText);
                }

                mViewHolder.etPhone.setText(newNumber.toString());
            }
        }
    }

    /*** Login callbacks */
    @Override
    public void showLoginStarted() {
        showProgressDialog();
    }

    @Override
    public void showLoginSuccessful(UserResult result) {
        // Google Analytics
        Bundle logBundle = new Bundle();
        logBundle.putString("type", "app_register");
        FirebaseAnalytics.getInstance(RegisterActivity.this).logEvent("login", logBundle);

        dismissProgressDialog();
        // This goes through handleCallbackSuccess, which stores the user and finishes only if the
        // backend result is OK.
        handleCallbackSuccess(result);
    }

    @Override
    public void showEmailError() { }

    @Override
    public void showPasswordError() { }

    @Override
    public void showBackendError(BaseResult result) {
        dismissProgressDialog();
        DialogUtils.showErrorDialog(this, result);
    }

    @Override
    public void showConnectionError() {
        dismissProgressDialog();
        DialogUtils.showConnectionErrorDialog(this);
    }
    /*** END Login callbacks */

    private MySingleSubscriber<BaseResult> mRegisterSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override public void success(BaseResult baseResult) {
            // Hide progress
            dismissProgressDialog();

            // Google Analytics
            ((ZenlaliaApplication) getApplication())
                    .getAnalyticsManager()
                    .trackEvent("User", "Registrierung abgeschlossen", "", 1L);
            Bundle logBundle = new Bundle();
            logBundle.putString("type", "app_standard");
            FirebaseAnalytics.getInstance(RegisterActivity.this).logEvent("sign_up", logBundle);

            // Registration only creates the account. The login with the same email and generated
            // password follows, and its result arrives in showLoginSuccessful.
            doLogin();
        }

        @Override public void error(Throwable e) {
            // Hide progress
            dismissProgressDialog();
            // Show default connection error dialog
            DialogUtils.showConnectionErrorDialog(RegisterActivity.this);
        }

        @Override public void backendError(BaseResult baseResult) {
            // Hide progress
            dismissProgressDialog();
            // Show default backend error dialog
            DialogUtils.showErrorDialog(RegisterActivity.this, baseResult);
        }
    };
}
