/*
 * Carries one page of a photo contest's entries, on top of the BaseResult fields: the total entry
 * count, the contest data and the list of entries, all optional in the XML. A missing count
 * element leaves the count at 0, and a missing object or list stays null. Parcelling writes the
 * base state, then the count, the contest data and the entries, and the Parcel constructor reads
 * them back in that sequence after super(in).
 */
package com.zenlalia.entities.photocontestentities;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class PhotoContestResultList extends BaseResult {

    @Element(name = "fotoContestEntriesCount", required = false)
    private int mContestEntriesCount;
    @Element(name = "fotoContest", required = false)
    private PhotoContestData mPhotoContestData;
    @ElementList(name = "fotoContestEntries", required = false)
    private List<PhotoContestEntry> mPhotoContestEntries;

    public int getContestEntriesCount() {
        return mContestEntriesCount;
    }

    public void setContestEntriesCount(int contestEntriesCount) {
        this.mContestEntriesCount = contestEntriesCount;
    }

    public PhotoContestData getPhotoContestData() {
        return mPhotoContestData;
    }

    public void setPhotoContestData(PhotoContestData photoContestData) {
        this.mPhotoContestData = photoContestData;
    }

    public List<PhotoContestEntry> getPhotoContestEntries() {
        return mPhotoContestEntries;
    }

    public void setPhotoContestEntries(List<PhotoContestEntry> photoContestEntries) {
        this.mPhotoContestEntries = photoContestEntries;
    }

    public PhotoContestResultList() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The int count comes right after the base state and before the nested contest object; the
        // constructor must read the int first or every later value shifts.
        dest.writeInt(this.mContestEntriesCount);
        dest.writeParcelable(this.mPhotoContestData, 0);
        dest.writeTypedList(this.mPhotoContestEntries);
    }

    public static final Parcelable.Creator<PhotoContestResultList> CREATOR = new Parcelable.Creator<PhotoContestResultList>() {
        public PhotoContestResultList createFromParcel(Parcel source) {
            return new PhotoContestResultList(source);
        }

        public PhotoContestResultList[] newArray(int size) {
            return new PhotoContestResultList[size];
        }
    };

    protected PhotoContestResultList(Parcel in) {
        super(in);
        this.mContestEntriesCount = in.readInt();
        this.mPhotoContestData = in.readParcelable(FilterItem.class.getClassLoader());
        // The entries are rebuilt with PhotoContestEntry.CREATOR; a list written as null comes
        // back as null rather than empty.
        this.mPhotoContestEntries = in.createTypedArrayList(PhotoContestEntry.CREATOR);
    }

}
