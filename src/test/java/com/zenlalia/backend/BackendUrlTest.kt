/*
 * Plain JUnit tests with no Robolectric and no AppTest, since BackendUrl.resolve works only on a
 * system property and strings.
 */
package com.zenlalia.backend

import at.norvatix.networking.apiclient.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The one base-URL setting (BackendUrl): with zenlalia.backend.url every host the code names is
 * moved onto that server, without it the code's own hosts stay. The property is JVM-wide (AppTest
 * sets it for the app), so each test keeps the value it found and puts it back.
 */
class BackendUrlTest {

    /**
     * The property value found before each test; null means it was not set.
     */
    private var saved: String? = null

    @Before
    fun keep() {
        saved = System.getProperty(BackendUrl.PROPERTY)
    }

    @After
    fun restore() {
        // System.setProperty throws on a null value, so an unset property is restored by clearing
        // it.
        if (saved == null) System.clearProperty(BackendUrl.PROPERTY) else System.setProperty(BackendUrl.PROPERTY, saved!!)
    }

    @Test
    fun withTheSettingEveryHostTheCodeNamesMapsOntoTheServerKeepingPathAndQuery() {
        System.setProperty(BackendUrl.PROPERTY, "http://10.0.2.2:8089/stand/")
        val hosts = mapOf(
            ApiHelper.BASE_URL to "http://10.0.2.2:8089/stand/gebrauchte/iphone/gmmapp/apiv1/backend/",
            "https://www.farm-market.example/gebrauchte/iphone/gmmapp/apiv1/version.json"
                to "http://10.0.2.2:8089/stand/gebrauchte/iphone/gmmapp/apiv1/version.json",
            "https://gmmapp.farm-market.example/" to "http://10.0.2.2:8089/stand/",
            "https://api.example/" to "http://10.0.2.2:8089/stand/",
            "https://gmm.marketplace.example/" to "http://10.0.2.2:8089/stand/",
            "https://www.agrarmarkt.example/" to "http://10.0.2.2:8089/stand/",
            "https://app.example" to "http://10.0.2.2:8089/stand/",
            "https://api.marketplace.example/apiv2/dispatch.php?x=1&y=%20" to "http://10.0.2.2:8089/stand/apiv2/dispatch.php?x=1&y=%20"
        )
        // The original URL serves as the assertion message, so a failure names the host that was
        // mapped wrongly.
        for ((code, expected) in hosts) assertEquals(code, expected, BackendUrl.resolve(code))

        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:9000")
        // A base without a trailing slash still joins the path with exactly one slash.
        assertEquals("http://127.0.0.1:9000/chat/ajaxchat.php", BackendUrl.resolve("https://www.marketplace.example/chat/ajaxchat.php"))
    }

    @Test
    fun withoutTheSettingTheCodesOwnHostStays() {
        System.clearProperty(BackendUrl.PROPERTY)
        assertEquals(ApiHelper.BASE_URL, BackendUrl.resolve(ApiHelper.BASE_URL))
        assertEquals("https://gmmapp.farm-market.example/", BackendUrl.resolve("https://gmmapp.farm-market.example/"))

        // A value of only spaces counts as no setting, so the code's own host stays.
        System.setProperty(BackendUrl.PROPERTY, "  ")
        assertEquals("https://www.agrarmarkt.example/", BackendUrl.resolve("https://www.agrarmarkt.example/"))
    }
}
