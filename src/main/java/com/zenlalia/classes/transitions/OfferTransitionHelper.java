/*
 * Builds the offer detail intent and starts it through ContextCompat with no options bundle, so
 * the screen opens without a shared element transition.
 */
package com.zenlalia.classes.transitions;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.gui.gmm.activities.GmmDetailActivity;
import com.zenlalia.gui.gmm.adapter.views.OffersAdapterViews;

/**
 * Helper class for Offers.
 */
public final class OfferTransitionHelper {

    public static void openOfferDetail(Context context, OffersAdapterViews adapterViews, Offer offer) {
        Intent intent = GmmDetailActivity.Companion.newIntent(context, offer);
        ContextCompat.startActivity(context, intent, null);
    }
}
