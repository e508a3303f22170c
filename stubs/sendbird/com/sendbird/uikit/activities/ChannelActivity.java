// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.consts.StringSet;

/** Hosts one channel's fragment; the channel URL comes in the intent (newIntent). */
public class ChannelActivity extends AppCompatActivity {

    @NonNull
    public static Intent newIntent(@NonNull Context context, @NonNull String channelUrl) {
        return newIntentFromCustomActivity(context, ChannelActivity.class, channelUrl);
    }

    /** For subclasses: an intent for the given activity class carrying the channel URL. */
    @NonNull
    public static Intent newIntentFromCustomActivity(@NonNull Context context, @NonNull Class<? extends Activity> cls,
            @NonNull String channelUrl) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(StringSet.KEY_CHANNEL_URL, channelUrl);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent() == null ? null : getIntent().getStringExtra(StringSet.KEY_CHANNEL_URL);
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        // Replaced on every create, so that the fragment always carries the factory's listeners.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, createFragment())
                .commit();
    }

    /** By default the fragment factory's channel fragment, with the intent's extras as arguments. */
    @NonNull
    protected Fragment createFragment() {
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        String url = getIntent().getStringExtra(StringSet.KEY_CHANNEL_URL);
        return SendbirdUIKit.getFragmentFactory().newChannelFragment(url == null ? "" : url, args);
    }
}
