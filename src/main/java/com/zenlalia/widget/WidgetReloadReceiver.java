/*
 * Handles the reload icon's broadcast by refreshing only the tapped widget's StackView.
 */
package com.zenlalia.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WidgetReloadReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		int id = intent.getIntExtra("id", -1);

		// A missing "id" reads as -1 and is ignored.
		if (id > -1)
		{
			StackWidgetProvider.updateMyWidgetStackView(context, new int[]{id});
		}
	}
}
