/*
 * Holds the full detail of one offer as Simple XML parses it. It extends the base offer fields
 * with the firm's address and coordinates, contact data, equipment, transport services, custom
 * fields, translations and watch-list flags. Fields without required=false must be present in the
 * XML, or parsing the offer fails. Callers read contact data through getPhone and getEmail, which
 * prefer the contact person's values over the firm's, and they can check hasPosition before using
 * getPosition. As a Parcelable, writeToParcel and the Parcel constructor each handle the
 * superclass part first and then every field here in one fixed order, and the two must be kept in
 * step.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zenlalia.entities.CustomField;

import eu.syrelio.features.map.model.PointLatLng;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class OfferDetail extends Offer {

	/**
	 * Required, like the two coordinates below, so offer XML lacking firmId, firmLat or firmLng is
	 * rejected instead of defaulting to zero.
	 */
	@Element(name = "firmId")
	private long mFirmID;

	@Element(name = "firmLat")
	private double mFirmLatitude;

	@Element(name = "firmLng")
	private double mFirmLongitude;

	@Element(name = "contactPhone", required = false)
	private String mContactPhone;

	@Element(name = "firmWeb", required = false)
	private String mFirmWeb;

	@Element(name = "firmStreet", required = false)
	private String mFirmStreet;

	@Element(name = "firmPhone", required = false)
	private String mFirmPhone;

	/**
	 * Required, like firmCountry further down, unlike the other firm address and contact strings.
	 */
	@Element(name = "firmLanguage")
	private String mFirmLanguage;

	@Element(name = "firmEmail", required = false)
	private String mFirmEmail;

	@Element(name = "firmMobile", required = false)
	private String mFirmMobile;

	@Element(name = "contactEmail", required = false)
	private String mContactEmail;

	@Element(name = "contactName", required = false)
	private String mContactName;

	@Element(name = "contactImage", required = false)
	private String mContactImage;

	/**
	 * Each equipment item is a <value> child of <equipment>, read as plain text, and the list
	 * element itself is required.
	 */
	@ElementList(entry = "value", name = "equipment")
	private List<String> mEquipment;

	/**
	 * Optional, so it stays null when the response has no <transportServices> element.
	 */
	@ElementList(name = "transportServices", required = false)
	private List<TransportService> mTransportServices;

	@Element(name = "descriptionTranslated", required = false)
	private String mTranslatedDescription;

	@Element(name = "titleTranslated", required = false)
	private String mTitleTranslated;

	/**
	 * Returns the first non-empty number in the order contact phone, firm mobile, firm phone.
	 * TextUtils.isEmpty treats null and "" alike, so a contact phone of "" with a firm mobile set
	 * yields the firm mobile. The method returns null only when all three are empty.
	 */
	public String getPhone() {
		if (!TextUtils.isEmpty(mContactPhone)) {
			return mContactPhone;
		} else if (!TextUtils.isEmpty(mFirmMobile)) {
			return mFirmMobile;
		} else {
			if (!TextUtils.isEmpty(mFirmPhone)) {
				return mFirmPhone;
			} else {
				return null;
			}
		}
	}

	/**
	 * Uses the same fallback as getPhone with two sources: the contact email if it is non-empty,
	 * else the firm email, else null.
	 */
	public String getEmail() {
		if (!TextUtils.isEmpty(mContactEmail)) {
			return mContactEmail;
		} else {
			if (!TextUtils.isEmpty(mFirmEmail)) {
				return mFirmEmail;
			} else {
				return null;
			}
		}
	}

	public String getTranslatedTitle() {
		return mTitleTranslated;
	}

	public List<TransportService> getTransportServices() {
		return mTransportServices;
	}

	public long getFirmID() {
		return mFirmID;
	}

	public void setFirmID(long firmID) {
		mFirmID = firmID;
	}

	@Element(name = "contactGender", required = false)
	private String mContactGender;

	public String getContactGender() {
		return mContactGender;
	}

	@Element(name = "whatsapp", required = false)
	private String mWhatsApp;

	/**
	 * Defaults to false when the element is absent, and setOnWatchList can change it after
	 * parsing.
	 */
	@Element(name = "onWatchlist", required = false)
	private boolean mOnWatchList;

	public String getWhatsApp() {
		return mWhatsApp;
	}

	public boolean isOnWatchList() {
		return mOnWatchList;
	}

	public void setOnWatchList(boolean onWatchList) {
		this.mOnWatchList = onWatchList;
	}

	@Element(name = "firmOnWatchlist", required = false)
	private boolean mFirmOnWatchList;

	/**
	 * Required list: unlike transportServices, parsing fails if <customFields> is absent.
	 */
	@ElementList(name = "customFields")
	private List<CustomField> mCustomFields;

	public boolean isFirmOnWatchList() {
		return mFirmOnWatchList;
	}

	public void setFirmOnWatchList(boolean firmOnWatchList) {
		this.mFirmOnWatchList = firmOnWatchList;
	}

	public String getFirmStreet() {
		return mFirmStreet;
	}

	public void setFirmStreet(String firmStreet) {
		this.mFirmStreet = firmStreet;
	}

	@Element(name = "firmZIP", required = false)
	private String mFirmZip;

	public String getFirmZip() {
		return mFirmZip;
	}

	@Element(name = "firmCity", required = false)
	private String mFirmCity;

	public String getFirmCity() {
		return mFirmCity;
	}

	@Element(name = "firmCountry")
	private String mFirmCountry;

	public String getFirmCountry() {
		return mFirmCountry;
	}

	public String getFirmPhone() {
		return mFirmPhone;
	}

	public String getFirmMobile() {
		return mFirmMobile;
	}

	public String getFirmEmail() {
		return mFirmEmail;
	}

	public String getContactName() {
		return mContactName;
	}

	public String getContactPhone() {
		return mContactPhone;
	}

	public String getContactEmail() {
		return mContactEmail;
	}

	public String getContactImage() {
		return mContactImage;
	}

	public double getFirmLatitude() {
		return mFirmLatitude;
	}

	public void setFirmLatitude(double firmLatitude) {
		mFirmLatitude = firmLatitude;
	}

	public double getFirmLongitude() {
		return mFirmLongitude;
	}

	public void setFirmLongitude(double firmLongitude) {
		mFirmLongitude = firmLongitude;
	}

	public List<CustomField> getCustomFields() {
		return mCustomFields;
	}

	public void setCustomFields(List<CustomField> customFields) {
		this.mCustomFields = customFields;
	}

	public List<String> getEquipment() {
		return mEquipment;
	}

	/**
	 * Required element, so every parsed offer detail has a share URL string.
	 */
	@Element(name = "shareURL")
	private String mShareURL;

	public void setEquipment(List<String> equipment) {
		this.mEquipment = equipment;
	}

	public String getShareURL() {
		return mShareURL;
	}

	public String getFirmWeb() {
		return mFirmWeb;
	}

	public void setFirmWeb(String firmWeb) {
		this.mFirmWeb = firmWeb;
	}

	/**
	 * Compares raw bit patterns with 0, so only +0.0 counts as unset, while -0.0 has a non-zero
	 * pattern and counts as set. Both coordinates must be non-zero: latitude 0.0 with longitude
	 * 13.4 returns false, as does any point exactly on the equator or the prime meridian.
	 */
	public boolean hasPosition() {
		return Double.doubleToRawLongBits(mFirmLatitude) != 0 && Double.doubleToRawLongBits(mFirmLongitude) != 0;
	}

	public String getFirmLanguage() {
		return mFirmLanguage;
	}

	public String getTranslatedDescription() {
		return mTranslatedDescription;
	}

	/**
	 * Builds a new point on each call from the stored coordinates without consulting hasPosition,
	 * so an offer with no position yields a point at 0,0.
	 */
	public PointLatLng getPosition() {
		return new PointLatLng(mFirmLatitude, mFirmLongitude);
	}

	public OfferDetail() {
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The superclass writes its fields first, and the Parcel constructor calls super(in) first
		// for the same reason, so the two streams line up.
		super.writeToParcel(parcel, flags);
		parcel.writeTypedList(this.mTransportServices);
		parcel.writeString(this.mContactEmail);
		parcel.writeString(this.mContactImage);
		parcel.writeString(this.mContactName);
		parcel.writeString(this.mContactPhone);
		// writeList stores each element with its type so readList can rebuild it. A null list is
		// read back as an empty ArrayList, because the constructor always allocates one before
		// reading.
		parcel.writeList(this.mCustomFields);
		parcel.writeStringList(this.mEquipment);
		parcel.writeString(this.mFirmCity);
		parcel.writeString(this.mFirmCountry);
		parcel.writeString(this.mFirmEmail);
		parcel.writeLong(this.mFirmID);
		parcel.writeDouble(this.mFirmLatitude);
		parcel.writeDouble(this.mFirmLongitude);
		parcel.writeString(this.mFirmMobile);
		// Booleans go out as one byte, 1 or 0, and come back as true for any non-zero byte.
		parcel.writeByte(this.mFirmOnWatchList ? (byte) 1 : (byte) 0);
		parcel.writeString(this.mFirmPhone);
		parcel.writeString(this.mFirmStreet);
		parcel.writeString(this.mFirmWeb);
		parcel.writeString(this.mFirmZip);
		parcel.writeByte(this.mOnWatchList ? (byte) 1 : (byte) 0);
		parcel.writeString(this.mFirmLanguage);
		parcel.writeString(this.mTranslatedDescription);
		parcel.writeString(this.mTitleTranslated);
		parcel.writeString(this.mShareURL);
		parcel.writeString(this.mWhatsApp);
		// New fields must be appended here and read at the same position in the constructor; any
		// mismatch shifts every later read.
		parcel.writeString(this.mContactGender);
	}

	/**
	 * Mirrors writeToParcel field by field. Reading a value with the wrong type or out of order
	 * corrupts every value after it.
	 */
	protected OfferDetail(Parcel in) {
		super(in);
		// createTypedArrayList returns null when a null list was written, so mTransportServices
		// can still be null after a round trip.
		this.mTransportServices = in.createTypedArrayList(TransportService.CREATOR);
		this.mContactEmail = in.readString();
		this.mContactImage = in.readString();
		this.mContactName = in.readString();
		this.mContactPhone = in.readString();
		this.mCustomFields = new ArrayList<CustomField>();
		in.readList(this.mCustomFields, CustomField.class.getClassLoader());
		this.mEquipment = in.createStringArrayList();
		this.mFirmCity = in.readString();
		this.mFirmCountry = in.readString();
		this.mFirmEmail = in.readString();
		this.mFirmID = in.readLong();
		this.mFirmLatitude = in.readDouble();
		this.mFirmLongitude = in.readDouble();
		this.mFirmMobile = in.readString();
		this.mFirmOnWatchList = in.readByte() != 0;
		this.mFirmPhone = in.readString();
		this.mFirmStreet = in.readString();
		this.mFirmWeb = in.readString();
		this.mFirmZip = in.readString();
		this.mOnWatchList = in.readByte() != 0;
		this.mFirmLanguage = in.readString();
		this.mTranslatedDescription = in.readString();
		this.mTitleTranslated = in.readString();
		this.mShareURL = in.readString();
		this.mWhatsApp = in.readString();
		this.mContactGender = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcel uses this to rebuild instances, for example when OfferResult reads its offer through
	 * OfferDetail's class loader.
	 */
	public static final Parcelable.Creator<OfferDetail> CREATOR = new Parcelable.Creator<OfferDetail>() {
		@Override
		public OfferDetail createFromParcel(Parcel source) {
			return new OfferDetail(source);
		}

		@Override
		public OfferDetail[] newArray(int size) {
			return new OfferDetail[size];
		}
	};
}
