/*
 * Holds the two question containers and the transport title of a messages screen, resolved once
 * from the given root view so callers need no further lookups.
 */
package com.zenlalia.gui.detailmessages.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlalia.R;

public class MessagesContainerViewViewHolder {
    public final LinearLayout vgQuestionDetail;
    public final LinearLayout vgQuestionsMain;
    public final TextView tvTransportTitle;

    public MessagesContainerViewViewHolder(View v) {
        vgQuestionDetail = v.findViewById(R.id.vgQuestionDetail);
        vgQuestionsMain = v.findViewById(R.id.vgQuestionsMain);
        tvTransportTitle = v.findViewById(R.id.tvTransportTitle);
    }
}
