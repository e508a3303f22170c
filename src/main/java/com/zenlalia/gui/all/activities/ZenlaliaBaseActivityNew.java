/*
 * Base activity that fetches the API client in onCreate and exposes it through getApiMethods. It
 * also offers toolbar setup with an up button that finishes the activity, and a single shared
 * loading dialog that can be shown from any thread.
 */
package com.zenlalia.gui.all.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;

import timber.log.Timber;

public class ZenlaliaBaseActivityNew extends AppCompatActivity {

  private static final String TAG = "ZenlaliaBaseActivityNew";
  private ApiMethods mApiMethods;
  private ProgressDialog mProgressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Until super.onCreate has run in a subclass, getApiMethods returns null.
    mApiMethods = ApiHelper.getZenlaliaApi();
  }

  public void setupToolbar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
  }

  /**
   * setupToolbar runs first so getSupportActionBar returns the toolbar-backed bar instead of a
   * possibly null one.
   */
  public void enableHomeAsUp(Toolbar toolbar) {
    setupToolbar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Home closes this activity with finish rather than navigating to a parent, and returns true
    // to consume the event.
    if (id == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  public ApiMethods getApiMethods() {
    return mApiMethods;
  }

  /**
   * Posted to the UI thread so background callbacks can call it. It skips finishing or destroyed
   * activities, whose window can no longer host a dialog. A call while a dialog is already showing
   * keeps that dialog.
   */
  public void showProgressDialog() {
    runOnUiThread(() -> {
      if (!isFinishing() && !isDestroyed()) {
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
          return;
        }
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.show();
      }
    });
  }

  /**
   * Unlike showProgressDialog, this runs on the calling thread. Dismissing a dialog whose window
   * is already detached throws IllegalArgumentException, which is logged instead of crashing.
   */
  public void dismissProgressDialog() {
    if (null != mProgressDialog && mProgressDialog.isShowing()) {
      try {
        mProgressDialog.dismiss();
      } catch (IllegalArgumentException e) {
        Timber.e(e);
      }
    }
  }

}
