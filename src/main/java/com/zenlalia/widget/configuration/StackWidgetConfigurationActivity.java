/*
 * Lets the user pick which of five content items a stack home-screen widget shows, and set filters
 * for the GMM and classified items. setup reads each item's on/off state from WidgetPreferences,
 * keyed by mAppWidgetID, and reflects it in the switches, cards and filter buttons. Filters travel
 * through the application-wide FilterData. A filter button copies the widget's stored JSON into it
 * before opening the filter screen, and an OK result writes it back under the widget ID. save
 * stores the switch states, refreshes the widgets, returns the result and posts a delayed reload
 * broadcast, while back and home return without storing switch states.
 */
package com.zenlalia.widget.configuration;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;

import at.norvatix.a3utilities.A3Device;

import com.bumptech.glide.Glide;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.utils.AnalyticsManager;
import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.UserObject;
import com.zenlalia.extensionfunctions.UserObject_extKt;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.classifieds.filter.ClassifiedsFilterActivity;
import com.zenlalia.gui.gmm.activities.GmmFilterActivity;
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity;
import com.zenlalia.preferences.WidgetPreferences;
import com.zenlalia.widget.StackWidgetProvider;
import com.zenlalia.widget.WidgetReloadReceiver;
import com.zenlalia.widget.configuration.vh.StackWidgetConfigurationActivityViewHolder;

import org.json.JSONException;

import timber.log.Timber;

public class StackWidgetConfigurationActivity extends ZenlaliaBaseActivityNew
{
	/**
	 * Request codes tell onActivityResult which filter screen answered. They are separate from the
	 * item indices 0 and 1 that key the stored filter JSON.
	 */
	public static final int	REQUEST_GMM_FILTER = 1000;
	public static final int REQUEST_CLASSIFIED_FILTER = 2000;

	private static final String TAG = StackWidgetConfigurationActivity.class.getSimpleName();
	private StackWidgetConfigurationActivityViewHolder mViewHolder;
	private AnalyticsManager          mAnalyticsManager;
	/**
	 * Read once from the launching intent, and INVALID_APPWIDGET_ID if the extra is absent. Every
	 * preference read and write and every result intent is keyed by it.
	 */
	private int                       mAppWidgetID; // ID of the configured widget
	/**
	 * The handlers are kept as single field instances shared by several views, and each handler
	 * tells its source apart by view ID or by comparing against the view holder's fields.
	 */
	private View.OnClickListener mOnFilterClickListener = this::handleOnFilterClick;

	private CompoundButton.OnCheckedChangeListener mOnSwitchChangedListener = this::handleSwitchChanged;

	/**
	 * The login screen is opened with a fixed argument. onResume then refreshes the profile area
	 * when the user comes back.
	 */
	private View.OnClickListener mOnLoginClickListener = view -> {
		Intent i = MainNavigationDrawerActivity.newIntent(this, 97);
		startActivity(i);
	};

	/**
	 * The widget ID goes under the standard AppWidgetManager key, the same key extractIntentExtras
	 * reads, so a launcher-started intent and this one are handled alike.
	 */
	public static Intent newIntent(Context context, int widgetId)
	{
		Intent i = new Intent(context, StackWidgetConfigurationActivity.class);
		i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		return i;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_widget_configuration);
		mViewHolder = new StackWidgetConfigurationActivityViewHolder(this);

		setup();
	}

	// region =========================================================== Setup
	private void setup()
	{
		enableHomeAsUp(mViewHolder.toolbar);
		// Must run before any WidgetPreferences call below, since they all key on mAppWidgetID.
		extractIntentExtras();

		// a result has to be set, otherwise the launcher may crash
		setResult(RESULT_OK);

		// Built with whichever user is logged in at creation time, and used only by save.
		mAnalyticsManager = new AnalyticsManager(this, ZenlaliaApplication.get().getLoggedInUser());

		// item indices: 0 = GMM, 1 = classified, 2 = video, 3 = news, 4 = profile
		boolean active = WidgetPreferences.isWidgetItemEnabled(this, mAppWidgetID, 0, true);
		// With no stored value, GMM and classified default to enabled and video, news and profile
		// to disabled. A filter button stays usable only while its item is active.
		mViewHolder.switchGmm.setChecked(active);
		setCardviewProperties(active, mViewHolder.cardGmm);
		mViewHolder.btFilterGmm.setEnabled(active);

		active = WidgetPreferences.isWidgetItemEnabled(this, mAppWidgetID, 1, true);
		mViewHolder.switchClassified.setChecked(active);
		setCardviewProperties(active, mViewHolder.cardClassified);
		mViewHolder.btFilterClassified.setEnabled(active);

		active = WidgetPreferences.isWidgetItemEnabled(this, mAppWidgetID, 2, false);
		mViewHolder.switchVideo.setChecked(active);
		setCardviewProperties(active, mViewHolder.cardVideo);

		active = WidgetPreferences.isWidgetItemEnabled(this, mAppWidgetID, 3, false);
		mViewHolder.switchNews.setChecked(active);
		setCardviewProperties(active, mViewHolder.cardNews);

		active = WidgetPreferences.isWidgetItemEnabled(this, mAppWidgetID, 4, false);
		mViewHolder.switchProfile.setChecked(active);
		setCardviewProperties(active, mViewHolder.cardProfile);

		mViewHolder.btLogin.setOnClickListener(mOnLoginClickListener);

		// Listeners are attached after the initial setChecked calls, so restoring stored states
		// does not fire handleSwitchChanged. The cards were already styled directly above.
		mViewHolder.switchClassified.setOnCheckedChangeListener(mOnSwitchChangedListener);
		mViewHolder.switchGmm.setOnCheckedChangeListener(mOnSwitchChangedListener);
		mViewHolder.switchNews.setOnCheckedChangeListener(mOnSwitchChangedListener);
		mViewHolder.switchProfile.setOnCheckedChangeListener(mOnSwitchChangedListener);
		mViewHolder.switchVideo.setOnCheckedChangeListener(mOnSwitchChangedListener);

		mViewHolder.btFilterClassified.setOnClickListener(mOnFilterClickListener);
		mViewHolder.btFilterGmm.setOnClickListener(mOnFilterClickListener);

		// Filter labels come from the stored JSON, not from the application-wide FilterData.
		setGmmFilterText();
		setClassifiedFilterText();
		tintCompoundDrawables();
	}

	private void extractIntentExtras()
	{
		Intent extras = getIntent();
		mAppWidgetID = extras.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
	}
	// endregion

	// region =========================================================== Overrides
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consumes the back key by returning true, so the default back handling does not run after
		// quitWithoutSavingToPreventLauncherCrash has already finished the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			quitWithoutSavingToPreventLauncherCrash();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// editing finished by home button
		if (item.getItemId() == android.R.id.home)
		{
			quitWithoutSavingToPreventLauncherCrash();
			return true;
		}

		// editing finished by save button
		else if (item.getItemId() == R.id.menuSave)
		{
			save();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void quitWithoutSavingToPreventLauncherCrash()
	{
		// Switch states are not written here. Filter changes survive anyway, because
		// onActivityResult stores them as soon as a filter screen returns OK.
		Intent in = new Intent();
		in.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetID);
		setResult(RESULT_OK, in);
		StackWidgetProvider.updateAllStackViewWidgets(this);

		finish();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs on every resume, so the profile area reflects a login done in the screen opened by
		// mOnLoginClickListener.
		setProfileData();
	}
	// endregion

	// region =========================================================== API
	private void handleOnFilterClick(View v)
	{
		if (v.getId() == R.id.btFilterClassified)
		{
			// Loading the widget's stored filter replaces whatever the application-wide FilterData
			// held, so the filter screen opens showing this widget's values, with 1 for classified
			// and 0 for GMM.
			restoreFilterData(1);
			startActivityForResult(ClassifiedsFilterActivity.newIntent(this), REQUEST_CLASSIFIED_FILTER);
		}
		else if (v.getId() == R.id.btFilterGmm)
		{
			restoreFilterData(0);
			startActivityForResult(GmmFilterActivity.newIntent(this), REQUEST_GMM_FILTER);
		}
	}

	private void setProfileData()
	{
		UserObject user = ZenlaliaApplication.get().getLoggedInUser();

		// No logged-in user shows only the login button. Otherwise the screen name and avatar are
		// shown.
		if (user == null)
		{
			mViewHolder.btLogin.setVisibility(View.VISIBLE);
			mViewHolder.vgProfileLoggedIn.setVisibility(View.GONE);
		}
		else
		{
			mViewHolder.btLogin.setVisibility(View.GONE);
			mViewHolder.vgProfileLoggedIn.setVisibility(View.VISIBLE);

			mViewHolder.tvScreenName.setText(user.getScreenName());

			// A null or empty avatar falls back to the user's default icon. Otherwise Glide loads
			// the avatar asynchronously into the view.
			if (TextUtils.isEmpty(user.getAvatar()))
			{
				mViewHolder.profileIcon.setImageResource(UserObject_extKt.getDefaultUserIcon(user));
			}
			else
			{
				Glide.with(this).load(user.getAvatar()).into(mViewHolder.profileIcon);
			}

		}
	}

	private void restoreFilterData(int requestCode)
	{
		// A fresh FilterData is filled from the JSON stored for this widget and item index, then
		// installed application-wide.
		String jsonString = WidgetPreferences.readFilterData(this, mAppWidgetID, requestCode);
		FilterData filterData = new FilterData();
		filterData.setFilterValuesFromJsonString(jsonString);
		ZenlaliaApplication.get().setFilterData(filterData);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any non-OK result leaves the stored filter and label unchanged.
		if (resultCode == RESULT_OK)
		{
			if (requestCode == REQUEST_GMM_FILTER)
			{
				saveFilterData(0);
				setGmmFilterText();
			}
			else if (requestCode == REQUEST_CLASSIFIED_FILTER)
			{
				saveFilterData(1);
				setClassifiedFilterText();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void saveFilterData(int requestCode)
	{
		// Reads the application-wide FilterData that restoreFilterData installed and the filter
		// screen worked on.
		FilterData data = ZenlaliaApplication.get().getFilterData();

		try
		{
			WidgetPreferences.saveFilterData(this, mAppWidgetID, requestCode, data.generateFilterDataJson());
		}
		catch (JSONException e)
		{
			// If building the JSON throws, saveFilterData is never reached, so the previously
			// stored filter stays in place.
			Timber.e(e);
		}
	}

	private void handleSwitchChanged(CompoundButton compoundButton, boolean isChecked)
	{
		// Remains null for an unrecognised button, which setCardviewProperties ignores.
		CardView cv = null;

		if (compoundButton.equals(mViewHolder.switchClassified))
		{
			mViewHolder.btFilterClassified.setEnabled(isChecked);
			cv = mViewHolder.cardClassified;
		}

		else if (compoundButton.equals(mViewHolder.switchGmm))
		{
			mViewHolder.btFilterGmm.setEnabled(isChecked);
			cv = mViewHolder.cardGmm;
		}

		else if (compoundButton.equals(mViewHolder.switchVideo))
		{
			cv = mViewHolder.cardVideo;
		}

		else if (compoundButton.equals(mViewHolder.switchNews))
		{
			cv = mViewHolder.cardNews;
		}

		else if (compoundButton.equals(mViewHolder.switchProfile))
		{
			cv = mViewHolder.cardProfile;
		}

		setCardviewProperties(isChecked, cv);
	}

	private static void setCardviewProperties(boolean active, CardView cv)
	{
		// A null card is a no-op. Otherwise an active card is white and an inactive one light
		// gray.
		if (cv == null)
		{
			return;
		}

		if (active)
		{
			cv.setCardBackgroundColor(Color.WHITE);
		}
		else
		{
			cv.setCardBackgroundColor(Color.LTGRAY);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The inflated menu holds menuSave, which onOptionsItemSelected routes to save.
		getMenuInflater().inflate(R.menu.menu_widget_configuration, menu);
		return super.onCreateOptionsMenu(menu);
	}

	// region =========================================================== Listener
	public void save()
	{
		mAnalyticsManager.trackEvent("APP", "Widget", "Einstellungen geändert");

		// Each switch is stored under the same index setup reads it from.
		WidgetPreferences.saveWidgetItemState(this, mAppWidgetID, 0, mViewHolder.switchGmm .isChecked());
		WidgetPreferences.saveWidgetItemState(this, mAppWidgetID, 1, mViewHolder.switchClassified.isChecked());
		WidgetPreferences.saveWidgetItemState(this, mAppWidgetID, 2, mViewHolder.switchVideo.isChecked());
		WidgetPreferences.saveWidgetItemState(this, mAppWidgetID, 3, mViewHolder.switchNews.isChecked());
		WidgetPreferences.saveWidgetItemState(this, mAppWidgetID, 4, mViewHolder.switchProfile.isChecked());

		// Runs after all five states are written, so the refreshed widgets render the new
		// selection.
		StackWidgetProvider.updateAllStackViewWidgets(this);

		Intent in = new Intent();
		in.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetID);
		setResult(RESULT_OK, in);
		finish();

		// trigger a reload of the widget data after the configuration changed
		mViewHolder.tvClassifiedCaption.postDelayed(() -> {
			Intent iData = new Intent(this, WidgetReloadReceiver.class);
			iData.putExtra("id", mAppWidgetID);
			sendBroadcast(iData);
		}, 1000);
	}
	// endregion
	// endregion

	private void setGmmFilterText()
	{
		// update text views according to filter changes
		FilterData filterData = new FilterData();
		// GMM uses stored index 0. The label is the category name plus the plural count text, for
		// example a category "Cars" with 2 active filters gives "Cars (" + the plural text for 2 +
		// ")".
		filterData.setFilterValuesFromJsonString(WidgetPreferences.readFilterData(this, mAppWidgetID, 0));
		final String filterCount = generateFilterCountText(filterData);
		String filterText = filterData.getSelectedCategoryName(this) + " (" + filterCount + ")";
		if (TextUtils.isEmpty(filterText))
		{
			mViewHolder.tvFilterGmm.setVisibility(View.GONE);
		}
		else
		{
			mViewHolder.tvFilterGmm.setText(filterText);
			mViewHolder.tvFilterGmm.setVisibility(View.VISIBLE);
		}
	}

	private void setClassifiedFilterText()
	{
		// update text views according to filter changes
		FilterData filterData = new FilterData();
		// Same as setGmmFilterText, but for stored index 1 and the classified label.
		filterData.setFilterValuesFromJsonString(WidgetPreferences.readFilterData(this, mAppWidgetID, 1));
		final String filterCount = generateFilterCountText(filterData);
		String filterText = filterData.getSelectedCategoryName(this) + " (" + filterCount + ")";
		if (TextUtils.isEmpty(filterText))
		{
			mViewHolder.tvFilterClassified.setVisibility(View.GONE);
		}
		else
		{
			mViewHolder.tvFilterClassified.setText(filterText);
			mViewHolder.tvFilterClassified.setVisibility(View.VISIBLE);
		}
	}

	private String generateFilterCountText(FilterData filterData)
	{
		final int filterItemsSelected = filterData.getActiveFilterCount();
		Resources resources = getResources();
		// The count is passed twice: once to choose the plural form and once as the format
		// argument placed into the text.
		return resources.getQuantityString(R.plurals.title_filter_count, filterItemsSelected, filterItemsSelected);
	}

	private void tintCompoundDrawables()
	{
		// Icons are tinted in code only when A3Device reports a device below Marshmallow.
		if (!A3Device.isMarshmallowOrAbove())
		{
			tintDrawable(mViewHolder.tvTitleGMM);
			tintDrawable(mViewHolder.tvTitleClassified);
			tintDrawable(mViewHolder.tvTitleVideo);
			tintDrawable(mViewHolder.tvTitleNews);
			tintDrawable(mViewHolder.tvTitleProfile);
		}
	}

	private static void tintDrawable(TextView textView)
	{
		// Takes the left compound drawable, at index 0. wrap plus mutate makes the black tint
		// apply to this drawable alone rather than to state shared with other users of the same
		// resource. Resetting with intrinsic bounds clears the top, right and bottom drawables.
		Drawable drawable = textView.getCompoundDrawables()[0];
		drawable = DrawableCompat.wrap(drawable);
		DrawableCompat.setTint(drawable.mutate(), Color.BLACK);

		textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}
}
