// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.params;

public class PreviousMessageListQueryParams {
    private int limit = 20;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
