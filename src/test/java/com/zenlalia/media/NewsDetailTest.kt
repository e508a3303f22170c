/*
 * Opens a news article by id and checks its WebView. The checks cover the loaded URL, which links
 * stay in the page and which open ZenlaliaWebActivity, and the error view with its retry. The
 * WebView client is driven by hand through the Robolectric shadow, with its callbacks called as a
 * real load would call them.
 */
package com.zenlalia.media

import android.view.View
import android.webkit.WebView
import com.zenlalia.R
import com.zenlalia.gui.all.activities.ZenlaliaWebActivity
import com.zenlalia.gui.news.activities.NewsDetailActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A news article (NewsDetailActivity) opened by id, as the widget and deep links open it. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailTest : AppTest() {

    private fun openArticle(id: Long): NewsDetailActivity {
        val intent = NewsDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)
        return Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun articlePageLoadsAndOnlyArticleLinksStayInIt() {
        val news = openArticle(2)
        val web = news.findViewById<WebView>(R.id.web)
        // The page URL is the url_news_detail string with the id appended, here 2.
        assertEquals(news.getString(R.string.url_news_detail) + "2", shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // false keeps this link inside the WebView, and no activity may be started for it.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.farmnews.example/ez/index.php/article/7"))
        assertNull(shadowOf(news).nextStartedActivity)
        // true means the app takes over this link and starts ZenlaliaWebActivity for it.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.zenlalia.example/markt"))
        assertEquals(ZenlaliaWebActivity::class.java.name, AppTestSupport.nextStartedActivity(news).component?.className)
    }

    @Test
    fun failedLoadShowsTheErrorViewAndRetryLoadsAgain() {
        val news = openArticle(3)
        val web = news.findViewById<WebView>(R.id.web)
        val client = shadowOf(web).webViewClient
        val url = shadowOf(web).lastLoadedUrl
        @Suppress("DEPRECATION")
        client.onReceivedError(web, -2, "Keine Verbindung", url)
        // The page finish follows the error, as in a real load, before the views are checked.
        client.onPageFinished(web, url)
        assertEquals(View.VISIBLE, news.findViewById<View>(R.id.vgError).visibility)
        assertEquals(View.GONE, web.visibility)

        // Loading another URL first makes the check below prove that retry loaded the article
        // again, rather than the old URL being left over.
        web.loadUrl("about:blank")
        news.findViewById<View>(R.id.btRetry).performClick()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(View.GONE, news.findViewById<View>(R.id.vgError).visibility)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertEquals(View.VISIBLE, web.visibility)
    }
}
