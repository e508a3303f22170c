/*
 * Carries a report of a question asked on a classified; getParams adds the classified's id, the
 * question text and the reported user's id to ApiHelper's default parameters, plus the reporting
 * user's id when it is positive.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * Reports a public question on a classified: the classified, the question's text, who wrote it
 * and, when logged in, who reports it.
 */
public class ReportClassifiedQuestionRequest implements BaseRequestItem {

    private long mID;
    private String mQuestion;
    private long mReportedUserID;
    private long mReportingUserID;

    /**
     * Ids go out as decimal strings through Long.toString, so an unset id or reportedUserId is
     * still sent as "0", while an unset reportingUserId of 0 leaves that key out.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("id", Long.toString(mID));
        params.put("question", mQuestion);
        params.put("reportedUserId", Long.toString(mReportedUserID));
        // Guests report without an id.
        if (mReportingUserID > 0) {
            params.put("reportingUserId", Long.toString(mReportingUserID));
        }
        return params;
    }

    public long getID() {
        return mID;
    }

    public void setID(long ID) {
        mID = ID;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public void setQuestion(String question) {
        mQuestion = question;
    }

    public long getReportedUserID() {
        return mReportedUserID;
    }

    public void setReportedUserID(long reportedUserID) {
        mReportedUserID = reportedUserID;
    }

    public long getReportingUserID() {
        return mReportingUserID;
    }

    public void setReportingUserID(long reportingUserID) {
        mReportingUserID = reportingUserID;
    }
}
