/*
 * Holds the detail response for one classified: the base result fields plus the optional user,
 * classified and chat elements from XML. Parcelling writes the base fields, then the classified,
 * then the user, and the parcel constructor reads them back in that order.
 */
package com.zenlalia.entities.classifieds;

import android.os.Parcel;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;

import org.simpleframework.xml.Element;

/**
 * Model for a Classified's detail result
 */
public class ClassifiedsDetailResult
        extends BaseResult{

    @Element(name = "user", required = false)
    private UserObject mUserObject;

    @Element(name = "classified", required = false)
    private Classified mClassified;
    @Element(name = "chat", required = false)
    private Chat mChat;

    protected ClassifiedsDetailResult(Parcel in){

        super(in);
        // Classified is read before user to match writeToParcel; reversing either side would hand
        // each reader the other object's data.
        mClassified = in.readParcelable(Classified.class.getClassLoader());
        mUserObject = in.readParcelable(UserObject.class.getClassLoader());
    }

    public UserObject getUserObject(){

        return mUserObject;
    }

    public void setUserObject(UserObject userObject){

        mUserObject = userObject;
    }

    public Classified getClassified(){

        return mClassified;
    }

    public void setClassified(Classified classified){

        mClassified = classified;
    }

    public Chat getChat(){

        return mChat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        super.writeToParcel(dest, flags);
        // Written after the base fields, so the sequence matches super(in) followed by the two
        // reads in the parcel constructor.
        dest.writeParcelable(mClassified, 0);
        dest.writeParcelable(mUserObject, 0);
    }

    public ClassifiedsDetailResult(){
    }

    public static final Creator<ClassifiedsDetailResult> CREATOR = new Creator<ClassifiedsDetailResult>(){
        @Override
        public ClassifiedsDetailResult createFromParcel(Parcel in){
            return new ClassifiedsDetailResult(in);
        }

        @Override
        public ClassifiedsDetailResult[] newArray(int size){
            return new ClassifiedsDetailResult[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }
}
