/*
 * Holds a user's classifieds split into active and inactive lists, each with its own count, as
 * read from XML. The counts are separate fields, not list sizes, so they can differ from the
 * lists. clear resets both counts and empties the lists in place. Parcelling writes the base
 * fields, then the active list and count, then the inactive list and count, and the parcel
 * constructor reads them back in that same order.
 */
package com.zenlalia.entities.classifieds;

import android.os.Parcel;

import com.zenlalia.entities.BaseResult;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * Model for a page of user's classified
 */
public class MyClassifiedsListResult
        extends BaseResult{

    /**
     * Optional, so it stays 0 when the element is missing from the response.
     */
    @Element(name = "activeClassifiedsCount", required = false)
    private int mActiveClassifiedsCount;
    @Element(name = "inactiveClassifiedsCount", required = false)
    private int mInactiveClassifiedsCount;
    @ElementList(name = "activeClassifieds")
    private List<Classified> mActiveClassifieds;
    @ElementList(name = "inactiveClassifieds")
    private List<Classified> mInactiveClassifieds;

    public int getActiveClassifiedsCount(){

        return mActiveClassifiedsCount;
    }

    public void setActiveClassifiedsCount(int activeClassifiedsCount){

        mActiveClassifiedsCount = activeClassifiedsCount;
    }

    public int getInactiveClassifiedsCount(){

        return mInactiveClassifiedsCount;
    }

    public void setInactiveClassifiedsCount(int inactiveClassifieds){

        mInactiveClassifiedsCount = inactiveClassifieds;
    }

    public List<Classified> getActiveClassifieds(){

        return mActiveClassifieds;
    }

    public void setActiveClassifieds(List<Classified> classifieds){

        mActiveClassifieds = classifieds;
    }

    public List<Classified> getInactiveClassifieds(){

        return mInactiveClassifieds;
    }

    public void setInactiveClassifieds(List<Classified> classifieds){

        mInactiveClassifieds = classifieds;
    }

    /**
     * Empties the existing list objects instead of replacing them, so a caller holding a list from
     * a getter sees it become empty; null lists are left null.
     */
    public void clear(){

        mActiveClassifiedsCount = 0;
        mInactiveClassifiedsCount = 0;
        if (mActiveClassifieds != null){
            mActiveClassifieds.clear();
        }
        if (mInactiveClassifieds != null){
            mInactiveClassifieds.clear();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        super.writeToParcel(dest, flags);
        // Each list is followed by its count, and the parcel constructor must read in exactly this
        // interleaved order; reading both lists before both counts, for example, would misread the
        // data.
        dest.writeTypedList(mActiveClassifieds);
        dest.writeInt(mActiveClassifiedsCount);
        dest.writeTypedList(mInactiveClassifieds);
        dest.writeInt(mInactiveClassifiedsCount);
    }

    protected MyClassifiedsListResult(Parcel in){
        super(in);
        // Mirrors the writeToParcel order once the base fields have been read.
        mActiveClassifieds = in.createTypedArrayList(Classified.CREATOR);
        mActiveClassifiedsCount = in.readInt();
        mInactiveClassifieds = in.createTypedArrayList(Classified.CREATOR);
        mInactiveClassifiedsCount = in.readInt();
    }

    public MyClassifiedsListResult(){
    }

    public static final Creator<MyClassifiedsListResult> CREATOR = new Creator<MyClassifiedsListResult>(){
        @Override
        public MyClassifiedsListResult createFromParcel(Parcel in){
            return new MyClassifiedsListResult(in);
        }

        @Override
        public MyClassifiedsListResult[] newArray(int size){
            return new MyClassifiedsListResult[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }
}
