// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves. Only the
// classes and members the app and the UIKit stand-in use, with the SDK's names. It talks HTTP+JSON
// to the chat service stand-in (stubs/backend/src/main/java/stubs/backend/chat/ChatService.java,
// which documents the protocol) at the base URL in the system property "zenlalia.chat.url"; when
// that is unset, init works but connect fails with ERR_NETWORK, as if the service were unreachable.
// Handlers are called on the main looper; network work runs off the main thread (internal.Api).
package com.sendbird.android;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.BlockUserHandler;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.handler.PushTokenWithStatusHandler;
import com.sendbird.android.handler.UserEventHandler;
import com.sendbird.android.internal.Api;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.push.PushTokenRegistrationStatus;
import com.sendbird.android.user.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SendbirdChat {

    // All state below is touched on the main thread only.
    private static String appId;
    private static User currentUser;
    private static volatile int totalUnreadCount;
    private static Map<String, Integer> unreadByCustomType = Collections.emptyMap();
    private static final Map<String, UserEventHandler> userEventHandlers = new LinkedHashMap<>();
    private static final Map<String, GroupChannelHandler> channelHandlers = new LinkedHashMap<>();
    private static String connectingUserId;
    private static List<ConnectHandler> pendingConnects = new ArrayList<>();
    private static String pendingPushToken;

    private SendbirdChat() {
    }

    /**
     * Of the params, only the app ID is checked and kept. The SDK also uses the context and
     * caching settings given in InitParams.
     */
    public static void init(InitParams params, InitResultHandler handler) {
        Api.onMain(() -> {
            if (params == null || params.getAppId() == null || params.getAppId().isEmpty()) {
                if (handler != null) {
                    handler.onInitFailed(new SendbirdException("App ID is required.",
                            SendbirdException.ERR_INVALID_INITIALIZATION));
                }
                return;
            }
            appId = params.getAppId();
            if (handler != null) handler.onInitSucceed();
        });
    }

    public static String getApplicationId() {
        return appId;
    }

    /** The connected user, or null. */
    public static User getCurrentUser() {
        return currentUser;
    }

    /**
     * Connects the user with the access token the app's backend issued. Already connected as this
     * user: answers with the current user. Connected as someone else: that session ends first.
     */
    public static void connect(String userId, String authToken, ConnectHandler handler) {
        Api.onMain(() -> {
            if (appId == null) {
                fail(handler, new SendbirdException("SendbirdChat is not initialized.",
                        SendbirdException.ERR_INVALID_INITIALIZATION));
                return;
            }
            if (userId == null || userId.isEmpty()) {
                fail(handler, new SendbirdException("User ID is required.", SendbirdException.ERR_INVALID_PARAMETER));
                return;
            }
            if (currentUser != null && currentUser.getUserId().equals(userId)) {
                User user = currentUser;
                if (handler != null) Api.post(() -> handler.onConnected(user, null));
                return;
            }
            if (userId.equals(connectingUserId)) {
                pendingConnects.add(handler);
                return;
            }
            endSession();
            if (!Api.configure()) {
                fail(handler, new SendbirdException("Chat service unreachable: " + Api.URL_PROPERTY + " is not set.",
                        SendbirdException.ERR_NETWORK));
                return;
            }
            connectingUserId = userId;
            pendingConnects.add(handler);
            JSONObject body = new JSONObject();
            try {
                body.put("user_id", userId);
                body.put("access_token", authToken == null ? "" : authToken);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            Api.call("POST", "/v1/connect", body, null, (result, error) -> {
                if (!userId.equals(connectingUserId)) return;   // a disconnect came first
                connectingUserId = null;
                List<ConnectHandler> handlers = pendingConnects;
                pendingConnects = new ArrayList<>();
                User user = null;
                if (error == null) {
                    String key = result.optString("session_key", "");
                    JSONObject userJson = result.optJSONObject("user");
                    if (key.isEmpty() || userJson == null) {
                        error = new SendbirdException("Malformed connect response.", SendbirdException.ERR_MALFORMED_DATA);
                    } else {
                        user = new User(userJson);
                        currentUser = user;
                        Api.setSessionKey(key);
                        setUnreadCount(result.optInt("unread_count"), result.optJSONObject("unread_by_custom_type"));
                        // Events reach onEvent from the service's long poll started here, rather
                        // than over a WebSocket as in the SDK.
                        Api.startEvents(key, result.optLong("event_seq"), SendbirdChat::onEvent);
                        if (pendingPushToken != null) {
                            String token = pendingPushToken;
                            pendingPushToken = null;
                            registerPushToken(token, null);
                        }
                    }
                }
                for (ConnectHandler h : handlers) {
                    if (h != null) h.onConnected(user, error);
                }
            });
        });
    }

    /** Ends the session (also on the service) and forgets the user's data. */
    public static void disconnect(DisconnectHandler handler) {
        Api.onMain(() -> {
            String key = Api.getSessionKey();
            endSession();
            if (key != null) {
                Api.call("POST", "/v1/disconnect", null, key, (result, e) -> {
                    if (handler != null) handler.onDisconnected();
                });
            } else if (handler != null) {
                Api.post(handler::onDisconnected);
            }
        });
    }

    public static void updateCurrentUserInfo(List<String> preferredLanguages, CompletionHandler handler) {
        Api.onMain(() -> {
            JSONObject body = new JSONObject();
            try {
                body.put("preferred_languages", new JSONArray(preferredLanguages == null ? new ArrayList<String>() : preferredLanguages));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            Api.call("PUT", "/v1/me", body, (result, e) -> {
                if (e == null && currentUser != null && result != null) currentUser = new User(result);
                if (handler != null) handler.onResult(e);
            });
        });
    }

    /** The current user blocks the user: their new messages are no longer delivered. */
    public static void blockUser(User user, BlockUserHandler handler) {
        Api.onMain(() -> {
            if (user == null) {
                if (handler != null) Api.post(() -> handler.onBlocked(null,
                        new SendbirdException("User is required.", SendbirdException.ERR_INVALID_PARAMETER)));
                return;
            }
            Api.call("POST", "/v1/users/" + Api.encode(user.getUserId()) + "/block", null, (result, e) -> {
                if (handler != null) handler.onBlocked(e == null ? new User(result) : null, e);
            });
        });
    }

    public static void unblockUser(User user, CompletionHandler handler) {
        Api.onMain(() -> {
            if (user == null) {
                if (handler != null) Api.post(() -> handler.onResult(
                        new SendbirdException("User is required.", SendbirdException.ERR_INVALID_PARAMETER)));
                return;
            }
            Api.call("DELETE", "/v1/users/" + Api.encode(user.getUserId()) + "/block", null, (result, e) -> {
                if (handler != null) handler.onResult(e);
            });
        });
    }

    /**
     * Registers the device's FCM token for the current user, so that the service pushes messages
     * while the user is offline. Not connected: PENDING, registered on the next connect.
     */
    public static void registerPushToken(String token, PushTokenWithStatusHandler handler) {
        Api.onMain(() -> {
            if (token == null || token.isEmpty()) {
                if (handler != null) Api.post(() -> handler.onRegistered(PushTokenRegistrationStatus.ERROR,
                        new SendbirdException("Token is required.", SendbirdException.ERR_INVALID_PARAMETER)));
                return;
            }
            if (currentUser == null) {
                pendingPushToken = token;
                if (handler != null) Api.post(() -> handler.onRegistered(PushTokenRegistrationStatus.PENDING, null));
                return;
            }
            JSONObject body = new JSONObject();
            try {
                body.put("token", token);
                body.put("type", "gcm");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            Api.call("POST", "/v1/me/push_tokens", body, (result, e) -> {
                if (handler != null) {
                    handler.onRegistered(e == null ? PushTokenRegistrationStatus.SUCCESS : PushTokenRegistrationStatus.ERROR, e);
                }
            });
        });
    }

    public static void unregisterPushToken(String token, CompletionHandler handler) {
        Api.onMain(() -> {
            if (token != null && token.equals(pendingPushToken)) pendingPushToken = null;
            Api.call("DELETE", "/v1/me/push_tokens/" + Api.encode(token == null ? "" : token), null, (result, e) -> {
                if (handler != null) handler.onResult(e);
            });
        });
    }

    /** The unread message count over the user's channels, as last reported by the service. */
    public static int getSubscribedTotalUnreadMessageCount() {
        return totalUnreadCount;
    }

    public static void addUserEventHandler(String identifier, UserEventHandler handler) {
        Api.onMain(() -> userEventHandlers.put(identifier, handler));
    }

    public static void removeUserEventHandler(String identifier) {
        Api.onMain(() -> userEventHandlers.remove(identifier));
    }

    public static void addChannelHandler(String identifier, GroupChannelHandler handler) {
        Api.onMain(() -> channelHandlers.put(identifier, handler));
    }

    public static void removeChannelHandler(String identifier) {
        Api.onMain(() -> channelHandlers.remove(identifier));
    }

    // ---- internal

    private static void fail(ConnectHandler handler, SendbirdException e) {
        if (handler != null) Api.post(() -> handler.onConnected(null, e));
    }

    private static void endSession() {
        Api.stopEvents();
        Api.setSessionKey(null);
        currentUser = null;
        totalUnreadCount = 0;
        unreadByCustomType = Collections.emptyMap();
        GroupChannel.clearCache();
        if (connectingUserId != null) {
            connectingUserId = null;
            List<ConnectHandler> handlers = pendingConnects;
            pendingConnects = new ArrayList<>();
            for (ConnectHandler h : handlers) {
                fail(h, new SendbirdException("Disconnected while connecting.", SendbirdException.ERR_REQUEST_FAILED));
            }
        }
    }

    private static void setUnreadCount(int total, JSONObject byCustomType) {
        Map<String, Integer> byType = new HashMap<>();
        if (byCustomType != null) {
            for (Iterator<String> keys = byCustomType.keys(); keys.hasNext(); ) {
                String key = keys.next();
                byType.put(key, byCustomType.optInt(key));
            }
        }
        boolean changed = total != totalUnreadCount || !byType.equals(unreadByCustomType);
        totalUnreadCount = total;
        unreadByCustomType = byType;
        if (changed) {
            for (UserEventHandler h : new ArrayList<>(userEventHandlers.values())) {
                h.onTotalUnreadMessageCountChanged(total, new HashMap<>(byType));
            }
        }
    }

    /** One event of the service's long poll, on the main thread. */
    private static void onEvent(JSONObject event) {
        String type = event.optString("type");
        if (type.equals("unread_count")) {
            setUnreadCount(event.optInt("unread_count"), event.optJSONObject("unread_by_custom_type"));
            return;
        }
        JSONObject channelJson = event.optJSONObject("channel");
        if (channelJson == null) return;
        GroupChannel channel = GroupChannel.upsert(channelJson);
        List<GroupChannelHandler> handlers = new ArrayList<>(channelHandlers.values());
        switch (type) {
            case "message": {
                JSONObject messageJson = event.optJSONObject("message");
                if (messageJson == null) return;
                // Every message event is built as a UserMessage, whereas the SDK also delivers
                // file and admin messages.
                BaseMessage message = new UserMessage(messageJson);
                for (GroupChannelHandler h : handlers) h.onMessageReceived(channel, message);
                break;
            }
            case "channel_changed":
                for (GroupChannelHandler h : handlers) h.onChannelChanged(channel);
                break;
            case "user_left": {
                JSONObject userJson = event.optJSONObject("user");
                if (userJson == null) return;
                User user = new User(userJson);
                if (currentUser != null && currentUser.getUserId().equals(user.getUserId())) {
                    GroupChannel.removeFromCache(channel.getUrl());
                }
                for (GroupChannelHandler h : handlers) h.onUserLeft(channel, user);
                break;
            }
            // Other event types are dropped, so GroupChannelHandler callbacks beyond received
            // messages, channel changes and users leaving, such as joins or deletions, never fire
            // here.
            default:
                break;
        }
    }
}
