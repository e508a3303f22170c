/*
 * Keeps a character counter up to date for an EditText. After every edit it reads the field's
 * current length and writes it into the TextView, using a string resource as the format pattern.
 * The length is passed as a String, so the pattern's placeholder has to accept a string argument.
 * The other two TextWatcher callbacks do nothing.
 */
package com.zenlalia.gui.detailmessages;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlalia.R;

import java.util.Locale;

public class TextCountTextWatcher implements TextWatcher {

	private Context mContext;
	private EditText mEditText;
	private TextView mTextView;

	public TextCountTextWatcher(Context context, EditText editText, TextView text){
		this.mContext = context;
		this.mEditText = editText;
		this.mTextView = text;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = mContext.getString(R.string.classifieds_text_length_count);
		// Uses the EditText's own length rather than the Editable argument; for example, typing
		// "hello" passes "5" into the pattern.
		mTextView.setText(String.format(Locale.getDefault(),text,Integer.toString(mEditText.length())));
	}
}
