/*
 * Shows the app's alert and error dialogs. The showErrorDialog overloads differ by error source
 * (string resources, a raw OkHttp error body, or a backend BaseResult), and each returns without
 * showing when given a finishing Activity. Dialogs built with AlertDialog.Builder are shown at
 * once and not kept; the inactive-item notices instead go through SimpleTextDialogFragment and the
 * activity's fragment manager under fixed tags.
 */
package com.zenlalia.classes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zenlalia.R;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.gui.all.dialogs.SimpleTextDialogFragment;

import java.io.IOException;

import okhttp3.ResponseBody;

import timber.log.Timber;

public final class DialogUtils {

    private static final String TAG = "DialogUtils";

    private DialogUtils() {
    }

    /**
     * Generic error title and text, with the null and finishing checks of showErrorDialog.
     */
    public static void showConnectionErrorDialog(Context context) {
        showErrorDialog(context, R.string.dialog_error_title, R.string.dialog_error_text);
    }

    /**
     * Plain dialog without an icon; OK only dismisses it.
     */
    public static void showSimpleDialog(Context context, @StringRes int title, @StringRes int text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(text);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    public static void showErrorDialog(Context context, @StringRes int title,
                                       @StringRes int text) {
        // A null context shows nothing; a finishing Activity also shows nothing, as its window can
        // no longer host a new dialog.
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setIcon(R.drawable.ic_error_red);
        builder.setMessage(text);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    public static void showErrorDialog(Context context, ResponseBody errorBody) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        // Starts from the generic error text, used when the body is null or cannot be read; the
        // context must be non-null, as getString is called on it.
        String text = context.getString(R.string.dialog_error_text);
        try {
            if (errorBody != null) {
                // string() reads the whole body and closes it, so it cannot be read a second time;
                // on IOException the generic text stays and the error is logged.
                text = errorBody.string();
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_error_title);
        builder.setIcon(R.drawable.ic_error_red);
        builder.setMessage(text);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    public static void showErrorDialog(Context context, BaseResult baseResult) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        // A null listener makes OK just dismiss the dialog.
        showErrorDialog(context, baseResult, null);
    }

    public static void showErrorDialog(Context context, BaseResult baseResult, DialogInterface.OnClickListener listener) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        // Title and message come from the result's error type and message; baseResult must not be
        // null, as both getters are called on it.
        String header = baseResult.getErrorType();
        String description = baseResult.getErrorMessage();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(header);
        builder.setIcon(R.drawable.ic_error_red);
        builder.setMessage(description);
        builder.setPositiveButton(android.R.string.ok, listener);
        builder.show();
    }

    public static void showLocationSettingsDialog(Context context) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.dialog_error_no_gps_text);
        builder.setTitle(R.string.dialog_error_no_gps_title);
        // Opens the system location settings screen through the given context.
        builder.setPositiveButton(R.string.action_settings, (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent);
        });
        // Cancel only closes the dialog, with no callback to the caller.
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static void showInactiveDialog(FragmentActivity activity) {
        // A DialogFragment is restored by the fragment manager after configuration changes, unlike
        // the plain AlertDialogs above; the tag names this dialog in the manager.
        SimpleTextDialogFragment simpleTextDialogFragment = SimpleTextDialogFragment.getFragmentInstance(
                R.string.dialog_watchlist_inactive_title,
                R.string.dialog_watchlist_inactive_text);
        simpleTextDialogFragment.show(activity.getSupportFragmentManager(), "dialog_inactive");
    }

    public static void showInactiveFirmDialog(FragmentActivity activity) {
        SimpleTextDialogFragment simpleTextDialogFragment = SimpleTextDialogFragment.getFragmentInstance(
                R.string.dialog_watchlist_inactive_firm_title,
                R.string.dialog_watchlist_inactive_firm_text);
        simpleTextDialogFragment.show(activity.getSupportFragmentManager(), "dialog_inactive_firm");
    }

    public static void showInactiveAccountDialog(FragmentActivity activity) {
        SimpleTextDialogFragment simpleTextDialogFragment =
                SimpleTextDialogFragment.getFragmentInstance(R.string.dialog_inactive_account_title, R.string.dialog_inactive_account_text);
        simpleTextDialogFragment.show(activity.getSupportFragmentManager(), "dialog_inactive_account");
    }

    public static void showWatchlistDeleteDialog(Context context,
                                                 DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_watchlist_delete_title);
        builder.setMessage(R.string.dialog_watchlist_delete_text);
        // Only the delete button reaches the caller's listener; cancel closes the dialog without
        // calling it.
        builder.setPositiveButton(R.string.action_menu_delete, clickListener);
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static void showWatchlistFirmDeleteDialog(Context context,
                                                     DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_firm_delete_title);
        builder.setMessage(R.string.dialog_firm_delete_text);
        // Same shape as the watchlist delete dialog, with firm texts; only the delete button calls
        // clickListener.
        builder.setPositiveButton(R.string.action_menu_delete, clickListener);
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
