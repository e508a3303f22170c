/*
 * Builds the parameters for a user-profile request. It starts from the default map and always puts
 * the user's email and password. A user ID and three device fields are added only when they are
 * set.
 */
package com.zenlalia.entities.request;

import android.text.TextUtils;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class UserProfileRequest implements BaseRequestItem {

    private String mEmail;
    private String mPassword;

    private long mUserID;

    private String mDeviceID, mDeviceModel, mOsVersion;

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = ApiHelper.getDefaultRequestParams();

        // A user ID of 0, the default, is left out; for example, 15 is sent as "userId"="15".
        if (mUserID > 0) {
            params.put("userId", Long.toString(mUserID));
        }

        params.put("userEmail", mEmail);
        params.put("userPass", mPassword);
        // TextUtils.isEmpty treats null and "" alike, so an unset device field adds no key at all.
        if (!TextUtils.isEmpty(mDeviceID)) {
            params.put("deviceId", mDeviceID);
        }

        if (!TextUtils.isEmpty(mDeviceModel)) {
            params.put("deviceModel", mDeviceModel);
        }

        if (!TextUtils.isEmpty(mOsVersion)) {
            params.put("osVersion", mOsVersion);
        }

        return params;
    }

    public void setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
    }

    public void setOsVersion(String osVersion) {
        mOsVersion = osVersion;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public long getUserID() {
        return mUserID;
    }

    public void setUserID(long userID) {
        mUserID = userID;
    }

    public void setDeviceID(String deviceID) {
        mDeviceID = deviceID;
    }
}
