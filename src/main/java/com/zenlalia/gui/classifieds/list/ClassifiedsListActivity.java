/*
 * Hosts the classifieds list screen by inflating a plain fragment container and, on a fresh start
 * only, placing an EpoxyClassifiedsListFragment into it.
 */
package com.zenlalia.gui.classifieds.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenlalia.R;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;

public class ClassifiedsListActivity
        extends ZenlaliaBaseActivityNew {

    /**
     * Builds an explicit intent with no extras; the hosted fragment always starts with a null
     * search term.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ClassifiedsListActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Runs only on the first onCreate; on recreation the restored fragment is kept. A null
        // search term starts the list unfiltered by text.
        fragmentTransaction.replace(R.id.vgContainer, EpoxyClassifiedsListFragment.Companion
                .newInstance(null));
        // The commit is scheduled rather than run at once, so the fragment is attached after
        // onCreate returns.
        fragmentTransaction.commit();
    }

}
