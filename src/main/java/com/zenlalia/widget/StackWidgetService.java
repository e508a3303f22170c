package com.zenlalia.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.zenlalia.R;
import com.zenlalia.preferences.WidgetPreferences;
import com.zenlalia.widget.items.ClassifiedWidgetItem;
import com.zenlalia.widget.items.GmmWidgetItem;
import com.zenlalia.widget.items.NewsWidgetItem;
import com.zenlalia.widget.items.ProfileNotificationWidgetItem;
import com.zenlalia.widget.items.VideoWidgetItem;
import com.zenlalia.widget.items.WidgetItem;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Hands out one factory per bound intent. The widget id comes from the extra set in
 * StackWidgetProvider.onUpdate.
 */
public class StackWidgetService extends RemoteViewsService
{
	private static final String TAG              = "StackWidgetService";
	/**
	 * Returned by every factory. The layouts returned from getViewAt must not exceed this many
	 * distinct types.
	 */
	public static final  int    MAX_VIEW_TYPE_COUNT = 10;

	/**
	 * Provides the factory that supplies the views of the StackView. See StackRemoteViewsFactory for details.
	 */
	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent)
	{
		return new StackRemoteViewsFactory(this, intent);
	}

	/**
	 * This is the factory that will provide data to the collection widget.
	 */
	static class StackRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory
	{
		private List<WidgetItem> mWidgetItems = new ArrayList<>();

		private Context mContext;
		private int mAppWidgetId;

		private final GmmWidgetItem             mWidgetItemGmm;
		private final ClassifiedWidgetItem      mWidgetItemClassified;
		private final VideoWidgetItem           mWidgetItemVideo;
		private final NewsWidgetItem            mWidgetItemNews;
		private final ProfileNotificationWidgetItem mWidgetItemNotifications;

		// Initialize the data set.
		public StackRemoteViewsFactory(Context context, Intent intent)
		{
			mContext = context;
			// Defaults to 0 when the extra is missing, so preferences are then read under id 0.
			mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

			// The item objects are built once per factory and reused. setupPages only decides
			// which of them are shown.
			mWidgetItemGmm = new GmmWidgetItem(mContext, mAppWidgetId);
			mWidgetItemClassified = new ClassifiedWidgetItem(mContext, mAppWidgetId);
			mWidgetItemVideo = new VideoWidgetItem(mContext);
			mWidgetItemNews = new NewsWidgetItem(mContext);
			mWidgetItemNotifications = new ProfileNotificationWidgetItem(mContext);
		}

		/**
		 * Stack positions follow a fixed order: gmm, classified, video, news, notifications. With
		 * no stored preference, only the first two are enabled. If all five are disabled, the list
		 * is empty, getCount is 0 and the empty view appears.
		 */
		private void setupPages()
		{
			mWidgetItems.clear();

			// item types: 0 = gmm, 1 = classified, 2 = video, 3 = news, 4 = profile notifications
			if (WidgetPreferences.isWidgetItemEnabled(mContext, mAppWidgetId, 0, true))
			{
				mWidgetItems.add(mWidgetItemGmm);
			}
			if (WidgetPreferences.isWidgetItemEnabled(mContext, mAppWidgetId, 1, true))
			{
				mWidgetItems.add(mWidgetItemClassified);
			}
			if (WidgetPreferences.isWidgetItemEnabled(mContext, mAppWidgetId, 2, false))
			{
				mWidgetItems.add(mWidgetItemVideo);
			}
			if (WidgetPreferences.isWidgetItemEnabled(mContext, mAppWidgetId, 3, false))
			{
				mWidgetItems.add(mWidgetItemNews);
			}
			if (WidgetPreferences.isWidgetItemEnabled(mContext, mAppWidgetId, 4, false))
			{
				mWidgetItems.add(mWidgetItemNotifications);
			}
		}

		@Override
		public void onCreate()
		{
			// In onCreate() you setup any connections / cursors to your data source. Heavy lifting, for example downloading or creating content etc, should be deferred to onDataSetChanged() or getViewAt().
			// Taking more than 20 seconds in this call will result in an ANR.
		}

		@Override
		public void onDestroy()
		{
			// In onDestroy() you should tear down anything that was setup for your data source, eg. cursors, connections, etc.
			mWidgetItems.clear();
		}

		@Override
		public int getCount()
		{
			return mWidgetItems.size();
		}

		@Override
		public RemoteViews getViewAt(int position)
		{
			// Returns the RemoteViews of the widget item at this position
			Timber.d("getViewAt(" + mAppWidgetId + ") position: " + position);

			// The list can shrink in onDataSetChanged, so a stale position gets the loading view
			// instead of an index error.
			if (position >= getCount())
			{
				return getLoadingView();
			}

			return mWidgetItems.get(position).getRemoteViews();
		}

		// You can create a custom loading view (for instance when getViewAt() is slow.) If you
		// return null here, you will get the default loading view.
		@Override
		public RemoteViews getLoadingView()
		{
			return new RemoteViews(mContext.getPackageName(), R.layout.widget_item_loading);
		}

		// This is called when notifyAppWidgetViewDataChanged is called, rebuilds the list of enabled items
		@Override
		public void onDataSetChanged()
		{
			setupPages();
		}

		@Override
		public int getViewTypeCount()
		{
			// Get the number of distinct view types which can be returned from getViewAt(), this specifies the maximum number of view types, not the total number of types
			// in the factory overall. This allows the remote view to optimize by reusing previous convertViews returned by RemoteViewsFactory.getViewAt(int).
			return MAX_VIEW_TYPE_COUNT;
		}

		@Override
		public long getItemId(int position)
		{
			// The id is the position, so an item's id changes when an earlier item is toggled on
			// or off.
			return position;
		}

		@Override
		public boolean hasStableIds()
		{
			return false;
		}
	}
}
