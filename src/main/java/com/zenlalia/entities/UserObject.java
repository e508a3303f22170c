/*
 * UserObject holds one user's profile and converts it between three forms. The forms are XML bound
 * through the Simple XML annotations, a JSON string read by the String constructor and written by
 * getJsonData, and an Android Parcel written by writeToParcel and read back by the Parcel
 * constructor. JSON carries only part of the profile: address, region, country, phone, newsletter
 * flags, language and abo number never go through it. The Parcel path carries every field in one
 * fixed order that writer and reader must share. The remaining methods are plain accessors, plus
 * two derived values: isFemale and getCountryRegionName.
 */
package com.zenlalia.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import timber.log.Timber;

public class UserObject implements Parcelable {

    private static final String TAG = "UserObject";

    /**
     * Every element is optional, so a tag missing from the XML leaves its field at the Java
     * default: null for strings, 0 for numbers and false for flags.
     */
    @Element(name = "abonumber", required = false)
    private String mAboNumber;
    @Element(name = "activeClassifieds", required = false)
    private int mActiveClassifieds;
    @Element(name = "avatar", required = false)
    private String mAvatar;
    @Element(name = "city", required = false)
    private String mCity;
    @Element(name = "countryId", required = false)
    private String mCountryID;
    @Element(name = "countryName", required = false)
    private String mCountryName;
    @Element(name = "email", required = false)
    private String mEmail;
    @Element(name = "firstName", required = false)
    private String mFirstName;
    @Element(name = "gender", required = false)
    private String mGender;
    @Element(name = "newsletter", required = false)
    private boolean mHasNewsletter;
    @Element(name ="newsletterClassifieds", required = false)
    private boolean mHasNewsletterClassifieds;
    @Element(name = "accountActivated", required = false)
    private boolean mIsAccountActivated;
    @Element(name = "commercialUser", required = false)
    private boolean mIsCommercialUser;
    @Element(name = "lastName", required = false)
    private String mLastName;
    /**
     * The password has no XML annotation, so XML binding never fills it. It is set only from JSON,
     * from a Parcel or through setPassword.
     */
    private String mPassword;
    @Element(name = "phone", required = false)
    private String mPhone;
    @Element(name = "profileComplete", required = false)
    private boolean mProfileComplete;
    @Element(name = "regionId", required = false)
    private long mRegionID;
    @Element(name = "regionName", required = false)
    private String mRegionName;
    @Element(name = "screenName", required = false)
    private String mScreenName;
    @Element(name = "street", required = false)
    private String mStreet;
    @Element(name = "id", required = false)
    private long mUserID;
    @Element(name = "zip", required = false)
    private String mZip;
    @Element(name = "openClassifiedQuestions", required = false)
    private int mOpenClassifiedQuestions;
    @Element(name = "language", required = false)
    private String mLanguage;

    /**
     * The firm list may stay null when the XML has no firms element, so callers of getFirmList
     * must allow for null.
     */
    @ElementList(name = "firms", required = false)
    private List<Firm> mFirmList;

    @Element(name = "sendbirdToken", required = false)
    private String mSendbirdToken = null;

    public UserObject() {
        // Required default constructor
    }

    /**
     * Fields that have no JSON key, such as city, zip and phone, keep their defaults. Malformed
     * input is logged and leaves whatever was parsed before the failure.
     */
    public UserObject(String jsonObjectString) {
        readFromJson(jsonObjectString);
    }

    /**
     * The opt* lookups never throw for a missing key: strings become the empty string, numbers
     * become 0 and flags become false. A missing sendbirdToken therefore ends up as an empty
     * string, not the initial null.
     */
    private void readFromJson(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);

            mUserID = jsonObject.optLong("id");
            mFirstName = jsonObject.optString("firstName");
            mLastName = jsonObject.optString("lastName");
            mScreenName = jsonObject.optString("screenName");
            mEmail = jsonObject.optString("email");
            mPassword = jsonObject.optString("password");
            mAvatar = jsonObject.optString("avatar");
            mGender = jsonObject.optString("gender");
            mActiveClassifieds = jsonObject.optInt("activeClassifieds");
            mProfileComplete = jsonObject.optBoolean("profileComplete");
            mIsAccountActivated = jsonObject.optBoolean("accountActivated");
            mOpenClassifiedQuestions = jsonObject.optInt("openClassifiedQuestions");
            mIsCommercialUser = jsonObject.optBoolean("commercialUser",false);
            mSendbirdToken = jsonObject.optString("sendbirdToken");

            // The list is replaced before the firms are parsed, so a successful parse always
            // leaves a non-null list, even when the key is absent.
            mFirmList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.optJSONArray("firms");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getLong and getString throw JSONException when an entry lacks "id" or
                    // "name". The catch below then keeps the firms already added and skips the
                    // rest.
                    JSONObject object = (JSONObject) jsonArray.get(i);
                    Firm firm = new Firm();
                    firm.setID(object.getLong("id"));
                    firm.setName(object.getString("name"));
                    mFirmList.add(firm);
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, and the object keeps every field set before the
            // failing line.
            Timber.e(e);
        }
    }

    public boolean hasNewsletter() {
        return mHasNewsletter;
    }

    public void setNewsletter(boolean hasNewsletter) {
        mHasNewsletter = hasNewsletter;
    }

    /**
     * Only XML binding, a Parcel or the setter fills this flag, because neither JSON method
     * touches it.
     */
    public boolean hasNewsletterClassifieds() {
        return mHasNewsletterClassifieds;
    }

    public void setNewsletterClassifieds(boolean hasNewsletterClassifieds) {
        mHasNewsletterClassifieds = hasNewsletterClassifieds;
    }

    public String getLanguage() {
        return mLanguage;
    }

    /**
     * Writes the same field as setAccountActivated.
     */
    public void setIsAccountActivated(boolean isAccountActivated) {
        mIsAccountActivated = isAccountActivated;
    }

    public boolean isCommercialUser() {
        return mIsCommercialUser;
    }

    public void setIsCommercialUser(boolean isCommercialUser) {
        mIsCommercialUser = isCommercialUser;
    }

    public String getAboNumber() {
        return mAboNumber;
    }

    public void setAboNumber(String aboNumber) {
        mAboNumber = aboNumber;
    }

    public long getRegionID() {
        return mRegionID;
    }

    public void setRegionID(long regionID) {
        mRegionID = regionID;
    }

    public String getRegionName() {
        return mRegionName;
    }

    public void setRegionName(String regionName) {
        mRegionName = regionName;
    }

    public String getCountryID() {
        return mCountryID;
    }

    public void setCountryID(String countryID) {
        mCountryID = countryID;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public void setCountryName(String countryName) {
        mCountryName = countryName;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public String getZip() {
        return mZip;
    }

    public void setZip(String zip) {
        mZip = zip;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public long getUserID() {
        return mUserID;
    }

    public void setUserID(long userID) {
        mUserID = userID;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getScreenName() {
        return mScreenName;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public int getActiveClassifieds() {
        return mActiveClassifieds;
    }

    public void setActiveClassifieds(int activeClassifieds) {
        mActiveClassifieds = activeClassifieds;
    }

    public boolean isProfileComplete() {
        return mProfileComplete;
    }

    public void setProfileComplete(boolean profileComplete) {
        mProfileComplete = profileComplete;
    }

    public boolean isAccountActivated() {
        return mIsAccountActivated;
    }

    public void setAccountActivated(boolean accountActivated) {
        mIsAccountActivated = accountActivated;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getSendbirdToken() {
        return mSendbirdToken;
    }

    public void setSendbirdToken(String sendbirdToken) {
        mSendbirdToken = sendbirdToken;
    }

    /**
     * The comparison ignores case, so "Female" and "FEMALE" both count. A null or empty gender
     * gives false.
     */
    public boolean isFemale() {
        return "female".equalsIgnoreCase(mGender);
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object and in later serialization.
     */
    public List<Firm> getFirmList() {
        return mFirmList;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public void setFirmList(List<Firm> firmList) {
        mFirmList = firmList;
    }

    /**
     * Writes the same keys readFromJson reads, so the result can be passed back to the String
     * constructor. A null string field is dropped rather than written, because JSONObject.put with
     * a null value removes the key. It then reads back as an empty string.
     */
    public String getJsonData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",mUserID);
            jsonObject.put("firstName",mFirstName);
            jsonObject.put("lastName",mLastName);
            jsonObject.put("screenName",mScreenName);
            jsonObject.put("email",mEmail);
            jsonObject.put("password",mPassword);
            jsonObject.put("avatar",mAvatar);
            jsonObject.put("gender",mGender);
            jsonObject.put("activeClassifieds",mActiveClassifieds);
            jsonObject.put("profileComplete",mProfileComplete);
            jsonObject.put("accountActivated",mIsAccountActivated);
            jsonObject.put("openClassifiedQuestions",mOpenClassifiedQuestions);
            jsonObject.put("commercialUser",mIsCommercialUser);
            jsonObject.put("sendbirdToken",mSendbirdToken);

            JSONArray jsonArray = new JSONArray();
            // The "firms" key is written only for a non-empty list. Reading the output back then
            // gives an empty list, even if this object held null.
            if (mFirmList != null && !mFirmList.isEmpty()) {
                for (Firm firm : mFirmList) {
                    JSONObject object = new JSONObject();
                    object.put("id", firm.getID());
                    object.put("name", firm.getName());
                    jsonArray.put(object);
                }
                jsonObject.put("firms", jsonArray);
            }
        } catch (JSONException e) {
            Timber.e(e);
        }

        // If a put fails, the string holds only the keys added before the failure.
        return jsonObject.toString();
    }

    public int getOpenClassifiedQuestions() {
        return mOpenClassifiedQuestions;
    }

    public void setOpenClassifiedQuestions(int openClassifiedQuestions) {
        mOpenClassifiedQuestions = openClassifiedQuestions;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mAboNumber);
        parcel.writeInt(mActiveClassifieds);
        parcel.writeString(mAvatar);
        parcel.writeString(mCity);
        parcel.writeString(mCountryID);
        parcel.writeString(mCountryName);
        parcel.writeString(mEmail);
        parcel.writeString(mFirstName);
        parcel.writeString(mGender);
        // Flags travel as one byte each, 1 for true and 0 for false, and are decoded by comparing
        // against 0.
        parcel.writeByte((byte) (mHasNewsletter ? 1 : 0));
        parcel.writeByte((byte) (mHasNewsletterClassifieds ? 1 : 0));
        parcel.writeByte((byte) (mIsAccountActivated ? 1 : 0));
        parcel.writeByte((byte) (mIsCommercialUser ? 1 : 0));
        parcel.writeString(mLastName);
        parcel.writeString(mPassword);
        parcel.writeString(mPhone);
        parcel.writeByte((byte) (mProfileComplete ? 1 : 0));
        parcel.writeLong(mRegionID);
        parcel.writeString(mRegionName);
        parcel.writeString(mScreenName);
        parcel.writeString(mStreet);
        parcel.writeLong(mUserID);
        parcel.writeString(mZip);
        parcel.writeInt(mOpenClassifiedQuestions);
        parcel.writeString(mLanguage);
        // writeTypedList also accepts a null list, and createTypedArrayList then returns null.
        // This keeps a missing firm list distinct from an empty one across the parcel.
        parcel.writeTypedList(mFirmList);
        parcel.writeString(mSendbirdToken);
    }

    /**
     * Android uses this factory to rebuild a UserObject from a parcel and to allocate arrays of
     * them.
     */
    public static final Creator<UserObject> CREATOR = new Creator<UserObject>() {
        @Override
        public UserObject createFromParcel(Parcel in) {
            return new UserObject(in);
        }

        @Override
        public UserObject[] newArray(int size) {
            return new UserObject[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The typed list must come after
     * the language and before the Sendbird token on both sides.
     */
    protected UserObject(Parcel in) {
        mAboNumber = in.readString();
        mActiveClassifieds = in.readInt();
        mAvatar = in.readString();
        mCity = in.readString();
        mCountryID = in.readString();
        mCountryName = in.readString();
        mEmail = in.readString();
        mFirstName = in.readString();
        mGender = in.readString();
        mHasNewsletter = in.readByte() != 0;
        mHasNewsletterClassifieds = in.readByte() != 0;
        mIsAccountActivated = in.readByte() != 0;
        mIsCommercialUser = in.readByte() != 0;
        mLastName = in.readString();
        mPassword = in.readString();
        mPhone = in.readString();
        mProfileComplete = in.readByte() != 0;
        mRegionID = in.readLong();
        mRegionName = in.readString();
        mScreenName = in.readString();
        mStreet = in.readString();
        mUserID = in.readLong();
        mZip = in.readString();
        mOpenClassifiedQuestions = in.readInt();
        mLanguage = in.readString();
        // Each firm is restored through Firm.CREATOR, so Firm's own parcel format must stay in
        // step with the format it writes.
        mFirmList = in.createTypedArrayList(Firm.CREATOR);
        mSendbirdToken = in.readString();
    }

    /**
     * Joins the region and country names with a comma and a space, and skips any part that is null
     * or empty. For example, region "Bern" and country "Switzerland" give "Bern, Switzerland".
     * Only the country gives "Switzerland", and neither gives an empty string.
     */
    public String getCountryRegionName() {
        StringBuilder countryRegionName = new StringBuilder();
        if (!TextUtils.isEmpty(mRegionName)) {
            countryRegionName.append(mRegionName);
        }

        if (!TextUtils.isEmpty(mCountryName)) {
            // The separator is added only when a region is already in the builder, so the result
            // never begins with a comma.
            if (countryRegionName.length() > 0) {
                countryRegionName.append(", ");
            }
            countryRegionName.append(mCountryName);
        }

        return countryRegionName.toString();
    }
}
