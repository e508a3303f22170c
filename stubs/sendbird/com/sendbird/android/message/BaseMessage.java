// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.message;

import com.sendbird.android.user.User;

import org.json.JSONObject;

public class BaseMessage {
    private final long messageId;
    private final String channelUrl;
    private final String message;
    private final long createdAt;
    private final User sender;

    /** Built from the chat service's message JSON (internal). */
    public BaseMessage(JSONObject json) {
        messageId = json.optLong("message_id");
        channelUrl = json.optString("channel_url");
        message = json.optString("message");
        createdAt = json.optLong("created_at");
        JSONObject user = json.optJSONObject("user");
        sender = user == null ? null : new User(user);
    }

    public long getMessageId() {
        return messageId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getMessage() {
        return message;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public User getSender() {
        return sender;
    }
}
