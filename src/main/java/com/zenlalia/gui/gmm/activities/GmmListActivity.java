/*
 * Hosts the offer list screen: onCreate sets a layout with one container and, on a first start,
 * puts a list fragment created for search-agent results into it. newIntent builds the Intent used
 * to open it.
 */
package com.zenlalia.gui.gmm.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zenlalia.R;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.gmm.fragments.EpoxyGmmListFragment;

public class GmmListActivity extends ZenlaliaBaseActivityNew {

    public static Intent newIntent(Context context) {
        return new Intent(context, GmmListActivity.class);
    }

    @Override
    public void onCreate( final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // A non-null bundle means the system is recreating the activity and restores the old
        // fragment; adding again would replace it and lose its state.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void addFragment() {
        // Runs only on the first onCreate; on recreation the restored fragment is kept.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.vgContainer, EpoxyGmmListFragment.Companion.newInstanceFromSearchAgent());
        transaction.commit();
    }
}
