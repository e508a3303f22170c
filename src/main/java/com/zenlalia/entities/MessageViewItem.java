/*
 * Pairs a classified message with a View in memory. Neither field has XML mapping or Parcel
 * support.
 */
package com.zenlalia.entities;

import android.view.View;

import com.zenlalia.entities.classifieds.ClassifiedMessage;

public class MessageViewItem
{
	private ClassifiedMessage mMessage;
	private View mLayout;

	public ClassifiedMessage getMessage()
	{
		return mMessage;
	}

	public void setMessage(ClassifiedMessage message)
	{
		mMessage = message;
	}

	public View getLayout()
	{
		return mLayout;
	}

	public void setLayout(View layout)
	{
		mLayout = layout;
	}
}
