/*
 * Defines both sides of Facebook story sharing. The presenter checks publish permission, shares a
 * classified as a story and stores the auto-share setting. The view receives permission results
 * and the success, cancel or error outcome of a share.
 */
package com.zenlalia.gui.classifieds.newedit.presenter;

import android.content.Context;

import com.zenlalia.entities.classifieds.Classified;

public interface FacebookStoryContract {

    interface Presenter {

        void checkFacebookPublishPermission();

        void shareStoryToFacebook(Context context, Classified classified);

        Classified getNewClassified();

        boolean getAutoShareDefaultValue();

        void setAutoShareValue(boolean isAutoShareChecked);
    }

    interface View {

        void showFacebookPermissionsGranted();

        void showFacebookPermissionsDenied();

        void onStorySharedSuccess();

        void onStorySharedCancelled();

        void onStorySharedError();
    }
}
