// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.push;

/** PENDING: not connected yet; the token is registered on the next connect. */
public enum PushTokenRegistrationStatus {
    SUCCESS, PENDING, ERROR
}
