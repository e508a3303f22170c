package at.norvatix.web.webview;

/**
 * What an {@link A3WebView} loads and how it behaves; built fluently, e.g.
 * {@code WebViewSettings.loadAssetFile("licenses/index.html").openLinksExternally()}.
 */
public final class WebViewSettings {

    private static final String ASSET_BASE = "file:///android_asset/";

    private final String mUrl;
    private boolean mShowLoadingIndicator = true;
    private boolean mOpenLinksExternally = false;

    private WebViewSettings(String url) {
        mUrl = url;
    }

    /**
     * Loads a file from the app's assets; path is relative to the assets folder.
     */
    public static WebViewSettings loadAssetFile(String path) {
        return new WebViewSettings(ASSET_BASE + path);
    }

    /**
     * No progress bar is shown while the page loads.
     */
    public WebViewSettings disableLoadingIndicator() {
        mShowLoadingIndicator = false;
        return this;
    }

    /**
     * Links that leave the loaded file open in another app (browser, mail...) instead of the
     * webview.
     */
    public WebViewSettings openLinksExternally() {
        mOpenLinksExternally = true;
        return this;
    }

    String getUrl() {
        return mUrl;
    }

    boolean isLoadingIndicatorShown() {
        return mShowLoadingIndicator;
    }

    boolean isOpeningLinksExternally() {
        return mOpenLinksExternally;
    }
}
