package com.zenlalia.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

/**
 * The in-app product a result points to, for example the one to buy when the credit for an
 * upgrade is not enough (error code 2005). Its id is the store's product id.
 */
public class Product implements Parcelable
{
	@Element(name = "id", required = false)
	private String mID;

	public Product()
	{
	}

	public String getID()
	{
		return mID;
	}

	public void setID(String ID)
	{
		mID = ID;
	}

	public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>()
	{
		public Product createFromParcel(Parcel in)
		{
			return new Product(in);
		}

		public Product[] newArray(int size)
		{
			return new Product[size];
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
		dest.writeString(mID);
	}

	protected Product(Parcel in)
	{
		mID = in.readString();
	}
}
