/*
 * Opens the system share chooser for the app link or for a user's profile link, then logs a
 * social-sharing analytics event. Both public methods build a plain-text ACTION_SEND intent
 * through shareUrlWithText and report the event through the application's analytics manager after
 * the chooser has been started.
 */
package com.zenlalia.classes.utils;

import android.content.Context;
import android.content.Intent;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.entities.user.PublicUserProfile;

public final class ShareUtils {

    private ShareUtils() {
        /* Cannot be instantiated */
    }

    /**
     * The tracked label is a fixed mobile page address, not the shared app URL resource.
     */
    public static void shareApp(Context context) {
        shareUrlWithText(context, context.getString(R.string.profile_share_app_url),
                context.getString(R.string.profile_share_app_text), context.getString(R.string.home_dialog_recommendation_title));
        ZenlaliaApplication.get().getAnalyticsManager().trackEvent("SOCIAL SHARING", "Sharing via Android", "http://www.farmportal.example/mobile/");
    }

    /**
     * userProfile must not be null; its URL is both the shared text and an argument formatted into
     * the subject string.
     */
    public static void shareUserProfile(Context context, PublicUserProfile userProfile) {
        String userProfileUrl = userProfile.getProfileUrl();
        shareUrlWithText(context, userProfileUrl, context.getString(R.string.share_user_profile, userProfileUrl), context.getString(R.string.share_user_title));
        ZenlaliaApplication.get().getAnalyticsManager().trackEvent("SOCIAL SHARING", "Sharing via Android", userProfileUrl);
    }

    /**
     * The URL goes into EXTRA_TEXT and text into EXTRA_SUBJECT. The chooser shows title and
     * appears every time, instead of falling back to a remembered default app.
     */
    private static void shareUrlWithText(Context context, String url, String text, String title) {
        // Fire a normal share text intent to share the URL
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, text);
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, title));
    }
}
