/*
 * Describes a firm as read from XML: a numeric id, status, name, zip, city, offer count and an
 * optional Image, with Parcel support. The zip and city getters return an empty string instead of
 * null. isInactive decides activity from the status text alone.
 */
package com.zenlalia.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.simpleframework.xml.Element;

public class Firm implements Parcelable
{

	@Element(name = "id", required = false)
	private long mID;
	@Element(name = "status", required = false)
	private String mStatus;
	@Element(name = "name", required = false)
	private String mName;
	@Element(name = "zip", required = false)
	private String mZip;
	@Element(name = "city", required = false)
	private String mCity;
	@Element(name = "offerCount", required = false)
	private int mOfferCount;
	@Element(name = "image", required = false)
	private Image mImage;


	public long getID()
	{
		return mID;
	}

	public void setID(long ID)
	{
		mID = ID;
	}

	public String getStatus()
	{
		return mStatus;
	}

	public void setStatus(String status)
	{
		mStatus = status;
	}

	public String getName()
	{
		return mName;
	}

	public void setName(String name)
	{
		mName = name;
	}

	/**
	 * Returns "" when no zip was set, never null. getCity follows the same rule.
	 */
	public String getZip()
	{
		return mZip == null ? "" : mZip;
	}

	public void setZip(String zip)
	{
		mZip = zip;
	}

	public String getCity()
	{
		return mCity == null ? "" : mCity;
	}

	public void setCity(String city)
	{
		mCity = city;
	}

	public int getOfferCount()
	{
		return mOfferCount;
	}

	public void setOfferCount(int offerCount)
	{
		mOfferCount = offerCount;
	}

	public Image getImage()
	{
		return mImage;
	}

	public void setImage(Image image)
	{
		mImage = image;
	}

	public static final Parcelable.Creator<Firm> CREATOR = new Parcelable.Creator<Firm>()
	{
		public Firm createFromParcel(Parcel in)
		{
			return new Firm(in);
		}

		public Firm[] newArray(int size)
		{
			return new Firm[size];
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
		dest.writeLong(mID);
		dest.writeString(mStatus);
		dest.writeString(mName);
		dest.writeString(mZip);
		dest.writeString(mCity);
		dest.writeInt(mOfferCount);
		// The image is written with flags 0, may be null, and is read back with Image's class
		// loader.
		dest.writeParcelable(mImage, 0);
	}

	public Firm()
	{
	}

	/**
	 * Only a non-empty status other than "active" in any letter case counts as inactive. Null, ""
	 * and "ACTIVE" give false, while "blocked" gives true.
	 */
	public boolean isInactive()
	{
		return !TextUtils.isEmpty(mStatus) && !"active".equalsIgnoreCase(mStatus);
	}

	/**
	 * Reads in the same order writeToParcel writes: a long, four strings, an int, then the image.
	 * Changing one side alone corrupts every field after the change.
	 */
	protected Firm(Parcel in)
	{
		mID = in.readLong();
		mStatus = in.readString();
		mName = in.readString();
		mZip = in.readString();
		mCity = in.readString();
		mOfferCount = in.readInt();
		mImage = in.readParcelable(Image.class.getClassLoader());
	}
}
