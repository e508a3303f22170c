// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.message;

import org.json.JSONObject;

/** A text message (the only kind this chat service carries). */
public class UserMessage extends BaseMessage {
    public UserMessage(JSONObject json) {
        super(json);
    }
}
