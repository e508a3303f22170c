/*
 * Builds the parameters that attach external login credentials to an email. Each provider's ID and
 * token are sent as a pair, and only when both parts are present.
 */
package com.zenlalia.entities.request;

import android.text.TextUtils;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class ExternalCredentialsRequest implements BaseRequestItem {
    private String mUserEmail;
    /**
     * Each provider keeps its ID and token side by side, because getParams sends each pair only as
     * a whole.
     */
    private String mFacebookID, mFacebookToken;
    private String mGoogleID, mGoogleToken;

    @Override
    public Map<String, String> getParams() {
        final Map<String, String> params = ApiHelper.getDefaultRequestParams();
        // The email is always put, with no check, even when no provider pair qualifies.
        params.put("userEmail", mUserEmail);

        // Both the ID and the token must be non-empty. For example, an ID with an empty token
        // sends neither Facebook key.
        if (!TextUtils.isEmpty(mFacebookID) && !TextUtils.isEmpty(mFacebookToken)) {
            params.put("facebookId", mFacebookID);
            params.put("facebookToken", mFacebookToken);
        }
        // This is checked separately from the Facebook pair, so one request can carry both
        // providers, one of them, or neither.
        if (!TextUtils.isEmpty(mGoogleID) && !TextUtils.isEmpty(mGoogleToken)) {
            params.put("googleId", mGoogleID);
            params.put("googleToken", mGoogleToken);
        }
        return params;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String userEmail) {
        mUserEmail = userEmail;
    }

    public String getFacebookID() {
        return mFacebookID;
    }

    public void setFacebookID(String facebookID) {
        mFacebookID = facebookID;
    }

    public String getFacebookToken() {
        return mFacebookToken;
    }

    public void setFacebookToken(String facebookToken) {
        mFacebookToken = facebookToken;
    }

    public String getGoogleID() {
        return mGoogleID;
    }

    public void setGoogleID(String googleID) {
        mGoogleID = googleID;
    }

    public String getGoogleToken() {
        return mGoogleToken;
    }

    public void setGoogleToken(String googleToken) {
        mGoogleToken = googleToken;
    }
}
