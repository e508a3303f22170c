/*
 * Connects Google and Facebook sign-in buttons to one flow that ends in a backend check of the
 * signed-in user. Google clicks launch the sign-in intent with RC_SIGN_IN, and Facebook logins go
 * through the shared CallbackManager; the host must forward its onActivityResult here so both
 * reach their handlers. Each handler stores the profile in the shared fields, builds an
 * ExternalCredentialsRequest and calls checkExternalCredentials. The backend answer then goes to
 * SocialLoginCallback as either a login with an auth token or a request to open registration.
 * setupGoogleApiClient must run before a Google button is clicked or signOut is called, because
 * both use mGoogleSignInClient.
 */
package com.zenlalia.classes.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.request.ExternalCredentialsRequest;
import com.zenlalia.entities.user.ExternalCredentialsResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * sign into google and facebook
 * Steps:  1) Set it up (FB: requires read permissions and callback; Google: requires id)
 * 2) Add lifecycle calls (google and facebook: onActivityResult())
 * 3) check results (Google: handleSignInResult(), FB callback: handleFbResult())
 * 4) sign out (google: signOut(); FB: LoginManager.getInstance().logOut())
 */
public class SocialHelper {

	private static final String TAG = "SocialHelper";

	/**
	 * These values are passed to onOpenRegistration as socialTypeVal, so the caller can tell which
	 * provider the profile came from.
	 */
	public static int TYPE_NONE = 0;
	public static int TYPE_FACEBOOK = 1;
	public static int TYPE_GOOGLE = 2;

	/**
	 * onActivityResult treats only this request code as a Google result; every other code goes to
	 * Facebook's CallbackManager.
	 */
	private static final int RC_SIGN_IN = 1003;

	private Activity mActivity;
	/**
	 * When set, the Google intent is started from this fragment, so the result arrives in the
	 * fragment's onActivityResult, which must forward it here.
	 */
	private Fragment mFragment;
	private int mSocialType = TYPE_NONE;
	/**
	 * These fields hold the profile from the most recent sign-in; each new sign-in overwrites
	 * them, and they are read again when the backend answers.
	 */
	private String mSocialID = null;
	private String mFirstName;
	private String mLastName;
	private String mUserEmail;
	private String mPassword;

	private GoogleSignInOptions mGoogleSignInOptions;
	private GoogleSignInClient mGoogleSignInClient;
	private ApiMethods mApiMethods;

	private CallbackManager mCallbackManager;
	private SocialLoginCallback mSocialLoginCallback;

	public SocialHelper(Activity activity, ApiMethods apiMethods) {
		mActivity = activity;
		mApiMethods = apiMethods;
		// The same manager is registered on the Facebook button and fed by onActivityResult, which
		// links Facebook results to mFbCallback.
		mCallbackManager = CallbackManager.Factory.create();
	}

	public void setupGoogleSignIn(SignInButton googleButton) {
		// Cleared so that a fragment from an earlier setup call does not receive this Activity's
		// sign-in result.
		mFragment = null;
		setupGoogle(googleButton);
	}

	public void setupGoogleSignIn(SignInButton googleButton, Fragment callbackFragment) {
		mFragment = callbackFragment;
		setupGoogle(googleButton);
	}

	private void setupGoogle(SignInButton googleButton) {
		googleButton.setSize(SignInButton.SIZE_WIDE);
		googleButton.setOnClickListener(mOnGoogleLoginClickListener);
	}

	public void setupFacebookSignIn(LoginButton facebookLoginButton) {
		setupFacebook(facebookLoginButton);
	}

	public void setupFacebookSignIn(LoginButton facebookLoginButton, Fragment callbackFragment) {
		facebookLoginButton.setFragment(callbackFragment);
		setupFacebook(facebookLoginButton);
	}

	private void setupFacebook(LoginButton facebookLoginButton) {
		// Asking for "email" lets the later Graph request return the email field.
		facebookLoginButton.setReadPermissions("email");
		// Callback registration
		facebookLoginButton.registerCallback(mCallbackManager, mFbCallback);
	}

	public void setupGoogleApiClient() {
		// The ID token requested here is sent to the backend as googleToken in handleSignInResult.
		mGoogleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
				.requestEmail()
				.build();
		mGoogleSignInClient = GoogleSignIn.getClient(mActivity, mGoogleSignInOptions);
	}

	/**
	 * Only the Google session is ended here; the Facebook session is logged out in
	 * checkExternalCredentials.
	 */
	public void signOut() {
		mGoogleSignInClient.signOut()
				.addOnCompleteListener(mActivity, task -> {
					Timber.d("User is logged out");
				});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == RC_SIGN_IN) {
			Task<GoogleSignInAccount> googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(data);
			handleSignInResult(googleSignInAccount);
		} else {
			// Callback for facebook
			mCallbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	private View.OnClickListener mOnGoogleLoginClickListener = view -> {
		Intent signInIntent = mGoogleSignInClient.getSignInIntent();
		if (mFragment == null) {
			mActivity.startActivityForResult(signInIntent, RC_SIGN_IN);
		} else {
			mFragment.startActivityForResult(signInIntent, RC_SIGN_IN);
		}
	};

	private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
		try {
			// getResult throws ApiException when sign-in failed or was cancelled; the catch below
			// only logs it, so no callback method runs.
			GoogleSignInAccount acct = completedTask.getResult(ApiException.class);
			if (acct == null) {
				return;
			}

			mUserEmail = acct.getEmail();
			String name = acct.getDisplayName();
			// Reset first so a null display name leaves empty names instead of those from an
			// earlier sign-in.
			mFirstName = "";
			mLastName = "";
			if (name != null) {
				// The first word becomes the first name and the last word the last name, and
				// middle words are dropped: "Anna Maria Smith" gives "Anna" and "Smith", and
				// "Cher" gives "Cher" and "".
				String[] nameParts = name.split(" ");
				if (nameParts.length > 1) {
					mFirstName = nameParts[0];
					mLastName = nameParts[nameParts.length - 1];
				} else {
					// There is only a first name
					mFirstName = nameParts[0];
					mLastName = "";
				}
			}
			mSocialID = acct.getId();
			String googleToken = acct.getIdToken();
			mSocialType = TYPE_GOOGLE;
			ExternalCredentialsRequest request = new ExternalCredentialsRequest();
			request.setUserEmail(mUserEmail);
			request.setGoogleID(mSocialID);
			request.setGoogleToken(googleToken);

			checkExternalCredentials(request);
		} catch (ApiException e) {
			Timber.e("handleSignInResult: signed out: " + e);
		}
	}

	private FacebookCallback<LoginResult> mFbCallback = new FacebookCallback<LoginResult>() {
		@Override
		public void onSuccess(LoginResult loginResult) {
			handleFbSuccess(loginResult);
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onError(FacebookException e) {
			Timber.e("error: " + e.getMessage());
		}
	};

	private void handleFbSuccess(LoginResult loginResult) {
		// After a Facebook login, a Graph "me" request fetches the profile asynchronously, and its
		// callback passes the JSON to handleFbResult.
		GraphRequest request = GraphRequest.newMeRequest(
				loginResult.getAccessToken(),
				(object, response) -> handleFbResult(object));
		Bundle parameters = new Bundle();
		parameters.putString("fields", "id, first_name, last_name, email");
		request.setParameters(parameters);
		request.executeAsync();
	}

	private void handleFbResult(JSONObject object) {
		// optString returns an empty string for a missing field, for example when the user did not
		// grant the email permission.
		mUserEmail = object.optString("email");
		mFirstName = object.optString("first_name");
		mLastName = object.optString("last_name");
		mSocialID = object.optString("id");
		mSocialType = TYPE_FACEBOOK;

		ExternalCredentialsRequest request = new ExternalCredentialsRequest();
		request.setUserEmail(mUserEmail);
		request.setFacebookID(mSocialID);
		// The token must be read before checkExternalCredentials logs out of Facebook.
		request.setFacebookToken(AccessToken.getCurrentAccessToken().getToken());
		checkExternalCredentials(request);
	}

	private void checkExternalCredentials(ExternalCredentialsRequest request) {
		// Both providers call this method, so the Facebook session is logged out before every
		// backend check, Google ones included.
		LoginManager.getInstance().logOut();

		mApiMethods.checkUserEmailAndExternalCredentials(request.getParams())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(mExternalCredentialsCheckSubscriber);
	}

	/**
	 * Errors only show a dialog on mActivity; in those cases neither SocialLoginCallback method is
	 * called.
	 */
	private MySingleSubscriber<ExternalCredentialsResult> mExternalCredentialsCheckSubscriber = new MySingleSubscriber<ExternalCredentialsResult>() {
		@Override
		public void success(ExternalCredentialsResult result) {
			handleExternalCredentialsResult(result);
		}

		@Override
		public void error(Throwable e) {
			DialogUtils.showConnectionErrorDialog(mActivity);
		}

		@Override
		public void backendError(BaseResult result) {
			DialogUtils.showErrorDialog(mActivity, result);
		}
	};

	private void handleExternalCredentialsResult(ExternalCredentialsResult result) {
		// If no callback has been set, the backend answer is dropped.
		if (mSocialLoginCallback != null) {
			if (result.isRegistered()) {
				// For a registered user, the backend auth token is kept as mPassword and passed on
				// as the login credential.
				mPassword = result.getAuthToken();
				mSocialLoginCallback.onLoginSuccessful(mUserEmail, mPassword);
			} else {
				mSocialLoginCallback.onOpenRegistration(mUserEmail, mFirstName, mLastName,
						mSocialID,
						mSocialType);
			}
		}
	}

	public void setSocialLoginCallback(SocialLoginCallback socialLoginCallback) {
		mSocialLoginCallback = socialLoginCallback;
	}

	/**
	 * Returns null until a backend answer reports a registered user.
	 */
	public String getPassword() {
		return mPassword;
	}

	public interface SocialLoginCallback {
		void onLoginSuccessful(String email, String authToken);

		void onOpenRegistration(String email, String firstname, String lastName, String socialID,
								int socialTypeVal);
	}
}
