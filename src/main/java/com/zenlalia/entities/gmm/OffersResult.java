/*
 * Holds a list of offers with an optional targeting-parameter string from an XML response, on top
 * of BaseResult. The offers list is required in the XML. writeToParcel and the Parcel constructor
 * handle the BaseResult part first, then the offers, then the string, and must keep that order.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class OffersResult extends BaseResult {

	/**
	 * Kept as the raw string from the response; nothing here parses it.
	 */
	@Element(name = "targetingParameters", required = false)
	private String mTargetingParameters;

	public String getTargetingParameters() {
		return mTargetingParameters;
	}

	public void setTargetingParameters(String targetingParameters) {
		this.mTargetingParameters = targetingParameters;
	}

	@ElementList(name = "offers")
	private List<Offer> mOffers;

	public List<Offer> getOffers() {
		return mOffers;
	}

	public void setOffers(List<Offer> mOffers) {
		this.mOffers = mOffers;
	}

	public OffersResult() {

	}

	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeTypedList(this.mOffers);
		parcel.writeString(this.mTargetingParameters);
	}

	protected OffersResult(Parcel in) {
		super(in);
		// Rebuilds the elements with Offer.CREATOR, so each comes back as an Offer. A list written
		// as null comes back as null.
		this.mOffers = in.createTypedArrayList(Offer.CREATOR);
		this.mTargetingParameters = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<OffersResult> CREATOR = new Parcelable.Creator<OffersResult>() {
		@Override
		public OffersResult createFromParcel(Parcel source) {
			return new OffersResult(source);
		}

		@Override
		public OffersResult[] newArray(int size) {
			return new OffersResult[size];
		}
	};
}
