package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * Asks for a new password to be mailed to the given address.
 */
public class LostPasswordRequest implements BaseRequestItem {

    private String mEmail;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("email", mEmail);
        return params;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }
}
