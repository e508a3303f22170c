package com.zenlalia.classes.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import timber.log.Timber;

/**
 * Intents that hand a phone number, e-mail address or web address to another app. A device with
 * no app for the action logs it and stays where it is.
 */
public final class A3Intent {

    private A3Intent() {
    }

    /**
     * A mail to the given addresses; empty or null subject, body and cc are left out.
     */
    public static Intent newEmailIntent(String[] to, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (!TextUtils.isEmpty(body)) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        if (!TextUtils.isEmpty(cc)) {
            intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        }
        return intent;
    }

    public static void openEmailActivity(Context context, String email, String subject, String body, String cc) {
        Intent intent = newEmailIntent(new String[]{email}, subject, body, cc);
        start(context, Intent.createChooser(intent, null));
    }

    /**
     * Opens the dialer with the number filled in; the user still has to start the call.
     */
    public static void openDialerActivity(Context context, String phoneNumber) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber))));
    }

    public static void openSmsApp(Activity activity, String phoneNumber) {
        start(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(phoneNumber))));
    }

    public static void openBrowserActivity(Activity activity, String url) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "no app for %s", intent.getAction());
        }
    }
}
