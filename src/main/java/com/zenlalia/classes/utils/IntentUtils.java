/*
 * Builds and fires the app's navigation and broadcast intents. It sends local broadcasts for login
 * and location changes, launches the login, email-check, list and start screens, checks the
 * location providers, looks up an installed package and jumps to this app's system settings page.
 * Login screens opened for a result use REQUEST_CODE_LOGIN unless a caller passes its own code, so
 * the receiving onActivityResult must match against that code. Methods that take a plain Context
 * call startActivity on it directly.
 */
package com.zenlalia.classes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.gui.account.activities.CheckEmailActivity;
import com.zenlalia.gui.account.activities.LoginActivity;
import com.zenlalia.gui.classifieds.myclassifieds.MyClassifiedsListActivity;
import com.zenlalia.gui.photocontest.myphotos.MyPhotoListActivity;
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity;

import timber.log.Timber;

public final class IntentUtils {

    /**
     * Request code that both openLoginActivityWithResult overloads attach; the result comes back
     * to the caller's onActivityResult with this value.
     */
    public static final int REQUEST_CODE_LOGIN = 134;
    public static final int REQUEST_CODE_LOGIN_OPEN_CHAT = 135;
    public static final int REQUEST_CODE_CHAT = 136;

    public static final String PACKAGE_NAME_GOOGLE_MAPS = "com.google.android.apps.maps";

    private static final String TAG = "IntentUtils";

    private IntentUtils() {
        /* Cannot be instantiated */
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this process for
     * ACTION_LOGIN_STATUS_CHANGED get it; the new state travels as the EXTRA_LOGGED_IN boolean.
     */
    public static void sendLoginStatusChangedBroadcast(Context context, boolean loggedIn) {
        Intent intent = new Intent(AppConstants.ACTION_LOGIN_STATUS_CHANGED);
        intent.putExtra(AppConstants.EXTRA_LOGGED_IN, loggedIn);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Carries no extras, so receivers must read the location themselves.
     */
    public static void sendLocationChangedBroadcast(Context context) {
        Intent intent = new Intent(AppConstants.ACTION_LOCATION_CHANGED);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void backToMyClassifiedsList(Context context) {
        Intent intent = MyClassifiedsListActivity.newIntent(context);
        // With CLEAR_TOP, if the list is already in the task, the activities above it are finished
        // and it comes to the top instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void backToMyPhotosList(Activity context) {
        Intent intent = MyPhotoListActivity.newIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Returns false for a null context; otherwise it returns true when either the GPS or the
     * network provider is enabled, so a device with only network location counts as enabled.
     */
    public static boolean isLocationServiceEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    }

    public static void openEmailCheckActivity(Context context) {
        context.startActivity(CheckEmailActivity.newIntent(context));
    }

    public static void openLoginActivity(Context context, String email) {
        context.startActivity(LoginActivity.newIntent(context, email));
    }

    /**
     * The fragment starts the activity, so the result is delivered to that fragment's
     * onActivityResult; context only builds the intent.
     */
    public static void openLoginActivityWithResult(Context context, Fragment fragment, String email) {
        fragment.startActivityForResult(LoginActivity.newIntent(context, email), REQUEST_CODE_LOGIN);
    }

    public static void openLoginActivityWithResult(Activity activity, String email) {
        activity.startActivityForResult(LoginActivity.newIntent(activity, email), REQUEST_CODE_LOGIN);
    }

    /**
     * Lets the caller pick the request code, for example REQUEST_CODE_LOGIN_OPEN_CHAT, to tell
     * several login flows apart in onActivityResult.
     */
    public static void openLoginActivityWithCustomResult(Activity activity, String email, int requestCode) {
        activity.startActivityForResult(LoginActivity.newIntent(activity, email), requestCode);
    }

    /**
     * REORDER_TO_FRONT brings an existing MainNavigationDrawerActivity to the front rather than
     * starting a new one. The openLogin flag and the optional email are the intent's only extras,
     * and a null or empty email is left out rather than sent empty.
     */
    public static void openStartActivityWithLoginFragment(Context context, String email) {
        Intent intent = new Intent(context, MainNavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("openLogin", true);
        if (!TextUtils.isEmpty(email)) {
            intent.putExtra("extra_email", email);
        }
        context.startActivity(intent);
    }

    public static void openStartActivityWithProfileFragment(Context context) {
        Intent intent = new Intent(context, MainNavigationDrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("openProfile", true);

        context.startActivity(intent);
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent; that ordinary
     * case is logged as an error and mapped to false.
     */
    public static boolean isPackageInstalled(Activity activity, String packagename) {
        try {
            PackageManager pm = activity.getPackageManager();
            pm.getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * Opens the app settings, so that the user is able to grant or revoke permissions
     */
    public static void openAppSettingsIntent(Context context) {
        // NEW_TASK lets this run from a non-Activity context; NO_HISTORY and EXCLUDE_FROM_RECENTS
        // keep the settings screen out of the back stack and out of recents once the user leaves
        // it.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package: URI selects this app's own details page.
        intent.setData(Uri.parse("package:".concat(context.getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }
}
