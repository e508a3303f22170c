/*
 * A request with no fields of its own, which sends exactly the shared default parameters.
 */
package com.zenlalia.entities.request;

import com.zenlalia.backend.ApiHelper;

import java.util.Map;

public class DefaultRequest implements BaseRequestItem {
    @Override
    public Map<String, String> getParams() {
        return ApiHelper.getDefaultRequestParams();
    }
}
