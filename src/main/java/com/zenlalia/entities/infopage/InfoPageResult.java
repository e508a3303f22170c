/*
 * Wraps a whole info-page response: the BaseResult part, an optional info block and an optional
 * contact list, both filled from XML by Simple. For Parcelable transport the base class writes its
 * state first, then this class appends the info object and the contacts, and the Parcel
 * constructor reads them back in the same order after super(in).
 */
package com.zenlalia.entities.infopage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class InfoPageResult extends BaseResult {

    @Element(name = "info", required = false)
    private InfoPageInfo mInfo;
    @ElementList(name = "contacts", required = false)
    private List<InfoPageContact> mContacts;

    public InfoPageInfo getInfo() {
        return mInfo;
    }

    public void setInfo(InfoPageInfo info) {
        mInfo = info;
    }

    public List<InfoPageContact> getContacts() {
        return mContacts;
    }

    public void setContacts(List<InfoPageContact> contacts) {
        mContacts = contacts;
    }

    public InfoPageResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state must go first because the Parcel constructor calls super(in) before
        // reading the fields below.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mInfo, flags);
        dest.writeTypedList(mContacts);
    }

    public static final Parcelable.Creator<InfoPageResult> CREATOR = new Parcelable.Creator<InfoPageResult>() {
        public InfoPageResult createFromParcel(Parcel source) {
            return new InfoPageResult(source);
        }

        public InfoPageResult[] newArray(int size) {
            return new InfoPageResult[size];
        }
    };

    protected InfoPageResult(Parcel in) {
        super(in);
        this.mInfo = in.readParcelable(InfoPageInfo.class.getClassLoader());
        this.mContacts = in.createTypedArrayList(InfoPageContact.CREATOR);
    }
}
