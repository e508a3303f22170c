package com.zenlalia.gui.info.fragments.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlalia.R;

/**
 * Looks up the views of one item_info_contact row of the info page.
 */
public class InfoPageContactsViewHolder {

    /**
     * Views
     */
    public final ImageView ivImage;
    public final TextView tvName;
    public final TextView tvType;
    public final TextView tvPhone;
    public final TextView tvEmail;

    public InfoPageContactsViewHolder(View view) {
        ivImage = ((ImageView) view.findViewById(R.id.ivImage));
        tvName = ((TextView) view.findViewById(R.id.tvName));
        tvType = ((TextView) view.findViewById(R.id.tvType));
        tvPhone = ((TextView) view.findViewById(R.id.tvPhone));
        tvEmail = ((TextView) view.findViewById(R.id.tvEmail));
    }
}
