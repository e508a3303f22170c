/*
 * Binds each SKU detail to one purchase card. The title and duration come from a local lookup by
 * SKU id, and the button shows the store price and reports the item to the callback when tapped.
 * The SKU id also picks the card style: combo items show a per-day price, and the rest show a VIP
 * or TOP badge.
 */
package com.zenlalia.gui.billing.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;
import com.zenlalia.billing.BillingSkuDetail;
import com.zenlalia.classes.billing.BillingUtils;
import com.zenlalia.classes.billing.LocalSkuDetails;
import com.zenlalia.gui.billing.ui.BillingCallback;
import com.zenlalia.gui.billing.ui.adapter.vh.InAppItemsAdapterViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InAppItemsAdapter extends RecyclerView.Adapter<InAppItemsAdapterViewHolder> {
    /**
     * Store prices are in micros, so dividing by one million gives the currency amount.
     */
    public static final double CONVERTING_FACTOR = 1000000.0;
    /**
     * Subtracted before two-decimal formatting so the printed value does not round up.
     */
    public static final double ROUNDING_FACTOR = 0.005d;

    private List<BillingSkuDetail> mDataset;
    private Context mContext;
    private BillingCallback mBillingCallback;

    public InAppItemsAdapter(Context context) {
        mContext = context;
        mDataset = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setDataset(List<BillingSkuDetail> mDataset) {
        this.mDataset = mDataset;
        notifyDataSetChanged();
    }

    @Override
    public InAppItemsAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_in_app, viewGroup, false);
        return new InAppItemsAdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final InAppItemsAdapterViewHolder holder, int i) {

        final BillingSkuDetail details = mDataset.get(holder.getAdapterPosition());
        LocalSkuDetails localDetails = BillingUtils.getDetails(details.getSkuID());

        holder.tvTitle.setText(localDetails.getTitle());
        holder.tvDays.setText(localDetails.getDuration());
        holder.btPurchase.setText(details.getPrice());
        // The listener captures the detail bound now but reads the callback field at tap time, so
        // a callback set after binding still receives taps.
        holder.btPurchase.setOnClickListener(v -> {
            if (mBillingCallback != null) {
                mBillingCallback.onItemSelected(details);
            }
        });

        // The combo test comes first, so an id containing both "combo" and "vip" is shown as
        // combo.
        if (details.getSkuID().contains("combo")) { //COMBO
            holder.vgTopVip.setVisibility(View.GONE);
            holder.tvTop.setVisibility(View.GONE);
            holder.tvVip.setVisibility(View.GONE);
            // integer micros per day, shown rounded down to two decimals
            long microsPerDay = details.getPriceAmountMicros() / localDetails.getDays();
            // The amount is formatted first and then inserted into the per-day string, both in the
            // device locale. Continuing the example, 0.333 minus 0.005 is 0.328, which prints
            // "0.33". A value of 0.339 becomes 0.334 and also prints "0.33", not "0.34".
            holder.tvPricePerDay.setText((String.format(Locale.getDefault(),
                    mContext.getString(R.string.purchase_price_per_day),
                    String.format(Locale.getDefault(), "%s %.2f", details.getPriceCurrencyCode(),
                            (microsPerDay / CONVERTING_FACTOR) - ROUNDING_FACTOR))));
        } else { //TOP OR VIP
            holder.vgTopVip.setVisibility(View.VISIBLE);
            if (details.getSkuID().contains("vip")) {
                holder.tvVip.setVisibility(View.VISIBLE);
                holder.tvTop.setVisibility(View.GONE);
            } else {
                holder.tvVip.setVisibility(View.GONE);
                holder.tvTop.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public void setBillingCallback(BillingCallback billingCallback) {
        mBillingCallback = billingCallback;
    }
}
