// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.List;

public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static boolean isChannelPushOff(GroupChannel channel) {
        return channel.getMyPushTriggerOption() == GroupChannel.PushTriggerOption.OFF;
    }

    /** The channel name, or else the other members' nicknames. */
    public static String makeTitleText(Context context, GroupChannel channel) {
        String name = channel.getName();
        if (name != null && !name.trim().isEmpty()) return name;
        User me = SendbirdChat.getCurrentUser();
        List<String> names = new ArrayList<>();
        for (Member member : channel.getMembers()) {
            if (me != null && me.getUserId().equals(member.getUserId())) continue;
            String nickname = member.getNickname();
            names.add(nickname == null || nickname.isEmpty() ? member.getUserId() : nickname);
        }
        return names.isEmpty() ? "Keine Teilnehmer" : TextUtils.join(", ", names);
    }
}
