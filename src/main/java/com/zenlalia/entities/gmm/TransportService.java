/*
 * Describes one transport service attached to an offer: an image URL, a description and a
 * landing-page URL. Each is optional in the XML and so may be null. It is parcelled as three
 * strings in a fixed order that the Parcel constructor reads back the same way. OfferDetail stores
 * a list of these and rebuilds it through CREATOR.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class TransportService implements Parcelable {

	@Element(name = "imageURL", required = false)
	private String mImageUrl;

	@Element(name = "description", required = false)
	private String mDescription;

	@Element(name = "landingPageURL", required = false)
	private String mLandingPageUrl;

	public String getImageUrl() {
		return mImageUrl;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getLandingPageUrl() {
		return mLandingPageUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(mImageUrl);
		parcel.writeString(mDescription);
		parcel.writeString(mLandingPageUrl);
	}

	public TransportService() {
	}

	/**
	 * Must read the strings in the order writeToParcel writes them; since all three are strings,
	 * swapping two would silently swap their values instead of failing.
	 */
	protected TransportService(Parcel in) {
		mImageUrl = in.readString();
		mDescription = in.readString();
		mLandingPageUrl = in.readString();
	}

	public static final Creator<TransportService> CREATOR = new Creator<TransportService>() {
		@Override
		public TransportService createFromParcel(Parcel source) {
			return new TransportService(source);
		}

		@Override
		public TransportService[] newArray(int size) {
			return new TransportService[size];
		}
	};
}
