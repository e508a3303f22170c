package com.zenlalia.gui.account.fragments;

import androidx.annotation.Nullable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.user.UserResult;

/**
 * Contract between the login view and its presenter
 */
public interface LoginContract {
    /**
     * Actions the presenter can trigger in the user interface
     */
    interface View {
        /**
         * Called when the server answered but rejected the login.
         */
        void showBackendError(BaseResult result);

        void showConnectionError();

        void showEmailError();

        void showLoginSuccessful(UserResult result);

        void showLoginStarted();

        void showPasswordError();
    }

    /**
     * Start a login request
     */
    @FunctionalInterface
    interface Presenter {
        /**
         * Email and password may be null. Input problems come back through showEmailError or
         * showPasswordError rather than as an exception.
         */
        void doLogin(@Nullable String email, @Nullable String password, String androidId);
    }
}
