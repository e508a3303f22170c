/*
 * Builds the parameters for voting on a photo: the default map plus the photo ID as "id" and the
 * user's email and password.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class VotePhotoContestRequest implements BaseRequestItem {

    private long mPhotoID;
    private String mEmail;
    private String mPassword;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();

        // The photo ID is always sent, so an unset ID goes out as "0"; no check is made that it is
        // positive.
        params.put("id", Long.toString(mPhotoID));
        params.put("userEmail", mEmail);
        params.put("userPass", mPassword);

        return params;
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

    public long getPhotoID() {
        return mPhotoID;
    }

    public void setPhotoID(long photoID) {
        mPhotoID = photoID;
    }
}
