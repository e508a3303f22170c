/*
 * Displays one URL in a WebView inside a fragment, with optional back/forward menu arrows.
 * newInstance stores the URL and two flags as arguments, and onViewCreated reads them back when it
 * configures and loads the view. A WebViewClient hands tel: and mailto: links to other apps
 * through choosers. When a page finishes, it reveals the WebView and refreshes the arrows, and the
 * arrow state depends on both the menu and the page history existing. URLs on the farmsite.example
 * host get hideNavigation and lang query parameters before loading.
 */
package com.zenlalia.gui.all.fragment;

import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.zenlalia.R;
import com.zenlalia.classes.utils.A3Intent;
import com.zenlalia.classes.utils.LanguageUtils;

public class ZenlaliaWebFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read in onViewCreated, so each pair must stay
     * identical.
     */
    private final static String ARG_URL = "arg_url";
    private final static String ARG_SHOW_PROGRESS = "arg_show_progress";
    private final static String ARG_WITH_NAVIGATION = "arg_with_navigation";
    /**
     * Item ids for the arrows added in onCreateOptionsMenu and matched in onOptionsItemSelected.
     */
    private final static int MENU_BACK = 1;
    private final static int MENU_FORWARD = 2;

    private WebView mWebView;
    private View mProgress;

    private MenuItem mMenuLeft;
    private MenuItem mMenuRight;

    private boolean mShowNavigation;

    public static ZenlaliaWebFragment newInstance(String url, boolean showProgress, boolean showNavigation) {

        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_SHOW_PROGRESS, showProgress);
        args.putBoolean(ARG_WITH_NAVIGATION, showNavigation);

        ZenlaliaWebFragment fragment = new ZenlaliaWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called, so the arrow items and mMenuLeft and
        // mMenuRight stay null.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These platform ids must exist in fragment_web, and the WebView casts fails if the type
        // differs.
        mWebView = (WebView) view.findViewById(android.R.id.content);
        mProgress = view.findViewById(android.R.id.progress);

        // Progress defaults to shown, so the WebView stays hidden until onPageFinished calls
        // showWebView; passing false reveals it at once.
        if (!getArguments().getBoolean(ARG_SHOW_PROGRESS, true)) {
            showWebView();
        }

        mShowNavigation = getArguments().getBoolean(ARG_WITH_NAVIGATION, false);

        WebSettings webSettings = mWebView.getSettings();
        // Pages relying on JavaScript would otherwise render without their scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom stays available through the built-in controls while their on-screen buttons
        // are hidden.
        webSettings.setDisplayZoomControls(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself. Returning true means the
                // link was handed to another app, so the WebView does not navigate. Schemes other
                // than http, https, tel and mailto fall through with false.
                boolean hasClicked = false;
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                } else if (url.startsWith("tel:")) {
                    hasClicked = true;

                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(Intent.createChooser(dialIntent, ""));
                } else if (url.startsWith("mailto:")) {
                    hasClicked = true;

                    // MailTo splits the link into recipient, subject, body and cc, which A3Intent
                    // turns into an email intent; only a single recipient string is passed.
                    MailTo parsed = MailTo.parse(url);
                    Intent i = A3Intent.newEmailIntent(
                            new String[]{parsed.getTo()},
                            parsed.getSubject(),
                            parsed.getBody(),
                            parsed.getCc());
                    startActivity(Intent.createChooser(i, ""));
                }
                return hasClicked;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This reveals the page even when progress was shown. It also refreshes the
                // arrows, because every finished navigation can change canGoBack and canGoForward.
                showWebView();
                setNavigationArrows();
            }
        });

        String url = getArguments().getString(ARG_URL);
        if (url != null && isZenlaliaUrl(url)) {
            url = addLangParameter(addHideNavigationParameter(url));
        }
        mWebView.requestFocusFromTouch();
        mWebView.loadUrl(url);
    }

    /**
     * The separator is & when the URL already has a query and ? otherwise, so the two helpers can
     * be chained in either order.
     */
    private String addHideNavigationParameter(String url) {
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        return url + "hideNavigation=1";
    }

    private String addLangParameter(String url) {
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        return url + "lang=" + LanguageUtils.getLanguageCode();
    }

    /**
     * This checks prefixes only, across http/https and with or without www; other subdomains are
     * not matched.
     */
    private boolean isZenlaliaUrl(String url) {
        return url.startsWith("http://www.farmsite.example") ||
                url.startsWith("https://www.farmsite.example") ||
                url.startsWith("http://farmsite.example") ||
                url.startsWith("https://farmsite.example");
    }

    private void showWebView() {
        mWebView.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mMenuLeft = menu.add(0, MENU_BACK, 0, R.string.action_navigation_back)
                .setIcon(R.drawable.ic_navigation_arrow_left);
        mMenuRight = menu.add(0, MENU_FORWARD, 0, R.string.action_navigation_next)
                .setIcon(R.drawable.ic_navigation_arrow_right);

        mMenuLeft.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        mMenuRight.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // A page may have finished loading before the menu existed, so the arrows are synced here
        // as well as in onPageFinished.
        setNavigationArrows();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_BACK) {
            mWebView.goBack();
            return true;
        } else if (item.getItemId() == MENU_FORWARD) {
            mWebView.goForward();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setNavigationArrows() {
        // onPageFinished can run before onCreateOptionsMenu, and then there are no items to update
        // yet.
        if (mMenuLeft != null && mMenuRight != null) {

            // With navigation off, the items are hidden but still get enabled state and icons
            // below.
            mMenuLeft.setVisible(mShowNavigation);
            mMenuRight.setVisible(mShowNavigation);

            boolean back = mWebView.canGoBack();
            mMenuLeft.setEnabled(back);
            if (back) {
                mMenuLeft.setIcon(R.drawable.ic_navigation_arrow_left);
            } else {
                mMenuLeft.setIcon(R.drawable.ic_navigation_arrow_left_disabled);
            }

            boolean forward = mWebView.canGoForward();
            mMenuRight.setEnabled(forward);
            if (forward) {
                mMenuRight.setIcon(R.drawable.ic_navigation_arrow_right);
            } else {
                mMenuRight.setIcon(R.drawable.ic_navigation_arrow_right_disabled);
            }
        }
    }

    /**
     * Returns true when a history step was consumed, so a caller can fall back to its own back
     * handling only on false.
     */
    public boolean goBackIfPossible() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // The WebView pauses before the fragment does and resumes after it, keeping it inactive
        // while the fragment is not resumed.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }
}
