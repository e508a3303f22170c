package com.zenlalia.classes.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Used for EditTexts where numbers are entered.
 * Makes sure that always only two digits after a comma are allowed.
 */
public class TwoDigitsAfterCommaTextWatcher implements TextWatcher {

    public static final int MAX_DIGITS_COUNT = 2;

    private EditText mEditText;

    public TwoDigitsAfterCommaTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing.
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        // Check how many digits were entered after a comma
        int positionOfComma = str.indexOf('.');
        if (positionOfComma < 0) {
            positionOfComma = str.indexOf(',');
        }
        if (positionOfComma < 0) {
            return;
        }
        // Example: "12,345" has three digits after the comma, above the limit of two, so it
        // becomes "12,34".
        int enteredFloatDigitsCount = str.substring(positionOfComma + 1).length();
        if (enteredFloatDigitsCount > MAX_DIGITS_COUNT) {
            // Only the last character is removed per call; if this watcher is attached to
            // mEditText, setText fires it again, so a pasted "1.2345" shrinks step by step to
            // "1.23".
            mEditText.setText(str.substring(0, str.length() - 1));
            // setText puts the cursor at the start, so it is moved back to the end.
            mEditText.setSelection(mEditText.getText().length());
        }
    }
}
