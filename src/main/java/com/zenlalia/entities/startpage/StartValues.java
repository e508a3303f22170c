/*
 * Aggregates the start-page response parsed from XML: general counts, lists of classifieds,
 * articles, offers, photo contest entries and videos, plus optional regional offers and regional
 * classifieds. The six non-optional elements must be present or parsing fails, while the two
 * regional ones may be missing and then stay null. Both writeToParcel and the Parcel constructor
 * hand the BaseResult part to the superclass first. After that the two sides follow one order that
 * differs from the field declaration order, so any new field must be added at the same position in
 * both.
 */
package com.zenlalia.entities.startpage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.Article;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.entities.video.Video;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class StartValues extends BaseResult implements Parcelable {

    @Element(name = "general")
    private StartValuesGeneral mStartValuesGeneral;

    @ElementList(name = "classifieds")
    private List<Classified> mClassifieds;

    @ElementList(name = "articles")
    private List<Article> mArticles;

    @ElementList(name = "offers")
    private List<Offer> mOffers;

    @ElementList(name = "fotoContestEntries")
    private List<PhotoContestEntry> mPhotoContestEntries;

    @ElementList(name = "videos")
    private List<Video> mVideos;

    @Element(name = "regionalOffers", required = false)
    private StartValuesRegionalOffers mRegionalOffersData;

    @ElementList(name = "regionalClassifieds", required = false)
    private List<Classified> mRegionalClassifiedsList;



    public StartValuesGeneral getStartValuesGeneral() {
        return mStartValuesGeneral;
    }

    public void setStartValuesGeneral(StartValuesGeneral startValuesGeneral) {
        mStartValuesGeneral = startValuesGeneral;
    }

    public List<Classified> getClassifieds() {
        return mClassifieds;
    }

    public void setClassifieds(List<Classified> classifieds) {
        mClassifieds = classifieds;
    }

    public List<Article> getArticles() {
        return mArticles;
    }

    public void setArticles(List<Article> articles) {
        mArticles = articles;
    }

    public List<Offer> getOffers() {
        return mOffers;
    }

    public void setOffers(List<Offer> offers) {
        mOffers = offers;
    }

    public List<PhotoContestEntry> getPhotoContestEntries() {
        return mPhotoContestEntries;
    }

    public void setPhotoContestEntries(List<PhotoContestEntry> photoContestEntries) {
        mPhotoContestEntries = photoContestEntries;
    }


    public List<Video> getVideos() {
        return mVideos;
    }

    public void setVideos(List<Video> videos) {
        mVideos = videos;
    }

    public StartValuesRegionalOffers getRegionalOffersData() {
        return mRegionalOffersData;
    }

    public void setRegionalOffersData(StartValuesRegionalOffers regionalOffersData) {
        mRegionalOffersData = regionalOffersData;
    }

    public List<Classified> getRegionalClassifiedsList() {
        return mRegionalClassifiedsList;
    }

    public void setRegionalClassifiedsList(List<Classified> regionalClassifiedsList) {
        mRegionalClassifiedsList = regionalClassifiedsList;
    }

    public StartValues() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null; otherwise it writes the size followed by each element, so every element type needs
        // a matching CREATOR.
        dest.writeTypedList(this.mArticles);
        dest.writeTypedList(this.mClassifieds);
        dest.writeTypedList(this.mOffers);
        dest.writeTypedList(this.mPhotoContestEntries);
        // The regional data and the general values are nested Parcelables written with the
        // incoming flags, interleaved with the lists; the constructor reads them at the same two
        // positions.
        dest.writeParcelable(this.mRegionalOffersData, flags);
        dest.writeTypedList(this.mRegionalClassifiedsList);
        dest.writeParcelable(this.mStartValuesGeneral, flags);
        dest.writeTypedList(this.mVideos);
    }

    protected StartValues(Parcel in) {
        super(in);
        // Each list is rebuilt as a new ArrayList through its element type's CREATOR, so the order
        // here must mirror writeToParcel step for step.
        this.mArticles = in.createTypedArrayList(Article.CREATOR);
        this.mClassifieds = in.createTypedArrayList(Classified.CREATOR);
        this.mOffers = in.createTypedArrayList(Offer.CREATOR);
        this.mPhotoContestEntries = in.createTypedArrayList(PhotoContestEntry.CREATOR);
        this.mRegionalOffersData = in.readParcelable(StartValuesRegionalOffers.class.getClassLoader());
        // The regional classifieds reuse Classified.CREATOR, the same as the main classifieds
        // list.
        this.mRegionalClassifiedsList = in.createTypedArrayList(Classified.CREATOR);
        this.mStartValuesGeneral = in.readParcelable(StartValuesGeneral.class.getClassLoader());
        this.mVideos = in.createTypedArrayList(Video.CREATOR);
    }

    public static final Creator<StartValues> CREATOR = new Creator<StartValues>() {
        @Override
        public StartValues createFromParcel(Parcel source) {
            return new StartValues(source);
        }

        @Override
        public StartValues[] newArray(int size) {
            return new StartValues[size];
        }
    };
}
