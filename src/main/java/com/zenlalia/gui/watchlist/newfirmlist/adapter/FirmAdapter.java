/*
 * Binds Firm entries to the rows of a RecyclerView whose list also holds ad rows, which the ad
 * manager creates and fills. Each firm row shows the name, zip and city, the offer count and an
 * image, and is dimmed when the firm is inactive. Taps on a row or on its delete button go only to
 * the registered OnItemClickListener. Removing a firm from the list is a separate call to
 * deleteFirm.
 */
package com.zenlalia.gui.watchlist.newfirmlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlalia.R;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.entities.Firm;
import com.zenlalia.gui.all.adapter.BaseRecyclerAdapter;
import com.zenlalia.gui.watchlist.newfirmlist.adapter.vh.FirmAdapterViewHolder;

import java.util.Locale;

public class FirmAdapter extends BaseRecyclerAdapter<Firm> {
    public interface OnItemClickListener {
        void onDeleteClick(FirmAdapterViewHolder view, Firm item);
        void onItemClick(FirmAdapterViewHolder view, Firm item);
    }

    private OnItemClickListener mOnItemClickListener;

    public FirmAdapter(Context context) {
        super(context, FirmAdapter.class.getSimpleName(), "");
    }

    /**
     * Finds the first non-null row whose Firm ID matches by a linear scan, then removes that index
     * and notifies only that position. An unknown ID leaves the list unchanged. For example, with
     * a dataset of [null, A(7), B(9)] and firm ID 9, position becomes 2.
     */
    public void deleteFirm(Firm firm) {
        int position = -1;

        for(int index = 0; index < getDataset().size(); index++) {
            // Ad rows are null entries and are skipped.
            Firm item = getDataset().get(index);
            if (item != null && firm.getID() == item.getID()) {
                position = index;
                break;
            }
        }

        if (position < 0) {
            return;
        }
        getDataset().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Ad view types get their holder from the ad manager. Every other type inflates the firm
        // row unattached, because RecyclerView attaches it itself.
        if (isAdView(viewType)) {
            return getAdManager().getCorrectViewHolder(getItemViewType(), viewGroup);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_firm, viewGroup, false);
            return new FirmAdapterViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FirmAdapterViewHolder) {
            FirmAdapterViewHolder mVH = (FirmAdapterViewHolder) holder;
            Firm currentFirm = getDataset().get(getPositionWithoutAds(position));

            holder.itemView.setTag(currentFirm);

            mVH.tvName.setText(currentFirm.getName());

            String twoStringsWithComma = getContext().getString(R.string.two_strings_with_comma);
            String zip = currentFirm.getZip();
            String city = currentFirm.getCity();

            // The address line is hidden only when both parts are empty. If just one part is
            // present, it is still formatted through the two-part pattern, with the empty part
            // included.
            if (zip.isEmpty() && city.isEmpty()) {
                mVH.tvFirmAddress.setVisibility(View.GONE);
            } else {
                String address = String.format(Locale.getDefault(), twoStringsWithComma, zip, city);
                
                mVH.tvFirmAddress.setVisibility(View.VISIBLE);
                mVH.tvFirmAddress.setText(address);
            }

            // The offer count is passed twice: once to pick the plural form and once as the format
            // argument.
            String offersCount = getContext().getResources().getQuantityString(R.plurals.firm_offers_count, currentFirm.getOfferCount(), currentFirm.getOfferCount());

            mVH.tvOffersCount.setText(offersCount);
            // Listeners are set again on every bind so that a recycled holder reports the firm it
            // now shows. The listener field is read at click time, so a listener set after binding
            // still gets clicks.
            mVH.btDelete.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDeleteClick(mVH, currentFirm);
                }
            });

            mVH.rlContent.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mVH, currentFirm);
                }
            });

            // With no image, the old bitmap is cleared so that a recycled row does not keep
            // another firm's picture. INVISIBLE keeps the image's space in the layout.
            if (currentFirm.getImage() == null) {
                mVH.ivItemImage.setImageBitmap(null);
                mVH.ivItemImage.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(getContext())
                        .load(currentFirm.getImage().getBigUrl())
                        .into(mVH.ivItemImage);
                mVH.ivItemImage.setVisibility(View.VISIBLE);
            }

            // Both branches set the alpha, so a recycled row never keeps the dimming of the firm
            // bound to it before.
            if (currentFirm.isInactive()) {
                mVH.rlContent.setAlpha(AppConstants.ALPHA_INACTIVE);
            } else {
                mVH.rlContent.setAlpha(AppConstants.ALPHA_ACTIVE);
            }
        } else {
            getAdManager().showAd(holder.itemView, position);
        }

        super.onBindViewHolder(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
