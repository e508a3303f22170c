/*
 * Shows a bottom sheet with two report reasons; tapping either row dismisses the sheet and passes
 * its type code, 0 or 1, to the listener set through setTypeSelectionListener.
 */
package com.zenlalia.gui.classifieds.detail.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenlalia.R;

public class ReportClassifiedsTypeDialog extends BottomSheetDialogFragment {


    private static final int REPORT_TYPE_AGB = 0;
    private static final int REPORT_TYPE_DOUBLE = 1;
    private ReportTypeSelectionListener mTypeSelectionListener;

    private View.OnClickListener mOnItemClickListener = (view) -> {
        handleItemSelected(view);
    };

    public static ReportClassifiedsTypeDialog newInstance() {

        // The arguments bundle is empty; the fragment takes no parameters.
        Bundle args = new Bundle();

        ReportClassifiedsTypeDialog fragment = new ReportClassifiedsTypeDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated without a parent and set as the dialog's whole content, with both rows sharing
        // one click listener.
        View contentView =  LayoutInflater.from(getContext()).inflate(R.layout.dialog_report_classified_type_selection, null);

        LinearLayout vgAgb = contentView.findViewById(R.id.vgAgb);
        LinearLayout vgDouble = contentView.findViewById(R.id.vgDouble);
        vgAgb.setOnClickListener(mOnItemClickListener);
        vgDouble.setOnClickListener(mOnItemClickListener);

        dialog.setContentView(contentView);
    }

    private void handleItemSelected(View view){
        // The sheet closes before the listener runs; if no listener was set, the selection is
        // dropped.
        dismiss();

        if(null != mTypeSelectionListener){
            // Any row other than vgAgb maps to REPORT_TYPE_DOUBLE, so a third row sharing this
            // listener would also be reported as 1.
            if(view.getId() == R.id.vgAgb){
                mTypeSelectionListener.onReportClassifiedTypeSelected(REPORT_TYPE_AGB);
            }else{
                mTypeSelectionListener.onReportClassifiedTypeSelected(REPORT_TYPE_DOUBLE);
            }
        }
    }

    public void setTypeSelectionListener(ReportTypeSelectionListener typeSelectionListener) {
        mTypeSelectionListener = typeSelectionListener;
    }
}
