/*
 * Shows an alert offering a credit top-up. Its title depends on whether the user is commercial,
 * and its message includes a price when billing SKU details are present. Callers create it with
 * newInstance, configure it through the setters and then show it. onCreateDialog reads those
 * fields when the dialog is built. The buy listener is attached to the positive button, and the
 * cancel listener runs when the dialog is cancelled.
 */
package com.zenlalia.gui.classifieds.newedit.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenlalia.R;
import com.zenlalia.billing.BillingSkuDetail;

public class CommercialCreditDialogFragment extends DialogFragment {

    private boolean mIsCommercial = false;
    private BillingSkuDetail mSkuDetails;
    private DialogInterface.OnClickListener mOnCancelClickListener;
    private DialogInterface.OnClickListener mOnBuyClickListener;

    public CommercialCreditDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle stays empty, so all configuration lives only in the fields set through
     * the setters.
     */
    public static CommercialCreditDialogFragment newInstance() {
        Bundle args = new Bundle();
        CommercialCreditDialogFragment fragment = new CommercialCreditDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String message;
        // Without SKU details the generic message is used. Otherwise the SKU's price string is
        // substituted into the formatted message.
        if (mSkuDetails == null) {
            message = getString(R.string.commercial_topup_message);
        } else {
            message = getString(R.string.commercial_topup_message_new, mSkuDetails.getPrice());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getDialogTitle())
                .setMessage(message)
                .setPositiveButton(R.string.commercial_topup_button, mOnBuyClickListener);

        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mOnCancelClickListener != null) {
            // 0 is passed as the button index because cancelling the dialog is not tied to any of
            // its buttons.
            mOnCancelClickListener.onClick(dialog, 0);
        }
        super.onCancel(dialog);
    }

    private Integer getDialogTitle() {
        if (mIsCommercial) {
            return R.string.commercial_topup_title;
        } else {
            return R.string.non_comercial_topup_title;
        }
    }

    public void setIsCommercialUser(boolean mIsCommercial) {
        this.mIsCommercial = mIsCommercial;
    }

    public void setSkuDetails(BillingSkuDetail skuDetails) {
        this.mSkuDetails = skuDetails;
    }

    public void setOnCancelClickListener(DialogInterface.OnClickListener onCancelClickListener) {
        this.mOnCancelClickListener = onCancelClickListener;
    }

    public void setOnBuyClickListener(DialogInterface.OnClickListener onBuyClickListener) {
        this.mOnBuyClickListener = onBuyClickListener;
    }
}
