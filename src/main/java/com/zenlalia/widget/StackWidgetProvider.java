package com.zenlalia.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.utils.AnalyticsManager;
import com.zenlalia.entities.UserObject;
import com.zenlalia.gui.start.activities.SplashActivity;
import com.zenlalia.widget.configuration.StackWidgetConfigurationActivity;

import timber.log.Timber;

/**
 * Provider for the stack widget. Each onUpdate rebuilds the layout for every widget id passed in
 * and wires its click targets.
 */
public class StackWidgetProvider extends AppWidgetProvider
{
	private static final String TAG = "StackWidgetProvider";

	private AnalyticsManager mAnalyticsManager;
	private UserObject       mUserObject;

	/**
	 * The logged-in user is read once per provider instance. If the application is not yet
	 * available, mUserObject stays null and is passed to AnalyticsManager as null.
	 */
	public StackWidgetProvider()
	{
		ZenlaliaApplication application = ZenlaliaApplication.get();

		if (application != null)
		{
			mUserObject = application.getLoggedInUser();
		}
	}

	@Override
	public void onEnabled(Context context)
	{
		super.onEnabled(context);

		// onEnabled fires when the first instance of this widget is placed. The analytics manager
		// is created here because a Context only arrives through the callbacks.
		mAnalyticsManager = new AnalyticsManager(context, mUserObject);
		mAnalyticsManager.trackEvent("APP", "Widget", "Aktiviert");

		updateMyWidgets(context);
	}

	@Override
	public void onDisabled(Context context)
	{
		// onDisabled fires after the last instance is removed. The event is tracked before super
		// runs.
		mAnalyticsManager = new AnalyticsManager(context, mUserObject);
		mAnalyticsManager.trackEvent("APP", "Widget", "Deaktiviert");

		super.onDisabled(context);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		for (int id = 0; id < appWidgetIds.length; id++)
		{
			int widgetId = appWidgetIds[id];

			// Here we setup the intent which points to the StackViewService which will
			// provide the views for this collection.
			RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_stack_view);
			Intent intent = new Intent(context, StackWidgetService.class);
			// StackWidgetService reads this extra to know which widget's preferences to load. It
			// falls back to 0 when the extra is absent.
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
			// When intents are compared, the extras are ignored, so we need to embed the extras
			// into the data so that the extras will not be ignored.
			intent.setData(Uri.fromParts("content", String.valueOf(widgetId), null));

			// with this intent a StackView would be added as content
			rv.setRemoteAdapter(R.id.stackWidgetView, intent);
			// The empty view is displayed when the collection has no items. It should be a sibling
			// of the collection view.
			rv.setEmptyView(R.id.stackWidgetView, R.id.stackWidgetEmptyView);

			// bind ivWidgetSettings to configuration
			Intent sii = StackWidgetConfigurationActivity.newIntent(context, widgetId);
			sii.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
			// widgetId as request code: each widget's settings icon opens its own configuration.
			PendingIntent piBaseSettings = PendingIntent.getActivity(context, widgetId, sii, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			rv.setOnClickPendingIntent(R.id.ivWidgetSettings, piBaseSettings);

			// bind ivAppIcon to app
			Intent mainIntent = new Intent(context, SplashActivity.class);
			mainIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
			// The request code is the widgetId. The SplashActivity intents differ only in
			// extras, which PendingIntent matching ignores, so the widgetId keeps them apart across
			// widgets. FLAG_UPDATE_CURRENT refreshes the extra on a reused entry.
			PendingIntent mainPendingIntent = PendingIntent.getActivity(context, widgetId, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			rv.setOnClickPendingIntent(R.id.ivAppIcon, mainPendingIntent);

			// bind ivWidgetReload to reload receiver
			Intent reloadIntent = new Intent(context, WidgetReloadReceiver.class);
			reloadIntent.putExtra("id", widgetId);
			// Using widgetId as the request code gives each widget its own reload PendingIntent.
			// WidgetReloadReceiver reads the "id" extra set above.
			PendingIntent reloadPendingIntent = PendingIntent.getBroadcast(context, widgetId, reloadIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			rv.setOnClickPendingIntent(R.id.ivWidgetReload, reloadPendingIntent);

			// This section makes it possible for items to have individualized behavior.
			// It does this by setting up a pending intent template. Individuals items of a collection
			// cannot set up their own pending intents. Instead, the collection as a whole sets
			// up a pending intent template, and the individual items set a fillInIntent
			// to create unique behavior on an item-by-item basis.
			Intent viewIntent = new Intent(context, WidgetItemClickReceiver.class);

			sii.setAction(Intent.ACTION_VIEW);
			// Request code 0 is shared by all widgets, and every template points at
			// WidgetItemClickReceiver. The template must be mutable, or the items' fill-in extras
			// are dropped.
			rv.setPendingIntentTemplate(R.id.stackWidgetView, PendingIntent.getBroadcast(context, 0, viewIntent, PendingIntent.FLAG_MUTABLE));

			// update views
			appWidgetManager.updateAppWidget(widgetId, rv);
			// This makes the factory run onDataSetChanged, so the item set is rebuilt from the
			// current preferences.
			appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.stackWidgetView);
		}

		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		super.onReceive(context, intent);
	}

	/**
	 * Builds the views of every instance of this provider as onUpdate does. With a null context it
	 * only logs and returns.
	 */
	public static void updateMyWidgets(Context context)
	{
		if (context == null)
		{
			Timber.e("widget context is null");
			return;
		}

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

		new StackWidgetProvider().onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(context, StackWidgetProvider.class)));
	}

	/**
	 * Only signals a data change for all instances. The layout and click bindings stay as they
	 * are.
	 */
	public static void updateAllStackViewWidgets(Context context)
	{
		if (context == null)
		{
			Timber.e("widget context is null");
			return;
		}

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		updateMyWidgetStackView(context, appWidgetManager.getAppWidgetIds(new ComponentName(context, StackWidgetProvider.class)));
	}

	/**
	 * Runs onDataSetChanged in the factory of each given id. Unlike the other helpers, it has no
	 * null check on the context.
	 */
	public static void updateMyWidgetStackView(Context context, int[] appWidgetIds)
	{
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.stackWidgetView);
	}
}
