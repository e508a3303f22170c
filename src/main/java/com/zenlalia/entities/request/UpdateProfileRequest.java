/*
 * Carries a user's profile edits and serializes them in two ways: getParams adds them to the
 * default parameter map, while getRequestBodyParams writes the same keys into an OkHttp multipart
 * form. Each method lists every key separately, so the two must be kept in step by hand. Boolean
 * fields become "1" or "0" flags, except gender, which becomes a word.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

import okhttp3.MultipartBody;

public class UpdateProfileRequest implements BaseRequestItem {

    private String mEmail;
    private String mPassword;
    /**
     * mGender true means "male" and false means "female" in both outputs; the other three flags
     * are sent as "1" or "0".
     */
    private boolean mGender, mNewsletterClassified, mNewsletter, mMarketing;
    /**
     * The country is sent from the string mCountryID, and the region from the numeric mRegionID
     * below.
     */
    private String mStreet, mZip, mCity, mCountryName, mRegionName, mAboNumber, mCountryID;
    /**
     * A value of 0, the default, keeps "region" out of both outputs. Only a positive ID is sent;
     * for example, 7 becomes "region"="7".
     */
    private long mRegionID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();

        params.put("userEmail", mEmail);
        params.put("userPass", mPassword);
        params.put("marketing", mMarketing ? "1" : "0");
        params.put("street", mStreet);
        params.put("zip", mZip);
        params.put("city", mCity);
        params.put("country", mCountryID);
        if (mRegionID > 0) {
            params.put("region", Long.toString(mRegionID));
        }
        // mNewsletter maps to "newsletterZenlalia" and mNewsletterClassified to
        // "newsletterClassifieds".
        params.put("newsletterZenlalia", mNewsletter ? "1" : "0");
        params.put("newsletterClassifieds", mNewsletterClassified ? "1" : "0");
        params.put("gender", mGender ? "male" : "female");
        // abonumber is put without any empty check.
        params.put("abonumber", mAboNumber);

        return params;
    }

    /**
     * Starts from an empty form rather than the default parameter map, so the body holds only the
     * profile fields below. The builder is returned without build(), so parts can still be added.
     */
    public MultipartBody.Builder getRequestBodyParams() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("userEmail", mEmail);
        builder.addFormDataPart("userPass", mPassword);
        builder.addFormDataPart("marketing", mMarketing ? "1" : "0");
        builder.addFormDataPart("street", mStreet);
        builder.addFormDataPart("zip", mZip);
        builder.addFormDataPart("city", mCity);
        builder.addFormDataPart("country", mCountryID);
        // Same rule as in getParams: a region of 0 or less is left out.
        if (mRegionID > 0) {
            builder.addFormDataPart("region", Long.toString(mRegionID));
        }
        builder.addFormDataPart("newsletterZenlalia", mNewsletter ? "1" : "0");
        builder.addFormDataPart("newsletterClassifieds", mNewsletterClassified ? "1" : "0");
        builder.addFormDataPart("gender", mGender ? "male" : "female");
        builder.addFormDataPart("abonumber", mAboNumber);

        return builder;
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

    public String getAboNumber() {
        return mAboNumber;
    }

    public void setAboNumber(String aboNumber) {
        mAboNumber = aboNumber;
    }

    /**
     * Sets the flag that both outputs send as "newsletterClassifieds".
     */
    public void setNewsletterClassified(boolean isSet) {
        mNewsletterClassified = isSet;
    }

    public boolean isNewsletter() {
        return mNewsletter;
    }

    public void setNewsletter(boolean newsletter) {
        mNewsletter = newsletter;
    }

    /**
     * true stands for male, as mapped in getParams.
     */
    public boolean isGender() {
        return mGender;
    }

    public void setGender(boolean gender) {
        mGender = gender;
    }

    public boolean isMarketing() {
        return mMarketing;
    }

    public void setMarketing(boolean marketing) {
        mMarketing = marketing;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public String getZip() {
        return mZip;
    }

    public void setZip(String zip) {
        mZip = zip;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public void setCountryName(String countryName) {
        mCountryName = countryName;
    }

    public String getRegionName() {
        return mRegionName;
    }

    public void setRegionName(String regionName) {
        mRegionName = regionName;
    }

    public String getCountryID() {
        return mCountryID;
    }

    public void setCountryID(String countryID) {
        mCountryID = countryID;
    }

    public long getRegionID() {
        return mRegionID;
    }

    public void setRegionID(long regionID) {
        mRegionID = regionID;
    }
}
