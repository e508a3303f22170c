// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.user;

import org.json.JSONObject;

public class User {
    private final String userId;
    private final String nickname;
    private final String profileUrl;

    /** Built from the chat service's user JSON (internal). */
    public User(JSONObject json) {
        userId = json.optString("user_id");
        nickname = json.optString("nickname");
        profileUrl = json.optString("profile_url");
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    @Override
    public String toString() {
        return "User{" + userId + "}";
    }
}
