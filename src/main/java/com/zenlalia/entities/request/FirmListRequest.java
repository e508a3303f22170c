/*
 * Sends the default parameters and one flag that controls whether the "all firms" entry is hidden
 * in the firm list. The flag is on by default.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class FirmListRequest implements BaseRequestItem{
    private boolean mHideAllFirmsEntry;

    /**
     * A new request hides the entry, so it is sent as "1" unless hideAllFirmsEntry(false) is
     * called.
     */
    public FirmListRequest() {
        mHideAllFirmsEntry = true;
    }

    @Override
    public Map<String, String> getParams() {
        final Map<String, String> map = ApiHelper.getDefaultRequestParams();
        map.put("hideAllFirmsEntry", mHideAllFirmsEntry ? "1" : "0");
        return map;
    }

    public boolean isHideAllFirmsEntry() {
        return mHideAllFirmsEntry;
    }

    /**
     * The setter is named with a verb, but it only stores the flag. The flag takes effect the next
     * time getParams is called.
     */
    public void hideAllFirmsEntry(boolean hideAllFirmsEntry) {
        mHideAllFirmsEntry = hideAllFirmsEntry;
    }

}
