package at.norvatix.oss_licenses

import at.norvatix.web.webview.WebViewSettings

object GlobalWebviewSettings {
    /**
     * Webview settings for the license screen. Displays a static html page from the assets containing all licences.
     */
    fun prepareWebviewSettings(): WebViewSettings {
        // Links open outside, so the webview stays on the static license page.
        return WebViewSettings.loadAssetFile("licenses/index.html")
            .disableLoadingIndicator()
            .openLinksExternally()
    }
}
