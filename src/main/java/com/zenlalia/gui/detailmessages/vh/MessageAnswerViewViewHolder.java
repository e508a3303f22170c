/*
 * Looks up the user image, private-message icon and text of an answer row once from the row view,
 * so callers reach them through final fields instead of repeated lookups.
 */
package com.zenlalia.gui.detailmessages.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;

public class MessageAnswerViewViewHolder {
    public final BezelImageView ivUserImage;
    public final ImageView ivPrivateMessage;
    public final TextView tvText;

    public MessageAnswerViewViewHolder(View vgMessage) {
        ivUserImage = vgMessage.findViewById(R.id.ivUserImage);
        ivPrivateMessage = vgMessage.findViewById(R.id.ivPrivateMessage);
        tvText = vgMessage.findViewById(R.id.tvText);
    }
}
