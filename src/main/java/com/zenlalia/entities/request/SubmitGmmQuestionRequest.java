/*
 * Carries a user's question text for the item with ID mGmmID and turns it into request parameters:
 * the default map plus the user's email and password, the ID as "id" and the text.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class SubmitGmmQuestionRequest implements BaseRequestItem {

    private String mEmail;
    private String mPass;
    private String mText;
    private long mGmmID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();

        params.put("userEmail", mEmail);
        params.put("userPass", mPass);
        // The ID is always sent, so an unset ID goes out as "0".
        params.put("id", Long.toString(mGmmID));
        params.put("text", mText);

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

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public long getGmmID() {
        return mGmmID;
    }

    public void setGmmID(long gmmID) {
        mGmmID = gmmID;
    }
}
