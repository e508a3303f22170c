/*
 * Models a comment on a classified that can be read from XML and passed between components as a
 * Parcelable. XML fills the type, the two IDs, the visibility flag, the text and the user. The
 * answers list has no XML mapping, so only setAnswers, the copy constructor or unparcelling fill
 * it. Replies are nested ClassifiedMessages that are parcelled recursively through this class's
 * CREATOR, and reads and writes follow one fixed field order.
 */
package com.zenlalia.entities.classifieds;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.UserObject;

import java.util.List;

import org.simpleframework.xml.Element;

/**
 * Model of a comment for a Classified
 */
public class ClassifiedMessage implements Parcelable{

    @Element(name = "type", required = false)
    private String mType;
    @Element(name = "id", required = false)
    private long mID;
    @Element(name = "parentId", required = false)
    private long mParentID;
    @Element(name = "isPublic", required = false)
    private int mIsPublic;
    @Element(name = "text", required = false)
    private String mText;
    @Element(name = "user", required = false)
    private UserObject mUserObject;
    /**
     * Replies to this message; it is null unless set, since no XML element fills it.
     */
    private List<ClassifiedMessage> mAnswers;

    protected ClassifiedMessage(Parcel in){
        mType = in.readString();
        mID = in.readLong();
        mParentID = in.readLong();
        mIsPublic = in.readInt();
        mText = in.readString();
        mUserObject = in.readParcelable(UserObject.class.getClassLoader());
        // Nested answers reuse this class's CREATOR, so a whole reply tree is rebuilt recursively;
        // a null list written by writeTypedList comes back as null.
        mAnswers=in.createTypedArrayList(CREATOR);
    }

    public static final Creator<ClassifiedMessage> CREATOR = new Creator<ClassifiedMessage>(){
        @Override
        public ClassifiedMessage createFromParcel(Parcel in){
            return new ClassifiedMessage(in);
        }

        @Override
        public ClassifiedMessage[] newArray(int size){
            return new ClassifiedMessage[size];
        }
    };

    /**
     * Only the value 1 counts as public, so 0, 2 or any other number gives false.
     */
    public boolean isPublic(){

        return mIsPublic == 1;
    }

    public List<ClassifiedMessage> getAnswers(){

        return mAnswers;
    }

    public void setAnswers(List<ClassifiedMessage> answers){

        mAnswers = answers;
    }

    /**
     * Calling equals on the constant keeps a null type from throwing and yields false.
     */
    public boolean isQuestion(){

        return "question".equals(mType);
    }

    public long getID(){

        return mID;
    }

    public void setID(long ID){

        mID = ID;
    }

    public String getType(){

        return mType;
    }

    public void setType(String type){

        mType = type;
    }

    public long getParentID(){

        return mParentID;
    }

    public void setParentID(long parentID){

        mParentID = parentID;
    }

    public int getPublic(){

        return mIsPublic;
    }

    public void setPublic(int aPublic){

        mIsPublic = aPublic;
    }

    public String getText(){

        return mText;
    }

    public void setText(String text){

        mText = text;
    }

    public UserObject getUserObject(){

        return mUserObject;
    }

    public void setUserObject(UserObject userObject){

        mUserObject = userObject;
    }

    public ClassifiedMessage(){
    }

    /**
     * Makes a shallow copy: the new message shares the same UserObject and answers list, so any
     * change to that list shows in both messages.
     */
    public ClassifiedMessage(ClassifiedMessage classifiedMessage){
        mType = classifiedMessage.getType();
        mID = classifiedMessage.getID();
        mParentID = classifiedMessage.getParentID();
        mIsPublic = classifiedMessage.getPublic();
        mText = classifiedMessage.getText();
        mUserObject = classifiedMessage.getUserObject();
        mAnswers = classifiedMessage.getAnswers();
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(mType);
        dest.writeLong(mID);
        dest.writeLong(mParentID);
        dest.writeInt(mIsPublic);
        dest.writeString(mText);
        // The order of these writes must stay the same as the reads in the parcel constructor.
        dest.writeParcelable(mUserObject, 0);
        dest.writeTypedList(mAnswers);
    }
}
