/*
 * Holds a thumbnail URL, a large URL and a height ratio for a picture, filled from optional XML
 * elements and carried through a Parcel.
 */
package com.zenlalia.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class Image implements Parcelable
{
	@Element(name = "thumbURL", required = false)
	private String mThumbUrl;
	@Element(name = "bigURL", required = false)
	private String mBigUrl;
	/**
	 * Stays 0 when the heightRatio element is absent, because it is a primitive float.
	 */
	@Element(name = "heightRatio", required = false)
	private float mHeightRatio;

	public float getHeightRatio()
	{
		return mHeightRatio;
	}

	public void setHeightRatio(float heightRatio)
	{
		mHeightRatio = heightRatio;
	}

	public String getThumbUrl()
	{
		return mThumbUrl;
	}

	public void setThumbUrl(String thumbUrl)
	{
		mThumbUrl = thumbUrl;
	}

	public String getBigUrl()
	{
		return mBigUrl;
	}

	public void setBigUrl(String bigUrl)
	{
		mBigUrl = bigUrl;
	}

	public Image()
	{
	}

	public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>()
	{
		public Image createFromParcel(Parcel in)
		{
			return new Image(in);
		}

		public Image[] newArray(int size)
		{
			return new Image[size];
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
		// The write order of two strings and then a float must match the Parcel constructor.
		// Changing only one side makes the ratio read back from the wrong bytes.
		dest.writeString(this.mThumbUrl);
		dest.writeString(this.mBigUrl);
		dest.writeFloat(this.mHeightRatio);
	}

	protected Image(Parcel in)
	{
		this.mThumbUrl = in.readString();
		this.mBigUrl = in.readString();
		this.mHeightRatio = in.readFloat();
	}
}
