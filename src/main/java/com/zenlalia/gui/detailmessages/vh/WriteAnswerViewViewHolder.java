/*
 * Resolves the views of the answer-writing form once from its layout, so the code that handles
 * typing, the length display, the release switch and submission can reach them through final
 * fields.
 */
package com.zenlalia.gui.detailmessages.vh;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenlalia.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class WriteAnswerViewViewHolder {
    public final EditText etMessage;
    public final TextView tvTextLength;
    public final SwitchCompat toggleReleaseMessage;
    public final ProgressWheel submitProgress;
    public final TextView tvMessageCaption;
    public final TextView tvSumbit;

    /**
     * The layout passed in must already contain these IDs; findViewById returns null for any that
     * is missing, and that null stays in the final field.
     */
    public WriteAnswerViewViewHolder(View layoutMessageAnswer) {
        etMessage = layoutMessageAnswer.findViewById(R.id.etMessage);
        tvTextLength = layoutMessageAnswer.findViewById(R.id.tvTextLength);
        toggleReleaseMessage = layoutMessageAnswer.findViewById(R.id.toggleReleaseMessage);
        submitProgress = layoutMessageAnswer.findViewById(R.id.submitProgress);
        tvMessageCaption = layoutMessageAnswer.findViewById(R.id.tvMessageCaption);
        tvSumbit = layoutMessageAnswer.findViewById(R.id.tvSumbit);
    }
}
