/*
 * Collects the user's email and password, the item and question IDs, the reported user's ID and a
 * report flag, and turns them into parameters for deleting a question, with the option to report
 * it as well.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class DeleteQuestionRequest implements BaseRequestItem {
    private String mUserEmail;
    private String mUserPass;
    private long mItemID;
    private long mQuestionID;
    private long mReportedUserID;
    private String mQuestion;
    /**
     * Sent as "reportQuestion". The int is widened and formatted with Long.toString, so a value of
     * 1 is sent as "1" and the default 0 as "0".
     */
    private int mDeleteAndReport;

    @Override
    public Map<String, String> getParams() {
        // The fields below are added to the shared default map, replacing any default with the
        // same key.
        final Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("userEmail", mUserEmail);
        params.put("userPass", mUserPass);
        // The item is sent under the plain key "id", and the question under "questionId".
        params.put("id", Long.toString(mItemID));
        params.put("questionId", Long.toString(mQuestionID));
        // Always sent, even when no user is being reported, and then as "0".
        params.put("reportedUserId", Long.toString(mReportedUserID));
        params.put("reportQuestion", Long.toString(mDeleteAndReport));
        return params;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String userEmail) {
        mUserEmail = userEmail;
    }

    public String getUserPass() {
        return mUserPass;
    }

    public void setUserPass(String userPass) {
        mUserPass = userPass;
    }

    public long getItemID() {
        return mItemID;
    }

    public void setItemID(long itemID) {
        mItemID = itemID;
    }

    public long getQuestionID() {
        return mQuestionID;
    }

    public void setQuestionID(long questionID) {
        mQuestionID = questionID;
    }

    public long getReportedUserID() {
        return mReportedUserID;
    }

    public void setReportedUserID(long reportedUserID) {
        mReportedUserID = reportedUserID;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public void setQuestion(String question) {
        mQuestion = question;
    }

    public int getDeleteAndReport() {
        return mDeleteAndReport;
    }

    public void setDeleteAndReport(int deleteAndReport) {
        mDeleteAndReport = deleteAndReport;
    }
}
