/*
 * Checks backend results and tells whether a request succeeded, optionally showing a matching
 * error dialog through DialogUtils when it did not.
 */
package com.zenlalia.classes.utils;

import android.content.Context;

import com.zenlalia.entities.BaseResult;

import retrofit2.Response;

final public class ErrorHandler {

    private ErrorHandler() {
    }

    public static boolean checkBackendRequestOk(Context context, Response<BaseResult> response, boolean showErrorDialog) {
        // A non-2xx response shows the raw error body; a 2xx one whose BaseResult flags an error
        // shows that result's texts. A successful response is expected to have a body.
        if (!response.isSuccessful()) {
            if (showErrorDialog) {
                DialogUtils.showErrorDialog(context, response.errorBody());
            }
            return false;
        }
        if (response.body().isError()) {
            if (showErrorDialog) {
                DialogUtils.showErrorDialog(context, response.body());
            }
            return false;
        }
        return true;
    }

    public static boolean checkBackendRequestOk(Context context, BaseResult response, boolean showErrorDialog) {
        if (response == null || response.isError()) {
            // Without a context no dialog is shown, but false is still returned.
            if (showErrorDialog && context != null) {
                // a missing result has no error texts to show
                if (response == null) {
                    DialogUtils.showConnectionErrorDialog(context);
                } else {
                    DialogUtils.showErrorDialog(context, response);
                }
            }
            return false;
        }
        return true;
    }
}
