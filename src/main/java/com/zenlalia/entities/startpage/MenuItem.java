package com.zenlalia.entities.startpage;

import android.graphics.Bitmap;

import org.simpleframework.xml.Element;

/**
 * Menu entry mapped from XML. id, title, iconURL and targetURL are all required, so parsing fails
 * when any is missing.
 */
public class MenuItem {

    @Element(name = "id")
    private int mID;

    @Element(name = "title")
    private String mTitle;

    @Element(name = "iconURL")
    private String mIconUrl;


    @Element(name = "targetURL")
    private String mTargetURL;


    /**
     * Not mapped from XML. It stays null until setBitmap is called.
     */
    private Bitmap mBitmap;

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }


    public int getID() {
        return mID;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getTargetURL() {
        return mTargetURL;
    }
}
