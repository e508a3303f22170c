/*
 * Hosts LoginFragment in a single container and passes it an optional email taken from the
 * starting intent.
 */
package com.zenlalia.gui.account.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenlalia.R;
import com.zenlalia.gui.account.fragments.LoginFragment;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;

public class LoginActivity extends ZenlaliaBaseActivityNew {

    public static final String EXTRA_EMAIL = "extra_email";

    public static Intent newIntent(Context context, String email) {
        Intent result = new Intent(context, LoginActivity.class);

        // TextUtils.isEmpty covers both null and "", so in either case no extra is added and
        // getStringExtra later returns null.
        if (!TextUtils.isEmpty(email)) {
            result.putExtra(EXTRA_EMAIL, email);
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // savedInstanceState is null only on a first start. After recreation the fragment manager
        // restores the fragment itself, and replacing it would discard the restored one's state.
        if (savedInstanceState == null) {
            addFragment();
        }
    }


    private void addFragment() {
        String email = getIntent().getStringExtra(EXTRA_EMAIL);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Runs only on the first onCreate; on recreation the restored fragment is kept.
        transaction.replace(R.id.vgContainer, LoginFragment.newInstanceWithActivity(email));
        transaction.commit();
    }
}
