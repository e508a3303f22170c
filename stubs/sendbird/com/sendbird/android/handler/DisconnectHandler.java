// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.handler;

public interface DisconnectHandler {
    void onDisconnected();
}
