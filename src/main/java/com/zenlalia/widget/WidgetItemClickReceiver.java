/*
 * Turns a tap on a StackView item into an activity launch. The collection's pending-intent
 * template targets this receiver, and each item's fill-in extras name the destination in
 * EXTRA_WIDGET and, for detail pages, the entry id. onReceive stores the context and widget id in
 * fields first, then dispatches to at most one opener, which reads those fields. The two filtered
 * list openers load that widget's saved filter into the application before starting the list
 * screen.
 */
package com.zenlalia.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.entities.FilterData;
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity;
import com.zenlalia.gui.gmm.activities.GmmDetailActivity;
import com.zenlalia.gui.news.activities.NewsDetailActivity;
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity;
import com.zenlalia.gui.videos.activities.VideoDetailActivity;
import com.zenlalia.preferences.WidgetPreferences;

public class WidgetItemClickReceiver extends BroadcastReceiver
{
	/**
	 * Key of the int id of the tapped widget; saved filters are looked up under this id.
	 */
	public final static String EXTRA_WIDGET_ID = "extra_widget_id";

	public final static String EXTRA_WIDGET                  = "extra_widget";
	public final static String WIDGET_VIDEO_DETAIL           = "extra_widget_video_detail";
	public final static String WIDGET_VIDEO_LIST             = "extra_widget_video_list";
	public final static String WIDGET_GMM_LIST               = "extra_widget_GMM_list";
	public final static String WIDGET_GMM_DETAIL             = "extra_widget_GMM_detail";
	public final static String WIDGET_CLASSIFIED_LIST        = "extra_widget_CLASSIFIED_list";
	public final static String WIDGET_CLASSIFIED_DETAIL      = "extra_widget_CLASSIFIED_detail";
	public final static String WIDGET_NEWS_LIST              = "extra_widget_NEWS_list";
	public final static String WIDGET_NEWS_DETAIL            = "extra_widget_NEWS_detail";
	public final static String WIDGET_PROFILE_LOGIN          = "extra_widget_profile_login";
	public final static String WIDGET_PROFILE_PAGE           = "extra_widget_profile_page";

	/**
	 * Keys of the long entry ids for detail pages; an absent id reads as -1 and opens nothing.
	 */
	public final static String WIDGET_VIDEO_DETAIL_ID        = "extra_widget_video_detail_id";
	public final static String WIDGET_GMM_DETAIL_ID          = "extra_widget_GMM_detail_id";
	public final static String WIDGET_CLASSIFIED_DETAIL_ID   = "extra_widget_CLASSIFIED_detail_id";
	public final static String WIDGET_NEWS_DETAIL_ID         = "extra_widget_NEWS_detail_id";

	private Context mContext;
	private int mWidgetID;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Set before dispatch because every opener starts its activity through this field.
		mContext = context;

		String extraWidgetTemp = intent.getStringExtra(EXTRA_WIDGET);
		// An absent id gives -1; only openGmmList and openClassifiedList read it, as the key for
		// the stored filter.
		mWidgetID = intent.getIntExtra(EXTRA_WIDGET_ID, -1);

		// The constant is the receiver of equals, so a null or unknown EXTRA_WIDGET matches no
		// branch and the tap does nothing.
		if (WIDGET_VIDEO_DETAIL.equals(extraWidgetTemp))
		{
			openVideoDetail(intent);
		}
		else if (WIDGET_VIDEO_LIST.equals(extraWidgetTemp))
		{
			openVideoList();
		}
		else if (WIDGET_GMM_LIST.equals(extraWidgetTemp))
		{
			openGmmList();
		}
		else if (WIDGET_GMM_DETAIL.equals(extraWidgetTemp))
		{
			openGmmDetail(intent);
		}
		else if (WIDGET_CLASSIFIED_LIST.equals(extraWidgetTemp))
		{
			openClassifiedList(intent);
		}
		else if (WIDGET_CLASSIFIED_DETAIL.equals(extraWidgetTemp))
		{
			openClassifiedDetail(intent);
		}
		else if (WIDGET_NEWS_LIST.equals(extraWidgetTemp))
		{
			openNewsList(intent);
		}
		else if (WIDGET_NEWS_DETAIL.equals(extraWidgetTemp))
		{
			openNewsDetail(intent);
		}
		else if (WIDGET_PROFILE_LOGIN.equals(extraWidgetTemp))
		{
			openLogin();
		}
		else if (WIDGET_PROFILE_PAGE.equals(extraWidgetTemp))
		{
			openProfile();
		}
	}

	private void openProfile()
	{
		Intent main = MainNavigationDrawerActivity.newIntent(mContext, 0);
		// A receiver's context is not an activity, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK; every opener sets it.
		main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(main);
	}

	private void openLogin()
	{
		Intent main = MainNavigationDrawerActivity.newIntent(mContext, 97);
		main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(main);
	}

	private void openNewsList(Intent intent)
	{
		Intent main = MainNavigationDrawerActivity.newIntent(mContext, 5);
		main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(main);
	}

	private void openNewsDetail(Intent intent)
	{
		long clickedNewsId = intent.getLongExtra(WIDGET_NEWS_DETAIL_ID, -1L);

		// Any id of zero or more opens the page; the -1 default from a missing extra is skipped.
		if (clickedNewsId > -1L)
		{
			Intent mainIntent = NewsDetailActivity.newIntent(mContext, clickedNewsId);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(mainIntent);
		}
	}

	private void openClassifiedList(Intent intent)
	{
		// Parses this widget's stored filter JSON for index 1, the same number the classified item
		// type uses when the widget's pages are built, and stores it on the application before the
		// activity starts.
		FilterData filterData = new FilterData();
		filterData.setFilterValuesFromJsonString(WidgetPreferences.readFilterData(mContext, mWidgetID, 1));
		ZenlaliaApplication.get().setFilterData(filterData);

		Intent main = MainNavigationDrawerActivity.newIntent(mContext, 2);
		main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The "widget" extra is set only on the two filtered list launches.
		main.putExtra("widget", true);
		mContext.startActivity(main);
	}

	private void openClassifiedDetail(Intent intent)
	{
		long clickedClassifiedId = intent.getLongExtra(WIDGET_CLASSIFIED_DETAIL_ID, -1L);

		if (clickedClassifiedId > -1L)
		{
			Intent mainIntent = ClassifiedDetailActivity.Companion.newIntent(mContext, clickedClassifiedId, false, false, true, false);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(mainIntent);
		}
	}

	private void openGmmList()
	{
		FilterData filterData = new FilterData();
		// Same steps as openClassifiedList, but with filter index 0, the number of the gmm item
		// type.
		filterData.setFilterValuesFromJsonString(WidgetPreferences.readFilterData(mContext, mWidgetID, 0));
		ZenlaliaApplication.get().setFilterData(filterData);

		Intent main = MainNavigationDrawerActivity.newIntent(mContext, 1);
		main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		main.putExtra("widget", true);
		mContext.startActivity(main);
	}

	private void openGmmDetail(Intent intent)
	{
		long clickedGmmId = intent.getLongExtra(WIDGET_GMM_DETAIL_ID, -1L);

		if (clickedGmmId > -1L)
		{
			Intent mainIntent = GmmDetailActivity.Companion.newIntent(mContext, clickedGmmId);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(mainIntent);
		}
	}

	private void openVideoDetail(Intent intent)
	{
		long clickedVideoId = intent.getLongExtra(WIDGET_VIDEO_DETAIL_ID, -1L);

		if (clickedVideoId > -1L)
		{
			Intent mainIntent = VideoDetailActivity.newIntent(mContext, clickedVideoId, false);
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(mainIntent);
		}
	}

	private void openVideoList()
	{
		Intent main = MainNavigationDrawerActivity.newIntent(mContext, 4);
		main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(main);
	}
}
