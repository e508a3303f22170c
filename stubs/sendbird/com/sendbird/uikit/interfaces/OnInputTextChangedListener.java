// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.interfaces;

/** Called as the message input changes, with TextWatcher.onTextChanged's arguments. */
public interface OnInputTextChangedListener {
    void onInputTextChanged(CharSequence s, int start, int before, int count);
}
