// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.model;

/** Whether a UIKit screen could connect (READY) or not (ERROR) before it loads its data. */
public enum ReadyStatus {
    READY, ERROR
}
