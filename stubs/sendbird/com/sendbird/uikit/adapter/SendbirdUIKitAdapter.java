// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.adapter;

import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.uikit.interfaces.UserInfo;

/** What the app gives SendbirdUIKit.init: app id, the user to connect and their access token. */
public interface SendbirdUIKitAdapter {
    String getAppId();

    String getAccessToken();

    UserInfo getUserInfo();

    InitResultHandler getInitResultHandler();
}
