/*
 * Holds the common outcome of a server reply read by Simple XML from a result element: an error
 * flag, plus an optional message, type, code and product. It also implements Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. Subclasses extend both by calling the super version first.
 */
package com.zenlalia.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="result")
public class BaseResult implements Parcelable
{
	@Element(name = "error")
	private boolean mError;
	@Element(name = "errorMessage", required = false)
	private String mErrorMessage;
	@Element(name = "errorType", required = false)
	private String mErrorType;
	@Element(name = "errorCode", required = false)
	private int mErrorCode;
	@Element(name = "product", required = false)
	private Product mPurchaseProduct;

	public static final Parcelable.Creator<BaseResult> CREATOR = new Parcelable.Creator<BaseResult>()
	{
		public BaseResult createFromParcel(Parcel in)
		{
			return new BaseResult(in);
		}

		public BaseResult[] newArray(int size)
		{
			return new BaseResult[size];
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
		// The boolean goes out as one byte, 1 or 0, and the Parcel constructor turns any non-zero
		// byte back into true.
		dest.writeByte((byte) (mError ? 1 : 0));
		dest.writeString(mErrorMessage);
		dest.writeString(mErrorType);
		dest.writeInt(mErrorCode);
		dest.writeParcelable(mPurchaseProduct, flags);
	}

	public Product getPurchaseProduct()
	{
		return mPurchaseProduct;
	}

	public void setPurchaseProduct(Product purchaseProduct)
	{
		mPurchaseProduct = purchaseProduct;
	}

	public int getErrorCode()
	{
		return mErrorCode;
	}

	public void setErrorCode(int errorCode)
	{
		mErrorCode = errorCode;
	}

	public boolean isError()
	{
		return mError;
	}

	public void setError(boolean error)
	{
		this.mError = error;
	}

	public String getErrorType()
	{
		return mErrorType;
	}

	public void setErrorType(String errorType)
	{
		mErrorType = errorType;
	}

	public String getErrorMessage()
	{
		return mErrorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		mErrorMessage = errorMessage;
	}

	public BaseResult()
	{
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them, so reordering either side
	 * shifts every later value. Subclasses call this first and then read their own fields.
	 */
	protected BaseResult(Parcel in)
	{
		mError = in.readByte() != 0;
		mErrorMessage = in.readString();
		mErrorType = in.readString();
		mErrorCode = in.readInt();
		mPurchaseProduct = in.readParcelable(Product.class.getClassLoader());
	}
}
