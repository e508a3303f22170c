// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.model;

import androidx.annotation.StringRes;

/** An entry of DialogUtils.showListDialog; the key is the label's string resource. */
public class DialogListItem {
    @StringRes
    private final int key;

    public DialogListItem(@StringRes int key) {
        this.key = key;
    }

    @StringRes
    public int getKey() {
        return key;
    }
}
