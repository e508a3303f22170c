/*
 * Looks up the dialog layout's list view and save-setting switch once, so callers reach both
 * through final fields rather than repeated findViewById calls.
 */
package com.zenlalia.gui.home.fragments.dialogs.vh;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenlalia.R;

public class SearchChoiceDialogFragmentViewHolder {
    public final ListView listTypes;
    public final SwitchCompat switchSaveSetting;

    public SearchChoiceDialogFragmentViewHolder(View view){
        listTypes = view.findViewById(R.id.listTypes);
        switchSaveSetting = view.findViewById(R.id.switchSaveSetting);
    }
}
