/*
 * Models one entry in a photo contest: its status, contest and entry ids, title, description,
 * images, share link, vote count and voting flags, all optional in the XML. isActive derives
 * activity from the status string, and getVotesCount turns the vote count into a localized plural
 * phrase. As a Parcelable it writes ten values in a fixed order that differs from the field
 * declaration order, with the status last, and the Parcel constructor reads them back in that same
 * order.
 */
package com.zenlalia.entities.photocontestentities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.R;
import com.zenlalia.entities.Image;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class PhotoContestEntry implements Parcelable {

    @Element(name = "status", required = false)
    private String mStatus;
    @Element(name = "contestId", required = false)
    private long mContestID;
    @Element(name = "description", required = false)
    private String mDescription;
    @Element(name = "id", required = false)
    private long mID;
    @ElementList(name = "images", required = false)
    private List<Image> mImages;
    @Element(name = "shareURL", required = false)
    private String mShareUrl;
    @Element(name = "title", required = false)
    private String mTitle;
    @Element(name = "votes", required = false)
    private int mVotes;
    @Element(name = "votingAllowed", required = false)
    private boolean mVotingAllowed;
    @Element(name = "userHasVoted", required = false)
    private boolean mHasVoted;

    public PhotoContestEntry() {
    }

    /**
     * The comparison ignores case, so "active" and "ACTIVE" both count; a null or any other
     * status, such as "closed", returns false without throwing because the literal is the
     * receiver.
     */
    public boolean isActive() {
        return "active".equalsIgnoreCase(mStatus);
    }

    public boolean hasVoted() {
        return mHasVoted;
    }

    public void setHasVoted(boolean hasVoted) {
        this.mHasVoted = hasVoted;
    }

    public List<Image> getImages() {
        return mImages;
    }

    public void setImages(List<Image> images) {
        this.mImages = images;
    }

    public long getContestID() {
        return mContestID;
    }

    public void setContestID(long contestID) {
        this.mContestID = contestID;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.mShareUrl = shareUrl;
    }

    public boolean isVotingAllowed() {
        return mVotingAllowed;
    }

    public void setVotingAllowed(boolean votingAllowed) {
        this.mVotingAllowed = votingAllowed;
    }

    public long getID() {
        return mID;
    }

    public void setID(long id) {
        this.mID = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public int getVotes() {
        return mVotes;
    }

    public void setVotes(int votes) {
        this.mVotes = votes;
    }

    /**
     * The count is passed twice: once to choose the quantity form for the current locale and once
     * as the format argument, so 5 votes selects the form for 5 and formats 5 into it.
     */
    public String getVotesCount(Context context) {
        Resources resources = context.getResources();
        return resources.getQuantityString(R.plurals.photo_contest_votes,
                mVotes, mVotes);
    }

    public static final Creator<PhotoContestEntry> CREATOR = new Creator<PhotoContestEntry>() {
        @Override
        public PhotoContestEntry createFromParcel(Parcel in) {
            return new PhotoContestEntry(in);
        }

        @Override
        public PhotoContestEntry[] newArray(int size) {
            return new PhotoContestEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The status is written last even though it is declared first; reader and writer must keep
     * this exact order because a Parcel stores no field names.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(mContestID);
        parcel.writeString(mDescription);
        parcel.writeLong(mID);
        parcel.writeTypedList(mImages);
        parcel.writeString(mShareUrl);
        parcel.writeString(mTitle);
        parcel.writeInt(mVotes);
        // Both voting flags are stored as bytes, 1 for true and 0 for false; the constructor
        // treats any nonzero byte as true.
        parcel.writeByte(mVotingAllowed ? (byte) 1 : (byte) 0);
        parcel.writeByte(mHasVoted ? (byte) 1 : (byte) 0);
        parcel.writeString(mStatus);
    }

    protected PhotoContestEntry(Parcel in) {
        mContestID = in.readLong();
        mDescription = in.readString();
        mID = in.readLong();
        mImages = in.createTypedArrayList(Image.CREATOR);
        mShareUrl = in.readString();
        mTitle = in.readString();
        mVotes = in.readInt();
        mVotingAllowed = in.readByte() != 0;
        mHasVoted = in.readByte() != 0;
        mStatus = in.readString();
    }

}
