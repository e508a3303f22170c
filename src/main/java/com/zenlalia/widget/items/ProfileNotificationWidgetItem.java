/*
 * Builds a widget card that shows either a logged-out panel or the logged-in user's avatar, screen
 * name, open classified questions count and active classifieds count. getRemoteViews keeps one
 * RemoteViews and checks the login state on every call. For a logged-in user it starts a profile
 * request through WidgetUiManager. The profile fields are filled in later by mUserDataSubscriber
 * through buildRemoteViews, so the views returned may still hold older data. Each state gives
 * clicks a fill-in intent whose "extra_widget" value tells the profile page from the login action.
 */
package com.zenlalia.widget.items;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.request.UserProfileRequest;
import com.zenlalia.entities.user.UserResult;
import com.zenlalia.extensionfunctions.UserObject_extKt;
import com.zenlalia.widget.WidgetUiManager;

public class ProfileNotificationWidgetItem implements WidgetItem {

    private Context mContext;
    private RemoteViews mRemoteViews;
    /**
     * Holds the last profile received, and stays null until the first successful load. Later
     * failed requests can redraw the card from it.
     */
    private UserObject mUserObject;
    private boolean mIsLoggedIn;
    /**
     * On success the stored user is replaced and the views are rebuilt. On an error or a backend
     * error the views are rebuilt only if an earlier success left a user, because buildRemoteViews
     * reads mUserObject without a null check.
     */
    private MySingleSubscriber<UserResult> mUserDataSubscriber = new MySingleSubscriber<UserResult>() {
        @Override
        public void success(UserResult result) {
            mUserObject = result.getUserObject();
            buildRemoteViews();
        }

        @Override
        public void error(Throwable e) {
            if (mUserObject != null) {
                buildRemoteViews();
            }
        }

        @Override
        public void backendError(BaseResult result) {
            if (mUserObject != null) {
                buildRemoteViews();
            }
        }
    };
    private WidgetUiManager mWidgetUiManager;

    public ProfileNotificationWidgetItem(Context context) {
        this.mContext = context;
        mWidgetUiManager = new WidgetUiManager();
    }

    @Override
    public RemoteViews getRemoteViews() {
        // The views are created on the first call and reused, so each refresh updates the same
        // RemoteViews object.
        if (mRemoteViews == null) {
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget_item_user_notifications);
        }
        // The login state is read again on each call, so the card follows a login or logout
        // between refreshes.
        mIsLoggedIn = ZenlaliaApplication.get().getLoggedInUser() != null;
        if (mIsLoggedIn) {
            showLoggedInState();
        } else {
            showNotLoggedInState();
        }

        return mRemoteViews;
    }

    private void showNotLoggedInState() {
        mRemoteViews.setViewVisibility(R.id.vgNotLoggedIn, View.VISIBLE);
        mRemoteViews.setViewVisibility(R.id.vgWidgetContent, View.GONE);
        mRemoteViews.setTextViewText(R.id.tvUserName, mContext.getString(R.string.profile_logged_out));
        setNotLoggedInClickIntent();
    }

    private void showLoggedInState() {
        mRemoteViews.setViewVisibility(R.id.vgNotLoggedIn, View.GONE);
        mRemoteViews.setViewVisibility(R.id.vgWidgetContent, View.VISIBLE);
        // The request is built from the stored user's email, ID and password. This relies on
        // getLoggedInUser being non-null, as getRemoteViews checked just before.
        UserObject userObject = ZenlaliaApplication.get().getLoggedInUser();
        UserProfileRequest userProfileRequest = new UserProfileRequest();
        userProfileRequest.setEmail(userObject.getEmail());
        userProfileRequest.setUserID(userObject.getUserID());
        userProfileRequest.setPassword(userObject.getPassword());
        mWidgetUiManager.load(ApiHelper.getZenlaliaApi().getUserProfile(userProfileRequest.getParams()), mUserDataSubscriber);
    }


    private void buildRemoteViews() {
        // TextUtils.isEmpty treats both null and "" as empty, and either gives the default icon
        // for this user. Any other value is passed as an image URL to WidgetUiManager.
        if (TextUtils.isEmpty(mUserObject.getAvatar())) {
            mRemoteViews.setImageViewResource(R.id.ivUserImage, UserObject_extKt.getDefaultUserIcon(mUserObject));
        } else {
            mWidgetUiManager.setImage(mUserObject.getAvatar(), mRemoteViews, R.id.ivUserImage);
        }
        // The count serves twice, once to pick the plural form and once as the format argument.
        // For example, 1 picks the "one" form and 3 picks "other" in English.
        String openClassifiedQs = mContext.getResources().getQuantityString(R.plurals.profile_messages_count, mUserObject.getOpenClassifiedQuestions(), mUserObject.getOpenClassifiedQuestions());
        mRemoteViews.setTextViewText(R.id.tvClassifiedQuestions, openClassifiedQs);
        String openClassifieds = mContext.getResources().getQuantityString(R.plurals.login_classifieds_count, mUserObject.getActiveClassifieds(), mUserObject.getActiveClassifieds());
        mRemoteViews.setTextViewText(R.id.tvOpenClassifieds, openClassifieds);
        mRemoteViews.setTextViewText(R.id.tvUserName, mUserObject.getScreenName());
        setLoggedInClickIntent();
    }

    /**
     * The whole container and the detail button get the same fill-in intent, so a click on either
     * carries "extra_widget_profile_page".
     */
    private void setLoggedInClickIntent() {
        Bundle extras = new Bundle();
        extras.putString("extra_widget", "extra_widget_profile_page");
        Intent intent = new Intent();
        intent.putExtras(extras);
        mRemoteViews.setOnClickFillInIntent(R.id.vgWidgetContainer, intent);
        mRemoteViews.setOnClickFillInIntent(R.id.btDetail, intent);
    }

    /**
     * Logged-out clicks carry "extra_widget_profile_login". Only the container is given a fill-in
     * intent here.
     */
    private void setNotLoggedInClickIntent() {
        Bundle extras = new Bundle();
        extras.putString("extra_widget", "extra_widget_profile_login");
        Intent intent = new Intent();
        intent.putExtras(extras);
        mRemoteViews.setOnClickFillInIntent(R.id.vgWidgetContainer, intent);
    }
}
