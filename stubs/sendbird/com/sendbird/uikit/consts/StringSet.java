// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.consts;

/** Keys of the UIKit screens' intent extras and fragment arguments. */
public final class StringSet {
    public static final String KEY_CHANNEL_URL = "KEY_CHANNEL_URL";
    public static final String KEY_USE_HEADER = "KEY_USE_HEADER";
    public static final String KEY_HEADER_TITLE = "KEY_HEADER_TITLE";
    public static final String KEY_USE_HEADER_LEFT_BUTTON = "KEY_USE_HEADER_LEFT_BUTTON";
    public static final String KEY_USE_HEADER_RIGHT_BUTTON = "KEY_USE_HEADER_RIGHT_BUTTON";

    private StringSet() {
    }
}
