/*
 * Holds the required "videos" list of a list response together with the data BaseResult holds. For
 * parceling it writes the base data first and then each Video through writeTypedList. The Parcel
 * constructor rebuilds them in the same order, with super(in) first and then Video.CREATOR.
 */
package com.zenlalia.entities.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class VideoListResult extends BaseResult {

    @ElementList(name = "videos")
    private List<Video> mVideos;

    public List<Video> getVideos() {
        return mVideos;
    }

    public void setVideos(List<Video> videos) {
        mVideos = videos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a count and then each element's fields with no class name, so the
        // reader must know the element type, here Video.CREATOR.
        dest.writeTypedList(this.mVideos);
    }

    public VideoListResult() {
    }

    protected VideoListResult(Parcel in) {
        super(in);
        // A null list written as count -1 comes back null here, not as an empty list.
        this.mVideos = in.createTypedArrayList(Video.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoListResult> CREATOR = new Parcelable.Creator<VideoListResult>() {
        @Override
        public VideoListResult createFromParcel(Parcel source) {
            return new VideoListResult(source);
        }

        @Override
        public VideoListResult[] newArray(int size) {
            return new VideoListResult[size];
        }
    };
}
