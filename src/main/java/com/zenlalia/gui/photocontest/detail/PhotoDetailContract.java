package com.zenlalia.gui.photocontest.detail;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;

import java.util.List;

/**
 * MVP contract for the photo contest entry detail: loading the entry, its author and related
 * entries, reporting and sharing it.
 */
public interface PhotoDetailContract {

    interface View {
        void showReportSuccessful();

        void showConnectionError();

        void showBackendError(BaseResult result);

        void showDetailLoadingStarted();

        void showDetailLoadingFinished(PhotoContestEntry photoContestEntry);

        void showDetailLoadingError();

        void showRelatedPhotos(List<PhotoContestEntry> photoContestEntries);

        void showRelatedLoadingError();

        void showVoteFab();

        void showReportLayout();

        void trackLoading(PhotoContestEntry photoContestEntry);

        /**
         * Only for the author's own entry, or always in edit mode.
         */
        void showEditMenu();

        void showUserData(UserObject user);

        void showDefaultUserIcon(UserObject user);

        void showUserIcon(UserObject user);

        void showShareIntent(String shareUrl);

        void showDescription(PhotoContestEntry photoContestEntry);

        void showImage(PhotoContestEntry photoContestEntry);

        void hideImage();

        void showTitle(PhotoContestEntry photoContestEntry);

        void showVotes(PhotoContestEntry photoContestEntry);

        void showFabIconAlreadyVoted();

        void showFabIconVoteAvailable();
    }

    interface Presenter {
        void reportPhoto();

        void loadPhotoDetail();

        /**
         * In edit mode no related entries are loaded and no vote button is shown.
         */
        void setEditMode(boolean isEditMode);

        void setZenlaliaUser(UserObject zenlaliaUser);

        void setPhotoID(long photoID);

        /**
         * Fills the views from an entry that is already known, before the detail is loaded.
         */
        void handleDetailUI(PhotoContestEntry photoContestEntry);

        void onShareClicked();

        /**
         * The activity calls this in onDestroy. Requests still running are cancelled, so their
         * results reach no view.
         */
        void onDestroy();
    }
}
