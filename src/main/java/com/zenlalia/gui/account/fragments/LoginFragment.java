/*
 * Drives the login screen: it reads email and password from the form and hands them, with the
 * device's ANDROID_ID, to a LoginPresenter, which answers through the LoginContract.View methods.
 * A successful login stores the user in the application, connects chat, sends the push token and
 * broadcasts the status change. SocialHelper either fills the form and reuses the same login path,
 * or opens registration. mWithActivity decides whether success finishes the hosting activity with
 * RESULT_OK.
 */
package com.zenlalia.gui.account.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import at.norvatix.a3utilities.A3SoftInput;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.gcm.HandlePushTokenGeneration;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.IntentUtils;
import com.zenlalia.classes.utils.SocialHelper;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.user.UserResult;
import com.zenlalia.gui.account.activities.LostPasswordActivity;
import com.zenlalia.gui.account.activities.RegisterActivity;
import com.zenlalia.gui.account.fragments.vh.LoginFragmentViewHolder;
import com.zenlalia.gui.all.fragment.ZenlaliaBaseFragmentNew;
import com.zenlalia.gui.chat.ChatHelper;
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity;
import com.zenlalia.widget.StackWidgetProvider;

import eu.syrelio.services.ServiceAvailabilityChecker;

/**
 * Login screen.
 */
public class LoginFragment extends ZenlaliaBaseFragmentNew implements LoginContract.View {

    /**
     * Argument key for the flag that marks the fragment as hosted by its own activity, which is
     * then finished with RESULT_OK after a login or registration.
     */
    private static final String ARG_OPEN_WITH_ACTIVITY = "arg_open_with_activity";
    /**
     * Request code for the registration screen; onActivityResult treats only results carrying this
     * code as registrations and forwards all others to SocialHelper.
     */
    private static final int CREATE_REQUEST = 43;


    private LoginFragmentViewHolder mViews;

    /**
     * Stays false until onCreateView reads the arguments. newInstance leaves it false when no
     * username is given, because it then sets no arguments at all.
     */
    private boolean mWithActivity;

    /**
     * Only a key event carrying ENTER starts the login; editor actions without a KeyEvent, where
     * event is null, are ignored. Returning false lets the normal editor handling run as well.
     */
    private TextView.OnEditorActionListener mLoginEditorListener = (v, actionId, event) -> {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            startLogin();
        }
        return false;
    };

    private SocialHelper mSocialHelper;
    private HandlePushTokenGeneration mPushToken;
    private LoginContract.Presenter mLoginPresenter;

    /**
     * On success the returned credentials are written into the form, and the regular startLogin
     * path performs the actual login. Otherwise registration opens, prefilled with the returned
     * profile data and social type.
     */
    private SocialHelper.SocialLoginCallback mSocialLoginCallback = new SocialHelper.SocialLoginCallback() {
        @Override
        public void onLoginSuccessful(String email, String password) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "app_social");
            FirebaseAnalytics.getInstance(requireActivity()).logEvent("login", bundle);

            mViews.etPassword.setText(password);
            mViews.etEmail.setText(email);
            startLogin();
        }

        @Override
        public void onOpenRegistration(String email, String firstName, String lastName, String phone, int socialType) {
            openRegistration(email, firstName, lastName, phone, socialType);
        }
    };

    /**
     * Passes whatever is currently typed in the email field, possibly empty, as the starting value
     * for the lost password screen.
     */
    private View.OnClickListener mOnLostPasswordClickListener = view -> startActivity(LostPasswordActivity.newIntent(getActivity(), mViews.etEmail.getText().toString()));

    private View.OnClickListener mOnLoginClickListener = view -> startLogin();

    private View.OnClickListener mOnCreateAccountClickListener = view -> openRegistration(null, null, null, null, SocialHelper.TYPE_NONE);

    /**
     * Always sets arguments with the flag true, so a successful login or registration finishes the
     * hosting activity with RESULT_OK.
     */
    public static LoginFragment newInstanceWithActivity(String username) {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_OPEN_WITH_ACTIVITY, true);
        bundle.putString("extra_email", username);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates arguments only for a non-empty username; for example, newInstance("") returns a
     * fragment with no arguments, so no email is prefilled and mWithActivity stays false.
     */
    public static LoginFragment newInstance(String username) {
        LoginFragment fragment = new LoginFragment();
        if (!TextUtils.isEmpty(username)) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_email", username);
            bundle.putBoolean(ARG_OPEN_WITH_ACTIVITY, false);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public LoginFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.title_login));
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), AppConstants.Firebase.Screens.LOGIN, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The Google client is set up here in onCreate, before setup() in onCreateView attaches
        // the sign-in button to it.
        mSocialHelper = new SocialHelper(getActivity(), getApiRequest());
        mSocialHelper.setupGoogleApiClient();
        mSocialHelper.setSocialLoginCallback(mSocialLoginCallback);

        mPushToken = new HandlePushTokenGeneration(requireContext(), getApiRequest());
        mLoginPresenter = new LoginPresenter(this, getApiRequest());
    }

    /**
     * Clears the old field errors first, so only this attempt's errors show; the presenter decides
     * which show method to call back.
     */
    private void startLogin() {
        mViews.etEmail.setError(null);
        mViews.etPassword.setError(null);

        // Store values at the time of the login attempt.
        String email = mViews.etEmail.getText().toString();
        String password = mViews.etPassword.getText().toString();

        if (getActivity() != null) {
            A3SoftInput.hide(getActivity());
        }

        final String androidID = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        mLoginPresenter.doLogin(email, password, androidID);
    }

    /**
     * Runs on success: the typed password is stored on the returned user object before that object
     * becomes the logged-in user. Chat then connects and the push token is sent using the same
     * HandlePushTokenGeneration instance, and a broadcast announces the login.
     */
    private void handleLoginResult(UserResult result) {
        dismissProgressDialog();
        StackWidgetProvider.updateAllStackViewWidgets(getActivity());

        result.getUserObject().setPassword(mViews.etPassword.getText().toString());
        ZenlaliaApplication.get().setLoggedInUser(result.getUserObject());

        ChatHelper.Companion.connectSendbird(mPushToken);
        mPushToken.send();

        IntentUtils.sendLoginStatusChangedBroadcast(getActivity(), true);

        ZenlaliaApplication.get().setUserFirms(result.getUserObject().getFirmList());

        // Only a fragment hosted by its own activity ends it; inside the drawer activity the
        // screen stays where it is.
        if (mWithActivity) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful registration opens the profile in the drawer activity, or finishes a
        // dedicated activity with RESULT_OK. Any other result, including a cancelled registration,
        // goes to SocialHelper and then the base class.
        if (requestCode == CREATE_REQUEST && resultCode == Activity.RESULT_OK && !mWithActivity) {
            ((MainNavigationDrawerActivity) getActivity()).openProfile();
        } else if (requestCode == CREATE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The registration screen has logged the user in, so the login screen is done too.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            mSocialHelper.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        mViews = new LoginFragmentViewHolder(view);

        if (getArguments() != null) {
            mWithActivity = getArguments().getBoolean(ARG_OPEN_WITH_ACTIVITY, false);
        }

        ((AppCompatActivity) getActivity()).setSupportActionBar(mViews.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);

        // The navigation icon toggles the drawer only when the host is
        // MainNavigationDrawerActivity; otherwise the up button reaches onOptionsItemSelected as
        // android.R.id.home.
        if (!mWithActivity) {
            mViews.toolbar.setNavigationOnClickListener(view1 -> {
                if (getActivity() instanceof MainNavigationDrawerActivity) {
                    ((MainNavigationDrawerActivity) getActivity()).toggleDrawer();
                }
            });
        }

        setup();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            getActivity().finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initDrawer();

        // Hides the Google button together with its "or" label, so no dangling separator remains
        // when Google login is not available.
        if (!ServiceAvailabilityChecker.INSTANCE.isGoogleLoginAvailable()) {
            mViews.loginGoogle.setVisibility(View.GONE);
            mViews.googleOrLabel.setVisibility(View.GONE);
        }
    }

    private void initDrawer() {
        if (getActivity() instanceof MainNavigationDrawerActivity) {
            ((MainNavigationDrawerActivity) getActivity()).initDrawer();
        }
    }

    private void setup() {
        // Without LinkMovementMethod, the links in the HTML confirmation text would be displayed
        // but could not be clicked.
        mViews.tvAgbs.setMovementMethod(LinkMovementMethod.getInstance());
        mViews.tvAgbs.setText(HtmlCompat.fromHtml(getString(R.string.login_confirmation),
                HtmlCompat.FROM_HTML_MODE_LEGACY));

        mViews.btLogin.setOnClickListener(mOnLoginClickListener);
        mViews.btLostPassword.setOnClickListener(mOnLostPasswordClickListener);
        mViews.btCreateAccount.setOnClickListener(mOnCreateAccountClickListener);
        mViews.etPassword.setOnEditorActionListener(mLoginEditorListener);
        mSocialHelper.setupGoogleSignIn(mViews.loginGoogle, this);

        if (getArguments() != null) {
            String username = getArguments().getString("extra_email", null);
            if (!TextUtils.isEmpty(username)) {
                mViews.etEmail.setText(username);
                mViews.etPassword.requestFocus();
            }
        }
    }

    private void openRegistration(String email, String firstName, String lastName, String phone, int socialType) {
        if (getActivity() == null) {
            return;
        }

        Intent createIntent = RegisterActivity.newIntent(getActivity(), email, firstName, lastName, phone, socialType);
        startActivityForResult(createIntent, CREATE_REQUEST);
    }

    @Override
    public void showLoginSuccessful(UserResult result) {
        // A social login also passes through startLogin, so it logs both an "app_social" event and
        // this "app_standard" one.
        Bundle bundle = new Bundle();
        bundle.putString("type", "app_standard");
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("login", bundle);

        handleLoginResult(result);
    }

    @Override
    public void showBackendError(BaseResult result) {
        dismissProgressDialog();
        DialogUtils.showErrorDialog(getContext(), result);
    }

    @Override
    public void showConnectionError() {
        dismissProgressDialog();
        DialogUtils.showConnectionErrorDialog(getContext());
    }

    @Override
    public void showEmailError() {
        // Marks the field, focuses it and moves the cursor after the last character, for example
        // to index 12 for a 12-character address, so the user can correct it at once.
        mViews.etEmail.setError(getString(R.string.login_error_email));
        mViews.etEmail.requestFocus();
        mViews.etEmail.setSelection(mViews.etEmail.getText().length());
    }

    @Override
    public void showPasswordError() {
        mViews.etPassword.setError(getString(R.string.login_error_password));
        mViews.etPassword.requestFocus();
        mViews.etPassword.setSelection(mViews.etPassword.getText().length());
    }

    @Override
    public void showLoginStarted() {
        showProgressDialog();
    }
}
