/*
 * A widget card: each item hands over its RemoteViews when asked.
 */
package com.zenlalia.widget.items;

import android.widget.RemoteViews;

@FunctionalInterface
public interface WidgetItem {

    public RemoteViews getRemoteViews();


}
