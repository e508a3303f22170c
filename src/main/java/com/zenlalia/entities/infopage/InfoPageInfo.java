/*
 * Holds an info page's optional free text and its list of links, filled from XML by Simple and
 * passed between components as a Parcelable. The text goes into the parcel first and the links
 * second, and the Parcel constructor reads them in that order.
 */
package com.zenlalia.entities.infopage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class InfoPageInfo implements Parcelable {

    @Element(name = "text", required = false)
    private String mText;
    @ElementList(name = "links", required = false)
    private List<InfoPageLink> mLinks;

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public List<InfoPageLink> getLinks() {
        return mLinks;
    }

    public void setLinks(List<InfoPageLink> links) {
        mLinks = links;
    }

    public static final Creator<InfoPageInfo> CREATOR = new Creator<InfoPageInfo>() {
        @Override
        public InfoPageInfo createFromParcel(Parcel in) {
            return new InfoPageInfo(in);
        }

        @Override
        public InfoPageInfo[] newArray(int size) {
            return new InfoPageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mText);
        // writeList stores each link together with its class, so reading it back needs a class
        // loader that can find InfoPageLink.
        parcel.writeList(mLinks);
    }

    protected InfoPageInfo(Parcel in) {
        mText = in.readString();
        // The list is created before readList because readList appends into an existing list;
        // mLinks is therefore never null after unparceling, even if it was null when written.
        mLinks = new ArrayList<>();
        in.readList(mLinks, InfoPageLink.class.getClassLoader());
    }

    public InfoPageInfo() {
    }
}
