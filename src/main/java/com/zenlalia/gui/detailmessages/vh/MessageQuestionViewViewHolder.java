/*
 * Caches the views of a question row once from the row view, including its report button, in final
 * fields; any ID the row lacks leaves its field null.
 */
package com.zenlalia.gui.detailmessages.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;

public class MessageQuestionViewViewHolder {
    public final BezelImageView ivUserImage;
    public final ImageView ivPrivateMessage;
    public final TextView tvText;
    public final ImageView btReportQuestion;

    public MessageQuestionViewViewHolder(View vgMessage) {
        ivUserImage = vgMessage.findViewById(R.id.ivUserImage);
        ivPrivateMessage = vgMessage.findViewById(R.id.ivPrivateMessage);
        tvText = vgMessage.findViewById(R.id.tvText);
        btReportQuestion = vgMessage.findViewById(R.id.btReportQuestion);
    }
}
