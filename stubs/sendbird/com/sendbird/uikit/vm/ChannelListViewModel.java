// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.GroupChannelListQueryParams;
import com.sendbird.android.query.GroupChannelListQuery;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The current user's channels, most recent first: loaded page by page, kept up to date by the
 * service's events (new messages, changes, leaving).
 */
public class ChannelListViewModel extends ViewModel {

    private final MutableLiveData<List<GroupChannel>> channelList = new MutableLiveData<>();
    private final MutableLiveData<SendbirdException> loadError = new MutableLiveData<>();
    private final List<GroupChannel> channels = new ArrayList<>();
    private final String handlerId = "ChannelListViewModel@" + System.identityHashCode(this);
    private GroupChannelListQuery query;

    public LiveData<List<GroupChannel>> getChannelList() {
        return channelList;
    }

    public LiveData<SendbirdException> getLoadError() {
        return loadError;
    }

    /** Starts listening and loads the first page; later calls do nothing. */
    public void start() {
        if (query != null) return;
        query = GroupChannel.createMyGroupChannelListQuery(new GroupChannelListQueryParams());
        SendbirdChat.addChannelHandler(handlerId, new GroupChannelHandler() {
            @Override
            public void onMessageReceived(GroupChannel channel, BaseMessage message) {
                upsert(channel);
            }

            @Override
            public void onChannelChanged(GroupChannel channel) {
                if (channel.getLastMessage() != null || contains(channel.getUrl())) upsert(channel);
            }

            @Override
            public void onUserLeft(GroupChannel channel, User user) {
                User me = SendbirdChat.getCurrentUser();
                if (me != null && me.getUserId().equals(user.getUserId())) {
                    remove(channel.getUrl());
                } else if (contains(channel.getUrl())) {
                    upsert(channel);
                }
            }
        });
        loadMore();
    }

    public boolean hasNext() {
        return query != null && query.hasNext();
    }

    /** Loads the next page, if there is one and none is loading. */
    public void loadMore() {
        if (query == null || !query.hasNext() || query.isLoading()) return;
        query.next((list, e) -> {
            if (e != null) {
                loadError.setValue(e);
                return;
            }
            for (GroupChannel channel : list) {
                removeQuietly(channel.getUrl());
                channels.add(channel);
            }
            publish();
        });
    }

    private void upsert(GroupChannel channel) {
        removeQuietly(channel.getUrl());
        channels.add(channel);
        publish();
    }

    private void remove(String url) {
        removeQuietly(url);
        publish();
    }

    private void removeQuietly(String url) {
        for (int i = channels.size() - 1; i >= 0; i--) {
            if (channels.get(i).getUrl().equals(url)) channels.remove(i);
        }
    }

    private boolean contains(String url) {
        for (GroupChannel channel : channels) {
            if (channel.getUrl().equals(url)) return true;
        }
        return false;
    }

    private void publish() {
        Collections.sort(channels, (a, b) -> Long.compare(lastActivity(b), lastActivity(a)));
        channelList.setValue(new ArrayList<>(channels));
    }

    private static long lastActivity(GroupChannel channel) {
        return channel.getLastMessage() != null ? channel.getLastMessage().getCreatedAt() : channel.getCreatedAt();
    }

    @Override
    protected void onCleared() {
        SendbirdChat.removeChannelHandler(handlerId);
    }
}
