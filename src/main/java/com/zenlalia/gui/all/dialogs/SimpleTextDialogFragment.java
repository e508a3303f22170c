/*
 * Builds a one-button message dialog whose title and text come from the arguments bundle. The two
 * factories store them either as string resource IDs or as literal strings. The optional OK
 * listener must be set before the dialog is created, because onCreateDialog is the only place it
 * is read.
 */
package com.zenlalia.gui.all.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

/**
 * Simple OK dialog
 */
public class SimpleTextDialogFragment extends SimpleBaseDialogFragment {
    public static final String TITLE = "title";
    public static final String TEXT = "text";
    private DialogInterface.OnClickListener mOnYesClickListener;

    public SimpleTextDialogFragment() {
        super();
    }

    public static SimpleTextDialogFragment getFragmentInstance(String title, String text) {
        SimpleTextDialogFragment fragment = new SimpleTextDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    public static SimpleTextDialogFragment getFragmentInstance(int title, int text) {
        SimpleTextDialogFragment fragment = new SimpleTextDialogFragment();
        Bundle args = new Bundle();
        args.putInt(TITLE, title);
        args.putInt(TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getInt returns 0 when the key holds a string or is missing, so 0 picks the string
        // branch. For example, getFragmentInstance("Hi", "Body") yields title 0, and "Hi" is then
        // read with getString.
        int title = getArguments().getInt(TITLE);
        int text = getArguments().getInt(TEXT);
        String titleString = title == 0 ? getArguments().getString(TITLE) : getActivity().getString(title);
        // A resource ID of 0 passed to the int factory reaches getString on an int key, which
        // yields null; it becomes an empty title here.
        if (titleString == null) {
            titleString = "";
        }
        String textString = text == 0 ? getArguments().getString(TEXT) : getActivity().getString(text);
        if (textString == null) {
            textString = "";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(titleString)
                .setPositiveButton(android.R.string.ok, null)
                .setMessage(textString);

        // Replaces the plain OK button with one that also calls the listener.
        if (mOnYesClickListener != null) {
            builder.setPositiveButton(android.R.string.ok, mOnYesClickListener);
        }

        return builder.create();
    }

    public void setOnYesClickListener(final DialogInterface.OnClickListener onClickListener) {
        this.mOnYesClickListener = onClickListener;
    }
}
