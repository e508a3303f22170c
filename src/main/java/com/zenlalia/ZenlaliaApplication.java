package com.zenlalia;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;
import com.sendbird.uikit.interfaces.UserInfo;
import com.zenlalia.classes.ScamRepository;
import com.zenlalia.classes.preferences.ChatScamInfoPreferences;
import com.zenlalia.classes.utils.AnalyticsManager;
import com.zenlalia.config.usecase.ForceUpdateCheckerUseCase;
import com.zenlalia.database.ZenlaliaDatabase;
import com.zenlalia.di.Injectable;
import com.zenlalia.di.app.AppComponent;
import com.zenlalia.di.app.DaggerAppComponent;
import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.Firm;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.startpage.MenuItem;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.features.forceupdate.ForceUpdateCheckerCallback;
import com.zenlalia.features.forceupdate.data.ConfigRepo;
import com.zenlalia.gui.chat.ZenlaliaSendbirdFragmentFactory;
import com.zenlalia.preferences.UserPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import eu.syrelio.services.messaging.HasMessagingServiceComponentProvider;
import eu.syrelio.services.messaging.MessagingServiceComponentProvider;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The application object. It builds the Dagger graph, starts the SDKs the app needs and holds the
 * state the screens share: the logged-in user, the current filter, the last known location, the
 * dynamic menu entries and the database of recent searches.
 */
public class ZenlaliaApplication extends DaggerApplication implements HasMessagingServiceComponentProvider {

    private static ZenlaliaApplication sInstance;

    // Field order is the injection order of ZenlaliaApplication_MembersInjector.
    @Inject
    ScamRepository mScamRepository;

    @Inject
    ConfigRepo configRepo;

    /**
     * Injects activities and fragments that implement Injectable as they are created; see
     * mInjectionCallbacks.
     */
    @Inject
    DispatchingInjector<Object> androidInjector;

    @Inject
    ChatScamInfoPreferences mScamInfoPreferences;

    @Inject
    AppComponent component;

    private UserObject mLoggedInUser;
    private boolean mLoggedInUserRead;
    private AnalyticsManager mAnalyticsManager;
    private FilterData mFilterData;
    private Location mLastKnownLocation;
    private List<MenuItem> mDynamicMenuItemList;
    private Bundle mPushArguments;
    private StartValues mStartValues;
    private ZenlaliaDatabase mDatabaseHelper;
    private ZenlaliaSendbirdFragmentFactory mSendbirdFragmentFactory;

    /**
     * Null only before onCreate has run, e.g. in a ContentProvider or a widget provider created
     * before the application.
     */
    public static ZenlaliaApplication get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        sInstance = this;
        // Timber first, so that failures of the steps below are logged.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        initFirebase();
        initFacebook();
        // DaggerApplication injects the fields above here.
        super.onCreate();

        registerActivityLifecycleCallbacks(mInjectionCallbacks);
        registerActivityLifecycleCallbacks(new ForceUpdateCheckerCallback(new ForceUpdateCheckerUseCase(this, configRepo)));

        // Refreshes the stored chat warning; the chat screens read it through mScamRepository.
        mScamRepository.fetchScamInfo();
        initSendbird();
    }

    /**
     * The chat screens (LwChannelListActivity, LwChannelActivity) are built by
     * ZenlaliaSendbirdFragmentFactory; UIKit connects the logged-in user with the Sendbird token
     * the backend gave them.
     */
    private void initSendbird() {
        mSendbirdFragmentFactory = new ZenlaliaSendbirdFragmentFactory(mScamRepository);
        SendbirdUIKit.setUIKitFragmentFactory(mSendbirdFragmentFactory);
        SendbirdUIKit.init(new SendbirdUIKitAdapter() {
            @Override
            public String getAppId() {
                return getString(R.string.media_sendbird_app_id);
            }

            @Override
            public String getAccessToken() {
                UserObject user = getLoggedInUser();
                return user != null ? user.getSendbirdToken() : null;
            }

            @Override
            public UserInfo getUserInfo() {
                final UserObject user = getLoggedInUser();
                if (user == null) {
                    return null;
                }
                return new UserInfo() {
                    @Override
                    public String getUserId() {
                        return Long.toString(user.getUserID());
                    }

                    @Override
                    public String getNickname() {
                        return user.getScreenName();
                    }

                    @Override
                    public String getProfileUrl() {
                        return user.getAvatar();
                    }
                };
            }

            @Override
            public InitResultHandler getInitResultHandler() {
                return new InitResultHandler() {
                    @Override
                    public void onMigrationStarted() {
                    }

                    @Override
                    public void onInitFailed(SendbirdException e) {
                        Timber.e(e, "Sendbird could not be initialised");
                    }

                    @Override
                    public void onInitSucceed() {
                        Timber.d("Sendbird initialised");
                    }
                };
            }
        }, this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().create(this);
    }

    @Override
    public MessagingServiceComponentProvider messagingComponent() {
        return component;
    }

    /**
     * The manifest declares no FirebaseInitProvider (no manifest merging in this build), so the
     * default FirebaseApp is set up here from the google_* strings.
     */
    private void initFirebase() {
        try {
            if (FirebaseApp.getApps(this).isEmpty()) {
                FirebaseOptions options = new FirebaseOptions.Builder()
                        .setApplicationId(getString(R.string.google_app_id))
                        .setApiKey(getString(R.string.google_api_key))
                        .setProjectId(getString(R.string.project_id))
                        .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
                        .build();
                FirebaseApp.initializeApp(this, options);
            }
        } catch (RuntimeException | LinkageError e) {
            // e.g. a Firebase AAR that does not match the others; the app starts without Firebase
            Timber.e(e, "FirebaseApp could not be initialised");
        }
    }

    /**
     * AnalyticsManager creates an AppEventsLogger, which needs an initialised Facebook SDK.
     */
    @SuppressWarnings("deprecation")
    private void initFacebook() {
        try {
            FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
            FacebookSdk.sdkInitialize(this);
        } catch (RuntimeException e) {
            Timber.e(e, "Facebook SDK could not be initialised");
        }
    }

    // ====================================================================================================
    // --------------- USER ---------------
    // ====================================================================================================

    /**
     * @return the logged-in user, read from UserPreferences on first use, or null when nobody is
     * logged in
     */
    public UserObject getLoggedInUser() {
        if (!mLoggedInUserRead) {
            mLoggedInUser = UserPreferences.getUserObject(this);
            mLoggedInUserRead = true;
        }
        return mLoggedInUser;
    }

    /**
     * Stores the user (null logs out) in memory and in UserPreferences. The analytics manager is
     * rebuilt on next use, because it takes the user ID only when it is created.
     */
    public void setLoggedInUser(@Nullable UserObject user) {
        mLoggedInUser = user;
        mLoggedInUserRead = true;
        UserPreferences.saveUserObject(this, user);
        mAnalyticsManager = null;
    }

    public boolean isLoggedIn() {
        return getLoggedInUser() != null;
    }

    /**
     * The firms belong to the logged-in user and are stored with it. Without a user there is
     * nothing to store them on.
     */
    public void setUserFirms(List<Firm> firms) {
        UserObject user = getLoggedInUser();
        if (user != null) {
            user.setFirmList(firms);
            UserPreferences.saveUserObject(this, user);
        }
    }

    public boolean hasFirms() {
        UserObject user = getLoggedInUser();
        return user != null && user.getFirmList() != null && !user.getFirmList().isEmpty();
    }

    public AnalyticsManager getAnalyticsManager() {
        if (mAnalyticsManager == null) {
            mAnalyticsManager = new AnalyticsManager(this, getLoggedInUser());
        }
        return mAnalyticsManager;
    }

    // ====================================================================================================
    // --------------- SHARED STATE ---------------
    // ====================================================================================================

    /**
     * Never null: an empty filter is created on first use.
     */
    @NonNull
    public FilterData getFilterData() {
        if (mFilterData == null) {
            mFilterData = new FilterData();
        }
        return mFilterData;
    }

    public void setFilterData(FilterData filterData) {
        mFilterData = filterData;
    }

    @Nullable
    public Location getLastKnownLocation() {
        return mLastKnownLocation;
    }

    public void setLastKnownLocation(Location location) {
        mLastKnownLocation = location;
    }

    /**
     * Null until the menu has been loaded once in this process.
     */
    @Nullable
    public List<MenuItem> getDynamicMenuItemList() {
        return mDynamicMenuItemList;
    }

    public void setDynamicMenuItemList(List<MenuItem> dynamicMenuItemList) {
        mDynamicMenuItemList = dynamicMenuItemList;
    }

    public void setPushArguments(Bundle pushArguments) {
        mPushArguments = pushArguments;
    }

    public void setStartValues(StartValues startValues) {
        mStartValues = startValues;
    }

    /**
     * Animations follow the system setting: none when the animator duration scale is off.
     */
    public boolean shouldDoAnimations() {
        return Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    /**
     * @return the writable database of recent searches, or null if it cannot be opened
     */
    @Nullable
    public SQLiteDatabase getDatabase() {
        if (mDatabaseHelper == null) {
            mDatabaseHelper = new ZenlaliaDatabase(this);
        }
        try {
            return mDatabaseHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * The chat screens' fragment factory shows its dialogs on this activity.
     */
    public void setCurrentActivityToSendbirdChat(Activity activity) {
        if (mSendbirdFragmentFactory != null) {
            mSendbirdFragmentFactory.setActivity(activity);
        }
    }

    // ====================================================================================================
    // --------------- INJECTION ---------------
    // ====================================================================================================

    /**
     * Nothing in the app calls AndroidInjection itself: activities and fragments marking
     * themselves Injectable are injected here, activities when they are created (inside their
     * super.onCreate) and fragments before they attach. Classes without an injector in the graph
     * are skipped.
     */
    private final ActivityLifecycleCallbacks mInjectionCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            if (activity instanceof Injectable) {
                androidInjector.maybeInject(activity);
            }
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(mFragmentInjectionCallbacks, true);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    };

    private final FragmentManager.FragmentLifecycleCallbacks mFragmentInjectionCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            if (f instanceof Injectable) {
                androidInjector.maybeInject(f);
            }
        }
    };
}
