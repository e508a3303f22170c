/*
 * Checks the parameter map that ApiHelper starts each XML request from, and how a request class
 * copies these client fields into both its multipart body and its plain parameters. The tests
 * change the default locale, which picks the language and the currency, and the advertising id
 * stored in preferences. The locale is restored after each test.
 */
package com.zenlalia.backend

import com.zenlalia.ZenlaliaApplication
import com.zenlalia.entities.request.SubmitClassifiedItemRequest
import com.zenlalia.preferences.AdvertisingIdPreferences
import com.zenlalia.testing.AppTest
import java.util.Locale
import okhttp3.MultipartBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parameters every XML request starts from (ApiHelper) and what a request class copies of them. */
@RunWith(RobolectricTestRunner::class)
class RequestParamsTest : AppTest() {

    private val defaultLocale = Locale.getDefault()

    @After
    fun resetLocale() {
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun defaultParamsCarryClientFieldsAndAreANewMutableMapThatDropsNulls() {
        val app = ZenlaliaApplication.get()
        AdvertisingIdPreferences.saveAdvertisingReal(app, "ad-4711")
        // With the locale de-CH, the language sent is "de" and the currency, where one is added,
        // is CHF.
        Locale.setDefault(Locale("de", "CH"))

        val params = ApiHelper.getDefaultRequestParams()
        assertEquals("2142", params["buildNo"])
        assertEquals("V4.5.38", params["appVersion"])
        assertEquals("1", params["clientId"])
        assertEquals("ad-4711", params["advertisingId"])
        assertEquals("de", params["lang"])
        // Currency is added only by getDefaultRequestParamsWithCurrency.
        assertFalse("currency" in params)

        // Putting null removes the key instead of storing a null, so no empty field is sent.
        params["userPass"] = null
        assertFalse("a null value must not be sent", "userPass" in params)
        // Changing one returned map does not affect the next call, which builds a fresh map.
        params.remove("buildNo")
        assertEquals("each call gets its own map", "2142", ApiHelper.getDefaultRequestParams()["buildNo"])
        assertEquals("CHF", ApiHelper.getDefaultRequestParamsWithCurrency()["currency"])

        AdvertisingIdPreferences.saveAdvertisingReal(app, null)
        // Without a stored advertising id the key is still sent, with an empty string.
        assertEquals("", ApiHelper.getDefaultRequestParams()["advertisingId"])
    }

    @Test
    fun submitClassifiedCopiesTheClientFieldsIntoItsMultipartBodyAndLeavesUnsetValuesOut() {
        AdvertisingIdPreferences.saveAdvertisingReal(ZenlaliaApplication.get(), "ad-0815")
        val request = SubmitClassifiedItemRequest().apply {
            email = "anna@zenlalia.example"; password = "anna123"; title = "Heuballen"; description = "Kleinballen, trocken"
            subcategoryID = "131"; price = "4"; currency = "EUR"; isType = true
        }

        val parts = formFields(request.partMapParams.build())
        assertEquals("2142", parts["buildNo"])
        assertEquals("V4.5.38", parts["appVersion"])
        assertEquals("1", parts["clientId"])
        assertEquals("ad-0815", parts["advertisingId"])
        // isType true goes out as type "2".
        assertEquals("2", parts["type"])
        assertFalse("a new item sends no id", "id" in parts)

        // With an item id set, the plain parameters carry it as "id", and a null password leaves
        // userPass out while the client fields stay in.
        request.classifiedItemID = 12
        request.password = null
        val params = request.params
        assertEquals("12", params["id"])
        assertFalse("userPass" in params)
        assertTrue(params.keys.containsAll(listOf("buildNo", "appVersion", "clientId", "advertisingId")))
    }

    /**
     * Maps each part's name from its Content-Disposition header to its body read as UTF-8; a part
     * without that header or name fails the test through the non-null assertions.
     */
    private fun formFields(body: MultipartBody): Map<String, String> = body.parts.associate { part ->
        val name = Regex("name=\"([^\"]+)\"").find(part.headers!!["Content-Disposition"]!!)!!.groupValues[1]
        name to Buffer().also { part.body.writeTo(it) }.readUtf8()
    }
}
