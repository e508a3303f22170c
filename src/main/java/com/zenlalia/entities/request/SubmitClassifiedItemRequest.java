/*
 * Builds the form fields for submitting a classified listing, either as a string map through
 * getParams or as an OkHttp multipart form through getPartMapParams. Callers fill the fields
 * through the setters first, and both builders then read them without changing them. The multipart
 * path calls getParams only to copy a few default values, so the two outputs share most keys but
 * not all of them.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.LanguageUtils;

import java.util.Map;

import okhttp3.MultipartBody;

public class SubmitClassifiedItemRequest implements BaseRequestItem {

    private String mEmail;
    private String mPassword;
    private String mSubcategoryID;
    private String mTitle;
    private String mDescription;
    /**
     * mType picks the listing kind sent as "type": true maps to
     * AppConstants.CLASSIFIEDS_TYPE_SEARCH and false to CLASSIFIEDS_TYPE_SELL. The other three
     * flags are sent as "1" or "0".
     */
    private boolean mType, mShowAddress, mShowPhone, mImagesChanged;

    /**
     * The price is kept as text and sent unchanged, with no parsing or formatting here.
     */
    private String mPrice;

    /**
     * A value of 0, the default, keeps "id" out of both outputs; only a positive ID is sent.
     */
    private long mClassifiedItemID;

    private String mCurrency;

    @Override
    public Map<String, String> getParams() {
        // Starts from the shared default parameter map and puts the listing fields on top, so a
        // key set here replaces any default of the same name.
        Map<String, String> params = ApiHelper.getDefaultRequestParams();

        params.put("userEmail", mEmail);
        params.put("userPass", mPassword);
        params.put("title", mTitle);
        params.put("description", mDescription);
        params.put("subcategoryId", mSubcategoryID);
        params.put("type", Integer.toString(mType ? AppConstants.CLASSIFIEDS_TYPE_SEARCH : AppConstants.CLASSIFIEDS_TYPE_SELL));
        params.put("showAddress", mShowAddress ? "1" : "0");
        params.put("showPhone", mShowPhone ? "1" : "0");
        params.put("price", mPrice);
        // processImages is always "0" in the map form; the multipart form does not send this key
        // at all.
        params.put("processImages", "0");
        params.put("imagesChanged", (mImagesChanged ? "1" : "0"));
        params.put("currency", mCurrency);


        // For example, setClassifiedItemID(42) adds "id"="42", while 0 or any negative ID leaves
        // the key out.
        if (mClassifiedItemID > 0) {
            params.put("id", Long.toString(mClassifiedItemID));
        }

        return params;
    }

    /**
     * Builds the same listing as a multipart form, with "lang" taken from LanguageUtils instead of
     * the default map. The builder is returned without build(), so the caller can still add parts
     * before sending.
     */
    public MultipartBody.Builder getPartMapParams() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("lang", LanguageUtils.getLanguageCode());
        builder.addFormDataPart("userEmail", mEmail);
        builder.addFormDataPart("userPass", mPassword);
        builder.addFormDataPart("title", mTitle);
        builder.addFormDataPart("description", mDescription);
        builder.addFormDataPart("subcategoryId", mSubcategoryID);
        builder.addFormDataPart("type", Integer.toString(mType ? AppConstants.CLASSIFIEDS_TYPE_SEARCH : AppConstants.CLASSIFIEDS_TYPE_SELL));
        builder.addFormDataPart("showAddress", mShowAddress ? "1" : "0");
        builder.addFormDataPart("showPhone", mShowPhone ? "1" : "0");
        builder.addFormDataPart("price", mPrice);
        builder.addFormDataPart("imagesChanged", (mImagesChanged ? "1" : "0"));

        // getParams is called here only to read the four default values copied below; the listing
        // fields in that map are not used.
        Map<String, String> params = getParams();

        builder.addFormDataPart("currency", mCurrency);
        // Each of these values is whatever the default map holds under that key.
        builder.addFormDataPart("buildNo", params.get("buildNo"));
        builder.addFormDataPart("appVersion", params.get("appVersion"));
        builder.addFormDataPart("clientId", params.get("clientId"));
        builder.addFormDataPart("advertisingId", params.get("advertisingId"));

        if (mClassifiedItemID > 0) {
            builder.addFormDataPart("id", Long.toString(mClassifiedItemID));
        }

        return builder;
    }


    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public long getClassifiedItemID() {
        return mClassifiedItemID;
    }

    public void setClassifiedItemID(long classifiedItemID) {
        mClassifiedItemID = classifiedItemID;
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

    public String getSubcategoryID() {
        return mSubcategoryID;
    }

    public void setSubcategoryID(String subcategoryID) {
        mSubcategoryID = subcategoryID;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public boolean isType() {
        return mType;
    }

    public void setType(boolean type) {
        mType = type;
    }

    public boolean isShowAddress() {
        return mShowAddress;
    }

    public void setShowAddress(boolean showAddress) {
        mShowAddress = showAddress;
    }

    public void setShowPhone(boolean showPhone) {
        mShowPhone = showPhone;
    }

    public boolean isImagesChanged() {
        return mImagesChanged;
    }

    public void setImagesChanged(boolean imagesChanged) {
        mImagesChanged = imagesChanged;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }
}
