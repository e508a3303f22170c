/*
 * Turns a JSON object of key/value pairs into custom targeting entries on an Ad Manager request
 * builder. The global entry point reads the stored parameters from user preferences and hands them
 * to the parser, which other code can also call directly with its own JSON string.
 */
package com.zenlalia.classes.ads

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.zenlalia.preferences.UserPreferences
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class CustomTargetHandler @Inject constructor() {
    fun addGlobalZenlaliaTargetingParameters(
        context: Context,
        requestBuilder: AdManagerAdRequest.Builder
    ) {
        val targetingParameters = UserPreferences.readTargetingParameters(context)
        extractTargetingParameters(requestBuilder, targetingParameters)
    }

    fun extractTargetingParameters(
        requestBuilder: AdManagerAdRequest.Builder,
        parametersJson: String?
    ) {
        // Null or empty input leaves the builder unchanged.
        if (!TextUtils.isEmpty(parametersJson)) {
            try {
                val jsonObject = JSONObject(parametersJson!!)
                var key = ""
                var value: Any
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    key = keys.next()
                    value = jsonObject[key]
                    // Array values are passed on as a list of strings
                    if (value is JSONArray) {
                        val stringListValue = mutableListOf<String>()
                        val valueJsonArray = value
                        for (i in 0 until valueJsonArray.length()) {
                            stringListValue.add(valueJsonArray.getString(i))
                        }
                        requestBuilder.addCustomTargeting(key, stringListValue)
                    } else {
                        // Numbers, booleans and nested objects are sent as their text, so 5
                        // becomes "5".
                        requestBuilder.addCustomTargeting(key, value.toString())
                    }
                }
            } catch (e: JSONException) {
                // Malformed JSON only logs the raw string; keys added before the failure stay on
                // the builder.
                Timber.e("json: %s", parametersJson)
            }
        }
    }
}
