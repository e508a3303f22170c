/*
 * An EditText that tells a registered listener when the back key is released, checked before the
 * input method sees the key, and then passes the key on for its usual handling.
 */
package com.quinny898.library.persistentsearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class BackKeyEditText extends EditText
{
	private EditTextBackPressedListener mOnEditTextBackPressedListener;

	public interface EditTextBackPressedListener
	{
		public void onEditTextBackPressed();
	}

	public BackKeyEditText(final Context context)
	{
		super(context);
	}

	public BackKeyEditText(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public BackKeyEditText(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onKeyPreIme(final int keyCode, final KeyEvent event)
	{
		// The listener is called only on ACTION_UP, so one press calls it once, and nothing is
		// called while no listener is set.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP&&mOnEditTextBackPressedListener!=null){
			mOnEditTextBackPressedListener.onEditTextBackPressed();	
		}
		// Whatever the listener does, the event still goes through dispatchKeyEvent, so the back
		// key is not consumed here.
		return super.dispatchKeyEvent(event);
	}

	public void setOnEditTextBackPressedListener(final EditTextBackPressedListener onKeyPreImeListener)
	{
		mOnEditTextBackPressedListener = onKeyPreImeListener;
	}

}
