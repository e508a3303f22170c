// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.model.DialogListItem;

public final class DialogUtils {
    private DialogUtils() {
    }

    /** A titled list of the items' labels; a tap closes it and reports the item. */
    public static AlertDialog showListDialog(Context context, String title, DialogListItem[] items,
            OnItemClickListener<DialogListItem> listener) {
        CharSequence[] labels = new CharSequence[items.length];
        for (int i = 0; i < items.length; i++) labels[i] = context.getString(items[i].getKey());
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onItemClick(((AlertDialog) d).getListView(), which, items[which]);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
