/*
 * Maps one page of the classifieds feed from XML: a required classifieds list and an optional
 * targeting parameters string, on top of the BaseResult fields.
 */
package com.zenlalia.entities.classifieds;

import com.zenlalia.entities.BaseResult;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * Model for a page of Classifieds result feed
 */
public class ClassifiedsListResult
        extends BaseResult{

    @ElementList(name = "classifieds")
    private List<Classified> mClassifieds;
    /**
     * Stays null when the response has no targetingParameters element.
     */
    @Element(name = "targetingParameters", required = false)
    private String mTargetingParameters;


    public String getTargetingParameters(){

        return mTargetingParameters;
    }

    public void setTargetingParameters(String targetingParameters){

        mTargetingParameters = targetingParameters;
    }

    public List<Classified> getClassifieds(){

        return mClassifieds;
    }

    public void setClassifieds(List<Classified> classifieds){

        mClassifieds = classifieds;
    }
}
