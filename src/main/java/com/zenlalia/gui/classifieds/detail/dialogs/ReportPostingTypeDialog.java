/*
 * Shows a bottom sheet with two rows and turns a tap on either row into a numeric report type for
 * a listener the caller supplies. setupDialog inflates the layout and wires both rows to one
 * shared click handler. That handler dismisses the sheet and then reports 0 for the vgAgb row and
 * 1 otherwise.
 */
package com.zenlalia.gui.classifieds.detail.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenlalia.R;

public class ReportPostingTypeDialog extends BottomSheetDialogFragment {

    private static final int REPORT_TYPE_AGB = 0;
    private static final int REPORT_TYPE_DOUBLE = 1;

    /**
     * One listener instance serves both rows, and the clicked view's id picks the type.
     */
    private View.OnClickListener mOnItemClickListener = this::handleItemSelected;
    private ReportTypeSelectionListener mTypeSelectionListener;

    /**
     * The arguments are an empty Bundle, so nothing is passed into the fragment this way.
     */
    public static ReportPostingTypeDialog newInstance() {
        Bundle args = new Bundle();

        ReportPostingTypeDialog fragment = new ReportPostingTypeDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_report_classified_type_selection, null);

        LinearLayout vgAgb = contentView.findViewById(R.id.vgAgb);
        LinearLayout vgDouble = contentView.findViewById(R.id.vgDouble);

        vgAgb.setOnClickListener(mOnItemClickListener);
        vgDouble.setOnClickListener(mOnItemClickListener);

        dialog.setContentView(contentView);
    }

    private void handleItemSelected(View clickedView){
        // The sheet is dismissed on every tap, even when no listener is set; in that case the
        // selection is simply dropped.
        dismiss();

        if(mTypeSelectionListener != null){
            if(clickedView.getId() == R.id.vgAgb){
                mTypeSelectionListener.onReportClassifiedTypeSelected(REPORT_TYPE_AGB);
            }

            else {
                // Any id other than vgAgb maps to 1. Only vgDouble is wired besides vgAgb, so in
                // practice this branch means the vgDouble row.
                mTypeSelectionListener.onReportClassifiedTypeSelected(REPORT_TYPE_DOUBLE);
            }
        }
    }

    public void setTypeSelectionListener(ReportTypeSelectionListener typeSelectionListener) {
        this.mTypeSelectionListener = typeSelectionListener;
    }
}
