/*
 * Models one link of an info page: a type, a target and an optional display text, read from XML
 * where type and target are required elements. It is parcelled as three strings, written by
 * writeToParcel and read back by the Parcel constructor in the same type, target, text order.
 */
package com.zenlalia.entities.infopage;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class InfoPageLink implements Parcelable {

    @Element(name = "type")
    private String mType;
    @Element(name = "target")
    private String mTarget;
    @Element(name = "text", required = false)
    private String mText;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getTarget() {
        return mTarget;
    }

    public void setTarget(String target) {
        mTarget = target;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public InfoPageLink() {
    }

    /**
     * The order of these reads is the contract with writeToParcel; adding a field means adding it
     * at the same position in both methods.
     */
    protected InfoPageLink(Parcel in) {
        mType = in.readString();
        mTarget = in.readString();
        mText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mType);
        parcel.writeString(mTarget);
        parcel.writeString(mText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InfoPageLink> CREATOR = new Creator<InfoPageLink>() {
        @Override
        public InfoPageLink createFromParcel(Parcel in) {
            return new InfoPageLink(in);
        }

        @Override
        public InfoPageLink[] newArray(int size) {
            return new InfoPageLink[size];
        }
    };
}
