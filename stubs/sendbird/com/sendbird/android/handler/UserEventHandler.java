// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.handler;

import com.sendbird.android.user.User;

import java.util.List;
import java.util.Map;

/** Registered with SendbirdChat.addUserEventHandler; called on the main thread. */
public abstract class UserEventHandler {

    /** Friends are not part of this chat service, so this is never called. */
    public abstract void onFriendsDiscovered(List<User> users);

    /** The user's unread message count over all channels changed (and per channel custom type). */
    public void onTotalUnreadMessageCountChanged(int totalCount, Map<String, Integer> totalCountByCustomType) {
    }
}
