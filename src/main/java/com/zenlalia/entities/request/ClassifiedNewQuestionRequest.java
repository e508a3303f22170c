/*
 * Collects the user's email and password, a classified ID, the question text and a visibility
 * flag, and turns them into parameters for asking a question on that classified.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class ClassifiedNewQuestionRequest implements BaseRequestItem {
    private long mClassifiedID;
    private String mEmail;
    private String mPass;
    private String mText;
    private boolean mIsPublic;

    @Override
    public Map<String, String> getParams() {
        // The fields below are added to the shared default map, and a default with the same key is
        // replaced.
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("userEmail", mEmail);
        params.put("userPass", mPass);
        // The classified's ID is sent under the plain key "id", not a name tied to classifieds.
        params.put("id", Long.toString(mClassifiedID));
        params.put("text", mText);
        // The boolean is sent as "1" or "0", so a request that never had setIsPublic called sends
        // "0".
        params.put("isPublic", mIsPublic ? "1" : "0");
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

    public long getClassifiedID() {
        return mClassifiedID;
    }

    public void setClassifiedID(long classifiedID) {
        mClassifiedID = classifiedID;
    }

    public boolean isPublic() {
        return mIsPublic;
    }

    public void setIsPublic(boolean isPublic) {
        mIsPublic = isPublic;
    }
}
