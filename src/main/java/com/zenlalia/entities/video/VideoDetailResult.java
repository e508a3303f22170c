/*
 * Wraps the single required "video" element of a detail response next to the data BaseResult
 * holds. For parceling it writes the base data first and then the nested Video, and the Parcel
 * constructor restores them in that order.
 */
package com.zenlalia.entities.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;

import org.simpleframework.xml.Element;

public class VideoDetailResult extends BaseResult {

    @Element(name = "video")
    private Video mVideo;

    public Video getVideo() {
        return mVideo;
    }

    public void setVideo(Video video) {
        mVideo = video;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the Video class name before its fields, so the read side needs a
        // class loader that can find Video. A null video is written as a null marker and comes
        // back null.
        dest.writeParcelable(this.mVideo, 0);
    }

    public VideoDetailResult() {
    }

    protected VideoDetailResult(Parcel in) {
        super(in);
        this.mVideo = in.readParcelable(Video.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoDetailResult> CREATOR = new Parcelable.Creator<VideoDetailResult>() {
        @Override
        public VideoDetailResult createFromParcel(Parcel source) {
            return new VideoDetailResult(source);
        }

        @Override
        public VideoDetailResult[] newArray(int size) {
            return new VideoDetailResult[size];
        }
    };
}
