// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SendbirdUIKit";

    private Logger() {
    }

    /** Debug log line; format and args as in String.format (no args: the text as is). */
    public static void dev(String format, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }
}
