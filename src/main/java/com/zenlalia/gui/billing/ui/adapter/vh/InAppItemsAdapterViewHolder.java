/*
 * Holds the child views of one purchase card, looked up once when the holder is created, so
 * rebinding a recycled row needs no further lookups. InAppItemsAdapter reads these public final
 * fields directly while binding.
 */
package com.zenlalia.gui.billing.ui.adapter.vh;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlalia.R;

public class InAppItemsAdapterViewHolder extends RecyclerView.ViewHolder {

    public final CardView vgPurchaseItem;
    public final TextView tvTitle;
    public final TextView tvDays;
    public final Button btPurchase;
    public final FrameLayout vgTopVip;
    public final TextView tvTop;
    public final TextView tvVip;
    public final TextView tvPricePerDay;

    public InAppItemsAdapterViewHolder(View itemView) {
        super(itemView);
        // Each id must exist in the inflated item layout. A missing id leaves its field null, and
        // the failure only shows when the adapter touches that field.
        vgPurchaseItem = itemView.findViewById(R.id.vgPurchaseItem);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        vgTopVip = itemView.findViewById(R.id.vgTopVip);
        tvTop = itemView.findViewById(R.id.tvTop);
        tvVip = itemView.findViewById(R.id.tvVip);
        tvDays = itemView.findViewById(R.id.tvDays);
        tvPricePerDay = itemView.findViewById(R.id.tvPricePerDay);
        btPurchase = itemView.findViewById(R.id.btPurchase);
    }
}
