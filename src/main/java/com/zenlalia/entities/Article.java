/*
 * A parcelable news article holding a title and a list of images. Simple XML fills both from
 * optional elements, and the Parcel constructor reads them back in the same order writeToParcel
 * writes them.
 */
package com.zenlalia.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * A news article as the start values list it ("article" inside "articles"). An absent images list
 * stays empty.
 */
public class Article implements Parcelable
{
	@Element(name = "title", required = false)
	private String mTitle;
	/**
	 * Starts empty so an absent element leaves an empty list; setImages can still store null.
	 */
	@ElementList(name = "images", required = false)
	private List<Image> mImages = new ArrayList<>();

	public Article()
	{
	}

	public String getTitle()
	{
		return mTitle;
	}

	public void setTitle(String title)
	{
		mTitle = title;
	}

	public List<Image> getImages()
	{
		return mImages;
	}

	public void setImages(List<Image> images)
	{
		mImages = images;
	}

	public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>()
	{
		public Article createFromParcel(Parcel in)
		{
			return new Article(in);
		}

		public Article[] newArray(int size)
		{
			return new Article[size];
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
		// The reading constructor reads in this order.
		dest.writeString(mTitle);
		// writeTypedList writes -1 for a null list and createTypedArrayList then returns null, so
		// a null list comes back as null, not empty.
		dest.writeTypedList(mImages);
	}

	protected Article(Parcel in)
	{
		mTitle = in.readString();
		// Relies on Image.CREATOR reading exactly what Image writes for each element.
		mImages = in.createTypedArrayList(Image.CREATOR);
	}
}
