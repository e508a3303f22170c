package com.zenlalia.entities.infopage;

import org.simpleframework.xml.Element;

/**
 * One link of an info page. Type and target are required in the XML; the display text is optional.
 */
public class InfoPageLink {

    @Element(name = "type")
    private String mType;
    @Element(name = "target")
    private String mTarget;
    @Element(name = "text", required = false)
    private String mText;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getTarget() {
        return mTarget;
    }

    public void setTarget(String target) {
        mTarget = target;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

}
