package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * An action of the logged-in user on one of their items (delete, deactivate), identified by the
 * item's id and the user's credentials.
 */
public class SimpleUserDataIDRequest implements BaseRequestItem {

    private long mItemID;
    private String mEmail;
    private String mPassword;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("id", Long.toString(mItemID));
        params.put("userEmail", mEmail);
        params.put("userPass", mPassword);
        return params;
    }

    public long getItemID() {
        return mItemID;
    }

    public void setItemID(long itemID) {
        mItemID = itemID;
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
}
