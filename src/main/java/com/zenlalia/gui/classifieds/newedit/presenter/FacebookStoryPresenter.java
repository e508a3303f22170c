/*
 * Implements the sharing presenter on top of the Facebook SDK. A permission check looks for the
 * publish_actions permission on the current access token and reports granted or denied to the
 * view. Sharing turns a classified into an Open Graph object, wraps it in a post action and
 * content, and sends it through ShareApi. The callback field relays each outcome to the view. The
 * last classified passed to a share is kept for getNewClassified, and the auto-share setting is
 * read and written through the Facebook preferences.
 */
package com.zenlalia.gui.classifieds.newedit.presenter;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.zenlalia.R;
import com.zenlalia.entities.Image;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.preferences.FacebookPreferences;

public class FacebookStoryPresenter implements FacebookStoryContract.Presenter {

    private FacebookStoryContract.View mViews;
    private Classified mNewClassified;
    private FacebookPreferences mFbPreferences;

    /**
     * Created once per presenter and reused for every share, so each outcome reaches the view
     * given to the constructor.
     */
    private FacebookCallback<Sharer.Result> mShareDialogCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            mViews.onStorySharedSuccess();
        }

        @Override
        public void onCancel() {
            mViews.onStorySharedCancelled();
        }

        @Override
        public void onError(FacebookException error) {
            mViews.onStorySharedError();
        }
    };

    public FacebookStoryPresenter(FacebookStoryContract.View view, FacebookPreferences fbPreferences) {
        mViews = view;
        mFbPreferences = fbPreferences;
    }

    @Override
    public void checkFacebookPublishPermission() {
        // check if facebook is logged in with the right permissions
        if (fbPermissionsGranted(AccessToken.getCurrentAccessToken())) {
            mViews.showFacebookPermissionsGranted();
        } else {
            mViews.showFacebookPermissionsDenied();
        }
    }

    private static boolean fbPermissionsGranted(AccessToken token) {
        // A missing token or a null permission set counts as not granted, so the check does not
        // throw before login.
        return token != null && token.getPermissions() != null
                && token.getPermissions().contains("publish_actions");
    }

    @Override
    public void shareStoryToFacebook(Context context, Classified classified) {
        // A null classified returns without storing anything or calling the view, so no share
        // callback fires.
        if (classified == null) {
            return;
        }
        mNewClassified = classified;
        ShareOpenGraphObject.Builder objectBuilder = (ShareOpenGraphObject.Builder) new ShareOpenGraphObject.Builder()
                .putString("fb:app_id", context.getString(R.string.facebook_app_id))
                .putString("og:type", "landwirtmarketplace:classified")
                .putString("og:url", classified.getShareUrl())
                .putString("og:mTitle", classified.getTitle())
                .putString("og:mDescription", classified.getDescription());

        // Only the first image's big URL is attached. A classified with a null or empty image list
        // is shared without og:image.
        if (classified.getImages() != null && !classified.getImages().isEmpty()) {
            objectBuilder.putString("og:image", ((Image) classified.getImages().get(0)).getBigUrl());
        }

        ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
                .setActionType("landwirtmarketplace:post")
                .putBoolean("fb:explicitly_shared", true)
                .putObject("classified", objectBuilder.build())
                .build();

        ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
                .setPreviewPropertyName("classified")
                .setAction(action)
                .build();

        ShareApi.share(content, mShareDialogCallback);
    }

    @Override
    public Classified getNewClassified() {
        return mNewClassified;
    }

    @Override
    public boolean getAutoShareDefaultValue() {
        // The preference lookup receives whether a current access token exists.
        return mFbPreferences.useAutoShare(AccessToken.getCurrentAccessToken() != null);
    }

    @Override
    public void setAutoShareValue(boolean isAutoShareChecked) {
        mFbPreferences.saveAutoShareSetting(isAutoShareChecked);
    }
}
