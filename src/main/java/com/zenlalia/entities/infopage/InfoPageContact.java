/*
 * Models one contact from an info-page XML response and carries it between Android components as a
 * Parcelable. Simple XML fills the fields from the child elements of a contact element, where
 * title and name must be present and phone, email and image may be absent and stay null.
 * writeToParcel and the Parcel constructor move the five strings in one fixed order that both
 * sides must keep.
 */
package com.zenlalia.entities.infopage;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

@Element(name = "contact")
public class InfoPageContact implements Parcelable {

    @Element(name = "title")
    private String mTitle;
    @Element(name = "name")
    private String mName;
    @Element(name = "phone", required = false)
    private String mPhone;
    @Element(name = "email", required = false)
    private String mEmail;
    @Element(name = "image", required = false)
    private String mImage;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public static final Creator<InfoPageContact> CREATOR = new Creator<InfoPageContact>() {
        @Override
        public InfoPageContact createFromParcel(Parcel in) {
            return new InfoPageContact(in);
        }

        @Override
        public InfoPageContact[] newArray(int size) {
            return new InfoPageContact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.writeString accepts null, so missing optional fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mTitle);
        parcel.writeString(mName);
        parcel.writeString(mPhone);
        parcel.writeString(mEmail);
        parcel.writeString(mImage);
    }

    /**
     * These reads must follow the order of writeToParcel exactly; swapping two lines would
     * silently put, say, the phone into the email field.
     */
    protected InfoPageContact(Parcel in) {
        mTitle = in.readString();
        mName = in.readString();
        mPhone = in.readString();
        mEmail = in.readString();
        mImage = in.readString();
    }

    public InfoPageContact() {
    }
}
