// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** Builds the fragments of the UIKit activities; apps subclass it (SendbirdUIKit.setUIKitFragmentFactory). */
public class UIKitFragmentFactory {

    /** The channel list; args are the activity's intent extras. */
    public Fragment newChannelListFragment(Bundle args) {
        return new ChannelListFragment.Builder().withArguments(args).build();
    }

    /** One channel's conversation; args are the activity's intent extras. */
    public Fragment newChannelFragment(String channelUrl, Bundle args) {
        return new ChannelFragment.Builder(channelUrl).withArguments(args).build();
    }
}
