/*
 * Holds one start-page entry as an item number and two int IDs for an image and a title, all set
 * in the constructor and changeable through setters. Unlike the other start-page types it has no
 * XML annotations and is not Parcelable, so it lives only in memory.
 */
package com.zenlalia.entities.startpage;

public class StartPageItem {

    private int mItemNumber;

    private int mImageResourceID;
    private int mTitleResourceID;

    public StartPageItem(int itemNumber, int imageResourceID, int titleResourceID) {
        mItemNumber = itemNumber;
        mImageResourceID = imageResourceID;
        mTitleResourceID = titleResourceID;
    }

    public int getImageResourceID() {
        return mImageResourceID;
    }

    public void setImageResourceID(int imageResourceID) {
        mImageResourceID = imageResourceID;
    }

    public int getTitleResourceID() {
        return mTitleResourceID;
    }

    public void setTitleResourceID(int titleResourceID) {
        mTitleResourceID = titleResourceID;
    }


    public int getItemNumber() {
        return mItemNumber;
    }

    public void setItemNumber(int itemNumber) {
        mItemNumber = itemNumber;
    }
}
