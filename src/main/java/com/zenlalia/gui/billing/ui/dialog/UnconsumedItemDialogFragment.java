/*
 * Shows an alert that an item was bought but not yet consumed. The item name and price come from
 * the arguments and are inserted as HTML into the message. The positive button passes the purchase
 * given through setPurchase to the listener given through setConsumeItemClicked, so the caller
 * should set both after newInstance.
 */
package com.zenlalia.gui.billing.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenlalia.R;
import com.zenlalia.billing.BillingPurchase;

public class UnconsumedItemDialogFragment extends DialogFragment {

    private DialogInterface.OnClickListener mOnBuyClickListener;
    private BillingPurchase mPurchase;
    private ConsumeItemClicked mConsumeItemClicked;

    public static UnconsumedItemDialogFragment newInstance(String itemName, String price) {
        Bundle args = new Bundle();
        args.putString("title", itemName);
        args.putString("price", price);
        UnconsumedItemDialogFragment instance = new UnconsumedItemDialogFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString("title");
        String price = getArguments().getString("price");
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_unconsumed_item_title)
                .setMessage(Html.fromHtml(getString(R.string.dialog_unconsumed_item_text, title, price)))
                .setPositiveButton(R.string.dialog_unconsumed_item_button, (dialog, which) -> {
                    // The purchase and the listener are plain fields, not arguments. After the
                    // system recreates the dialog both are null, and the tap does nothing until
                    // they are set again.
                    if (mConsumeItemClicked != null) {
                        mConsumeItemClicked.onConsumePurchaseClicked(mPurchase);
                    }
                })
                .create();
    }

    public void setConsumeItemClicked(ConsumeItemClicked consumeItemClicked) {
        this.mConsumeItemClicked = consumeItemClicked;
    }

    public void setPurchase(BillingPurchase purchase) {
        mPurchase = purchase;
    }

    public interface ConsumeItemClicked {
        void onConsumePurchaseClicked(BillingPurchase purchase);
    }


}
