/*
 * Holds the summary part of the start page: four required counters for GMM offers, classifieds,
 * videos and articles, and an optional photo contest that stays null when the XML omits it.
 * StartValues embeds one instance. The parcel form writes the four counters as ints and then the
 * contest as a nested Parcelable, and the Parcel constructor reads them back in the same order.
 */
package com.zenlalia.entities.startpage;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

public class StartValuesGeneral implements Parcelable {

    /**
     * The XML name is offersGMMCount while the field and accessors use Gmm; a missing element
     * fails the parse because required defaults to true.
     */
    @Element(name = "offersGMMCount")
    private int mOffersGmmCount;

    @Element(name = "classifiedsCount")
    private int mClassifiedsCount;

    @Element(name = "videosCount")
    private int mVideosCount;

    @Element(name = "articlesCount")
    private int mArticlesCount;

    @Element(name = "fotoContest", required = false)
    private StartValuesPhotoContest mPhotoContest;


    public int getOffersGmmCount() {
        return mOffersGmmCount;
    }

    public void setOffersGmmCount(int offersGmmCount) {
        mOffersGmmCount = offersGmmCount;
    }

    public int getClassifiedsCount() {
        return mClassifiedsCount;
    }

    public void setClassifiedsCount(int classifiedsCount) {
        mClassifiedsCount = classifiedsCount;
    }

    public int getVideosCount() {
        return mVideosCount;
    }

    public void setVideosCount(int videosCount) {
        mVideosCount = videosCount;
    }

    public int getArticlesCount() {
        return mArticlesCount;
    }

    public void setArticlesCount(int articlesCount) {
        mArticlesCount = articlesCount;
    }

    public StartValuesPhotoContest getPhotoContest() {
        return mPhotoContest;
    }

    public void setPhotoContest(StartValuesPhotoContest photoContest) {
        mPhotoContest = photoContest;
    }

    public StartValuesGeneral() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mOffersGmmCount);
        dest.writeInt(this.mClassifiedsCount);
        dest.writeInt(this.mVideosCount);
        dest.writeInt(this.mArticlesCount);
        // Passes 0 instead of the incoming flags; a null contest is written as a null marker and
        // read back as null.
        dest.writeParcelable(this.mPhotoContest, 0);
    }

    protected StartValuesGeneral(Parcel in) {
        this.mOffersGmmCount = in.readInt();
        this.mClassifiedsCount = in.readInt();
        this.mVideosCount = in.readInt();
        this.mArticlesCount = in.readInt();
        // Uses the contest class's loader to find its CREATOR when unpacking.
        this.mPhotoContest = in.readParcelable(StartValuesPhotoContest.class.getClassLoader());
    }

    public static final Creator<StartValuesGeneral> CREATOR = new Creator<StartValuesGeneral>() {
        @Override
        public StartValuesGeneral createFromParcel(Parcel source) {
            return new StartValuesGeneral(source);
        }

        @Override
        public StartValuesGeneral[] newArray(int size) {
            return new StartValuesGeneral[size];
        }
    };
}
