// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves; see
// stubs/sendbird/com/sendbird/android/SendbirdChat.java.
package com.sendbird.android.params;

public class GroupChannelListQueryParams {
    private int limit = 20;
    private boolean includeEmpty = false;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** Whether channels without any message are listed (default false, as in the SDK). */
    public boolean getIncludeEmpty() {
        return includeEmpty;
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }
}
