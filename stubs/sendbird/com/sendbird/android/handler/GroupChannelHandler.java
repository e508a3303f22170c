// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.handler;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.user.User;

/** Registered with SendbirdChat.addChannelHandler; called on the main thread. */
public abstract class GroupChannelHandler {

    /** Another member sent a message in one of the user's channels. */
    public abstract void onMessageReceived(GroupChannel channel, BaseMessage message);

    /** A channel of the user changed: new channel, own message, read, push option, block. */
    public void onChannelChanged(GroupChannel channel) {
    }

    /** A member left; user may be the current user (the channel is then no longer theirs). */
    public void onUserLeft(GroupChannel channel, User user) {
    }
}
