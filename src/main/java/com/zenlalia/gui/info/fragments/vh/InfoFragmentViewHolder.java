/*
 * Looks up the info screen's views once from the inflated layout, so the fragment reaches them
 * through final fields. The layout must contain every id looked up here, or the matching field is
 * null. The toolbar, scrolling content, text, contact container and error frame are cast
 * explicitly.
 */
package com.zenlalia.gui.info.fragments.vh;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenlalia.R;

public class InfoFragmentViewHolder {

    /**
     * Views
     */
    public final Toolbar toolbar;
    public final ScrollView vgRoot;
    public final TextView tvText;
    public final LinearLayout vgContacts;
    public final FrameLayout vgError;

    public final LinearLayout vgDetailLoadingError;
    public final Button btRetry;

    public InfoFragmentViewHolder(View view) {
        toolbar = ((Toolbar) view.findViewById(R.id.toolbar));
        vgRoot = ((ScrollView) view.findViewById(R.id.vgRoot));
        tvText = ((TextView) view.findViewById(R.id.tvText));
        vgContacts = ((LinearLayout) view.findViewById(R.id.vgContacts));
        vgError = ((FrameLayout) view.findViewById(R.id.vgError));

        // These two rely on findViewById's generic return type instead of a cast.
        vgDetailLoadingError = view.findViewById(R.id.vgDetailLoadingError);
        btRetry = view.findViewById(R.id.btRetry);
    }
}
