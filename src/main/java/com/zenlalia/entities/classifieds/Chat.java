/*
 * Maps the optional channel_url XML element to a string, which stays null when the element is
 * absent.
 */
package com.zenlalia.entities.classifieds;

import org.simpleframework.xml.Element;

public class Chat{

    @Element(name = "channel_url", required = false)
    private String mChannelUrl;

    public String getChannelUrl(){

        return mChannelUrl;
    }

    public void setChannelUrl(String channelUrl){

        mChannelUrl = channelUrl;
    }
}
