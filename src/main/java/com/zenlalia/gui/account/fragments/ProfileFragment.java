/*
 * Shows the logged-in user's profile screen and handles logout, account deletion, resending the
 * activation email and reloading the profile after the settings screen. setup reads the user
 * stored in the application object, binds it into the view holder and attaches listeners.
 * onCreateView calls setup, and a successful profile reload calls it again. Network calls are
 * observed on the main thread and answered through subscriber fields. Logout clears app-wide user
 * state, messaging tokens, crash-report keys and social sign-ins, and a successful account
 * deletion ends in that same logout.
 */
package com.zenlalia.gui.account.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.IntentUtils;
import com.zenlalia.classes.utils.ShareUtils;
import com.zenlalia.classes.utils.SocialHelper;
import com.zenlalia.classes.utils.UiUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.request.DeleteProfileRequest;
import com.zenlalia.entities.request.UserProfileRequest;
import com.zenlalia.entities.user.UserResult;
import com.zenlalia.extensionfunctions.UserObject_extKt;
import com.zenlalia.gui.account.activities.AccountSettingsActivity;
import com.zenlalia.gui.account.fragments.vh.ProfileFragmentViewHolder;
import com.zenlalia.gui.all.dialogs.SimpleTextDialogFragment;
import com.zenlalia.gui.all.fragment.ZenlaliaBaseFragmentNew;
import com.zenlalia.gui.chat.LwChannelListActivity;
import com.zenlalia.gui.classifieds.myclassifieds.MyClassifiedsListActivity;
import com.zenlalia.gui.mylandwirt.myoffers.MyOffersActivity;
import com.zenlalia.gui.photocontest.myphotos.MyPhotoListActivity;
import com.zenlalia.gui.searchagent.MySearchAgentActivity;
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity;
import com.zenlalia.gui.watchlist.myfirmlist.FirmWatchListActivity;
import com.zenlalia.gui.watchlist.watchlist.MyWatchListActivity;
import com.zenlalia.widget.StackWidgetProvider;

import eu.syrelio.services.ServiceAvailabilityChecker;
import eu.syrelio.services.messaging.InstanceId;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import timber.log.Timber;

public class ProfileFragment extends ZenlaliaBaseFragmentNew {

    private static final String TAG = "ProfileFragment";
    /**
     * Passed when the settings screen is opened; onActivityResult does not compare it and reloads
     * the profile on any RESULT_OK.
     */
    public static final int ACCOUNT_SETTINGS_REQUEST_CODE = 2000;

    private ProfileFragmentViewHolder mViewHolder;
    private UserObject mUserObject;

    public static ProfileFragment getInstance() {
        return new ProfileFragment();
    }

    /**
     * Handles the activation-email request: success shows a confirmation dialog through
     * handleActivationResult, and either failure dismisses the progress dialog before showing an
     * error dialog.
     */
    private MySingleSubscriber<BaseResult> mRequestUserActivationEmailSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(@NonNull BaseResult result) {
            handleActivationResult();
        }

        @Override
        public void error(@Nullable Throwable e) {
            dismissProgressDialog();
            DialogUtils.showConnectionErrorDialog(getActivity());
        }

        @Override
        public void backendError(@NonNull BaseResult result) {
            dismissProgressDialog();
            DialogUtils.showErrorDialog(getContext(), result);
        }
    };

    /**
     * On success the account no longer exists on the backend, so after the analytics event and
     * toast it runs the full logout to clear local state.
     */
    private MySingleSubscriber<BaseResult> mRequestAccountDeletionSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(@NonNull BaseResult result) {
            dismissProgressDialog();
            FirebaseAnalytics.getInstance(requireContext()).logEvent("deleteAccount", null);
            Toast.makeText(requireContext(), R.string.delete_account_success, Toast.LENGTH_SHORT).show();

            handleLogout();
        }

        @Override
        public void error(@Nullable Throwable e) {
            dismissProgressDialog();
            DialogUtils.showConnectionErrorDialog(getActivity());
        }

        @Override
        public void backendError(@NonNull BaseResult result) {
            dismissProgressDialog();
            DialogUtils.showErrorDialog(getContext(), result);
        }
    };

    /**
     * Listeners are created once as fields and attached to views in setup.
     */
    private View.OnClickListener mOnLogoutClickListener = view -> handleLogout();

    private View.OnClickListener mOnDeleteAccountClickListener = view -> showDeleteAccountDialog();

    private View.OnClickListener mOnMyOffersClickListener = view -> startActivity(MyOffersActivity.newIntent(getActivity()));

    private View.OnClickListener mOnShareAppClickListener = view -> ShareUtils.shareApp(getActivity());

    private View.OnClickListener mOnMyClassifiedsClickListener = view -> startActivity(MyClassifiedsListActivity.newIntent(getActivity()));

    private View.OnClickListener mOnMyMerchantsClickListener = view -> startActivity(FirmWatchListActivity.newIntent(getActivity()));

    private View.OnClickListener mOnMyPhotosClickListener = view -> startActivity(MyPhotoListActivity.newIntent(getActivity()));

    private View.OnClickListener mOnMySearchAgentClickListener = view -> startActivity(MySearchAgentActivity.Companion.newIntent(getActivity()));

    /**
     * Opened for a result so that returning with RESULT_OK triggers reloadUserData.
     */
    private View.OnClickListener mOnMySettingsClickListener = view -> startActivityForResult(AccountSettingsActivity.newIntent(getActivity()), ACCOUNT_SETTINGS_REQUEST_CODE);

    private View.OnClickListener mOnMyWatchListClickListener = view -> startActivity(MyWatchListActivity.newIntent(getActivity()));

    private View.OnClickListener mOnMyMessagesClickListener = view -> LwChannelListActivity.Companion.openChannelList(getActivity());

    private View.OnClickListener mOnResendClickListener = view -> handleResend();

    /**
     * Receives a freshly loaded profile, stores it as the logged-in user and rebuilds the screen
     * from it.
     */
    private MySingleSubscriber<UserResult> mUserDataSubscriber = new MySingleSubscriber<UserResult>() {
        @Override
        public void success(@NonNull UserResult result) {
            Timber.d("user - success: user result is here");
            UserObject userObject = result.getUserObject();
            // The password is copied from the currently stored user onto the new object. Later
            // requests built from mUserObject (resend, delete, reload) therefore still have it
            // after the stored user is replaced.
            userObject.setPassword(ZenlaliaApplication.get().getLoggedInUser().getPassword());

            ZenlaliaApplication.get().setLoggedInUser(userObject);
            // setup reads the newly stored user again and rebinds every view and listener.
            ProfileFragment.this.setup();
        }

        @Override
        public void error(@Nullable Throwable e) {
            DialogUtils.showConnectionErrorDialog(getActivity());
        }

        @Override
        public void backendError(@NonNull BaseResult result) {

        }
    };

    /**
     * Clears the session in this order: widgets, stored user and firms, a logged-out broadcast,
     * messaging token and chat connection, crash-report identity, analytics, then Facebook and
     * Google sign-out. It does not navigate away. It runs from the logout button, after a
     * successful deletion, and from setup when no user is stored.
     */
    private void handleLogout() {
        Timber.d("handleLogout: ");
        StackWidgetProvider.updateAllStackViewWidgets(getActivity());

        ZenlaliaApplication.get().setLoggedInUser(null);
        ZenlaliaApplication.get().setUserFirms(new ArrayList<>());

        IntentUtils.sendLoginStatusChangedBroadcast(getActivity(), false);
        InstanceId.INSTANCE.deleteTokenAndDisconnectSendbird(requireContext());

        // Blank values overwrite the user's identifying keys so that later crash reports carry
        // none of them.
        FirebaseCrashlytics.getInstance().setUserId("");
        FirebaseCrashlytics.getInstance().setCustomKey("user-name", "");
        FirebaseCrashlytics.getInstance().setCustomKey("user-email", "");
        FirebaseCrashlytics.getInstance().setCustomKey("user-language", "");
        FirebaseCrashlytics.getInstance().setCustomKey("user-phone", "");

        // Requests a token and discards the value; only an error is logged.
        InstanceId.INSTANCE.getToken(requireContext()).subscribe(token -> {
        }, Timber::e);

        FirebaseAnalytics.getInstance(requireContext()).logEvent("logout", null);
        LoginManager.getInstance().logOut();

        // Google sign-out runs only when the service is available; a new SocialHelper needs
        // setupGoogleApiClient before signOut.
        if (ServiceAvailabilityChecker.INSTANCE.isGoogleLoginAvailable()) {
            SocialHelper socialHelper = new SocialHelper(getActivity(), getApiRequest());
            socialHelper.setupGoogleApiClient();
            socialHelper.signOut();
        }
    }

    private void handleActivationResult() {
        // The result can arrive after the fragment has left its activity; this return also skips
        // dismissing the progress dialog.
        if (getActivity() == null) {
            return;
        }
        dismissProgressDialog();
        SimpleTextDialogFragment.getFragmentInstance(R.string.dialog_request_activation_email_title, R.string.dialog_request_activation_email_text).show(getFragmentManager(), "dialog_activation_request");
    }

    /**
     * Uses the email and password of the user bound in setup; the subscriber dismisses the
     * progress dialog when the result comes in.
     */
    private void handleResend() {
        UserProfileRequest profileRequest = new UserProfileRequest();
        profileRequest.setEmail(mUserObject.getEmail());
        profileRequest.setPassword(mUserObject.getPassword());

        showProgressDialog();
        getApiRequest().requestUserActivationEmail(profileRequest.getParams()).observeOn(AndroidSchedulers.mainThread()).subscribe(mRequestUserActivationEmailSubscriber);
    }

    /**
     * Reached only from the positive button of the confirmation dialog; the subscriber dismisses
     * the progress dialog on every outcome.
     */
    private void handleAccountDeletion() {
        DeleteProfileRequest deleteProfileRequest = new DeleteProfileRequest();
        deleteProfileRequest.setUserEmail(mUserObject.getEmail());
        deleteProfileRequest.setUserPass(mUserObject.getPassword());

        showProgressDialog();

        getApiRequest().deleteUserProfile(deleteProfileRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRequestAccountDeletionSubscriber);
    }

    private void setup() {
        mUserObject = ZenlaliaApplication.get().getLoggedInUser();

        // With no stored user there is nothing to show, so the screen logs the fact and logs out,
        // leaving every listener unbound.
        if (mUserObject == null) {
            FirebaseCrashlytics.getInstance().log("Userobject at ProfileFragment is null");
            handleLogout();
            return;
        }

        mViewHolder.btLogout.setOnClickListener(mOnLogoutClickListener);
        mViewHolder.btDeleteAccount.setOnClickListener(mOnDeleteAccountClickListener);
        mViewHolder.btResendActivation.setOnClickListener(mOnResendClickListener);

        mViewHolder.tvScreenName.setText(mUserObject.getScreenName());

        mViewHolder.profileIcon.setOnClickListener(mOnMySettingsClickListener);
        mViewHolder.vgMyClassifieds.setOnClickListener(mOnMyClassifiedsClickListener);
        mViewHolder.vgMyFavorites.setOnClickListener(mOnMyWatchListClickListener);
        mViewHolder.vgMyMessages.setOnClickListener(mOnMyMessagesClickListener);
        mViewHolder.vgMyMerchants.setOnClickListener(mOnMyMerchantsClickListener);
        mViewHolder.vgMySettings.setOnClickListener(mOnMySettingsClickListener);
        mViewHolder.vgMySearchAgents.setOnClickListener(mOnMySearchAgentClickListener);
        mViewHolder.vgMyPhotos.setOnClickListener(mOnMyPhotosClickListener);
        mViewHolder.btShareApp.setOnClickListener(mOnShareAppClickListener);

        // The offers row gets a listener only for users with firms; otherwise the row and its
        // divider are both hidden.
        if (ZenlaliaApplication.get().hasFirms()) {
            mViewHolder.vgMyOffers.setOnClickListener(mOnMyOffersClickListener);
            mViewHolder.vgHorizontalRuleMyGmm.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.vgMyOffers.setVisibility(View.GONE);
            mViewHolder.vgHorizontalRuleMyGmm.setVisibility(View.GONE);
        }


        // A null or empty avatar uses the default icon. Otherwise Glide loads the avatar,
        // center-cropped, and shows a gender-based placeholder while it loads.
        if (TextUtils.isEmpty(mUserObject.getAvatar())) {
            mViewHolder.profileIcon.setImageResource(UserObject_extKt.getDefaultUserIcon(mUserObject));
        } else {
            Glide.with(this).load(mUserObject.getAvatar()).
                    placeholder(UiUtils.getGenderDefaultUserImage(mUserObject)).
                    centerCrop().into(mViewHolder.profileIcon);
        }


        // The count both selects the plural form and fills the placeholder, so 1 and 3 open
        // questions can read differently.
        String messagesValue = getResources().getQuantityString(R.plurals.profile_messages_count,
                mUserObject.getOpenClassifiedQuestions(), mUserObject.getOpenClassifiedQuestions());

        mViewHolder.tvMessages.setText(messagesValue);

        // Activated accounts see the profile options and the share button. Others see only the
        // not-activated notice and the resend button.
        if (mUserObject.isAccountActivated()) {
            mViewHolder.vgProfileOptions.setVisibility(View.VISIBLE);
            mViewHolder.vgAccountNotActivated.setVisibility(View.GONE);
            mViewHolder.btResendActivation.setVisibility(View.GONE);
            mViewHolder.btShareApp.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.vgProfileOptions.setVisibility(View.GONE);
            mViewHolder.vgAccountNotActivated.setVisibility(View.VISIBLE);
            mViewHolder.btResendActivation.setVisibility(View.VISIBLE);
            mViewHolder.btShareApp.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The view holder must exist before setup runs, because setup writes into it.
        mViewHolder = new ProfileFragmentViewHolder(view);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mViewHolder.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);

        // The navigation icon toggles the drawer only when the host is
        // MainNavigationDrawerActivity; under any other host it does nothing.
        mViewHolder.toolbar.setNavigationOnClickListener(v -> {
            if (getActivity() instanceof MainNavigationDrawerActivity) {
                ((MainNavigationDrawerActivity) getActivity()).toggleDrawer();
            }
        });

        // The screen is bound from the stored user while the view is created, before it is
        // returned.
        setup();

        ZenlaliaApplication.get().getAnalyticsManager().trackPageEvent( "/Mein Zenlalia - Meine Startseite", "Service/Sonstiges/Sonstiges");

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDrawer();
    }

    private void initDrawer() {
        if (getActivity() instanceof MainNavigationDrawerActivity) {
            ((MainNavigationDrawerActivity) getActivity()).initDrawer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK, whatever the request code, triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            reloadUserData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The request carries the current user's email, password and ID. mUserDataSubscriber stores
     * the answer and reruns setup.
     */
    private void reloadUserData() {
        UserProfileRequest profileRequest = new UserProfileRequest();
        profileRequest.setEmail(mUserObject.getEmail());
        profileRequest.setPassword(mUserObject.getPassword());
        profileRequest.setUserID(mUserObject.getUserID());

        getApiRequest().getUserProfile(profileRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUserDataSubscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.title_profile));

        if (getActivity() != null) {
            FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), AppConstants.Firebase.Screens.MY_ZENLALIA_STARTPAGE, null);
        }
    }

    /**
     * Account deletion starts only from the positive button; the negative button just closes the
     * dialog.
     */
    private void showDeleteAccountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme);

        builder.setTitle(R.string.delete_account_dialog_title);
        builder.setMessage(R.string.delete_account_dialog_message);

        builder.setPositiveButton(R.string.delete_account_dialog_positive_action, (dialog, which) -> handleAccountDeletion());

        builder.setNegativeButton(R.string.delete_account_dialog_negative_action, (dialog, which) -> dialog.dismiss());

        builder.show();
    }
}
