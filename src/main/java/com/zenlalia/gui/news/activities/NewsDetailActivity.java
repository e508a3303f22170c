/*
 * Shows one news article in a web view, loading a page whose URL is the url_news_detail string
 * followed by the article ID. The ID, and optionally the whole item, come from intent extras built
 * by the two newIntent factories. setup reads them, sets the title, then starts loading either at
 * once or after the shared-element enter transition. MyWebViewClient tracks each load's outcome in
 * mWebViewSuccess, which loadWeb resets and onReceivedError clears, so onPageFinished knows
 * whether to reveal the page or the error view.
 */
package com.zenlalia.gui.news.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import at.norvatix.a3utilities.A3Device;

import com.eftimoff.androidplayer.Player;
import com.eftimoff.androidplayer.actions.property.PropertyAction;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.listener.SimpleTransitionListener;
import com.zenlalia.classes.utils.A3Intent;
import com.zenlalia.entities.news.NewsItem;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.all.activities.ZenlaliaWebActivity;
import com.zenlalia.gui.news.activities.vh.NewsDetailActivityViewHolder;

import timber.log.Timber;

public class NewsDetailActivity extends ZenlaliaBaseActivityNew {

    /**
     * Upper bound in milliseconds on waiting for the enter transition before loading anyway; see
     * setTransitionListener.
     */
    public static final int DELAY_MILLIS = 1200;
    private static final String TAG = "NewsDetailActivity";
    private NewsDetailActivityViewHolder mViewHolder;

    private long mID;
    private NewsItem mItem;
    /**
     * Set true at the start of each load and false by onReceivedError; onPageFinished reads it to
     * choose between the page and the error view.
     */
    private boolean mWebViewSuccess;
    private Handler mHandler = new Handler();
    /**
     * Fallback load posted by setTransitionListener; it sets mFallbackLoaded so the transition-end
     * listener does not load a second time.
     */
    private Runnable mLoadDataRunnable = () -> {
        mFallbackLoaded = true;
        loadWeb();
    };
    private boolean mFallbackLoaded;

    /**
     * Passes the whole parcelable item, which supplies both the ID and the title and enables the
     * transition-delayed load.
     */
    public static Intent newIntent(Context context, NewsItem item) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("item", item);
        return intent;
    }

    /**
     * Passes only the ID, so the title is hidden and loading starts at once.
     */
    public static Intent newIntent(Context context, long id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        mViewHolder = new NewsDetailActivityViewHolder(this);

        // setup uses mViewHolder, so the holder must be built after setContentView and before this
        // call.
        setup();
    }

    private void setup() {
        enableHomeAsUp(mViewHolder.toolbar);

        mViewHolder.web.setWebChromeClient(new WebChromeClient());

        mViewHolder.vgDetailLoadingError.setVisibility(View.VISIBLE);
        // Retry reruns the full load, with a fresh client, a reset success flag and another
        // analytics event.
        mViewHolder.btRetry.setOnClickListener(view -> loadWeb());

        // The extras must be read first, because initWebLoading and setDate both depend on mItem
        // and mID.
        extractIntentExtras();
        initWebLoading();
        setDate();
    }

    private void setDate() {
        if (mItem == null) {
            mViewHolder.tvTitle.setVisibility(View.GONE);
        } else {
            mViewHolder.tvTitle.setText(mItem.getTitle());
        }
    }

    private void initWebLoading() {
        // Without an item, or below Lollipop, there is no wait and the page loads immediately.
        if (A3Device.isLollipopOrAbove() && mItem != null) {
            setTransitionListener();
        } else {
            loadWeb();
        }
    }

    private void extractIntentExtras() {
        // -1 marks a missing id extra; if neither extra is present, mID keeps its default 0 and
        // the URL ends in 0.
        long extraID = getIntent().getLongExtra("id", -1);
        if (extraID != -1) {
            mID = extraID;
        }

        // An item overrides a plain id, so its getID wins when both extras are set.
        NewsItem newsItem = getIntent().getParcelableExtra("item");
        if (newsItem != null) {
            mItem = newsItem;
            mID = newsItem.getID();
        }
    }

    /**
     * Whichever comes first, the 1200 ms timer or the transition end, starts the load: an end at
     * 800 ms cancels the timer and loads, while an end at 1500 ms finds mFallbackLoaded true and
     * does nothing. The listener removes itself so it runs once.
     */
    private void setTransitionListener() {
        mHandler.postDelayed(mLoadDataRunnable, DELAY_MILLIS);
        getWindow().getSharedElementEnterTransition().addListener(new SimpleTransitionListener() {
            @Override
            public void onTransitionEnd(Transition transition) {
                mHandler.removeCallbacks(mLoadDataRunnable);
                getWindow().getSharedElementEnterTransition().removeListener(this);
                if (!mFallbackLoaded) {
                    loadWeb();
                }
            }
        });
    }

    private void loadWeb() {
        // Assume success until onReceivedError reports otherwise for this load.
        mWebViewSuccess = true;
        hideError();

        mViewHolder.progressBar.setVisibility(View.VISIBLE);
        mViewHolder.web.setVisibility(View.GONE);
        mViewHolder.web.setWebViewClient(new MyWebViewClient());
        // For mID 42 the URL is the url_news_detail string with 42 appended.
        mViewHolder.web.loadUrl(getString(R.string.url_news_detail) + mID);

        // Tracked on every call, so each retry counts as another page event.
        ZenlaliaApplication.get().getAnalyticsManager().trackPageEvent("/news/article/" + mID, "RedCont/Nachrichten/Sonstiges");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any load in progress while the activity is paused.
        mViewHolder.web.stopLoading();
    }

    private void hideError() {
        mViewHolder.vgError.setVisibility(View.GONE);
        mViewHolder.web.setVisibility(View.VISIBLE);
    }

    private void showError() {
        mViewHolder.vgError.setVisibility(View.VISIBLE);
        mViewHolder.web.setVisibility(View.GONE);
    }

    private class MyWebViewClient extends WebViewClient {

        public static final int ANIMATION_DURATION = 1600;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Timber.d("shouldOverrideUrlLoading");
            // Article links stay in this web view by deferring to the default handling.
            if (url.startsWith("https://www.farmnews.example/ez/index.php/article/")) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            // mailto links are handed to A3Intent.openBrowserActivity and are not loaded here.
            if (url.startsWith("mailto:")) {
                A3Intent.openBrowserActivity(NewsDetailActivity.this, url);
                return true;
            }

            ZenlaliaWebActivity.Builder builder = new ZenlaliaWebActivity.Builder(NewsDetailActivity.this)
                    .enableHomeAsUp()
                    .withLogo(R.drawable.navbar_logo)
                    .withNavigation()
                    .with(url)
                    .showProgress(true);

            startActivity(builder.build());
            // Any other link opens in ZenlaliaWebActivity, and this page stops loading it.
            view.stopLoading();
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Timber.d("onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Timber.d("onPageFinished");
            super.onPageFinished(view, url);

            // onPageFinished also fires after a failed load, so the flag decides which view to
            // show.
            if(mWebViewSuccess) {
                mViewHolder.progressBar.setVisibility(View.GONE);
                mViewHolder.web.setVisibility(View.VISIBLE);

                PropertyAction action = PropertyAction.newPropertyAction(view)
                        .duration(ANIMATION_DURATION)
                        .alpha(0f)
                        .build();
                Player.init()
                        .animate(action)
                        .play();
            } else {
                showError();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Timber.d("onReceivedError");
            mWebViewSuccess = false;
            super.onReceivedError(view, errorCode, description, failingUrl);

            mViewHolder.progressBar.setVisibility(View.GONE);
            mViewHolder.web.setVisibility(View.GONE);
            showError();
        }
    }
}
