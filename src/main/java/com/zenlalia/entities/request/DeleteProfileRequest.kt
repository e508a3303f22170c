/*
 * Builds the form parameters for a profile-deletion request: the default API parameters plus the
 * user's email and password, which replace any entries with the same keys.
 */
package com.zenlalia.entities.request

import com.zenlalia.backend.ApiHelper

class DeleteProfileRequest : BaseRequestItem {
    var userEmail: String = ""
    var userPass: String = ""

    override fun getParams(): Map<String, String> {
        return ApiHelper.getDefaultRequestParams().apply {
            put("userEmail", userEmail)
            put("userPass", userPass)
        }
    }
}
