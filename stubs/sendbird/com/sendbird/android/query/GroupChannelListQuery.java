// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.query;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.GroupChannelListQueryResultHandler;
import com.sendbird.android.internal.Api;
import com.sendbird.android.params.GroupChannelListQueryParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Pages through the current user's channels, most recent activity first. */
public class GroupChannelListQuery {
    private final int limit;
    private final boolean includeEmpty;
    private String token = "";
    private boolean hasNext = true;
    private boolean loading;

    /** Use GroupChannel.createMyGroupChannelListQuery. */
    public GroupChannelListQuery(GroupChannelListQueryParams params) {
        limit = params.getLimit();
        includeEmpty = params.getIncludeEmpty();
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean isLoading() {
        return loading;
    }

    public int getLimit() {
        return limit;
    }

    public void next(GroupChannelListQueryResultHandler handler) {
        Api.onMain(() -> {
            if (loading) {
                Api.post(() -> handler.onResult(null,
                        new SendbirdException("Query in progress.", SendbirdException.ERR_QUERY_IN_PROGRESS)));
                return;
            }
            if (!hasNext) {
                Api.post(() -> handler.onResult(Collections.<GroupChannel>emptyList(), null));
                return;
            }
            loading = true;
            String path = "/v1/group_channels?limit=" + limit + "&include_empty=" + includeEmpty
                    + "&token=" + Api.encode(token);
            Api.call("GET", path, null, (result, e) -> {
                loading = false;
                if (e != null) {
                    handler.onResult(null, e);
                    return;
                }
                List<GroupChannel> channels = new ArrayList<>();
                JSONArray array = result.optJSONArray("channels");
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject channel = array.optJSONObject(i);
                    if (channel != null) channels.add(GroupChannel.upsert(channel));
                }
                token = result.optString("next", "");
                hasNext = !token.isEmpty();
                handler.onResult(channels, null);
            });
        });
    }
}
