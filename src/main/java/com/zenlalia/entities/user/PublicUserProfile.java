/*
 * Describes another user's public profile as read from a response element, with getters only, and
 * serializes its nine fields to a Parcel. Unlike the result classes, it implements Parcelable
 * directly, so nothing comes before its own fields in the parcel. writeToParcel and the protected
 * constructor walk the fields in one fixed order: id, screen name, avatar, gender, language,
 * profile URL, classifieds count, registration date, commercial flag.
 */
package com.zenlalia.entities.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

/**
 * PublicUserProfile
 * <p/>
 * Represents a serializable public profile from response
 */
public class PublicUserProfile implements Parcelable {

    @Element(name = "id")
    private long mUserID;

    @Element(name = "screenName")
    private String mScreenName;

    /**
     * Only the avatar is optional; every other element here is required, so parsing fails if any
     * of them is missing, while a missing avatar leaves this field null.
     */
    @Element(name = "avatar", required = false)
    private String mAvatar;

    @Element(name = "gender")
    private String mGender;

    @Element(name = "language")
    private String mLanguage;

    @Element(name = "profileURL")
    private String mProfileUrl;

    @Element(name = "historicClassifiedsCount")
    private int mHistoricClassifiedsCount;

    @Element(name = "registrationDate")
    private long mRegistrationDate;

    @Element(name = "commercialUser")
    private boolean mIsCommercialUser;

    public boolean getIsCommercialUser() {
        return mIsCommercialUser;
    }

    public long getUserID() {
        return mUserID;
    }

    public String getScreenName() {
        return mScreenName;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getProfileUrl() {
        return mProfileUrl;
    }

    public String getGender() {
        return mGender;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public int getHistoricClassifiedsCount() {
        return mHistoricClassifiedsCount;
    }

    public long getRegistrationDate() {
        return mRegistrationDate;
    }

    public PublicUserProfile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.mUserID);
        parcel.writeString(this.mScreenName);
        parcel.writeString(this.mAvatar);
        parcel.writeString(this.mGender);
        parcel.writeString(this.mLanguage);
        parcel.writeString(this.mProfileUrl);
        parcel.writeInt(this.mHistoricClassifiedsCount);
        parcel.writeLong(this.mRegistrationDate);
        // The boolean is stored as a full int, 1 or 0, to match the readInt in the constructor.
        parcel.writeInt(this.mIsCommercialUser ? 1 : 0);
    }

    protected PublicUserProfile(Parcel in) {
        this.mUserID = in.readLong();
        this.mScreenName = in.readString();
        this.mAvatar = in.readString();
        this.mGender = in.readString();
        this.mLanguage = in.readString();
        this.mProfileUrl = in.readString();
        this.mHistoricClassifiedsCount = in.readInt();
        this.mRegistrationDate = in.readLong();
        // Only the value 1 reads back as true; any other int gives false.
        this.mIsCommercialUser = (in.readInt() == 1);
    }

    public static final Creator<PublicUserProfile> CREATOR = new Creator<PublicUserProfile>() {
        public PublicUserProfile createFromParcel(Parcel source) {
            return new PublicUserProfile(source);
        }

        public PublicUserProfile[] newArray(int size) {
            return new PublicUserProfile[size];
        }
    };
}
