// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves. Only what the app
// calls plus what its own screens need: init with an adapter, connect, the fragment factory, the
// channel list and channel activities/fragments (views built in code: a plain channel list, and a
// message list with an input and a send button), list dialog and channel helpers. It runs on the
// Chat SDK stand-in (stubs/sendbird/com/sendbird/android).
package com.sendbird.uikit;

import android.content.Context;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.internal.Api;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.user.User;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;
import com.sendbird.uikit.fragments.UIKitFragmentFactory;
import com.sendbird.uikit.interfaces.UserInfo;

public final class SendbirdUIKit {

    private static SendbirdUIKitAdapter adapter;
    private static UIKitFragmentFactory fragmentFactory = new UIKitFragmentFactory();

    private SendbirdUIKit() {
    }

    /** Initialises the Chat SDK with the adapter's app id; the adapter's init handler gets the result. */
    public static void init(SendbirdUIKitAdapter adapter, Context context) {
        SendbirdUIKit.adapter = adapter;
        InitResultHandler handler = adapter.getInitResultHandler();
        SendbirdChat.init(new InitParams(adapter.getAppId(), context, false), new InitResultHandler() {
            @Override
            public void onMigrationStarted() {
                if (handler != null) handler.onMigrationStarted();
            }

            @Override
            public void onInitFailed(SendbirdException e) {
                if (handler != null) handler.onInitFailed(e);
            }

            @Override
            public void onInitSucceed() {
                if (handler != null) handler.onInitSucceed();
            }
        });
    }

    public static SendbirdUIKitAdapter getAdapter() {
        return adapter;
    }

    /**
     * Connects the adapter's user with the adapter's access token. Without an adapter, a user who
     * is already connected through SendbirdChat counts as connected.
     */
    public static void connect(ConnectHandler handler) {
        Api.onMain(() -> {
            User current = SendbirdChat.getCurrentUser();
            UserInfo info = null;
            String token = null;
            if (adapter != null) {
                try {
                    info = adapter.getUserInfo();
                    token = adapter.getAccessToken();
                } catch (RuntimeException e) {
                    info = null;   // no user to connect (e.g. logged out)
                }
            }
            if (info == null || info.getUserId() == null) {
                SendbirdException error = current != null ? null
                        : new SendbirdException("No user to connect.", SendbirdException.ERR_INVALID_INITIALIZATION);
                if (handler != null) Api.post(() -> handler.onConnected(current, error));
                return;
            }
            SendbirdChat.connect(info.getUserId(), token, handler);
        });
    }

    public static void disconnect(DisconnectHandler handler) {
        SendbirdChat.disconnect(handler);
    }

    public static void setUIKitFragmentFactory(UIKitFragmentFactory factory) {
        fragmentFactory = factory == null ? new UIKitFragmentFactory() : factory;
    }

    public static UIKitFragmentFactory getFragmentFactory() {
        return fragmentFactory;
    }
}
