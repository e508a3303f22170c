// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sendbird.uikit.SendbirdUIKit;

/** Hosts the channel list fragment that createFragment() builds. */
public class ChannelListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaced on every create, so that the fragment always carries the factory's listeners.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, createFragment())
                .commit();
    }

    /** By default the fragment factory's channel list, with the intent's extras as arguments. */
    @NonNull
    protected Fragment createFragment() {
        Bundle args = getIntent() != null && getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        return SendbirdUIKit.getFragmentFactory().newChannelListFragment(args);
    }
}
