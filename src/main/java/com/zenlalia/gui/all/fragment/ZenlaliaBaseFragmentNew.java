/*
 * Base fragment that fetches the API client once in onCreate, exposes it through getApiRequest and
 * manages at most one loading progress dialog. showProgressDialog does nothing without an attached
 * activity and replaces any dialog still showing.
 */
package com.zenlalia.gui.all.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;

import timber.log.Timber;

/**
 * The base fragment for zenlalia fragments
 */
public class ZenlaliaBaseFragmentNew extends Fragment {

	private static final String TAG = "ZenlaliaBaseFragmentNew";

	private ProgressDialog mProgressDialog;

	/**
	 * Null until onCreate runs, so getApiRequest returns null before then.
	 */
	private ApiMethods mApiRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mApiRequest = ApiHelper.getZenlaliaApi();
	}

	public ApiMethods getApiRequest() {
		return mApiRequest;
	}

	public void showProgressDialog() {
		if (getActivity() == null) {
			return;
		}

		// Each call dismisses and replaces the stored dialog, so only one dialog is shown at a
		// time.
		dismissProgressDialog();
		mProgressDialog = new ProgressDialog(getActivity());
		mProgressDialog.setMessage(getString(R.string.loading));
		mProgressDialog.show();
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			try {
				mProgressDialog.dismiss();
			} catch (IllegalArgumentException e) {
				// A dismiss that fails with IllegalArgumentException is logged, so the exception
				// does not reach the caller.
				Timber.e(e);
			}
		}
	}
}
