/*
 * Builds the form parameters for one inquiry. It starts from the map that
 * ApiHelper.getDefaultRequestParams returns and adds the offer id, name, email, phone and message
 * text under fixed keys.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * A question about an offer from someone who is not logged in, with the contact details to
 * answer to.
 */
public class GmmInquiryRequest implements BaseRequestItem {

    /**
     * The offer id is kept as a string and sent exactly as set.
     */
    private String mID;
    private String mName;
    private String mEmail;
    private String mPhone;
    private String mText;

    @Override
    public Map<String, String> getParams() {
        // Each value goes in unchanged, with no check or trimming; an unset field is put under its
        // key as null.
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("id", mID);
        params.put("name", mName);
        params.put("email", mEmail);
        params.put("phone", mPhone);
        params.put("text", mText);
        return params;
    }

    public String getID() {
        return mID;
    }

    public void setID(String ID) {
        mID = ID;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
