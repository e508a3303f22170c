// Part of the stand-in for the Sendbird chat service (see ChatService): the in-memory state and
// rules. Users with access tokens, sessions, group channels with their members (read position,
// push trigger option), messages, blocks, per-user event queues for the long poll, and the push
// notifications that would go out to offline members. Every method is synchronized on the store;
// the event long poll waits on the same monitor.
package stubs.backend.chat;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ChatStore {

    // Error codes as the client SDK sees them (SendbirdException.getCode()).
    static final int ERR_NOT_AUTHORIZED = 400108;
    static final int ERR_INVALID_VALUE = 400111;
    static final int ERR_NOT_FOUND = 400201;
    static final int ERR_UNIQUE = 400202;
    static final int ERR_USER_NOT_FOUND = 400301;
    static final int ERR_INVALID_TOKEN = 400302;
    static final int ERR_INVALID_SESSION = 400310;

    /** A user counts as online (no push) while one of their sessions was seen this recently. */
    static final long ONLINE_MS = 60_000;
    private static final int EVENTS_KEPT = 500;
    static final Set<String> PUSH_OPTIONS = Set.of("all", "off", "mention_only", "default");

    static final class ChatError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        ChatError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final class User {
        final String id;
        String nickname = "";
        String profileUrl = "";
        String accessToken;
        List<String> preferredLanguages = new ArrayList<>();
        final Set<String> pushTokens = new LinkedHashSet<>();
        final Set<String> blocked = new LinkedHashSet<>();

        User(String id) {
            this.id = id;
        }
    }

    private static final class Member {
        final String userId;
        long lastReadId;
        String pushOption = "default";

        Member(String userId) {
            this.userId = userId;
        }
    }

    private static final class Channel {
        String url, name, coverUrl, data, customType;
        boolean distinct;
        long createdAt;
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<Message> messages = new ArrayList<>();
    }

    private static final class Message {
        long id;
        String channelUrl, senderId, text;
        long createdAt;
        /** Members who had blocked the sender when it was sent never see it. */
        final Set<String> hiddenFor = new HashSet<>();
    }

    private static final class Session {
        String key, userId;
        long lastSeen;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Channel> channels = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Deque<Map<String, Object>>> events = new HashMap<>();
    private final Map<String, Integer> lastUnreadSent = new HashMap<>();
    private final List<Map<String, Object>> pushes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long seq, messageIds, channelIds;

    // ---- users and sessions

    synchronized String upsertUser(String userId, String nickname, String profileUrl) {
        if (userId == null || userId.isEmpty()) throw invalid("user_id");
        User u = users.get(userId);
        if (u == null) {
            u = new User(userId);
            u.accessToken = randomHex(20);
            users.put(userId, u);
        }
        if (nickname != null) u.nickname = nickname;
        if (profileUrl != null) u.profileUrl = profileUrl;
        return u.accessToken;
    }

    synchronized Map<String, Object> connect(String userId, String accessToken) {
        User u = users.get(userId == null ? "" : userId);
        if (u == null) throw new ChatError(400, ERR_USER_NOT_FOUND, "User not found.");
        if (!u.accessToken.equals(accessToken)) throw new ChatError(401, ERR_INVALID_TOKEN, "Invalid access token.");
        Session s = new Session();
        s.key = randomHex(24);
        s.userId = userId;
        s.lastSeen = System.currentTimeMillis();
        sessions.put(s.key, s);
        int unread = unreadTotal(userId);
        lastUnreadSent.put(userId, unread);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("session_key", s.key);
        r.put("user", userJson(u, true));
        r.put("unread_count", unread);
        r.put("unread_by_custom_type", unreadByCustomType(userId));
        r.put("event_seq", seq);
        return r;
    }

    /** The user id of a live session; refreshes its last-seen time. */
    synchronized String session(String key) {
        Session s = key == null ? null : sessions.get(key);
        if (s == null) throw new ChatError(401, ERR_INVALID_SESSION, "Invalid session key.");
        s.lastSeen = System.currentTimeMillis();
        return s.userId;
    }

    synchronized void disconnect(String key) {
        sessions.remove(key);
        notifyAll();
    }

    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> updateUser(String userId, Map<String, Object> body) {
        User u = user(userId);
        if (body.get("nickname") instanceof String) u.nickname = (String) body.get("nickname");
        if (body.get("profile_url") instanceof String) u.profileUrl = (String) body.get("profile_url");
        if (body.get("preferred_languages") instanceof List) {
            List<String> languages = new ArrayList<>();
            for (Object o : (List<Object>) body.get("preferred_languages")) languages.add(String.valueOf(o));
            u.preferredLanguages = languages;
        }
        return userJson(u, true);
    }

    synchronized Map<String, Object> unreadCount(String userId) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("unread_count", unreadTotal(userId));
        r.put("unread_by_custom_type", unreadByCustomType(userId));
        return r;
    }

    /** A device token belongs to one user at a time: registering it moves it from any other user. */
    synchronized void addPushToken(String userId, String token) {
        if (token == null || token.isEmpty()) throw invalid("token");
        User me = user(userId);
        for (User u : users.values()) u.pushTokens.remove(token);
        me.pushTokens.add(token);
    }

    synchronized void removePushToken(String userId, String token) {
        user(userId).pushTokens.remove(token);
    }

    synchronized Map<String, Object> block(String userId, String targetId, boolean block) {
        User me = user(userId);
        User target = users.get(targetId);
        if (target == null) throw new ChatError(400, ERR_USER_NOT_FOUND, "User not found.");
        if (target == me) throw invalid("user_id");
        boolean changed = block ? me.blocked.add(targetId) : me.blocked.remove(targetId);
        if (changed) {
            // Messages a blocked user sent earlier stay visible; only new ones are hidden, so
            // counts do not change here, only the members' "is_blocked_by_me".
            for (Channel c : channels.values()) {
                if (c.members.containsKey(userId) && c.members.containsKey(targetId)) {
                    emit(userId, "channel_changed", mapOf("channel", channelJson(c, userId)));
                }
            }
        }
        return userJson(target, false);
    }

    // ---- channels

    synchronized Map<String, Object> createChannel(List<String> userIds, String name, String coverUrl,
            String data, String customType, boolean distinct, String url) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : userIds) {
            if (!users.containsKey(id)) throw new ChatError(400, ERR_USER_NOT_FOUND, "User not found: " + id);
            ids.add(id);
        }
        if (ids.isEmpty()) throw invalid("user_ids");
        if (distinct) {
            for (Channel c : channels.values()) {
                if (c.distinct && c.members.keySet().equals(ids)) return channelJson(c, null);
            }
        }
        if (url != null && !url.isEmpty()) {
            if (channels.containsKey(url)) throw new ChatError(400, ERR_UNIQUE, "Channel URL already exists.");
            if (!url.matches("[A-Za-z0-9_.-]+")) throw invalid("channel_url");
        } else {
            url = "sendbird_group_channel_" + (++channelIds) + "_" + randomHex(8);
        }
        Channel c = new Channel();
        c.url = url;
        c.name = name == null ? "" : name;
        c.coverUrl = coverUrl == null ? "" : coverUrl;
        c.data = data == null ? "" : data;
        c.customType = customType == null ? "" : customType;
        c.distinct = distinct;
        c.createdAt = System.currentTimeMillis();
        for (String id : ids) c.members.put(id, new Member(id));
        channels.put(url, c);
        for (String id : ids) emit(id, "channel_changed", mapOf("channel", channelJson(c, id)));
        return channelJson(c, null);
    }

    /** Channels of the user, most recent activity first; the token is the offset of the next page. */
    synchronized Map<String, Object> listChannels(String userId, String token, int limit, boolean includeEmpty) {
        List<Channel> mine = new ArrayList<>();
        for (Channel c : channels.values()) {
            if (c.members.containsKey(userId) && (includeEmpty || lastVisible(c, userId) != null)) mine.add(c);
        }
        mine.sort((a, b) -> {
            int byTime = Long.compare(lastActivity(b, userId), lastActivity(a, userId));
            return byTime != 0 ? byTime : a.url.compareTo(b.url);
        });
        int offset = 0;
        if (token != null && !token.isEmpty()) {
            try {
                offset = Math.max(0, Integer.parseInt(token));
            } catch (NumberFormatException e) {
                throw invalid("token");
            }
        }
        if (limit <= 0 || limit > 100) limit = 20;
        List<Object> page = new ArrayList<>();
        for (int k = offset; k < Math.min(mine.size(), offset + limit); k++) page.add(channelJson(mine.get(k), userId));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("channels", page);
        r.put("next", offset + limit < mine.size() ? String.valueOf(offset + limit) : "");
        return r;
    }

    synchronized Map<String, Object> getChannel(String userId, String url) {
        return channelJson(memberChannel(userId, url), userId);
    }

    /** The service's own view of a channel (all members with their state), or null. */
    synchronized Map<String, Object> adminChannel(String url) {
        Channel c = channels.get(url);
        return c == null ? null : channelJson(c, null);
    }

    synchronized Map<String, Object> setPushOption(String userId, String url, String option) {
        Channel c = memberChannel(userId, url);
        if (option == null || !PUSH_OPTIONS.contains(option)) throw invalid("push_trigger_option");
        c.members.get(userId).pushOption = option;
        Map<String, Object> json = channelJson(c, userId);
        emit(userId, "channel_changed", mapOf("channel", json));
        return json;
    }

    synchronized void leave(String userId, String url) {
        Channel c = memberChannel(userId, url);
        c.members.remove(userId);
        Map<String, Object> user = userJson(users.get(userId), false);
        emit(userId, "user_left", mapOf("channel", channelJson(c, userId), "user", user));
        for (String other : c.members.keySet()) {
            emit(other, "user_left", mapOf("channel", channelJson(c, other), "user", user));
        }
        if (c.members.isEmpty()) channels.remove(url);
        emitUnreadIfChanged(userId);
    }

    // ---- messages

    synchronized Map<String, Object> sendMessage(String senderId, String url, String text) {
        Channel c = channels.get(url);
        if (c == null) throw new ChatError(404, ERR_NOT_FOUND, "Channel not found.");
        if (!c.members.containsKey(senderId)) throw new ChatError(403, ERR_NOT_AUTHORIZED, "Not a member of this channel.");
        if (text == null || text.trim().isEmpty()) throw invalid("message");
        Message m = new Message();
        m.id = ++messageIds;
        m.channelUrl = url;
        m.senderId = senderId;
        m.text = text;
        m.createdAt = Math.max(System.currentTimeMillis(), lastActivity(c, null) + 1);
        for (String id : c.members.keySet()) {
            if (users.get(id).blocked.contains(senderId)) m.hiddenFor.add(id);
        }
        c.messages.add(m);
        c.members.get(senderId).lastReadId = m.id;
        Map<String, Object> json = messageJson(m);
        for (Member member : c.members.values()) {
            String id = member.userId;
            if (id.equals(senderId)) {
                emit(id, "channel_changed", mapOf("channel", channelJson(c, id)));
                emitUnreadIfChanged(id);
            } else if (!m.hiddenFor.contains(id)) {
                emit(id, "message", mapOf("channel", channelJson(c, id), "message", json));
                emitUnreadIfChanged(id);
                push(c, m, member);
            }
        }
        return json;
    }

    /** Up to limit messages older than beforeId (all when beforeId <= 0), oldest first. */
    synchronized Map<String, Object> messages(String userId, String url, long beforeId, int limit) {
        Channel c = memberChannel(userId, url);
        if (limit <= 0 || limit > 200) limit = 30;
        List<Message> visible = new ArrayList<>();
        for (Message m : c.messages) {
            if (!m.hiddenFor.contains(userId) && (beforeId <= 0 || m.id < beforeId)) visible.add(m);
        }
        int from = Math.max(0, visible.size() - limit);
        List<Object> page = new ArrayList<>();
        for (Message m : visible.subList(from, visible.size())) page.add(messageJson(m));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("messages", page);
        r.put("has_more", from > 0);
        return r;
    }

    synchronized Map<String, Object> markAsRead(String userId, String url) {
        Channel c = memberChannel(userId, url);
        Member me = c.members.get(userId);
        long last = c.messages.isEmpty() ? 0 : c.messages.get(c.messages.size() - 1).id;
        Map<String, Object> json = channelJson(c, userId);
        if (last > me.lastReadId) {
            me.lastReadId = last;
            json = channelJson(c, userId);
            emit(userId, "channel_changed", mapOf("channel", json));
            emitUnreadIfChanged(userId);
        }
        return json;
    }

    // ---- events and pushes

    /**
     * Events of the user after the given sequence number; waits up to waitMs for one to arrive.
     * Returns early when the session ends.
     */
    synchronized Map<String, Object> events(String sessionKey, long after, long waitMs) throws InterruptedException {
        String userId = session(sessionKey);
        long end = System.currentTimeMillis() + Math.max(0, Math.min(waitMs, 30_000));
        List<Object> found = new ArrayList<>();
        while (true) {
            long last = after;
            for (Map<String, Object> e : events.getOrDefault(userId, new ArrayDeque<>())) {
                long s = (Long) e.get("seq");
                if (s > after) {
                    found.add(e);
                    last = s;
                }
            }
            long left = end - System.currentTimeMillis();
            if (!found.isEmpty() || left <= 0 || !sessions.containsKey(sessionKey)) {
                session(sessionKey);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("events", found);
                r.put("last_seq", last);
                return r;
            }
            wait(left);
        }
    }

    synchronized List<Map<String, Object>> takePushes() {
        List<Map<String, Object>> copy = new ArrayList<>(pushes);
        pushes.clear();
        return copy;
    }

    synchronized int unreadTotal(String userId) {
        int total = 0;
        for (Channel c : channels.values()) total += unread(c, userId);
        return total;
    }

    // ---- helpers

    private void push(Channel c, Message m, Member recipient) {
        String option = recipient.pushOption;
        // No mentions exist in this service, so "mention_only" never pushes.
        if (option.equals("off") || option.equals("mention_only")) return;
        User to = users.get(recipient.userId);
        if (to.pushTokens.isEmpty() || online(to.id)) return;
        User from = users.get(m.senderId);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("category", "messaging:offline_notification");
        payload.put("type", "MESG");
        payload.put("message", m.text);
        payload.put("message_id", m.id);
        payload.put("created_at", m.createdAt);
        payload.put("channel_type", "group_messaging");
        payload.put("channel", mapOf("channel_url", c.url, "name", c.name, "custom_type", c.customType));
        payload.put("sender", mapOf("id", from.id, "name", from.nickname, "profile_url", from.profileUrl));
        payload.put("recipient", mapOf("id", to.id, "name", to.nickname));
        payload.put("unread_message_count", unreadTotal(to.id));
        String sendbird = Json.write(payload);
        for (String token : to.pushTokens) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("token", token);
            p.put("user_id", to.id);
            p.put("data", mapOf("sendbird", sendbird));
            pushes.add(p);
        }
    }

    private boolean online(String userId) {
        long now = System.currentTimeMillis();
        for (Session s : sessions.values()) {
            if (s.userId.equals(userId) && now - s.lastSeen < ONLINE_MS) return true;
        }
        return false;
    }

    private void emit(String userId, String type, Map<String, Object> body) {
        body.put("seq", ++seq);
        body.put("type", type);
        Deque<Map<String, Object>> queue = events.computeIfAbsent(userId, k -> new ArrayDeque<>());
        queue.addLast(body);
        while (queue.size() > EVENTS_KEPT) queue.removeFirst();
        notifyAll();
    }

    private void emitUnreadIfChanged(String userId) {
        int total = unreadTotal(userId);
        Integer before = lastUnreadSent.put(userId, total);
        if (before == null || before != total) {
            emit(userId, "unread_count", mapOf("unread_count", total, "unread_by_custom_type", unreadByCustomType(userId)));
        }
    }

    private int unread(Channel c, String userId) {
        Member me = c.members.get(userId);
        if (me == null) return 0;
        int n = 0;
        for (Message m : c.messages) {
            if (m.id > me.lastReadId && !m.senderId.equals(userId) && !m.hiddenFor.contains(userId)) n++;
        }
        return n;
    }

    private Map<String, Object> unreadByCustomType(String userId) {
        Map<String, Object> byType = new LinkedHashMap<>();
        for (Channel c : channels.values()) {
            if (c.customType.isEmpty() || !c.members.containsKey(userId)) continue;
            int before = byType.containsKey(c.customType) ? (Integer) byType.get(c.customType) : 0;
            byType.put(c.customType, before + unread(c, userId));
        }
        return byType;
    }

    private Message lastVisible(Channel c, String userId) {
        for (int k = c.messages.size() - 1; k >= 0; k--) {
            Message m = c.messages.get(k);
            if (userId == null || !m.hiddenFor.contains(userId)) return m;
        }
        return null;
    }

    private long lastActivity(Channel c, String userId) {
        Message m = lastVisible(c, userId);
        return m != null ? m.createdAt : c.createdAt;
    }

    private User user(String userId) {
        User u = users.get(userId);
        if (u == null) throw new ChatError(400, ERR_USER_NOT_FOUND, "User not found.");
        return u;
    }

    private Channel memberChannel(String userId, String url) {
        Channel c = channels.get(url);
        if (c == null) throw new ChatError(404, ERR_NOT_FOUND, "Channel not found.");
        if (!c.members.containsKey(userId)) throw new ChatError(403, ERR_NOT_AUTHORIZED, "Not a member of this channel.");
        return c;
    }

    /** The channel as the viewer sees it; viewer null gives every member's own state. */
    private Map<String, Object> channelJson(Channel c, String viewer) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("channel_url", c.url);
        j.put("name", c.name);
        j.put("cover_url", c.coverUrl);
        j.put("data", c.data);
        j.put("custom_type", c.customType);
        j.put("is_distinct", c.distinct);
        j.put("created_at", c.createdAt);
        j.put("member_count", c.members.size());
        List<Object> members = new ArrayList<>();
        for (Member m : c.members.values()) {
            Map<String, Object> mj = userJson(users.get(m.userId), false);
            mj.put("is_online", online(m.userId));
            if (viewer != null) {
                mj.put("is_blocked_by_me", users.get(viewer) != null && users.get(viewer).blocked.contains(m.userId));
            } else {
                mj.put("unread_message_count", unread(c, m.userId));
                mj.put("push_trigger_option", m.pushOption);
            }
            members.add(mj);
        }
        j.put("members", members);
        Message last = lastVisible(c, viewer);
        j.put("last_message", last == null ? null : messageJson(last));
        if (viewer != null) {
            Member me = c.members.get(viewer);
            j.put("unread_message_count", unread(c, viewer));
            j.put("my_push_trigger_option", me == null ? "default" : me.pushOption);
            j.put("my_member_state", me == null ? "none" : "joined");
        }
        return j;
    }

    private Map<String, Object> messageJson(Message m) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("message_id", m.id);
        j.put("channel_url", m.channelUrl);
        j.put("message", m.text);
        j.put("created_at", m.createdAt);
        j.put("user", userJson(users.get(m.senderId), false));
        return j;
    }

    private static Map<String, Object> userJson(User u, boolean withOwnData) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("user_id", u.id);
        j.put("nickname", u.nickname);
        j.put("profile_url", u.profileUrl);
        if (withOwnData) j.put("preferred_languages", new ArrayList<>(u.preferredLanguages));
        return j;
    }

    static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) m.put((String) keysAndValues[k], keysAndValues[k + 1]);
        return m;
    }

    private static ChatError invalid(String field) {
        return new ChatError(400, ERR_INVALID_VALUE, "Invalid value: " + field + ".");
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static List<String> strings(Collection<?> values) {
        List<String> out = new ArrayList<>();
        for (Object o : values) out.add(String.valueOf(o));
        return out;
    }
}
