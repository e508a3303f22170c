/*
 * Server result that adds a required info element, mapped to ScamInfo, to the BaseResult fields.
 */
package com.zenlalia.entities;

import org.simpleframework.xml.Element;

public class ChatScamInfoResult extends BaseResult
{

	@Element(name="info")
	private ScamInfo mScamInfo;


	public ScamInfo getScamInfo()
	{
		return mScamInfo;
	}

	public void setScamInfo(ScamInfo scamInfo)
	{
		mScamInfo = scamInfo;
	}
}
