/*
 * Keeps the count text and two OfferSquareView slots of this home card, each found once under
 * parent, so the code filling the card reads fields rather than searching the view tree again.
 */
package com.zenlalia.gui.home.fragments.custom.views;

import android.view.View;
import android.widget.TextView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.OfferSquareView;

public class GmmHomeCustomViewViews {
    public final TextView tvUsedMachinesCount;
    public final OfferSquareView osvMachine1;
    public final OfferSquareView osvMachine2;

    public GmmHomeCustomViewViews(View parent) {
        tvUsedMachinesCount = (TextView) parent.findViewById(R.id.tvUsedMachinesCount);
        osvMachine1 = (OfferSquareView) parent.findViewById(R.id.osvMachine1);
        osvMachine2 = (OfferSquareView) parent.findViewById(R.id.osvMachine2);
    }
}
