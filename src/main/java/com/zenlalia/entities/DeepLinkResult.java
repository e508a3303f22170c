/*
 * Server result that adds an optional deepLink element to the BaseResult fields and also carries
 * it through a Parcel.
 */
package com.zenlalia.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.startpage.DeepLinkingData;

import org.simpleframework.xml.Element;

public class DeepLinkResult extends BaseResult
{
	@Element(name = "deepLink", required = false)
	private DeepLinkingData mDeepLinkingData;

	public DeepLinkingData getDeepLinkingData()
	{
		return mDeepLinkingData;
	}

	public void setDeepLinkingData(DeepLinkingData deepLinkingData)
	{
		mDeepLinkingData = deepLinkingData;
	}

	/**
	 * Its own creator is needed so that unparcelling yields a DeepLinkResult rather than a plain
	 * BaseResult.
	 */
	public static final Parcelable.Creator<DeepLinkResult> CREATOR = new Parcelable.Creator<DeepLinkResult>()
	{
		@Override
		public DeepLinkResult createFromParcel(Parcel source)
		{
			return new DeepLinkResult(source);
		}

		@Override
		public DeepLinkResult[] newArray(int size)
		{
			return new DeepLinkResult[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The base fields must be written first because the Parcel constructor calls super(in)
		// before it reads the deep-link data. Both sides must keep this order.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.mDeepLinkingData, flags);
	}

	public DeepLinkResult()
	{
	}

	protected DeepLinkResult(Parcel in)
	{
		super(in);
		this.mDeepLinkingData = in.readParcelable(DeepLinkingData.class.getClassLoader());
	}

}
