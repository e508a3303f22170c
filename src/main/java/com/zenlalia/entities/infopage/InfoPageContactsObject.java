package com.zenlalia.entities.infopage;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * Wrapper of contacts to be used with simple framework.
 */
public class InfoPageContactsObject {

    /**
     * Stays null until it is set or filled by the XML deserializer.
     */
    @ElementList()
    private List<InfoPageContact> mContacts;

    public List<InfoPageContact> getContacts() {
        return mContacts;
    }

    public void setContacts(List<InfoPageContact> contacts) {
        mContacts = contacts;
    }

}
