/*
 * Carries optional external data for an offer: an image, start and end timestamps and a URL, all
 * parsed by Simple XML and all allowed to be absent. Missing timestamps stay 0 and missing objects
 * stay null. It is passed around as a Parcelable, and the Parcel constructor mirrors the write
 * order of writeToParcel.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.Image;

import org.simpleframework.xml.Element;

public class OfferExternalData implements Parcelable {

	@Element(name = "image", required = false)
	private Image mImage;

	@Element(name = "startdate", required = false)
	private long mStartTimestamp;

	@Element(name = "enddate", required = false)
	private long mEndTimestamp;

	@Element(name = "url", required = false)
	private String mExternalUrl;

	public Image getImage() {
		return mImage;
	}

	public void setImage(Image image) {
		this.mImage = image;
	}

	public long getEndTimestamp() {
		return mEndTimestamp;
	}

	public long getStartTimestamp() {
		return mStartTimestamp;
	}

	public String getExternalUrl() {
		return mExternalUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Written in the order start, end, URL, image. The Parcel constructor must read them in this
		// same order.
		parcel.writeLong(mStartTimestamp);
		parcel.writeLong(mEndTimestamp);
		parcel.writeString(mExternalUrl);
		// writeParcelable stores the image's class along with its data so readParcelable can
		// rebuild it. A null image is written as a marker and read back as null.
		parcel.writeParcelable(mImage, i);
	}

	public OfferExternalData() {
	}

	/**
	 * Uses Image's class loader so readParcelable can resolve the image type written by
	 * writeToParcel.
	 */
	protected OfferExternalData(Parcel in) {
		mStartTimestamp = in.readLong();
		mEndTimestamp = in.readLong();
		mExternalUrl = in.readString();
		mImage = in.readParcelable(Image.class.getClassLoader());
	}

	public static final Creator<OfferExternalData> CREATOR = new Creator<OfferExternalData>() {
		@Override
		public OfferExternalData createFromParcel(Parcel source) {
			return new OfferExternalData(source);
		}

		@Override
		public OfferExternalData[] newArray(int size) {
			return new OfferExternalData[size];
		}
	};
}
