/*
 * Pairs a string resource id for a label with an order-by string, and holds no other logic.
 */
package com.zenlalia.entities;

public class OrderByItem
{
	private int mTextResourceID;
	private String mOrderBy;

	public int getTextResourceID()
	{
		return mTextResourceID;
	}

	public void setTextResourceID(int textResourceID)
	{
		mTextResourceID = textResourceID;
	}

	public String getOrderBy()
	{
		return mOrderBy;
	}

	public void setOrderBy(String orderBy)
	{
		mOrderBy = orderBy;
	}
}
