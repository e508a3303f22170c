/*
 * Adds deleting one entry to the generic list contract: the presenter's deleteItem ends in either
 * showDeleteSuccessfull or showDeleteFailed on the view, each given that entry.
 */
package com.zenlalia.gui.photocontest.myphotos;

import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.gui.classifieds.myclassifieds.ListActivityContract;

public interface MyPhotosContract {

    interface View extends ListActivityContract.View<PhotoContestEntry>{
        void showDeleteSuccessfull(PhotoContestEntry deletedItem);

        void showDeleteFailed(PhotoContestEntry oldItem);
    }

    interface Presenter extends ListActivityContract.Presenter<PhotoContestEntry> {
        void deleteItem(PhotoContestEntry oldItem);
    }
}
