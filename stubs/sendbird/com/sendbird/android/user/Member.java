// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.user;

import org.json.JSONObject;

/** A member of a group channel as the current user sees it. */
public class Member extends User {
    private final boolean blockedByMe;

    /** Built from the chat service's member JSON (internal). */
    public Member(JSONObject json) {
        super(json);
        blockedByMe = json.optBoolean("is_blocked_by_me");
    }

    public boolean isBlockedByMe() {
        return blockedByMe;
    }
}
