/*
 * Holds one label/value pair that Simple XML fills from XML and that Android passes between
 * components as a Parcelable. Both elements are optional, so either string may be null after
 * parsing. In the parcel, the name is written before the value, and the Parcel constructor reads
 * them back in that same order.
 */
package com.zenlalia.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

/**
 * One additional technical detail of an offer ("customField" inside "customFields"): a label and
 * its value, both shown as text.
 */
public class CustomField implements Parcelable
{
	@Element(name = "name", required = false)
	private String mName;
	@Element(name = "value", required = false)
	private String mValue;

	public CustomField()
	{
	}

	public String getName()
	{
		return mName;
	}

	public void setName(String name)
	{
		mName = name;
	}

	public String getValue()
	{
		return mValue;
	}

	public void setValue(String value)
	{
		mValue = value;
	}

	public static final Parcelable.Creator<CustomField> CREATOR = new Parcelable.Creator<CustomField>()
	{
		public CustomField createFromParcel(Parcel in)
		{
			return new CustomField(in);
		}

		public CustomField[] newArray(int size)
		{
			return new CustomField[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Name goes first and value second. The Parcel constructor reads in this same order, so
	 * reordering either side would swap the two strings.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(mName);
		dest.writeString(mValue);
	}

	protected CustomField(Parcel in)
	{
		mName = in.readString();
		mValue = in.readString();
	}
}
