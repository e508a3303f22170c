/*
 * Implements the login view contract only for its effects on the application singleton. A success
 * writes the user's firm list. A backend error also clears the logged-in user, while a connection
 * error only resets the firms to empty. The start, email and password callbacks do nothing.
 */
package com.zenlalia.classes.listener;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.user.UserResult;
import com.zenlalia.gui.account.fragments.LoginContract;

import java.util.Collections;
import java.util.List;

/**
 * Stores the firms of the logged-in user in the application once the login result arrives.
 */
public class UserFirmFetchingListener implements LoginContract.View {

    @Override
    public void showLoginStarted() {
        // Do nothing.
    }

    @Override
    public void showLoginSuccessful(UserResult userResult) {
        // Starts as an empty list so that a result without a user object or without a firm list
        // still stores a non-null value.
        List firms = Collections.emptyList();
        if (userResult.getUserObject() != null && userResult.getUserObject().getFirmList() != null) {
            firms = userResult.getUserObject().getFirmList();
        }
        ZenlaliaApplication.get().setUserFirms(firms);
    }

    @Override
    public void showBackendError(BaseResult result) {
        // Clears the user and then the firms, so no login data from an earlier success remains.
        ZenlaliaApplication.get().setLoggedInUser(null);
        ZenlaliaApplication.get().setUserFirms(Collections.emptyList());
    }

    @Override
    public void showConnectionError() {
        // Unlike a backend error, this keeps the logged-in user and only empties the firms.
        ZenlaliaApplication.get().setUserFirms(Collections.emptyList());
    }

    @Override
    public void showEmailError() {
        // Do nothing.
    }

    @Override
    public void showPasswordError() {
        // Do nothing.
    }
}
