package com.zenlalia.gui.photocontest.detail;

import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;

/**
 * MVP contract for the actions on a photo contest entry: voting, and editing or deleting one's own
 * entry.
 */
public interface PhotoDetailOptionsContract {

    interface View {
        void showLogin();

        void showVoteLoadingStarted();

        void showVoteLoadingFinished();

        void showVoteFinishedSuccessful(PhotoContestEntry photoContestEntry);

        void showEntryEdit(PhotoContestEntry photoContestEntry);

        void showDeleteSuccessful();
    }

    interface Presenter {
        /**
         * setPhotoDetail must be called first. Without a user the view is asked to show the login.
         */
        void sendVote();

        void deleteEntry();

        void editEntry();

        void setPhotoDetail(PhotoContestEntry photoDetail);

        void setZenlaliaUser(UserObject zenlaliaUser);
    }
}
