/*
 * XML element holding a warning: a required show_info number, an optional header and required
 * text.
 */
package com.zenlalia.entities;

import org.simpleframework.xml.Element;

public class ScamInfo
{
	@Element(name = "show_info")
	private Integer mShowInfo;

	@Element(name = "header", required = false)
	private String mHeader;

	@Element(name = "text")
	private String mText;

	public Integer getShowInfo()
	{
		return mShowInfo;
	}

	/**
	 * True only when show_info is exactly 1, so null, 0 and 2 all give false. The null check
	 * prevents a NullPointerException from unboxing a null Integer.
	 */
	public boolean isShowInfo()
	{
		return mShowInfo != null && mShowInfo == 1;
	}

	public void setShowInfo(Integer showInfo)
	{
		mShowInfo = showInfo;
	}

	public String getHeader()
	{
		return mHeader;
	}

	public void setHeader(String header)
	{
		mHeader = header;
	}

	public String getText()
	{
		return mText;
	}

	public void setText(String text)
	{
		mText = text;
	}

}
