/*
 * Shows the splash screen, then hands off either to the screen named by an incoming deep link or
 * to the main navigation screen. setup builds a HomePresenter and a DeepLinkManager and saves any
 * push arguments. It also reads the launching URL and then either plays a slide-out animation or
 * schedules the load after a short delay. A single runnable performs the load and picks between
 * the deep-link lookup and the home-data load by whether mCallingUrl is set. Each result callback
 * starts the next activity and finishes this one. mLoadPending and mPaused carry a scheduled load
 * across onPause and onResume.
 */
package com.zenlalia.gui.start.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import at.norvatix.networking.apiclient.ApiClient;
import at.norvatix.networking.entities.result.HomeScreen;
import at.norvatix.networking.services.ApiService;

import com.eftimoff.androidplayer.Player;
import com.eftimoff.androidplayer.actions.property.PropertyAction;
import com.eftimoff.androidplayer.listeners.PlayerEndListener;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.preferences.DynamicHomePreferences;
import com.zenlalia.classes.utils.DeepLinkManager;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.DeepLinkResult;
import com.zenlalia.entities.request.DeepLinkingRequest;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.extensionfunctions.ZenlaliaApplication_extKt;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.home.fragments.HomeContract;
import com.zenlalia.gui.home.fragments.HomePresenter;
import com.zenlalia.gui.start.activities.vh.SplashActivityViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.MalformedURLException;
import java.net.URL;

import timber.log.Timber;

public class SplashActivity extends ZenlaliaBaseActivityNew implements SplashContract.View, HomeContract.View {

    /**
     * Wait between the end of the animation and the load; DELAY_MILLIS is used instead when there
     * is no animation and when a pending load is reposted in onResume.
     */
    public static final int DELAY_AFTER_ANIMATION_MILLIS =  1000;
    public static final int DELAY_MILLIS = 500;
    public static final int DURATION_500 = 500;
    /**
     * Passed negated to translationX, so the logo and both texts move left by this amount.
     */
    public static final int SLIDE_OUT_DISTANCE = 1300;

    // ---------------- VARIABLES ----------------
    private final Handler mHandler = new Handler();
    private final boolean mUpdateFinish = true;
    /**
     * True from the moment a load is scheduled until the runnable starts, so onResume knows it
     * must repost a load that onPause cancelled.
     */
    private boolean mLoadPending;
    /**
     * Set in onPause and cleared in onResume; while true the end listener only marks the load as
     * pending and does not post it.
     */
    private boolean mPaused;

    /**
     * Data URI of the launching intent when its action qualifies; null or empty selects the
     * home-data path.
     */
    private String mCallingUrl;

    // ---------------- LISTENERS ----------------
    private final Runnable mLoadStartPageValuesRunnable = () -> {
        // Cleared first so a later onResume does not post the same load again.
        mLoadPending = false;
        if (TextUtils.isEmpty(mCallingUrl)) {
            loadStartPageValues();
        } else {
            loadDeepLinkingData();
        }
    };

    /**
     * Removes itself from the player first, so one finished animation schedules one load. The load
     * runs DELAY_AFTER_ANIMATION_MILLIS (1000 ms) after the animation ends.
     */
    private final PlayerEndListener mPlayerEndListener = () -> {
        if (this.mPlayer != null) {
            this.mPlayer.setPlayerEndListener(null);
        }
        mLoadPending = true;
        // While paused, only the flag is left set, and onResume posts the load with DELAY_MILLIS.
        if (!mPaused) {
            mHandler.postDelayed(mLoadStartPageValuesRunnable, DELAY_AFTER_ANIMATION_MILLIS);
        }
    };
    private HomeContract.Presenter mHomePresenter;

    /**
     * Every outcome of the deep-link lookup ends this activity, either in the linked screen or in
     * the home screen.
     */
    private MySingleSubscriber<DeepLinkResult> mDeepLinkingDataSubscriber = new MySingleSubscriber<DeepLinkResult>() {
        @Override
        public void success(DeepLinkResult obj) {
            Intent intent = mDeepLinkManager.getDeepLinkIntent(obj.getDeepLinkingData());
            // A result without link data names no target.
            if (intent == null) {
                openHomeScreen();
                return;
            }
            startActivity(intent);
            finish();
        }

        @Override
        public void error(Throwable e) {
            // Network errors and backend errors both fall back to the home screen, so the splash
            // is never left open.
            openHomeScreen();
        }

        @Override
        public void backendError(BaseResult result) {
            openHomeScreen();
        }
    };

    // ---------------- OTHER CLASSES ----------------
    private DeepLinkManager mDeepLinkManager;
    private Player mPlayer;

    // ---------------- VIEWS ----------------
    private SplashActivityViewHolder mViewHolder;

    // ====================================================================================================
    // --------------- INITIALIZATION ---------------
    // ====================================================================================================

    public static Intent newIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    /**
     * The bundle is stored under "args", which setup reads back and passes to the application as
     * push arguments.
     */
    public static Intent newIntent(Context context, Bundle args) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("args", args);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mViewHolder = new SplashActivityViewHolder(this);
        setup();
    }

    private void setup() {
        ApiService mApiService = ApiClient.INSTANCE.getClient("https://api.sample-app.example/");
        // The presenter reports back through the HomeContract.View methods of this activity.
        mHomePresenter = new HomePresenter(this, mApiService, ZenlaliaApplication_extKt.getUserIDOrNull(ZenlaliaApplication.get()));

        mDeepLinkManager = new DeepLinkManager(this);
        if (getIntent().hasExtra("args")) {
            ZenlaliaApplication.get().setPushArguments(getIntent().getBundleExtra("args"));
        }
        DynamicHomePreferences.doHomescreenItemUpdate(this);

        // Reset before the intent is read, so a missing intent, missing data or a non-qualifying
        // action leaves the home-data path selected.
        mCallingUrl = null;
        if (getIntent() != null && getIntent().getData() != null && isActionWithUrlIntent()) {
            mCallingUrl = getIntent().getData().toString();
        }

        // The animation runs only when the application is a ZenlaliaApplication that reports
        // shouldDoAnimations; in every other case the load is posted after 500 ms.
        if (getApplication() instanceof ZenlaliaApplication && ((ZenlaliaApplication) getApplication()).shouldDoAnimations()) {
            // The load is posted by mPlayerEndListener when the animation has ended.
            doAnimation();
        } else {
            // Marked pending before posting, so a pause within the 500 ms window leads onResume to
            // post it again.
            mLoadPending = true;
            mHandler.postDelayed(mLoadStartPageValuesRunnable, DELAY_MILLIS);
        }
    }

    private boolean isActionWithUrlIntent() {
        // Qualifies for ACTION_VIEW or for any action that starts with "com.facebook."; the null
        // check guards the startsWith call.
        return Intent.ACTION_VIEW.equals(getIntent().getAction())
                || (getIntent().getAction() != null && getIntent().getAction().startsWith("com.facebook."));
    }

    private void doAnimation() {
        mPlayer = Player.init();
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        PropertyAction logoAction = PropertyAction.newPropertyAction(mViewHolder.ivLogo).interpolator(interpolator).duration(DURATION_500).translationX(-SLIDE_OUT_DISTANCE).build();
        PropertyAction titleAction = PropertyAction.newPropertyAction(mViewHolder.tvTitle).interpolator(interpolator).duration(DURATION_500).translationX(-SLIDE_OUT_DISTANCE).build();
        PropertyAction subtitleAction = PropertyAction.newPropertyAction(mViewHolder.tvSubtitle).duration(DURATION_500).interpolator(interpolator).translationX(-SLIDE_OUT_DISTANCE).build();
        // Title and subtitle are animated in one group and the logo in the group after then(); the
        // end listener is attached to the whole chain.
        mPlayer.animate(titleAction).animate(subtitleAction).then().animate(logoAction).setPlayerEndListener(mPlayerEndListener).play();
    }

    private void startApp() {
        openHomeScreen();
    }

    // ====================================================================================================
    // --------------- CONTROLLER ---------------
    // ====================================================================================================

    private void loadDeepLinkingData() {
        mViewHolder.progress.setVisibility(View.VISIBLE);

        String callingUrl = "";
        try {
            mCallingUrl = mCallingUrl.replace("lwms://", "https://");
            callingUrl = new URL(mCallingUrl).getPath();
        } catch (MalformedURLException e) {
            Timber.e(e);
        }
        DeepLinkingRequest imageRequest = new DeepLinkingRequest();
        imageRequest.setCallingUrl(callingUrl);
        // observeOn makes the subscriber's callbacks, which start activities, run on the main
        // thread.
        getApiMethods().getDeepLinkingData(imageRequest.getParams())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mDeepLinkingDataSubscriber);

        // Tracked right after subscribing, whether or not the lookup later succeeds.
        ZenlaliaApplication.get().getAnalyticsManager().trackEvent("Deeplinking", "Deeplink opened", callingUrl);
    }

    private void openHomeScreen() {
        startActivity(MainNavigationDrawerActivity.newIntent(this));
        // Called right after startActivity so the fade pair replaces the default transition, and
        // finish removes the splash from the back stack.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    // ====================================================================================================
    // --------------- MODEL - VIEW ---------------
    // ====================================================================================================

    private void loadStartPageValues() {
        mViewHolder.progress.setVisibility(View.VISIBLE);
        // The presenter answers through showData or showError, and both open the home screen.
        mHomePresenter.loadHomeData();
    }

    @Override
    public void showLoadingError() {
        startApp();
    }

    @Override
    public void showStartPageValues(StartValues values) {
        // The values are stored on the application object before the home screen is opened.
        ZenlaliaApplication.get().setStartValues(values);
        startApp();
    }

    @Override
    public void showError() {
        openHomeScreen();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showData(HomeScreen homeScreen) {
        openHomeScreen();
    }

    @Override
    public void trackLoading() {
    }

    @Override
    protected void onPause() {
        // Any load still waiting is cancelled, but mLoadPending stays set so onResume can post it
        // again.
        mHomePresenter.onPause();
        mPaused = true;
        mHandler.removeCallbacks(mLoadStartPageValuesRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        if (mLoadPending) {
            // Removed first so that at most one copy of the runnable is ever queued.
            mHandler.removeCallbacks(mLoadStartPageValuesRunnable);
            mHandler.postDelayed(mLoadStartPageValuesRunnable, DELAY_MILLIS);
        }
    }
}
