/*
 * Holds the headline, description, share area, share label and OK button of an incentive dialog
 * layout, so callers look them up only once.
 */
package com.zenlalia.gui.classifieds.detail.dialogs.vh;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlalia.R;

public class IncentiveDialogFragmentViewHolder {

    public final TextView tvHeadline;
    public final TextView tvDescription;
    public final FrameLayout vgShare;
    public final TextView tvShare;
    public final Button btOk;

    /**
     * All five views are resolved here from the given container. An id that is missing from that
     * layout leaves its field null.
     */
    public IncentiveDialogFragmentViewHolder(View containerView) {
        tvHeadline = containerView.findViewById(R.id.tvHeadline);
        tvDescription = containerView.findViewById(R.id.tvDescription);
        vgShare = containerView.findViewById(R.id.vgShare);
        tvShare = containerView.findViewById(R.id.tvShare);
        btOk = containerView.findViewById(R.id.btOk);
    }
}
