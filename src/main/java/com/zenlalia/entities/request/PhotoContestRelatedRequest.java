/*
 * Builds the parameters for entries related to one contest entry. The id is always sent, even as
 * "0", while contestId is sent only when positive.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

/**
 * Other entries of the same contest as the entry with the given id.
 */
public class PhotoContestRelatedRequest implements BaseRequestItem {

    private long mID;
    private long mContestID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        params.put("id", Long.toString(mID));
        // A contest id of zero or below leaves the key out.
        if (mContestID > 0) {
            params.put("contestId", Long.toString(mContestID));
        }
        return params;
    }

    public long getID() {
        return mID;
    }

    public void setID(long ID) {
        mID = ID;
    }

    public long getContestID() {
        return mContestID;
    }

    public void setContestID(long contestID) {
        mContestID = contestID;
    }
}
