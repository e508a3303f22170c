/*
 * Asks for an email address, checks it with the backend, and sends the user to login if the
 * address is registered or to registration if it is not. Google sign-in on the same screen is a
 * second path. The Next button and the keyboard Go action both run doCheck, which validates the
 * field, stores its text in mEmail and calls checkUserEmail. The subscriber reads mEmail again
 * when the answer arrives. The social helper either returns credentials, which go to the login
 * presenter with the device's ANDROID_ID, or asks to open registration with the profile data it
 * got. The LoginContract.View methods at the end drive the progress dialog and the error dialogs,
 * and a successful login stores the user, sends the push token and closes with RESULT_OK.
 */
package com.zenlalia.gui.account.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.gcm.HandlePushTokenGeneration;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.IntentUtils;
import com.zenlalia.classes.utils.LanguageUtils;
import com.zenlalia.classes.utils.SocialHelper;
import com.zenlalia.classes.utils.ValidationUtil;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.user.CheckEmailResult;
import com.zenlalia.entities.user.UserResult;
import com.zenlalia.gui.account.activities.vh.CheckEmailActivityViewHolder;
import com.zenlalia.gui.account.fragments.LoginContract;
import com.zenlalia.gui.account.fragments.LoginPresenter;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class CheckEmailActivity extends ZenlaliaBaseActivityNew implements LoginContract.View {

    @Inject
    HandlePushTokenGeneration mPushToken;

    private LoginContract.Presenter mLoginPresenter;

    private View.OnClickListener mOnNextClickListener = view -> doCheck();

    /**
     * Every outcome ends the progress dialog started in doCheck: success does it through
     * handleUserEmailResult, and both failure paths do it before showing an error dialog.
     */
    private MySingleSubscriber<CheckEmailResult> mCheckUserEmailSubscriber = new MySingleSubscriber<CheckEmailResult>() {
        @Override
        public void success(CheckEmailResult checkEmailResult) {
            handleUserEmailResult(checkEmailResult);
        }

        @Override
        public void error(Throwable e) {
            dismissProgressDialog();
            DialogUtils.showConnectionErrorDialog(CheckEmailActivity.this);
        }

        @Override
        public void backendError(BaseResult baseResult) {
            dismissProgressDialog();
            DialogUtils.showErrorDialog(CheckEmailActivity.this, baseResult);
        }
    };

    private CheckEmailActivityViewHolder mViewHolder;
    private String mEmail;
    /**
     * Returning false leaves the event unconsumed, so the keyboard's own handling of the action
     * still runs after doCheck.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = (view, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            doCheck();
        }
        return false;
    };

    private SocialHelper mSocialHelper;

    private SocialHelper.SocialLoginCallback mSocialLoginCallback = new SocialHelper.SocialLoginCallback() {
        @Override
        public void onLoginSuccessful(String username, String password) {
            // ANDROID_ID is the device identifier sent along with the social login.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            mLoginPresenter.doLogin(username, password, deviceId);
        }

        @Override
        public void onOpenRegistration(String email, String firstName, String lastName, String imageUrl, int loginType) {
            startActivity(RegisterActivity.newIntent(CheckEmailActivity.this, email, firstName, lastName, imageUrl, loginType));
            // Closing here means the back button won't return to the email prompt; the email check
            // does the same after it starts the next screen.
            finish();
        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, CheckEmailActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_email);
        mViewHolder = new CheckEmailActivityViewHolder(this);
        setup();
    }

    private void setup() {
        enableHomeAsUp(mViewHolder.toolbar);

        setupSocialHelper();

        mLoginPresenter = new LoginPresenter(this, getApiMethods());
        // No injector in the graph serves this screen, so the push token helper is built here.
        mPushToken = new HandlePushTokenGeneration(this, getApiMethods());

        mViewHolder.etEmail.setOnEditorActionListener(mOnEditorActionListener);
        mViewHolder.btNext.setOnClickListener(mOnNextClickListener);

        mSocialHelper.setupGoogleSignIn(mViewHolder.loginGoogle);
    }

    private void setupSocialHelper() {
        mSocialHelper = new SocialHelper(this, getApiMethods());
        mSocialHelper.setupGoogleApiClient();
        mSocialHelper.setSocialLoginCallback(mSocialLoginCallback);
    }

    /**
     * Clears any earlier error first, so a corrected address loses the warning. On failure the
     * whole text is selected, so typing replaces it: for "abc" the range is 0 to 3.
     */
    private boolean validateEmail() {
        mViewHolder.etEmail.setError(null);

        // handleUserEmailResult reads mEmail later, so it must be set here before doCheck sends
        // the request.
        mEmail = mViewHolder.etEmail.getText().toString();

        if (!ValidationUtil.isValidEmail(mEmail)) {
            mViewHolder.etEmail.setError(getString(R.string.login_error_email));
            mViewHolder.etEmail.requestFocus();
            mViewHolder.etEmail.setSelection(0, mEmail.length());
            return false;
        }

        return true;
    }

    private void doCheck() {
        if (!validateEmail()) {
            return;
        }

        showProgressDialog();

        // observeOn moves the subscriber callbacks to the main thread, where the dialogs and
        // activity starts must run.
        getApiMethods().checkUserEmail(LanguageUtils.getLanguageCode(), mEmail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCheckUserEmailSubscriber);
    }

    private void handleUserEmailResult(CheckEmailResult result) {
        dismissProgressDialog();
        // Both branches pass the checked email on. The registration intent gets no name or image
        // and TYPE_NONE because no social account is involved.
        if (result.isRegistered()) {
            IntentUtils.openLoginActivity(this, mEmail);
        } else {
            startActivity(RegisterActivity.newIntent(this, mEmail, null, null, null, SocialHelper.TYPE_NONE));
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The social helper sees each result before the base class does.
        mSocialHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleCallbackSuccess(UserResult result) {
        dismissProgressDialog();

        // The password from the social helper is set before the user is stored, so the saved user
        // object carries it.
        result.getUserObject().setPassword(mSocialHelper.getPassword());

        ZenlaliaApplication.get().setLoggedInUser(result.getUserObject());

        if (mPushToken != null) {
            mPushToken.send();
        }

        IntentUtils.sendLoginStatusChangedBroadcast(this, true);

        setResult(RESULT_OK);
        finish();
    }

    /**
     * This contract callback and the next one do nothing on this screen.
     */
    @Override
    public void showEmailError(){}

    @Override
    public void showPasswordError(){}

    @Override
    public void showLoginStarted() {
        showProgressDialog();
    }

    @Override
    public void showLoginSuccessful(UserResult result) {
        handleCallbackSuccess(result);
    }

    @Override
    public void showBackendError(BaseResult baseResult) {
        dismissProgressDialog();

        DialogUtils.showErrorDialog(this, baseResult);
    }

    @Override
    public void showConnectionError() {
        dismissProgressDialog();
        DialogUtils.showConnectionErrorDialog(this);
    }
}
