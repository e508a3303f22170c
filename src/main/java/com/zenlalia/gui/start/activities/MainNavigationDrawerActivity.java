package com.zenlalia.gui.start.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import at.norvatix.inappreview.InAppReviewManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.consent.ConsentManager;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.gcm.HandlePushTokenGeneration;
import com.zenlalia.classes.utils.DeepLinkManager;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.IntentUtils;
import com.zenlalia.classes.utils.UiUtils;
import com.zenlalia.di.app.BaseActivity;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.request.DefaultRequest;
import com.zenlalia.entities.request.UserProfileRequest;
import com.zenlalia.entities.startpage.DeepLinkingSearchParams;
import com.zenlalia.entities.startpage.MenuItemsResult;
import com.zenlalia.entities.user.UserResult;
import com.zenlalia.extensionfunctions.UserObject_extKt;
import com.zenlalia.gui.account.fragments.LoginFragment;
import com.zenlalia.gui.account.fragments.ProfileFragment;
import com.zenlalia.gui.all.activities.ZenlaliaWebActivity;
import com.zenlalia.gui.all.custom.BezelImageView;
import com.zenlalia.gui.all.custom.showcase.ShowcaseManager;
import com.zenlalia.gui.all.custom.views.BadgeDrawerToggle;
import com.zenlalia.gui.all.handler.recommendation.RecommendationHandler;
import com.zenlalia.gui.chat.ChatHelper;
import com.zenlalia.gui.chat.LwChannelListActivity;
import com.zenlalia.gui.classifieds.list.ClassifiedsListFragment;
import com.zenlalia.gui.classifieds.list.EpoxyClassifiedsListFragment;
import com.zenlalia.gui.classifieds.myclassifieds.MyClassifiedsListActivity;
import com.zenlalia.gui.classifieds.newedit.NewEditClassifiedItemActivity;
import com.zenlalia.gui.gmm.fragments.EpoxyGmmListFragment;
import com.zenlalia.gui.home.activities.SettingsActivity;
import com.zenlalia.gui.home.fragments.HomeFragment;
import com.zenlalia.gui.photocontest.list.EpoxyPhotoContestListFragment;
import com.zenlalia.gui.profile.PublicUserProfileActivity;
import com.zenlalia.gui.news.fragments.NewsListFragment;
import com.zenlalia.gui.start.activities.vh.MainNavigationDrawerActivityViewHolder;
import com.zenlalia.gui.videos.VideoUtil;
import com.zenlalia.gui.videos.fragments.EpoxyVideoListFragment;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.handler.UserEventHandler;
import com.sendbird.android.user.User;

import eu.syrelio.features.location.RxLocation;
import eu.syrelio.services.ServiceAvailabilityChecker;

import fr.nicolaspomepuy.discreetapprate.AppRate;
import fr.nicolaspomepuy.discreetapprate.RetryPolicy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MainNavigationDrawerActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String TAG = MainNavigationDrawerActivity.class.getSimpleName();
    private static final int ID_STARTPAGE = R.id.drawerHome;
    private static final int ID_CLASSIFIEDS = R.id.drawerClassifieds;
    private static final int ID_NEW_CLASSIFIEDS = R.id.drawerNewClassified;
    private static final int ID_GMM = R.id.drawerGmm;
    private static final int ID_CHAT = R.id.drawerChat;
    private static final int ID_CONTRACTORS = R.id.drawerContractors;

    /**
     * Profile and login share one value, so mLastSelection cannot tell them apart. Back handling
     * only compares it with ID_STARTPAGE.
     */
    private static final int ID_PROFILE = 403;
    private static final int ID_LOGIN = 403;
    /**
     * ID_INFO and ID_AGB are not layout IDs; readdMenuInfoItem adds them in code. A dynamic menu
     * item with the same ID would be caught by isDynamicMenuItem before this switch ever sees it.
     */
    private static final int ID_INFO = 416;
    private static final int ID_AGB = 510;
    private static final int ID_PHOTOS = R.id.drawerPhotoContest;
    private static final int ID_VIDEOS = R.id.drawerVideo;
    public static final String USER_ID = "userID";
    public static final int REQUEST_CODE_PERMISSIONS = 2;
    public static final String FRAGMENT_TO_OPEN = "fragmentToOpen";
    public static final int CAT_ID_CONTRACTORS = 518;
    public static final int REQUEST_CODE_POST_NOTIFICATIONS = 3;
    private TextView mMenuMessages;
    private BadgeDrawerToggle mDrawerToggle;
    /**
     * Refresh failures are ignored on purpose, so the drawer keeps showing the previous user data.
     */
    private MySingleSubscriber<UserResult> mUserDataSubscriber = new MySingleSubscriber<UserResult>() {
        @Override
        public void success(UserResult result) {
            handleUserDataResult(result);
        }

        @Override
        public void backendError(BaseResult result) {
            // failed to update the user data, but we don't care...
        }

        @Override
        public void error(Throwable e) {
            // failed to update the user data, but we don't care...
        }
    };
    private ApiMethods mApiRequest;
    private MainNavigationDrawerActivityViewHolder mViewHolder;
    private int mLastSelection;
    private HomeFragment mHomeFragment;
    private RequestManager mRequestManager;
    private View mAccountHeaderView;
    private View.OnClickListener mOnAccountHeaderClickListener = v -> {
        if (ZenlaliaApplication.get().getLoggedInUser() == null) {
            openLogin(null);
            updateChatMessageCount();
        } else {
            openProfile();
        }
        mViewHolder.drawerLayout.closeDrawers();
    };

    private View.OnClickListener mOnAccountSettingsClickListener = v -> {
        mViewHolder.drawerLayout.closeDrawers();
        startActivity(SettingsActivity.newIntent(MainNavigationDrawerActivity.this));
    };
    private DeepLinkManager mDeepLinkManager;
    private boolean mIsAttached;
    private final InAppReviewManager mInAppReviewManager = new InAppReviewManager();
    /**
     * Registered only between onResume and onPause, so login changes made while paused are picked
     * up by onResume instead. On login it opens the profile; on logout it clears the count and
     * shows home.
     */
    private BroadcastReceiver mLoginStatusChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean newStatus = ZenlaliaApplication.get().getLoggedInUser() != null;
            initDrawer();
            if (newStatus) {
                openProfile();
            } else {
                // mMenuMessages is non-null here because initDrawer has already run.
                mMenuMessages.setText("");
                mDrawerToggle.setBadgeEnabled(false);
                openStartPage(false);
            }
        }
    };
    @Inject
    HandlePushTokenGeneration mPushToken;
    private NavigationView.OnNavigationItemSelectedListener mNavigationItemSelectedListener = this::handleNavigationDrawerItemClicked;
    /**
     * A successful result is cached in the application, so later loadDynamicMenuItems calls skip
     * the request. After a failure nothing is cached, and the next window attach tries again.
     */
    private MySingleSubscriber<MenuItemsResult> mDynamicMenuItemsSubscriber = new MySingleSubscriber<MenuItemsResult>() {
        @Override
        public void success(MenuItemsResult result) {
            ZenlaliaApplication.get().setDynamicMenuItemList(result.getMenuItemList());
            addDynamicMenuItems(ZenlaliaApplication.get().getDynamicMenuItemList());
        }

        @Override
        public void error(Throwable exception) {
            addDynamicMenuItems(null);
        }

        @Override
        public void backendError(BaseResult result) {
            addDynamicMenuItems(null);
        }
    };
    private ShowcaseManager mShowcaseManager = new ShowcaseManager();
    @Inject
    ConsentManager mConsentManager;
    /**
     * Starting with an empty disposable lets onPause dispose it before any location update has
     * run.
     */
    private Disposable locationUpdate = Disposables.empty();
    /**
     * 5 days is 5 × 86,400,000 = 432,000,000 ms after conversion in showAppRating. The delay is
     * 8000 ms.
     */
    public static final int APP_RATING_DAYS = 5;
    public static final int APP_RATING_DELAY = 8000;
    public static final int APP_RATING_LAUNCH_COUNT = 20;
    private int mFragmentToOpen;

    public static Intent newIntent(Context context) {
        return new Intent(context, MainNavigationDrawerActivity.class);
    }

    /**
     * USER_ID is only stored for positive IDs. onCreate reads it only together with fragment code
     * 2.
     */
    public static Intent newIntent(Context context, int fragmentToOpen, long userId) {
        Intent intent = new Intent(context, MainNavigationDrawerActivity.class);
        if (userId > 0) {
            intent.putExtra(USER_ID, userId);
        }
        intent.putExtra(FRAGMENT_TO_OPEN, fragmentToOpen);
        return intent;
    }

    public static Intent newIntent(Context context, int fragmentToOpen) {
        Intent intent = new Intent(context, MainNavigationDrawerActivity.class);
        intent.putExtra(FRAGMENT_TO_OPEN, fragmentToOpen);
        return intent;
    }

    private void sendTokenToBackend() {
        mPushToken.send();
    }

    /**
     * Responds to navigation drawer items being clicked. Based on the item clicked, it will take
     * appropriate actions.
     *
     * @param item the navigation drawer item that was clicked
     */
    private boolean handleNavigationDrawerItemClicked(MenuItem item) {
        int itemClickedId = item.getItemId();
        // Picking from the drawer ends deep-link mode, so back returns to the start page again.
        mDeepLinkManager.setIsDeepLinking(false);
        // Dynamic items are matched first because their IDs come from the backend. Such an item
        // starts its own web activity and closes the drawer, so the switch and the drawer closing
        // below are skipped.
        if (isDynamicMenuItem(item.getItemId())) {
            // handles dynamic menu items
            return true;
        }

        switch (itemClickedId) {
            case ID_AGB:
                openAGB();
                break;
            case ID_CLASSIFIEDS:
                openClassifieds(null, true);
                break;
            case ID_CONTRACTORS:
                openContractors();
                break;
            case ID_GMM:
                openGmm();
                break;
            case ID_INFO:
                openInfo();
                break;
            case ID_STARTPAGE:
                openStartPage(true);
                break;
            case ID_NEW_CLASSIFIEDS:
                openNewClassified();
                break;
            case ID_PHOTOS:
                openPhotos(null, true, -1);
                break;
            case ID_VIDEOS:
                openVideos(null, true);
                break;
            case ID_CHAT:
                openChat();
                break;
            default:
                break;
        }

        updateChatMessageCount();

        // Close the drawer
        mViewHolder.drawerLayout.closeDrawers();
        // Returning false keeps NavigationView from checking the tapped item itself. The open
        // methods mark their entry with setCheckedItem, and actions that start another activity
        // leave the check unchanged.
        return false;
    }

    private void openAGB() {
        Uri uri = Uri.parse("https://www.zenlalia.com/news/agb/");
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), ""));
    }

    private void openChat() {
        if (ZenlaliaApplication.get().getLoggedInUser() != null) {
            LwChannelListActivity.Companion.openChannelList(this);
        } else {
            openLogin(null);
        }
    }

    /**
     * Replaces the fragment in the container with fragment, does not trigger animations
     *
     * @param fragment that will replace the old one...
     */
    public void showFragment(@Nullable Fragment fragment) {
        showFragment(fragment, false);
    }

    /**
     * Replaces the fragment in the container with fragment
     *
     * @param fragment that will replace the old one...
     * @param animate  perform animations?
     */
    public void showFragment(@Nullable Fragment fragment, boolean animate) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (animate && ZenlaliaApplication.get().shouldDoAnimations()) {
                fragmentTransaction.setCustomAnimations(R.anim.trans_in_back, R.anim.trans_out_front);
            }
            // commitAllowingStateLoss lets this be called after onSaveInstanceState, for example
            // from the login broadcast or async callbacks, without throwing. The replaced
            // fragment's state may then be lost. The tag is the fragment's simple class name.
            fragmentTransaction.replace(R.id.container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Checks if this is a item which was magically added through magic. (A menu entry from the
     * Http-request...)
     *
     * @param itemId of the new item
     * @return true if handled
     */
    private boolean isDynamicMenuItem(int itemId) {
        List<com.zenlalia.entities.startpage.MenuItem> list = ZenlaliaApplication.get().getDynamicMenuItemList();

        if (list != null) {
            for (com.zenlalia.entities.startpage.MenuItem menuItem : list) {
                if (menuItem.getID() == itemId) {
                    ZenlaliaApplication.get().getAnalyticsManager().trackEvent("MENU", "Externer Menupunkt Aufgerufen", menuItem.getTargetURL());
                    startActivity(new ZenlaliaWebActivity.Builder(this).with(menuItem.getTargetURL()).withLogo(R.drawable.navbar_logo).enableHomeAsUp().withNavigation().build());
                    mViewHolder.drawerLayout.closeDrawers();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Updates the user data
     *
     * @param result new data - does not contain the password
     */
    private void handleUserDataResult(UserResult result) {
        if (result.getUserObject() == null || ZenlaliaApplication.get().getLoggedInUser() == null) {
            return;
        }

        if (ZenlaliaApplication.get().getLoggedInUser() != null) {
            // The profile response carries no password, so the stored one is copied over. The
            // refresh in onDrawerOpened only runs while a non-empty password is stored. If no user
            // is logged in any more, the result is dropped.
            result.getUserObject().setPassword(ZenlaliaApplication.get().getLoggedInUser().getPassword());
        }
        ZenlaliaApplication.get().setLoggedInUser(result.getUserObject());

        initClassifiedsMenuItem();
        updateAndAddAccountHeader(result.getUserObject());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        checkInAppReview();

        mViewHolder = new MainNavigationDrawerActivityViewHolder(this);

        mConsentManager.requestConsentData(this);
        mApiRequest = ApiHelper.getZenlaliaApi();
        mDeepLinkManager = new DeepLinkManager(this);
        mRequestManager = Glide.with(getApplicationContext());
        mLastSelection = ID_STARTPAGE;
        if (savedInstanceState != null) {
            mLastSelection = savedInstanceState.getInt("selected");
        }
        mFragmentToOpen = -1;
        if (getIntent().hasExtra(FRAGMENT_TO_OPEN)) {
            mFragmentToOpen = getIntent().getIntExtra(FRAGMENT_TO_OPEN, -1);
        }
        // With code 2 and a user ID, the public profile is started on top. openStartPage below
        // still runs, and code 2 maps to the classifieds list, which ends up underneath.
        if (getIntent().hasExtra(USER_ID) && mFragmentToOpen == 2) {
            long publicUserID = getIntent().getLongExtra(USER_ID, -1);
            startActivity(PublicUserProfileActivity.Companion.newIntent(this, publicUserID));
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // initDrawer must run before showDrawerToggle. On this first call mMenuMessages is still
        // null, so initMessagesMenuItem returns before updateChatMessageCount, which dereferences
        // mDrawerToggle.
        initDrawer();
        showDrawerToggle();
        openStartPage(false);

        showAppRating();
        checkLocationPermission();
        checkPlayServices();
        initSendbird();
        sendTokenToBackend();
    }

    private void checkInAppReview() {
        // The start count is reset before launching, so the next review request needs a fresh run
        // of app starts.
        if (mInAppReviewManager.shouldShowReviewDependingOnAppStarts(this)) {
            mInAppReviewManager.resetAppStartsCount(this);
            mInAppReviewManager.launchInAppReview(this);
        }
    }

    private void initSendbird() {
        if (ZenlaliaApplication.get().isLoggedIn()) {
            ChatHelper.Companion.connectSendbird(mPushToken);
        }
    }

    private void checkPlayServices() {
        // Success is ignored; only failures are recorded.
        ServiceAvailabilityChecker.INSTANCE
                .verify(this, integer -> null)
                .subscribe(() -> {
                    // ignore
                }, e -> {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Timber.e(e);
                });
    }

    /**
     * Initialisiert den Drawer, den Account-Header und die Menüeinträge.
     */
    public void initDrawer() {
        mViewHolder.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // A null tint list keeps each icon's own colors, including loaded bitmaps and the filters
        // from setMenuItemColors.
        mViewHolder.navigationView.setItemIconTintList(null);
        mViewHolder.navigationView.setNavigationItemSelectedListener(mNavigationItemSelectedListener);
        updateAndAddAccountHeader(ZenlaliaApplication.get().getLoggedInUser());
        initVideoMenuItem();
        initClassifiedsMenuItem();
        initMessagesMenuItem();

        setMenuItemColors();
    }

    private void loadDynamicMenuItems() {
        // Info and AGB are added first so they exist even when no dynamic items arrive.
        readdMenuInfoItem();
        if (ZenlaliaApplication.get().getDynamicMenuItemList() == null) {
            // load them for the first time
            mApiRequest.getDynamicMenu(new DefaultRequest().getParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mDynamicMenuItemsSubscriber);
        } else {
            addDynamicMenuItems(ZenlaliaApplication.get().getDynamicMenuItemList());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadDynamicMenuItems();
        mIsAttached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        mIsAttached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Fügt die Menüeinträge vom Backend hinzu
     *
     * @param items Menüeinträge vom Backend oder null
     */
    private void addDynamicMenuItems(List<com.zenlalia.entities.startpage.MenuItem> items) {
        if (items == null) {
            return;
        }

        for (com.zenlalia.entities.startpage.MenuItem item : items) {
            mRequestManager
                    .asBitmap()
                    .load(item.getIconUrl() + "?" + System.currentTimeMillis())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The entry is removed before adding so repeated loads on each window
                            // attach do not duplicate it. The item ID doubles as its order in
                            // mainGroup.
                            mViewHolder.navigationView.getMenu().removeItem(item.getID());
                            MenuItem newItem = mViewHolder.navigationView.getMenu().add(R.id.mainGroup, item.getID(), item.getID(), item.getTitle());
                            newItem.setIcon(new BitmapDrawable(getResources(), resource));
                            // Info and AGB are re-added after each insertion. With orders 9998 and
                            // 9999 they stay after every dynamic item whose ID is lower.
                            readdMenuInfoItem();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            readdMenuInfoItem();
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        }
    }

    private void readdMenuInfoItem() {
        // --> berücksichtigt auch die neuen Menüpunkte, damit InfoItem immer an letzter Position bleibt
        // Info always at the bottom
        mViewHolder.navigationView.getMenu().removeItem(ID_INFO);
        mViewHolder.navigationView.getMenu().add(R.id.mainGroup, ID_INFO, 9998, R.string.title_info).setCheckable(true).setIcon(R.drawable.dashboard_info);
        // AGB always at the bottom
        mViewHolder.navigationView.getMenu().removeItem(ID_AGB);
        mViewHolder.navigationView.getMenu().add(R.id.mainGroup, ID_AGB, 9999, R.string.title_agb).setCheckable(true).setIcon(R.drawable.ic_policy);
    }


    private void initVideoMenuItem() {
        mViewHolder.navigationView.getMenu().findItem(R.id.drawerVideo).setVisible(VideoUtil.INSTANCE.shouldShow());
    }

    private void initMessagesMenuItem() {
        // The first call only caches and styles the chat action view. Later calls just refresh the
        // unread count.
        if (mMenuMessages != null) {
            updateChatMessageCount();
            return;
        }

        final MenuItem menuItem = mViewHolder.navigationView.getMenu().findItem(R.id.drawerChat);

        // The drawerChat action view must be a TextView, or this cast throws.
        mMenuMessages = (TextView) menuItem.getActionView();
        mMenuMessages.setGravity(Gravity.CENTER_VERTICAL);
        mMenuMessages.setTypeface(null, Typeface.BOLD);
        mMenuMessages.setTextColor(Color.RED);
    }

    private void initClassifiedsMenuItem() {
        // setTitle drops the colored span, so the colors are reapplied right after.
        mViewHolder.navigationView.getMenu().findItem(R.id.drawerNewClassified).setTitle(R.string.title_free_classified_commercial);
        setMenuItemColors();
    }

    private void setMenuItemColors() {
        int cHighlight = Color.YELLOW;

        MenuItem pitem = mViewHolder.navigationView.getMenu().findItem(R.id.drawerNewClassified);
        CharSequence s = pitem.getTitle();
        SpannableString spann = new SpannableString(s);
        spann.setSpan(new ForegroundColorSpan(cHighlight), 0, s.length(), 0);
        pitem.setTitle(spann);
        // The drawerNewClassified and drawerGmm items need icons, or getIcon() returns null here.
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
        pitem.getIcon().setColorFilter(cHighlight, PorterDuff.Mode.SRC_ATOP);


        pitem = mViewHolder.navigationView.getMenu().findItem(R.id.drawerGmm);
        pitem.getIcon().setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Opens the start page, or the fragment requested by the intent if there is one.
     *
     * @param withNavigation animate the fragment transition?
     */
    public void openStartPage(boolean withNavigation) {
        // One HomeFragment is kept and reused for every return to the start page.
        if (mHomeFragment == null) {
            mHomeFragment = HomeFragment.Companion.newInstance();
        }
        // Code 8 never reaches openThePage; it means the home page with the recommendation forced
        // to show. Other codes above -1 are dispatched and then reset, so later calls show home.
        if (mFragmentToOpen > -1 && mFragmentToOpen != 8) {
            openCorrectStartFragment();
            mFragmentToOpen = -1;
        } else {
            showFragment(mHomeFragment, withNavigation);
            mLastSelection = ID_STARTPAGE;
            mViewHolder.navigationView.setCheckedItem(ID_STARTPAGE);
            if (mFragmentToOpen == 8) {
                RecommendationHandler.with(this).forceShow();
            } else {
                RecommendationHandler.with(this).checkAndShow();
            }

        }
    }

    /**
     * Checks if the fine location permission is granted. If it was already granted, the notification permission is checked. <p>
     * If it was not granted, the permission is requested. The result of the permission request is handled in onRequestPermissionsResult
     *
     * @see androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback onRequestPermissionsResult
     */
    private void checkLocationPermission() {

        // When the permission is missing, the notification check is deferred to
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE_PERMISSIONS);
        } else {
            checkNotificationPermission();
        }
    }

    /**
     * Updates and adds the Account header
     *
     * @param loggedInUser user or null for guest
     */
    private void updateAndAddAccountHeader(@Nullable UserObject loggedInUser) {
        // The header is inflated only once and reused on every drawer refresh, so repeated calls
        // do not stack headers.
        if (mAccountHeaderView == null) {
            mAccountHeaderView = mViewHolder.navigationView.inflateHeaderView(R.layout.custom_account_header);
        }

        final LinearLayout accountHeader = mAccountHeaderView.findViewById(R.id.llAccountHeader);

        final BezelImageView profileIcon = mAccountHeaderView.findViewById(R.id.profileIcon);
        final TextView screeName = mAccountHeaderView.findViewById(R.id.tvScreenName);
        final TextView classifieds = mAccountHeaderView.findViewById(R.id.tvClassifiedsCount);
        mAccountHeaderView.findViewById(R.id.btSettings).setOnClickListener(mOnAccountSettingsClickListener);
        accountHeader.setOnClickListener(mOnAccountHeaderClickListener);

        // Adding device info to Crashlytics
        FirebaseCrashlytics.getInstance().setCustomKey("device_language", Locale.getDefault().getDisplayLanguage());


        if (loggedInUser == null) {
            profileIcon.setImageResource(R.drawable.ic_user_male);
            screeName.setText(R.string.login_menu_title);
            classifieds.setText(R.string.login_menu_subtitle);
        } else {
            initCrashlyticsUser(loggedInUser);



            profileIcon.setImageResource(UserObject_extKt.getDefaultUserIcon(loggedInUser));
            // The default icon is set first and stays until Glide loads the avatar. Loading is
            // skipped once the activity is finishing.
            if (!TextUtils.isEmpty(loggedInUser.getAvatar()) && !isFinishing()) {
                mRequestManager
                        .load(loggedInUser.getAvatar())
                        .placeholder(UiUtils.getGenderDefaultUserImage(loggedInUser))
                        .centerCrop()
                        .into(profileIcon);
            }
            screeName.setText(loggedInUser.getScreenName());
            // The active count both chooses the plural form and fills the placeholder.
            classifieds.setText(getResources().getQuantityString(R.plurals.login_classifieds_count, loggedInUser.getActiveClassifieds(), loggedInUser.getActiveClassifieds()));
        }
    }

    /**
     * Only non-empty values and positive user IDs are reported to Crashlytics.
     */
    private static void initCrashlyticsUser(UserObject loggedInUser) {
        // Adding email address to Crashlytics
        if (!TextUtils.isEmpty(loggedInUser.getEmail())) {
            FirebaseCrashlytics.getInstance().setCustomKey("user-email", loggedInUser.getEmail());
        }

        // Adding user name to Crashlytics
        if (!TextUtils.isEmpty(loggedInUser.getScreenName())) {
            FirebaseCrashlytics.getInstance().setCustomKey("user-name", loggedInUser.getScreenName());
        }

        // Adding user id to Crashlytics
        if (loggedInUser.getUserID() > 0) {
            FirebaseCrashlytics.getInstance().setUserId(Long.toString(loggedInUser.getUserID()));
        }
    }

    /**
     * Hides or shows the drawer - pass through methode for the
     * drawer - action is still available (Drawer button/arrow )
     */
    public void toggleDrawer() {
        if (mViewHolder.drawerLayout.isDrawerOpen(Gravity.START)) {
            mViewHolder.drawerLayout.closeDrawers();
        } else {
            mViewHolder.drawerLayout.openDrawer(Gravity.START);
            final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.setCurrentScreen(this, AppConstants.Firebase.Screens.MENU, null);
        }

    }

    /**
     * Updates the current location from the GPS/Location provider
     */
    public void startLocationUpdate() {
        // Any earlier subscription is disposed so that only one location stream runs. This is
        // called from onResume and after the location permission is granted.
        if (!locationUpdate.isDisposed()) {
            locationUpdate.dispose();
        }
        locationUpdate = RxLocation.create(this)
                .location()
                .subscribe(location -> {
                    ZenlaliaApplication.get().setLastKnownLocation(location);
                    IntentUtils.sendLocationChangedBroadcast(this);
                }, e -> {
                    Timber.e("location Update error");
                    Timber.e(e);
                });
    }


    /**
     * Opens the users' profile fragment
     *
     * @see ProfileFragment
     */
    public void openProfile() {
        showFragment(ProfileFragment.getInstance());
        // Profile reuses ID_LOGIN for back handling. -1 matches no drawer entry, so no entry is
        // shown as checked.
        mLastSelection = ID_LOGIN;
        mViewHolder.navigationView.setCheckedItem(-1);
    }

    /**
     * Opens the photo contest list
     */
    public void openPhotos(final String searchTerm, final boolean clearFilters, final long pFotoContestID) {
        if (clearFilters) {
            ZenlaliaApplication.get().getFilterData().clear();
        }
        showFragment(EpoxyPhotoContestListFragment.Companion.newInstance(searchTerm, pFotoContestID));
        mLastSelection = ID_PHOTOS;
        mViewHolder.navigationView.setCheckedItem(ID_PHOTOS);
    }

    /**
     * Opens the video list
     */
    public void openVideos(final String searchTerm, final boolean clearFilters) {
        if (clearFilters) {
            ZenlaliaApplication.get().getFilterData().clear();
        }
        showFragment(EpoxyVideoListFragment.Companion.newInstance(searchTerm));
        mLastSelection = ID_VIDEOS;
        mViewHolder.navigationView.setCheckedItem(ID_VIDEOS);
    }

    /**
     * Opens the gmm list
     */
    public void openGmm() {
        openGmm("", true);
    }

    public void openGmm(final String searchTerm, final boolean clearFilters) {
        if (clearFilters) {
            ZenlaliaApplication.get().getFilterData().clear();
        }
        showFragment(EpoxyGmmListFragment.Companion.newInstance(searchTerm != null ? searchTerm : ""));
        mLastSelection = ID_GMM;
        mViewHolder.navigationView.setCheckedItem(ID_GMM);
    }

    /**
     * Opens the new classified item activity
     */
    public void openNewClassified() {
        startActivity(NewEditClassifiedItemActivity.newIntent(this, null, true, true));
    }

    /**
     * Opens classifieds list.
     *
     * @param searchTerm   please search for that term
     * @param clearFilters clears all current filters
     */
    public void openClassifieds(@Nullable String searchTerm, final boolean clearFilters) {
        if (clearFilters) {
            ZenlaliaApplication.get().getFilterData().clear();
        }
        showFragment(EpoxyClassifiedsListFragment.Companion.newInstance(searchTerm));
        mLastSelection = ID_CLASSIFIEDS;
        mViewHolder.navigationView.setCheckedItem(ID_CLASSIFIEDS);
    }

    /**
     * Opens the "my classifieds"
     */
    public void openMyClassifieds() {
        startActivity(MyClassifiedsListActivity.newIntent(this));
    }

    /**
     * Opens the classifieds list for nearby items with cleared filters
     */
    public void openClassifiedsNearby() {
        ZenlaliaApplication.get().getFilterData().clear();
        ZenlaliaApplication.get().getFilterData().setSearchTerm("");
        showFragment(EpoxyClassifiedsListFragment.Companion.newInstance(null, true));
        mLastSelection = ID_CLASSIFIEDS;
        mViewHolder.navigationView.setCheckedItem(ID_CLASSIFIEDS);
    }

    /**
     * Opens the classifieds list for contractors
     */
    public void openContractors() {
        try {
            JSONObject filterTags = new JSONObject();
            // The contractors view is the classifieds list with a category filter passed as a JSON
            // string. If building it throws, nothing is shown and the selection stays as it was.
            filterTags.put("catID", CAT_ID_CONTRACTORS);
            filterTags.put("catName", getString(R.string.title_contractors));
            ZenlaliaApplication.get().getFilterData().setFilterValuesFromJsonString(filterTags.toString());
            showFragment(EpoxyClassifiedsListFragment.Companion.newInstance(null));
            mLastSelection = ID_CONTRACTORS;
            mViewHolder.navigationView.setCheckedItem(ID_CONTRACTORS);
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    /**
     * Opens the info page
     */
    public void openInfo() {
        // The selection is recorded even though a separate activity opens.
        mLastSelection = ID_INFO;
        String url = getString(R.string.url_info_page);
        ZenlaliaApplication.get().getAnalyticsManager().trackEvent("MENU", "Menu info opened", url);
        startActivity(new ZenlaliaWebActivity.Builder(this).with(url).enableHomeAsUp().setTitle(R.string.title_info).withNavigation().build());
        mViewHolder.drawerLayout.closeDrawers();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer. When not deep-linking, it then returns to the start
        // page, and only after that falls through to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewHolder.drawerLayout.isDrawerOpen(Gravity.START)) {
                mViewHolder.drawerLayout.closeDrawers();
                return true;
            } else if (!mDeepLinkManager.isDeepLinking()) {
                if (mLastSelection != ID_STARTPAGE) {
                    openStartPage(true);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // This undoes the registrations made in onResume and updateChatMessageCount, and stops
        // location updates.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginStatusChangedReceiver);
        // The key "totalCount" is shared with updateChatMessageCount, which removes before adding
        // so at most one handler exists.
        SendbirdChat.removeUserEventHandler("totalCount");
        locationUpdate.dispose();
        super.onPause();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // openCorrectStartFragment reads the "search" and "widget" extras of getIntent().
        setIntent(intent);
        // An optional email in "extra_email" prefills the login form.
        if (intent.getBooleanExtra("openLogin", false)) {
            openLogin(intent.getStringExtra("extra_email"));
        }
        if (intent.getBooleanExtra("openProfile", false)) {
            DialogUtils.showInactiveAccountDialog(this);
            openProfile();
        }
        // The code is read anew for each new intent and reset after dispatch, so -1 leaves the
        // current page as it is.
        mFragmentToOpen = intent.getIntExtra(FRAGMENT_TO_OPEN, -1);
        Timber.d("onNewIntent: openFragment:" + mFragmentToOpen);

        if (mFragmentToOpen > -1) {
            openCorrectStartFragment();
            mFragmentToOpen = -1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.
                getInstance(this).
                registerReceiver(mLoginStatusChangedReceiver, new IntentFilter(AppConstants.ACTION_LOGIN_STATUS_CHANGED));
        if (ZenlaliaApplication.get().getLoggedInUser() != null) {
            initDrawer();
            updateChatMessageCount();
        } else {
            // mMenuMessages and mDrawerToggle both exist here because onCreate sets them up before
            // the first onResume.
            mMenuMessages.setText("");
            mDrawerToggle.setBadgeEnabled(false);
        }
        startLocationUpdate();
    }

    private void updateChatMessageCount() {
        if (!ZenlaliaApplication.get().isLoggedIn()) {
            return;
        }

        final int unreadMessageCount = SendbirdChat.getSubscribedTotalUnreadMessageCount();
        final boolean showBadge = unreadMessageCount > 0;
        mDrawerToggle.setBadgeEnabled(showBadge);

        if (unreadMessageCount > 0) {
            mMenuMessages.setText("" + unreadMessageCount);
        } else {
            mMenuMessages.setText("");
        }

        SendbirdChat.removeUserEventHandler("totalCount");
        SendbirdChat.addUserEventHandler("totalCount", new UserEventHandler() {
            @Override
            public void onTotalUnreadMessageCountChanged(int totalCount, Map<String, Integer> countPerChannel) {
                // The login check matters because the callback can fire after logout, before
                // onPause removes the handler.
                if (totalCount > 0 && ZenlaliaApplication.get().isLoggedIn()) {
                    mMenuMessages.setText("" + totalCount);
                } else {
                    mMenuMessages.setText("");
                }
                mDrawerToggle.setBadgeEnabled(totalCount > 0 && ZenlaliaApplication.get().isLoggedIn());
            }

            @Override
            public void onFriendsDiscovered(List<User> list) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Location updates start only when granted. Either way the notification permission is
        // checked next, so the two dialogs never overlap.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdate();
            }
            checkNotificationPermission();
        } else {
            // Other request codes are passed only to ClassifiedsListFragment instances, then to
            // the default handling.
            final List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    if (fragment != null && fragment instanceof ClassifiedsListFragment) {
                        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                }
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void checkNotificationPermission() {
        // The permission is requested only while notifications are disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    REQUEST_CODE_POST_NOTIFICATIONS);
        }
    }

    /**
     * Opens the login fragment
     */
    public void openLogin(@Nullable String prefillEmail) {
        mLastSelection = ID_LOGIN;
        mViewHolder.navigationView.setCheckedItem(-1);
        showFragment(LoginFragment.newInstance(prefillEmail));
    }


    private void openCorrectStartFragment() {
        boolean clearFilters = true;
        // The deep-link flag makes onKeyDown skip the return-to-start-page step. Any drawer
        // selection clears it again.
        mDeepLinkManager.setIsDeepLinking(true);
        long photoContestID = -1;
        String searchTerms = null;
        if (getIntent().hasExtra("search")) {
            DeepLinkingSearchParams params = getIntent().getParcelableExtra("search");
            // Filters are kept when search params arrive and cleared when the extra is null.
            // Widget launches always keep them.
            clearFilters = params == null;
            mDeepLinkManager.handleSearchParams(params);

            if (params != null) {
                searchTerms = params.getSearchTerm();
            }
            if (params != null && params.getFotoContest() != null) {
                // The contest ID arrives as a string; a non-numeric value throws
                // NumberFormatException here.
                photoContestID = Long.parseLong(params.getFotoContest().getID());
            }
        } else if (getIntent().hasExtra("widget")) {
            clearFilters = false;
        }

        openThePage(searchTerms, clearFilters, photoContestID);
    }

    private void openThePage(String searchTerms, boolean clearFilters, long photoContestID) {
        // These are the FRAGMENT_TO_OPEN codes: 0 profile, 1 GMM, 2 classifieds, 3 contractors, 4
        // videos, 5 news, 6 photo contest, 7 info, 97 login. Other codes go to openStartPage.
        switch (mFragmentToOpen) {
            case 0:
                openProfile();
                break;
            case 1:
                openGmm(searchTerms, clearFilters);
                break;
            case 2:
                openClassifieds(searchTerms, clearFilters);
                break;
            case 3:
                openContractors();
                break;
            case 4:
                openVideos(searchTerms, clearFilters);
                break;
            case 5:
                openNews(null, true);
                break;
            case 6:
                openPhotos(searchTerms, clearFilters, photoContestID);
                break;
            case 7:
                openInfo();
                break;
            case 97:
                openLogin(null);
                break;
            default:
                if (mFragmentToOpen != 8) {
                    mFragmentToOpen = -1;
                }
                openStartPage(true);
        }
    }

    public void openNews(final String search, final boolean clearFilters) {
        if (clearFilters) {
            ZenlaliaApplication.get().getFilterData().clear();
        }
        showFragment(NewsListFragment.newInstance(search));
    }

    public void showDrawerToggle() {
        mDrawerToggle = new BadgeDrawerToggle(this, mViewHolder.drawerLayout, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View drawerView) {
                UserObject loggedInUser = ZenlaliaApplication.get().getLoggedInUser();
                // The profile is refreshed on every drawer opening, but only for a logged-in user
                // with a stored password. The result goes through mUserDataSubscriber, which keeps
                // that password.
                if (loggedInUser != null && !TextUtils.isEmpty(loggedInUser.getPassword())) {
                    UserProfileRequest userProfileRequest = new UserProfileRequest();
                    userProfileRequest.setEmail(loggedInUser.getEmail());
                    userProfileRequest.setPassword(loggedInUser.getPassword());
                    userProfileRequest.setUserID(loggedInUser.getUserID());
                    mApiRequest.getUserProfile(userProfileRequest.getParams())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mUserDataSubscriber);
                    syncState();
                }
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(final View view) {
                super.onDrawerClosed(view);
                syncState();
            }
        };
        // The toggle listens to the drawer, and syncState matches the arrow to the drawer's
        // current state.
        mViewHolder.drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        mDrawerToggle.syncState();
    }

    private void showAppRating() {
        AppRate.with(this)
                .text(R.string.app_rate_text)
                .initialLaunchCount(APP_RATING_LAUNCH_COUNT)
                .delay(APP_RATING_DELAY)
                .retryPolicy(RetryPolicy.INCREMENTAL)
                .installedSince(TimeUnit.MILLISECONDS.convert(APP_RATING_DAYS, TimeUnit.DAYS))
                .pauseAfterCrash(TimeUnit.MILLISECONDS.convert(APP_RATING_DAYS, TimeUnit.DAYS))
                .checkAndShow();
    }

    public void showSearchShowcase(final Spinner searchSpinner, final Toolbar toolBar) {
        ShowcaseManager.showSearchShowCase(this, searchSpinner, toolBar, R.id.menuSearch);
    }
}
