package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Builds the upload of a new photo contest entry, or the change of an existing one, as a plain
 * parameter map or as a multipart form body to which the caller adds the image.
 */
public class SubmitPhotoContestEntryRequest implements BaseRequestItem {

    private String mEmail;
    private String mPassword;
    private String mTitle;
    private String mDescription;
    private long mContestID;
    private long mEntryID;
    private boolean mImagesChanged;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();

        params.put("userEmail", mEmail);
        params.put("userPass", mPassword);
        params.put("title", mTitle);
        params.put("description", mDescription);
        params.put("contestId", Long.toString(mContestID));
        params.put("imagesChanged", mImagesChanged ? "1" : "0");

        // Only an edit sends the id of the entry; a new entry gets its id from the backend.
        if (mEntryID > 0) {
            params.put("id", Long.toString(mEntryID));
        }

        return params;
    }

    /**
     * Multipart form with exactly the fields of getParams; null values are already left out there.
     */
    public MultipartBody.Builder getPartMapParams() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (Map.Entry<String, String> param : getParams().entrySet()) {
            builder.addFormDataPart(param.getKey(), param.getValue());
        }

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

    public long getContestID() {
        return mContestID;
    }

    public void setContestID(long contestID) {
        mContestID = contestID;
    }

    public long getEntryID() {
        return mEntryID;
    }

    public void setEntryID(long entryID) {
        mEntryID = entryID;
    }

    public boolean isImagesChanged() {
        return mImagesChanged;
    }

    public void setImagesChanged(boolean imagesChanged) {
        mImagesChanged = imagesChanged;
    }
}
