/*
 * Sends the path of the URL that opened the app, together with the default parameters, so it can
 * be resolved as a deep link.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class DeepLinkingRequest implements BaseRequestItem {
    private String mCallingUrl;

    @Override
    public Map<String, String> getParams() {
        final Map<String, String> params = ApiHelper.getDefaultRequestParams();
        // The path is put without a check, so an unset value puts null under "urlPath".
        params.put("urlPath", mCallingUrl);
        return params;
    }

    public void setCallingUrl(String callingUrl) {
        mCallingUrl = callingUrl;
    }
}
