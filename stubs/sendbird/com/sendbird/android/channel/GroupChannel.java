// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.channel;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.GroupChannelCallbackHandler;
import com.sendbird.android.handler.UserMessageHandler;
import com.sendbird.android.internal.Api;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.GroupChannelListQueryParams;
import com.sendbird.android.params.PreviousMessageListQueryParams;
import com.sendbird.android.query.GroupChannelListQuery;
import com.sendbird.android.query.PreviousMessageListQuery;
import com.sendbird.android.user.Member;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A group channel as the current user sees it (members, own unread count and push option). One
 * object per channel URL while connected: service answers and events update it in place. Touched
 * on the main thread only.
 */
public final class GroupChannel {

    public enum PushTriggerOption {
        ALL("all"), OFF("off"), MENTION_ONLY("mention_only"), DEFAULT("default");

        private final String value;

        PushTriggerOption(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        static PushTriggerOption from(String value) {
            for (PushTriggerOption option : values()) {
                if (option.value.equals(value)) return option;
            }
            return DEFAULT;
        }
    }

    private static final Map<String, GroupChannel> CACHE = new HashMap<>();

    private final String url;
    private String name = "";
    private String coverUrl = "";
    private String data = "";
    private String customType = "";
    private long createdAt;
    private int memberCount;
    private List<Member> members = Collections.emptyList();
    private int unreadMessageCount;
    private BaseMessage lastMessage;
    private PushTriggerOption myPushTriggerOption = PushTriggerOption.DEFAULT;

    private GroupChannel(String url) {
        this.url = url;
    }

    /** The cached channel for the service's channel JSON, updated from it (internal). */
    public static GroupChannel upsert(JSONObject json) {
        String url = json.optString("channel_url");
        GroupChannel channel = CACHE.get(url);
        if (channel == null) {
            channel = new GroupChannel(url);
            CACHE.put(url, channel);
        }
        channel.name = json.optString("name");
        channel.coverUrl = json.optString("cover_url");
        channel.data = json.optString("data");
        channel.customType = json.optString("custom_type");
        channel.createdAt = json.optLong("created_at");
        channel.memberCount = json.optInt("member_count");
        List<Member> members = new ArrayList<>();
        JSONArray array = json.optJSONArray("members");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject member = array.optJSONObject(i);
            if (member != null) members.add(new Member(member));
        }
        channel.members = Collections.unmodifiableList(members);
        channel.unreadMessageCount = json.optInt("unread_message_count");
        JSONObject last = json.optJSONObject("last_message");
        // The last message is always read as a UserMessage, whereas the SDK can also give file or
        // admin messages.
        channel.lastMessage = last == null ? null : new UserMessage(last);
        channel.myPushTriggerOption = PushTriggerOption.from(json.optString("my_push_trigger_option"));
        return channel;
    }

    /** Forgets all channels (internal; on disconnect). */
    public static void clearCache() {
        CACHE.clear();
    }

    /** Forgets one channel (internal; after the current user left it). */
    public static void removeFromCache(String url) {
        CACHE.remove(url);
    }

    /** Fetches a channel of the current user; fails for channels they are not (or no longer) in. */
    public static void getChannel(String channelUrl, GroupChannelCallbackHandler handler) {
        Api.onMain(() -> Api.call("GET", "/v1/group_channels/" + Api.encode(channelUrl == null ? "" : channelUrl), null,
                (result, e) -> {
                    if (handler == null) return;
                    if (e != null) handler.onResult(null, e);
                    else handler.onResult(upsert(result), null);
                }));
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery(GroupChannelListQueryParams params) {
        return new GroupChannelListQuery(params == null ? new GroupChannelListQueryParams() : params);
    }

    public PreviousMessageListQuery createPreviousMessageListQuery(PreviousMessageListQueryParams params) {
        return new PreviousMessageListQuery(url, params == null ? new PreviousMessageListQueryParams() : params);
    }

    public void setMyPushTriggerOption(PushTriggerOption option, CompletionHandler handler) {
        JSONObject body = new JSONObject();
        try {
            body.put("push_trigger_option", (option == null ? PushTriggerOption.DEFAULT : option).value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Api.onMain(() -> Api.call("PUT", path("/push_preference"), body, (result, e) -> {
            if (e == null) upsert(result);
            if (handler != null) handler.onResult(e);
        }));
    }

    /** The current user leaves the channel; it disappears from their list. */
    public void leave(CompletionHandler handler) {
        Api.onMain(() -> Api.call("POST", path("/leave"), null, (result, e) -> {
            if (e == null) removeFromCache(url);
            if (handler != null) handler.onResult(e);
        }));
    }

    /** Marks every message of the channel as read for the current user. */
    public void markAsRead(CompletionHandler handler) {
        Api.onMain(() -> Api.call("POST", path("/mark_as_read"), null, (result, e) -> {
            if (e == null) upsert(result);
            if (handler != null) handler.onResult(e);
        }));
    }

    /**
     * Returns nothing, unlike the SDK, which returns a pending message at once. Here the handler
     * gets the message only after the service answers, and blank text fails before any request.
     */
    public void sendUserMessage(String message, UserMessageHandler handler) {
        if (message == null || message.trim().isEmpty()) {
            if (handler != null) Api.post(() -> handler.onResult(null,
                    new SendbirdException("Message is empty.", SendbirdException.ERR_INVALID_PARAMETER)));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Api.onMain(() -> Api.call("POST", path("/messages"), body, (result, e) -> {
            UserMessage sent = e == null ? new UserMessage(result) : null;
            if (sent != null) lastMessage = sent;
            if (handler != null) handler.onResult(sent, e);
        }));
    }

    private String path(String suffix) {
        return "/v1/group_channels/" + Api.encode(url) + suffix;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /** The channel's data string as the backend set it ("" if none). */
    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public List<Member> getMembers() {
        return members;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public BaseMessage getLastMessage() {
        return lastMessage;
    }

    public PushTriggerOption getMyPushTriggerOption() {
        return myPushTriggerOption;
    }
}
