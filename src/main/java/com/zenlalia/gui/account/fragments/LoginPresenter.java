/*
 * Checks login input, sends an authentication request with device details, and passes the
 * backend's answer to the view. doLogin tests the email first and then the password, and stops at
 * the first failure with the matching view error. Only input that passes both checks reaches
 * showLoginStarted and the network call. One subscriber field handles the outcome: a result goes
 * to showLoginSuccessful, a failed call to showConnectionError, and a backend error result to
 * showBackendError.
 */
package com.zenlalia.gui.account.fragments;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.utils.ValidationUtil;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.request.UserProfileRequest;
import com.zenlalia.entities.user.UserResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Inclusive lower bound on password length, checked only on the client before any request is
     * made.
     */
    public static final int MIN_PASSWORD_LENGTH = 3;

    private final LoginContract.View mView;
    private final ApiMethods mApiMethods;
    /**
     * Created once per presenter and reused for every doLogin call, so all logins report to the
     * same view.
     */
    private MySingleSubscriber<UserResult> mLoginSubscriber = new MySingleSubscriber<UserResult>() {
        @Override
        public void success(@NonNull UserResult result) {
            mView.showLoginSuccessful(result);
        }

        @Override
        public void error(@Nullable Throwable e) {
            mView.showConnectionError();
        }

        @Override
        public void backendError(@NonNull BaseResult result) {
            mView.showBackendError(result);
        }
    };

    public LoginPresenter(LoginContract.View view, ApiMethods apiMethods) {
        mView = view;
        mApiMethods = apiMethods;
    }

    @Override
    public void doLogin(String email, String password, String deviceId) {
        // The email is checked first, so a password error is shown only when the email is already
        // valid.
        if (!ValidationUtil.isValidEmail(email)) {
            mView.showEmailError();
            return;
        }

        // A password like "ab" is rejected and "abc" passes, a null password as well.
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            mView.showPasswordError();
            return;
        }

        UserProfileRequest request = new UserProfileRequest();
        request.setEmail(email);
        request.setDeviceID(deviceId);
        request.setPassword(password);
        // Manufacturer and model joined by one space form the device description.
        request.setDeviceModel(Build.MANUFACTURER + " " + Build.MODEL);
        // The release string followed by the SDK level in parentheses, for example "Android R
        // (N)".
        request.setOsVersion("Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")");

        // The view is told the login has started before the request is subscribed, so it can show
        // progress before any result arrives.
        mView.showLoginStarted();
        // observeOn moves the subscriber callbacks to the main thread, which lets them update the
        // view directly.
        mApiMethods.authenticateUser(request.getParams()).observeOn(AndroidSchedulers.mainThread()).subscribe(mLoginSubscriber);
    }
}
