package at.norvatix.web.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import timber.log.Timber;

/**
 * A WebView that loads what a {@link WebViewSettings} describes: it shows a thin progress bar at
 * the top while loading and can hand links over to other apps.
 */
public class A3WebView extends WebView {

    private ProgressBar mLoadingIndicator;

    public A3WebView(Context context) {
        super(context);
    }

    public A3WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public A3WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("deprecation")
    public void loadWithSettings(final WebViewSettings settings) {
        if (settings.isLoadingIndicatorShown()) {
            addLoadingIndicator();
        } else if (mLoadingIndicator != null) {
            removeView(mLoadingIndicator);
            mLoadingIndicator = null;
        }

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openExternally(settings, request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openExternally(settings, Uri.parse(url));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setLoadingIndicatorVisible(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setLoadingIndicatorVisible(false);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mLoadingIndicator != null) {
                    mLoadingIndicator.setProgress(newProgress);
                }
            }
        });
        loadUrl(settings.getUrl());
    }

    /**
     * Pages inside the app's files stay in the webview; with openLinksExternally every other link
     * is started as ACTION_VIEW. Returns true when the webview must not load the link itself.
     */
    private boolean openExternally(WebViewSettings settings, Uri uri) {
        if (!settings.isOpeningLinksExternally() || uri == null || "file".equals(uri.getScheme())) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No app opens %s", uri);
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    private void addLoadingIndicator() {
        if (mLoadingIndicator != null) {
            return;
        }
        mLoadingIndicator = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mLoadingIndicator.setMax(100);
        mLoadingIndicator.setVisibility(View.GONE);
        int height = Math.round(4 * getResources().getDisplayMetrics().density);
        addView(mLoadingIndicator, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    private void setLoadingIndicatorVisible(boolean visible) {
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
