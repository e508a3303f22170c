/*
 * Collects an email, password, build number and push token through its setters and turns them into
 * request parameters on top of ApiHelper's defaults; getParams reads the fields only when called,
 * so every setter has to run before it.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * Registers this device's push token, for the logged-in user when credentials are set.
 */
public class RegisterForPushRequest implements BaseRequestItem {

    private String mEmail;
    private String mPass;
    private int mBuildNumber;
    private String mToken;

    /**
     * Each call writes userEmail, userPass and token, and buildNo only for a positive build
     * number; 0, the int value when setBuildNumber is never called, leaves that key as the
     * defaults gave it.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("userEmail", mEmail);
        params.put("userPass", mPass);
        // Replaces the default build number when one is set.
        if (mBuildNumber > 0) {
            params.put("buildNo", Integer.toString(mBuildNumber));
        }
        params.put("token", mToken);
        return params;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPass() {
        return mPass;
    }

    public void setPass(String pass) {
        mPass = pass;
    }

    public int getBuildNumber() {
        return mBuildNumber;
    }

    public void setBuildNumber(int buildNumber) {
        mBuildNumber = buildNumber;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }
}
