/*
 * Gathers account sign-up data and turns it into request parameters on top of the defaults:
 * credentials and address always, region, device and social login only when present, and the two
 * opt-in flags as "1"/"0". The constructor marks the request as a plain email sign-up by setting
 * the social type to none.
 */
package com.zenlalia.entities.request;

import android.text.TextUtils;

import com.zenlalia.backend.ApiHelper;
import com.zenlalia.classes.utils.SocialHelper;

import java.util.Map;

public class CreateAccountRequest implements BaseRequestItem {
    private String mPassword;
    private String mEmail;
    private String mFirstName;
    private String mLastName;
    private String mPhone;
    private String mStreet;
    private String mZip;
    private String mCity;

    private String mCountryID;
    private String mCountryName;

    /**
     * Stays 0 unless set. Because getParams checks it before sending any region data, it also
     * controls whether the region name is sent.
     */
    private long mRegionID;
    private String mRegionName;

    private String mDeviceID;
    private String mSocialID;
    private int mSocialType;

    private boolean mNewsletter;
    private boolean mMarketing;

    /**
     * With the social type set to SocialHelper.TYPE_NONE, the social login keys stay out of the
     * request until setSocialType picks another type.
     */
    public CreateAccountRequest() {
        mSocialID = null;
        mSocialType = SocialHelper.TYPE_NONE;
    }

    @Override
    public Map<String, String> getParams() {
        final Map<String, String> params = ApiHelper.getDefaultRequestParams();
        // The credential, name, contact and address fields are put without any checks, so whatever
        // each field holds, including unset ones, goes into the map.
        params.put("userPass", mPassword);
        params.put("userEmail", mEmail);
        params.put("firstName", mFirstName);
        params.put("lastName", mLastName);
        params.put("phone", mPhone);
        params.put("street", mStreet);
        params.put("zip", mZip);
        params.put("city", mCity);

        // Country ID and name are always sent together and are not checked, unlike the region pair
        // below.
        params.put("countryId", mCountryID);
        params.put("countryName", mCountryName);

        // Both region keys depend on the ID alone. For example, ID 0 with the name set sends
        // neither key, and ID 7 sends "regionId"="7" together with whatever name is held.
        if (mRegionID > 0) {
            params.put("regionId", Long.toString(mRegionID));
            params.put("regionName", mRegionName);
        }

        // A null or empty device ID leaves the key out.
        if (!TextUtils.isEmpty(mDeviceID)) {
            params.put("deviceId", mDeviceID);
        }

        // Only the type is checked. If a type is set but setSocialID was not called,
        // "socialLoginId" is still put, holding the constructor's null.
        if (mSocialType != SocialHelper.TYPE_NONE) {
            // The type is sent as its integer in decimal form, through Integer.toString.
            params.put("socialLoginType", Integer.toString(mSocialType));

            params.put("socialLoginId", mSocialID);
        }
        // Each opt-in flag is always sent, as "0" unless its setter was called with true.
        params.put("newsletter", mNewsletter ? "1" : "0");

        params.put("marketing", mMarketing ? "1" : "0");
        return params;
    }

    /**
     * Sets the ID for the social login; getParams sends it only when setSocialType has also been
     * given a type other than none.
     */
    public void setSocialID(String socialID) {
        mSocialID = socialID;
    }

    /**
     * Choosing a type other than none causes both social keys to be sent. Call setSocialID as
     * well, or the ID sent will be null.
     */
    public void setSocialType(int socialType) {
        mSocialType = socialType;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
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

    public String getCountryID() {
        return mCountryID;
    }

    public void setCountryID(String countryID) {
        mCountryID = countryID;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public void setCountryName(String countryName) {
        mCountryName = countryName;
    }

    public long getRegionID() {
        return mRegionID;
    }

    public void setRegionID(long regionID) {
        mRegionID = regionID;
    }

    public String getRegionName() {
        return mRegionName;
    }

    public void setRegionName(String regionName) {
        mRegionName = regionName;
    }

    public void setDeviceID(String deviceID) {
        mDeviceID = deviceID;
    }

    public void setNewsletter(boolean newsletter) {
        mNewsletter = newsletter;
    }

    public void setMarketing(boolean marketing) {
        mMarketing = marketing;
    }
}
