// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.query;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.BaseMessagesHandler;
import com.sendbird.android.internal.Api;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.PreviousMessageListQueryParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Loads a channel's messages backwards from the newest, a page per load, oldest first in each. */
public class PreviousMessageListQuery {
    private final String channelUrl;
    private final int limit;
    private long oldestId;
    private boolean hasMore = true;
    private boolean loading;

    /** Use GroupChannel.createPreviousMessageListQuery. */
    public PreviousMessageListQuery(String channelUrl, PreviousMessageListQueryParams params) {
        this.channelUrl = channelUrl;
        this.limit = params.getLimit();
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isLoading() {
        return loading;
    }

    public void load(BaseMessagesHandler handler) {
        Api.onMain(() -> {
            if (loading) {
                Api.post(() -> handler.onResult(null,
                        new SendbirdException("Query in progress.", SendbirdException.ERR_QUERY_IN_PROGRESS)));
                return;
            }
            if (!hasMore) {
                Api.post(() -> handler.onResult(Collections.<BaseMessage>emptyList(), null));
                return;
            }
            loading = true;
            String path = "/v1/group_channels/" + Api.encode(channelUrl) + "/messages?limit=" + limit
                    + "&before_id=" + oldestId;
            Api.call("GET", path, null, (result, e) -> {
                loading = false;
                if (e != null) {
                    handler.onResult(null, e);
                    return;
                }
                List<BaseMessage> messages = new ArrayList<>();
                JSONArray array = result.optJSONArray("messages");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject message = array.optJSONObject(i);
                    // Every entry becomes a UserMessage in this stub, unlike the Chat SDK, whose
                    // message lists can also hold file and admin messages.
                    if (message != null) messages.add(new UserMessage(message));
                }
                if (!messages.isEmpty()) oldestId = messages.get(0).getMessageId();
                hasMore = result.optBoolean("has_more") && !messages.isEmpty();
                handler.onResult(messages, null);
            });
        });
    }
}
