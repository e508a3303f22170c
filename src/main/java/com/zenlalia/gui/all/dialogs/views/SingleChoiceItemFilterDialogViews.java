/*
 * Looks up the filter dialog's search field and list once from an inflated root view and keeps
 * them as public final fields.
 */
package com.zenlalia.gui.all.dialogs.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenlalia.R;

public class SingleChoiceItemFilterDialogViews {
    // widgets
    public final EditText searchbox;
    public final ListView list;

    public SingleChoiceItemFilterDialogViews(View root) {
        searchbox = (EditText) root.findViewById(R.id.searchbox);
        list = (ListView) root.findViewById(R.id.list);
    }
}
