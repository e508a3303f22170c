/*
 * Holds one classified ID and sends it with the default parameters to fetch that classified for
 * editing.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class ClassifiedsEditRequest implements BaseRequestItem {
    private long mClassifiedsID;

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = ApiHelper.getDefaultRequestParams();
        // The ID goes out under "id" as a decimal string, so an unset ID is sent as "0".
        params.put("id", Long.toString(mClassifiedsID));
        return params;
    }

    public long getClassifiedsID() {
        return mClassifiedsID;
    }

    public void setClassifiedsID(long classifiedsID) {
        mClassifiedsID = classifiedsID;
    }
}
