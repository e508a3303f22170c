/*
 * Collects the user's email and password, a question ID and the answer text, and turns them into
 * request parameters added on top of the shared default map.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class ClassifiedAnswerQuestionRequest implements BaseRequestItem {
    private long mQuestionID;
    private String mEmail;
    private String mPass;
    private String mText;

    @Override
    public Map<String, String> getParams() {
        // Starts from the shared default parameters, so each key put below is added to that map
        // and replaces any default entry with the same name.
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("userEmail", mEmail);
        params.put("userPass", mPass);
        // The ID goes out as a decimal string, so an ID that was never set is sent as "0".
        params.put("questionId", Long.toString(mQuestionID));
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

    public long getQuestionID() {
        return mQuestionID;
    }

    public void setQuestionID(long questionID) {
        mQuestionID = questionID;
    }
}
