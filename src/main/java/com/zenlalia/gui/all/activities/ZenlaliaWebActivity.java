/*
 * Builder writes URL, title, logo and flag extras into one Intent, and onCreate reads the same
 * keys back to set up the action bar and create the web fragment. Back presses are offered to the
 * fragment first and reach the activity only when the fragment declines them.
 */
package com.zenlalia.gui.all.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenlalia.R;
import com.zenlalia.gui.all.fragment.ZenlaliaWebFragment;

import timber.log.Timber;

/**
 * Shows the intent's data URI in a ZenlaliaWebFragment, configured through Builder extras. Without
 * a data URI it finishes at once.
 */
public class ZenlaliaWebActivity extends AppCompatActivity {

  /**
   * Builder and onCreate share these keys, so a rename must change both sides.
   */
  private static final String EXTRA_TITLE = "extra_title";
  private static final String EXTRA_TITLE_STRING = "extra_title_string";
  private static final String EXTRA_WITH_NAVIGATION = "extra_with_navigation";
  private static final String EXTRA_SHOW_PROGRESS = "extra_show_progress";
  private static final String EXTRA_HOME_AS_UP = "extra_home_as_up";
  private static final String EXTRA_WITH_LOGO = "extra_with_logo";

  private ZenlaliaWebFragment mFragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      String title = getTitleString(EXTRA_TITLE, EXTRA_TITLE_STRING);

      // With neither title extra set, the title becomes empty instead of the activity's label.
      actionBar.setTitle((TextUtils.isEmpty(title) ? "" : title));

      if (getIntent().getBooleanExtra(EXTRA_HOME_AS_UP, false)) {
        actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // -1 means no logo was given, so the home icon stays hidden.
      int logoId = getIntent().getIntExtra(EXTRA_WITH_LOGO, -1);

      if (logoId != -1) {
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(logoId);
      }
    }

    // Runs only on first creation. After recreation the fragment manager restores the fragment,
    // which is looked up again so back presses still step through the page history.
    if (savedInstanceState == null) {
      if (getIntent().getData() == null) {
        Timber.i("missing intent data -> finish");
        finish();
        return;
      }

      // With the extras absent, progress is shown by default and navigation stays off.
      mFragment = ZenlaliaWebFragment.newInstance(getIntent().getData().toString(),
          getIntent().getBooleanExtra(EXTRA_SHOW_PROGRESS, true),
          getIntent().getBooleanExtra(EXTRA_WITH_NAVIGATION, false));

      // The fragment goes into the window's content container, not into a view from activity_web.
      getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mFragment)
          .commit();
    } else {
      mFragment = (ZenlaliaWebFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Unlike the base activity, this still passes the item to super after finishing and returns
    // super's answer.
    if (id == android.R.id.home) {
      finish();
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * A positive resource id wins over the string extra. For example, a title id of 0 with the
   * string "Help" yields "Help", and neither extra set yields null.
   */
  @SuppressWarnings("WeakerAccess")
  public String getTitleString(String titleExtra, String titleStringExtra) {
    int titleRes = getIntent().getIntExtra(titleExtra, 0);

    if (titleRes > 0) {
      return getString(titleRes);
    } else if (getIntent().getStringExtra(titleStringExtra) != null) {
      return getIntent().getStringExtra(titleStringExtra);
    }
    return null;
  }

  @Override
  public void onBackPressed() {
    // mFragment is null only when onCreate finished early, and in that case back falls straight
    // through to super.
    if (mFragment != null && mFragment.goBackIfPossible()) {
      return;
    }
    super.onBackPressed();
  }


  public static class Builder {
    private Intent mIntent;

    @SuppressWarnings("WeakerAccess")
    public Builder(Context context, Class<?> clazz) {
      mIntent = new Intent(context, clazz);
    }

    public Builder(Context context) {
      this(context, ZenlaliaWebActivity.class);
    }

    public Builder withLogo(int logo) {
      mIntent.putExtra(EXTRA_WITH_LOGO, logo);
      return this;
    }

    public Builder withNavigation() {
      mIntent.putExtra(EXTRA_WITH_NAVIGATION, true);
      return this;
    }

    public Builder with(String url) {
      url = url.contains("?") ? url + "&" : url + "?";

      Uri uri = Uri.parse(url + "utm_source=agrimarket.example&utm_campaign=" + "agrimarket.example");

      return with(uri);
    }

    public Builder with(Uri uri) {
      mIntent.setData(uri);
      return this;
    }

    public Builder setTitle(int titleRes) {
      mIntent.putExtra(EXTRA_TITLE, titleRes);
      return this;
    }

    public Builder setTitle(String titleString) {
      mIntent.putExtra(EXTRA_TITLE_STRING, titleString);
      return this;
    }

    public Builder showProgress(boolean showProgress) {
      mIntent.putExtra(EXTRA_SHOW_PROGRESS, showProgress);
      return this;
    }

    public Builder enableHomeAsUp() {
      mIntent.putExtra(EXTRA_HOME_AS_UP, true);
      return this;
    }

    /**
     * The builder's own Intent is returned, so any later builder call changes an Intent that was
     * already built.
     */
    public Intent build() {
      return mIntent;
    }
  }
}
