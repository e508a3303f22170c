/*
 * One selectable filter option with an id, a display name and a closed flag, read from XML and
 * passable through a Parcel. The id is kept as text, and getIdAsLong and isZero interpret it.
 */
package com.zenlalia.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class FilterItem implements Parcelable
{
	@Element(name = "closed", required = false)
	private boolean mClosed;
	@Element(name = "id", required = false)
	private String mID;
	@Element(name = "name", required = false)
	private String mName;

	public boolean isClosed()
	{
		return mClosed;
	}

	public void setClosed(boolean closed)
	{
		mClosed = closed;
	}

	public String getID()
	{
		return mID;
	}

	public void setID(String id)
	{
		mID = id;
	}

	public String getName()
	{
		return mName;
	}

	/**
	 * Returns -1 when the id is not a number or is null. For example, "42" gives 42 and "all"
	 * gives -1.
	 */
	public long getIdAsLong()
	{
		try
		{
			return Long.parseLong(mID);
		} catch (NumberFormatException ignore)
		{
			return -1;
		}
	}

	public void setName(String name)
	{
		mName = name;
	}

	public FilterItem()
	{
	}

	/**
	 * Returns the name, so converting the item to a string shows its name. The result is null if
	 * no name was set.
	 */
	@Override
	public String toString()
	{
		return mName;
	}

	public static final Parcelable.Creator<FilterItem> CREATOR = new Parcelable.Creator<FilterItem>()
	{
		public FilterItem createFromParcel(Parcel in)
		{
			return new FilterItem(in);
		}

		public FilterItem[] newArray(int size)
		{
			return new FilterItem[size];
		}
	};

	/**
	 * True for the catch-all choice: a missing id, "0", or "all" in any letter case such as "ALL".
	 * An id of "12" gives false.
	 */
	public boolean isZero()
	{
		return mID == null || "0".equals(mID) || "all".equalsIgnoreCase(mID);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Field order here (byte, id, name) must match the Parcel constructor.
		dest.writeByte(this.mClosed ? (byte) 1 : (byte) 0);
		dest.writeString(this.mID);
		dest.writeString(this.mName);
	}

	protected FilterItem(Parcel in)
	{
		this.mClosed = in.readByte() != 0;
		this.mID = in.readString();
		this.mName = in.readString();
	}
}
